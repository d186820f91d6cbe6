/*
 * Shows the claims list from the landing view model inside a host activity that must implement the
 * landing screen's interaction listener. onAttach captures that host, and the lazy view model is
 * read through it. onCreate either starts a fetch or, when offline, shows a retry dialog.
 * onViewCreated builds the adapter, and onActivityCreated observes the claim data and pushes each
 * list into it. Tapping a row hands that row's details and title to the host.
 */
package com.ralnovel.activities.activities.claims

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.landingScreen.LandingViewModel
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.fragments.LandingScreenNewFragment
import com.ralnovel.activities.models.ClaimData
import com.ralnovel.activities.models.Claims
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry

import kotlinx.android.synthetic.main.frag_claims_main_list.*

/**
 * Fragment showing the list of claims.
 *
 * Use the [ClaimsMainListFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class ClaimsMainListFragment : Fragment(), ClaimListAdapter.OnItemClickListener {

    // Set only in onAttach, so reading it earlier, including through mLandingViewModel, throws
    // because it is lateinit.
    private lateinit var mListener: LandingScreenNewFragment.OnFragmentInteractionListener
    private lateinit var adapter: ClaimListAdapter
    // Resolved on first use from the host, so the first access must come after onAttach; onCreate
    // is the earliest caller here.
    private val mLandingViewModel: LandingViewModel by lazy { mListener.landingViewModel }
    // Holds the latest list so that a newly built view can be filled at once, before the observer
    // delivers again; it stays null until the first non-null emission.
    var items = null as List<ClaimData>?

    internal var proceedToRetryCallback: ProceedToRetry = object : ProceedToRetry {
        override fun onCancel() {
            activity?.onBackPressed()
        }

        override fun onRetry() {
            mLandingViewModel.fetchClaimPageData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so adapter is already set when the observer delivers; null
        // emissions are skipped and leave the shown list unchanged.
        mLandingViewModel.claimDataObservable.observe(this,
            Observer<Claims> { claimRaw ->
                claimRaw?.let {
                    items = it.list
                    adapter.setData(items)
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LandingScreenNewFragment.OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While offline, nothing is fetched unless the user chooses retry in the dialog.
        if (!Utilities.isNetworkAvailable(context)) {
            DialogUtils.retryDialogBox(
                context,
                getString(R.string.no_internet), proceedToRetryCallback, false
            )
        } else
            mLandingViewModel.fetchClaimPageData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_claims_main_list, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onItemClicked(item: ClaimData, position: Int) {
        val claimDetails = item.claimDetails
        // The title comes from the clicked item itself, so it matches the row that was tapped.
        val title = item.title
        mListener.openClaimDetails(claimDetails, title)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the toolbar title and back button come back when returning
        // here from claim details.
        mListener.onToolbarText(getString(R.string.claims))
        mListener.showBackInToolBar(true)
    }

    /**
     * Callbacks for setting the toolbar text and moving to a details screen.
     */
    interface OnFragmentInteractionListener {

        fun onToolbarText(toolbarText: String)

        fun moveToDetailsFragment(selection: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticManager.trackScreen(getString(R.string.claims))

        // Each new view gets a fresh adapter, which is why the cached items are applied again at
        // the end of this method.
        adapter = ClaimListAdapter()

        rv_claim_list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv_claim_list.adapter = adapter
        adapter.setItemClickListener(this)

        items?.let { adapter.setData(it) }
    }

    companion object {

        const val TAG = "ClaimsMainListFragment"

        /**
         * Creates a new instance of this fragment with empty arguments.
         *
         * @return A new instance of this fragment.
         */
        @JvmStatic
        fun newInstance() =
            ClaimsMainListFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}

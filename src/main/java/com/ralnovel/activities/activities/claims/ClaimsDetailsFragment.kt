/*
 * Fragment that shows a list of claim details under a toolbar title. newInstance packs the list
 * and the header into the arguments, and onCreate unpacks them. onViewCreated then builds the
 * RecyclerView with a ClaimDetailsAdapter. The host activity must implement
 * LandingScreenNewFragment.OnFragmentInteractionListener; the fragment sets the toolbar text
 * through it and asks it to show the back button on every resume.
 */
package com.ralnovel.activities.activities.claims

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R

import com.ralnovel.activities.fragments.LandingScreenNewFragment
import com.ralnovel.activities.models.ClaimDetails

/**
 * A simple [Fragment] subclass.
 * Use the [ClaimsDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ClaimsDetailsFragment : Fragment() {
    var list: ArrayList<ClaimDetails>? = null
    private lateinit var adapter: ClaimDetailsAdapter
    private var toolbarText: String? = null

    private var mRootView: View? = null
    private lateinit var mListener: LandingScreenNewFragment.OnFragmentInteractionListener

    internal var selection: String? = null

    companion object {

        const val TAG = "ClaimsDetailsFragment"
        private const val DETAIL_LIST = "claimDetailList"
        private const val SCREEN_HEADER = "screenHeader"

        @JvmStatic
        fun newInstance(list: ArrayList<ClaimDetails>, screenHeader: String): ClaimsDetailsFragment {
            val fragment = ClaimsDetailsFragment()
            val args = Bundle().apply {
                putParcelableArrayList(DETAIL_LIST, list)
                putString(SCREEN_HEADER, screenHeader)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupLayout() {
        adapter = ClaimDetailsAdapter()
        // view!! is non-null here because this method runs only from onViewCreated, after
        // onCreateView has returned the inflated layout.
        view!!.findViewById<RecyclerView>(R.id.rv_claim_detail).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_claim_detail).adapter = adapter

        // A null or empty list leaves the adapter with no rows, because setData returns early.
        adapter.setData(list)

        // When no header was passed in, the title falls back to "Claims".
        mListener.onToolbarText(toolbarText ?: "Claims")
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the interface fails at once, so mListener is always set
        // before setupLayout and onResume use it.
        if (context is LandingScreenNewFragment.OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, list and toolbarText stay null and the fallbacks above apply.
        arguments?.let {
            list = it.getParcelableArrayList<ClaimDetails>(DETAIL_LIST)
            toolbarText = it.getString(SCREEN_HEADER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.frag_claims_details, container, false)
        return mRootView
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the back button comes back when the user returns from
        // another screen.
        mListener.showBackInToolBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
    }
}

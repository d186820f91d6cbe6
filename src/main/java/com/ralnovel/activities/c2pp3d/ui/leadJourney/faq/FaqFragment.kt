/*
 * Shows FAQ sections in a CustomWebView and lets the user switch sections with a spinner. The web
 * view is first filled from the "why term insurance" header and content arrays. After that, each
 * spinner pick goes to FaqViewModel.onSectionSelected, which posts a new header/content model to
 * faqSectionDataLiveData. The observer set in subscribeToLiveData then pushes that model back into
 * the web view. onAttach stores the context and onCreateView creates the view model before
 * onViewCreated wires everything. Web view clicks and the back button are forwarded to the host
 * activity, but only when it implements InteractionListener.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.customComponents.CustomWebView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureAdapter
import com.ralnovel.activities.databinding.FragmentC2p3dFaqBinding
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

import javax.inject.Inject

class FaqFragment : Fragment(), CustomWebView.InteractionListener {

    /**
     * Set in onCreate only when the activity implements InteractionListener; otherwise it stays
     * null and every forwarded call through ?. does nothing.
     */
    private var interactionListener: InteractionListener? = null
    private var mFaqViewModel: FaqViewModel? = null
    /**
     * Created in onCreateView; its root is returned as the fragment's view.
     */
    private var mFragmentBrochureBinding: FragmentC2p3dFaqBinding? = null
    @Inject
    lateinit var mAdapter: BrochureAdapter

    @Inject
    lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Assigned in onAttach and later passed to the view model so it can read string arrays;
     * context!! throws if onAttach receives null.
     */
    lateinit var mContext: Context

    companion object {
        @JvmStatic
        fun newInstance(): FaqFragment {

            // Gives the fragment an empty arguments bundle; no arguments are read back.
            return FaqFragment().apply { arguments = Bundle() }
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        mContext = context!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is InteractionListener) {
            interactionListener = activity as InteractionListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentBrochureBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_c2p3d_faq, container, false)
        // Scoped to this fragment, so later lookups return the same FaqViewModel; no factory is
        // passed, so the provider's default one builds it.
        mFaqViewModel = ViewModelProviders.of(this).get(FaqViewModel::class.java)
        return mFragmentBrochureBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default section shown before the spinner reports any selection.
        val mFaqHeaderList = resources.getStringArray(R.array.faq_headers_why_term_insurance).toList() as ArrayList<String>
        val mFaqContentList = resources.getStringArray(R.array.faq_content_why_term_insurance).toList() as ArrayList<String>

        // Routes the web view's onCriticalRiderDefinitionClicked callback to this fragment, which
        // relays it to the host.
        view.findViewById<CustomWebView>(R.id.webView).setIneractionListener(this)
        view.findViewById<CustomWebView>(R.id.webView).setData(mFaqHeaderList, mFaqContentList)
        // Must run after onCreateView has set mFaqViewModel, or the safe call skips observing
        // entirely.
        subscribeToLiveData()

        val spinner = view.findViewById<Spinner>(R.id.spinner_select_selection)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            // The position selects parallel entries in the view model's AppConstants tables; for
            // example, position 2 loads the third header array and the third content array.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mFaqViewModel?.onSectionSelected(mContext, position)
            }

        }

        view.findViewById<SohoGothicButton>(R.id.bt_back_to_calc_premium).setOnClickListener {
            interactionListener?.openPersonalDetailFragment()
        }

        // The back button and the disclaimer are made visible only inside LeadJourneyActivity;
        // elsewhere they keep the visibility set in the layout.
        if (activity is LeadJourneyActivity) {
            view.findViewById<SohoGothicButton>(R.id.bt_back_to_calc_premium).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<SohoGothicTextView>(R.id.tv_disclaimer).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                }
            }
        }

    }

    override fun onCriticalRiderDefinitionClicked() {
        interactionListener?.onCriticalRiderDefinitionClicked()
    }

    /**
     * Observing is tied to this fragment's lifecycle; a null model passes null lists to setData.
     */
    fun subscribeToLiveData() {
        mFaqViewModel?.faqSectionDataLiveData?.apply {
            observe(this@FaqFragment, android.arch.lifecycle.Observer {
                view!!.findViewById<CustomWebView>(R.id.webView).setData(it?.mHeaderList, it?.mContentList)
            })
        }
    }


    /**
     * Contract the host activity implements to receive the rider-definition click and the request
     * to open personal details.
     */
    interface InteractionListener {
        fun onCriticalRiderDefinitionClicked()
        fun openPersonalDetailFragment()
    }
}

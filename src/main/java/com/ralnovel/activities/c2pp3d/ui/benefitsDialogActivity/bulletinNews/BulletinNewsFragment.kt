/*
 * Fragment that lists DataPoints and can show a back button and a disclaimer. newInstance stores
 * the list and the flag in the arguments bundle, and onCreate reads them back. onCreate also keeps
 * the host as a listener when it is a LeadJourneyActivity. onViewCreated runs after onCreate, so
 * it can build the adapter from mList and apply the flag.
 */
package com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

class BulletinNewsFragment : Fragment() {
    private var interactionListener: InteractionListener? = null
    /**
     * When false, the button and the disclaimer keep whatever visibility the layout gives them.
     */
    private var mShowBackButton = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_bulletin_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvBulletinData: RecyclerView = getView()!!.findViewById(R.id.rv_bulletin_data)
        // mList is set only in onCreate from the arguments. A fragment made without newInstance
        // throws UninitializedPropertyAccessException here.
        rvBulletinData.adapter = BulletinNewsAdapter(mList)

        getView()!!.findViewById<RecyclerView>(R.id.rv_bulletin_data).layoutManager = LinearLayoutManager(activity)

        if(mShowBackButton){
            getView()!!.findViewById<SohoGothicButton>(R.id.bt_back_to_calc_premium).visibility = View.VISIBLE
            getView()!!.findViewById<SohoGothicTextView>(R.id.tv_disclaimer).visibility = View.VISIBLE
            getView()!!.findViewById<SohoGothicTextView>(R.id.tv_disclaimer).setOnClickListener {  }
        }

        // The listener is attached whatever mShowBackButton is. The tap does nothing when the host
        // is not a LeadJourneyActivity, because interactionListener stays null.
        getView()!!.findViewById<SohoGothicButton>(R.id.bt_back_to_calc_premium).setOnClickListener {
            interactionListener?.openPersonalDetailFragment()
        }
    }

    private lateinit var mList: List<DataPoint>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mList = it.getParcelableArrayList(DATA_LIST)
            mShowBackButton = it.getBoolean(SHOW_BACK_BUTTON)
        }
        if (activity is LeadJourneyActivity)
            // The cast assumes LeadJourneyActivity implements InteractionListener. If it does not,
            // it throws ClassCastException.
            interactionListener = activity as InteractionListener
    }

    interface InteractionListener {
        fun openPersonalDetailFragment()
    }

    companion object {
        fun newInstance(mList: List<DataPoint>, showBackButton: Boolean) =
            BulletinNewsFragment().apply {
                arguments = Bundle().apply {
                    // Callers must pass an actual ArrayList, or this cast throws
                    // ClassCastException.
                    putParcelableArrayList(DATA_LIST, mList as ArrayList<DataPoint>)
                    putBoolean(SHOW_BACK_BUTTON, showBackButton)
                }
            }

        const val TAG = "_Otp_Fragment"
        /**
         * Bundle keys shared by newInstance and onCreate, so both sides must use the same
         * constants.
         */
        const val DATA_LIST = "_Data_List"
        const val SHOW_BACK_BUTTON = "_Show_Back_Button"

    }
}

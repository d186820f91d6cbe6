/*
 * Shows a list of health-concern content items in a RecyclerView and, when an item is tapped,
 * opens a plan detail screen for it. The list comes from the arguments bundle built by
 * newInstance. It is read in onCreate and bound to the adapter in onActivityCreated, once the view
 * exists.
 */
package com.ralnovel.activities.fragments.easyHealth

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.HdfcBaseActivity
import com.ralnovel.activities.adapters.DynamicProductOptionAdapter
import com.ralnovel.activities.fragments.whythisplan.ProductPlanFragment
import com.ralnovel.activities.models.productoption.Content
import com.ralnovel.activities.models.productoption.ProductPlanModel
import com.ralnovel.activities.utils.views.SohoGothicTextView

class HealthConcernDynamicFragment : Fragment() {

    /**
     * Filled from the arguments in onCreate; when it is null or empty, no adapter is set at all.
     */
    private var contentList: ArrayList<Content>? = null

    private var APP_ARGS_KEY: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_health_concern_dynamic, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Casts the host to HdfcBaseActivity to reach its toolbar title, so a host of any other
        // type throws ClassCastException here.
        val titleView = (activity as HdfcBaseActivity).findViewById<SohoGothicTextView>(R.id.toolbar_text)
        titleView.text = getString(R.string.health_concern_text)

        // setAdapter force-unwraps contentList, so this guard keeps it from running on a null
        // list.
        if (!contentList.isNullOrEmpty()) setAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read under the same key that newInstance used to store the list.
            contentList = it.getParcelableArrayList(APP_ARGS_KEY)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(contentList: ArrayList<Content>) =
                HealthConcernDynamicFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(APP_ARGS_KEY, contentList)
                    }
                }
    }

    /**
     * position comes from the adapter's click lambda and indexes contentList directly.
     */
    private fun onClickHandle(position: Int) {
        val content = contentList?.let {
            it[position]
        }
        val titleKey = content?.title
        val textValue = content?.data?.text
        // Both the title and the data text must be non-empty; otherwise no model is built and the
        // tap does nothing.
        val productPlanModel = if (!titleKey.isNullOrEmpty() && !textValue.isNullOrEmpty()) {
            ProductPlanModel(titleKey!!, textValue!!)
        } else null

        productPlanModel?.let {
            val fragment = ProductPlanFragment.getInstance(it)
            // Replacing product_main_frame and adding to the back stack lets the back button
            // return to this list.
            activity?.supportFragmentManager?.beginTransaction()
                    ?.addToBackStack("HealthConcernDynamicFragment")
                    ?.replace(R.id.product_main_frame, fragment, "HealthConcernDynamicFragment")
                    ?.commit()

        }
    }

    fun setAdapter() {
        // Taps in DynamicProductOptionAdapter call back into onClickHandle with the tapped item's
        // position.
        val dynamicProductOptionAdapter = DynamicProductOptionAdapter(context!!, "Health_concern",
                { onClickHandle(it) },
                contentList!!)

        val recyclerView: RecyclerView = view!!.findViewById(R.id.helth_concern_recycler)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = dynamicProductOptionAdapter
    }
}

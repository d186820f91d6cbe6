/*
 * RecyclerView adapter that shows claim detail rows, each with a plain heading and an
 * HTML-rendered description. setData replaces the whole backing list and refreshes every row. Each
 * view holder finds its two text views once, when the holder is created, and bind only sets their
 * text.
 */
package com.ralnovel.activities.activities.claims

import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R

import com.ralnovel.activities.models.ClaimDetails
import com.ralnovel.activities.utils.views.SohoGothicTextView

class ClaimDetailsAdapter : RecyclerView.Adapter<ClaimDetailsAdapter.ClaimViewHolder>() {

    private var itemsList = ArrayList<ClaimDetails>()
    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: ClaimViewHolder, position: Int) {
        val bean = itemsList[position]
        bean?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimViewHolder {
        return ClaimViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.claims_details_row_item, parent, false))
    }


    /**
     * method to set data into list
     */
    fun setData(items: List<ClaimDetails>?) {

        // Null or empty input returns early, so the rows already shown stay on screen and this
        // method cannot clear the list.
        if (items.isNullOrEmpty()) {
            return
        }
        itemsList.clear()
        itemsList.addAll(items)

        // Every visible row is rebound, because no finer change notification is sent.
        notifyDataSetChanged()
    }


    inner class ClaimViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val mTitleTextView = view.findViewById<SohoGothicTextView>(R.id.tv_claim_point)
        private val mDescription = view.findViewById<SohoGothicTextView>(R.id.tv_claim_desc)

        /**
         * bind data to view
         */
        fun bind(item: ClaimDetails) {
            mTitleTextView.text = item.heading

            // Html.fromHtml turns markup in the description into styled text instead of showing
            // the raw tags.
            mDescription.text = Html.fromHtml(item.description)



        }
    }
}

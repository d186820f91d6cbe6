/*
 * RecyclerView adapter for the claim menu, where each row shows a title and an icon and reports
 * taps to a listener. setData replaces the backing list and refreshes all rows. Each view holder
 * registers itself as its row's click listener and forwards the tapped item and its position to
 * the OnItemClickListener set through setItemClickListener. That listener must be set before any
 * row is tapped.
 */
package com.ralnovel.activities.activities.claims

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnovel.activities.R

import com.ralnovel.activities.models.ClaimData
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

class ClaimListAdapter : RecyclerView.Adapter<ClaimListAdapter.ClaimViewHolder>() {

    /**
     * lateinit, so a tap before setItemClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mClickListener: OnItemClickListener
    private var itemsList = ArrayList<ClaimData>()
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
        return ClaimViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_claim_list, parent, false))
    }


    /**
     * method to set data into list
     */
    fun setData(items: List<ClaimData>?) {

        // Null or empty input returns early and leaves the previous rows in place.
        if (items.isNullOrEmpty()) {
            return
        }
        itemsList.clear()
        itemsList.addAll(items)

        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        /**
         * Receives the tapped row's data together with its adapter position.
         */
        fun onItemClicked(item: ClaimData, position: Int)
    }

    fun setItemClickListener(clickListener: OnItemClickListener) {
        mClickListener = clickListener
    }

    inner class ClaimViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val mTitleTextView = view.findViewById<SohoGothicTextView>(R.id.tvListTitle)
        private val mIconImageView = view.findViewById<ImageView>(R.id.ivListIcon)

        init {
            // Registered once per holder, so the same listener serves every item this holder is
            // later bound to.
            view.setOnClickListener(this)
        }

        /**
         * bind data to view
         */
        fun bind(item: ClaimData) {
            mTitleTextView.text = item.title

            // A null or empty iconUrl shows the bundled ic_id_proof drawable. Otherwise Picasso
            // loads the image into the view asynchronously.
            if (item.iconUrl.isNullOrEmpty()) {
                mIconImageView.setImageResource(R.drawable.ic_id_proof)
            } else {
                Picasso.get().load(item.iconUrl).into(mIconImageView)
            }

        }

        override fun onClick(view: View?) {
            // The item is looked up by the holder's current adapter position at tap time, not by
            // the position used when it was bound.
            itemsList[adapterPosition]?.let {
                mClickListener.onItemClicked(it, adapterPosition)
            }

        }
    }
}

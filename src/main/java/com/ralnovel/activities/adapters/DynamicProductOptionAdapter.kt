/*
 * Shows a fixed list of product option Content items as data-bound rows, each with a title, an
 * icon URL and a click handler. A tap reports the row's position to the onItemCLick lambda. Every
 * row uses a single view type, and the list is never changed after construction.
 */
package com.ralnovel.activities.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R
import com.ralnovel.activities.databinding.ProductBuyOptionItemBinding
import com.ralnovel.activities.models.productoption.Content

class DynamicProductOptionAdapter(val context : Context, val productCode : String?,val onItemCLick : (position : Int) -> Unit ,private val itemList : List<Content>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns this value for every position, so the when in onBindViewHolder
     * always takes its one branch.
     */
    private var ROW_TYPE = 0


    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int {
        return ROW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ROW_TYPE -> {
                val data = itemList[position]

                // onCreateViewHolder only ever returns ViewHolder, so this check always matches.
                when (holder) {
                    is ViewHolder -> {
                        holder.bind(data,position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var itemRowBinding: ProductBuyOptionItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context)
                        , R.layout.product_buy_option_item,
                        parent,
                        false)

        return ViewHolder(itemRowBinding)
    }

    inner class ViewHolder(var itemRowBinding: ProductBuyOptionItemBinding) :
            RecyclerView.ViewHolder(itemRowBinding.root) {

        fun bind(content: Content,position: Int) {
            // The match ignores case, so a productCode of "health_concern" also shows the heading;
            // a null productCode falls through to the title.
            val title = if ("Health_concern".equals(productCode,true)) content.heading else  content.title
            itemRowBinding.title = title
            itemRowBinding.imageUrl = content.icon?.imageUrl
            // The position is captured at bind time. It stays correct because itemList never
            // changes inside this adapter.
            itemRowBinding.clickListener = View.OnClickListener { onItemCLick(position) }
            // Applies the new values at once, so a recycled row does not show old data before it
            // is drawn.
            itemRowBinding.executePendingBindings()
        }
    }
}

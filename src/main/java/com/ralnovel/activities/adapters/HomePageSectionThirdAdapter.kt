/*
 * Shows a list of OptionItem entries as rows with a title and a remotely loaded icon, and reports
 * row taps to a single registered listener. setData copies items into the adapter's own list and
 * refreshes every row, and each view holder fills its row from that list in bind. A tap goes from
 * the holder back through the same list at the holder's current adapter position, so
 * setOnSection3ItemClickListener must be called before the first tap.
 */
package com.ralnovel.activities.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnovel.activities.R
import com.ralnovel.activities.models.homeAndCategory.OptionItem
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

class HomePageSectionThirdAdapter : RecyclerView.Adapter<HomePageSectionThirdAdapter.HomePageSectionThirdItemViewHolder>() {

    private var itemsList = ArrayList<OptionItem>()

    /**
     * Reading this before setOnSection3ItemClickListener has run throws, so registering the
     * listener is a precondition for handling taps.
     */
    private lateinit var mClickListener: OnSection3ItemClickListener

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: HomePageSectionThirdItemViewHolder, position: Int) {
        itemsList[position]?.let { item ->
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePageSectionThirdItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_section_third_home_page, parent, false)
        return HomePageSectionThirdItemViewHolder(view)
    }

    /**
     * A null or empty list is ignored and the rows already shown stay as they are; only a
     * non-empty list replaces the contents.
     */
    fun setData(items: List<OptionItem>?) {
        items?.let {
            if (it.isNotEmpty()) {
                itemsList.clear()
                itemsList.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    fun setOnSection3ItemClickListener(clickListener: OnSection3ItemClickListener) {
        mClickListener = clickListener
    }

    inner class HomePageSectionThirdItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val mTitleTextView = view.findViewById<SohoGothicTextView>(R.id.item_home_title)
        private val mIconImageView = view.findViewById<ImageView>(R.id.item_home_iv)

        init {
            view.setOnClickListener(this)
        }

        fun bind(item: OptionItem) {

            mTitleTextView.text = item.title

            // With a null or blank URL no load starts and the image view keeps whatever drawable
            // it already holds; the same loader drawable serves as both placeholder and error
            // image.
            if (!item.iconUrl.isNullOrBlank()) {
                Picasso.get().load(item.iconUrl).error(R.drawable.ic_loader).placeholder(R.drawable.ic_loader).into(mIconImageView)
            }
        }

        fun getView(): View {
            return view
        }

        override fun onClick(view: View?) {
            itemsList[adapterPosition]?.let {
                mClickListener.onSection3ItemClicked(it, adapterPosition)
            }
        }
    }

    interface OnSection3ItemClickListener {
        fun onSection3ItemClicked(item: OptionItem, position: Int)
    }
}

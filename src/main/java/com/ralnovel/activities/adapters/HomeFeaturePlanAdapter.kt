/*
 * Shows featured plan cards for one home-page section. setData fills the list and records the
 * section title. Each card shows the plan type, title and description, an optional disclaimer, a
 * rating and a quote button. Tapping the button logs an analytics event for the plan and its
 * section, writes the section title onto the item and posts the item on the default EventBus. When
 * the list holds exactly one card, that card is widened to 95% of the screen width.
 */
package com.ralnovel.activities.adapters

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnovel.activities.R

import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlansItem
import com.ralnovel.activities.utils.gone
import com.ralnovel.activities.utils.show
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView
import de.greenrobot.event.EventBus

class HomeFeaturePlanAdapter(private val activity: Activity?) : RecyclerView.Adapter<HomeFeaturePlanAdapter.HomePageSectionForthItemViewHolder>() {

    /**
     * Entries may be null. A null entry gets a row, but bind is never called for it.
     */
    private var itemsList: ArrayList<FeaturedPlansItem?> = ArrayList()
    /**
     * Stays empty until setData is called. It is sent to analytics as the item variant.
     */
    private var listName = ""

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: HomePageSectionForthItemViewHolder, position: Int) {
        // For a null item, a recycled holder keeps whatever it showed before.
        itemsList[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePageSectionForthItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_section_forth_home_page, parent, false)
        return HomePageSectionForthItemViewHolder(view)
    }

    fun setData(items: List<FeaturedPlansItem>?, sectionTitle: String) {
        // Null or empty items leave the old cards in place. The section title is still updated
        // below.
        if (items != null && items.isNotEmpty()) {
            itemsList.clear()
            itemsList.addAll(items)
            notifyDataSetChanged()

        }
        listName = sectionTitle

    }

    inner class HomePageSectionForthItemViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val mTypeTv = view.findViewById<SohoGothicTextView>(R.id.planType)
        private val mTitleTv = view.findViewById<SohoGothicTextView>(R.id.planName)
        private val mDescriptionTv = view.findViewById<SohoGothicTextView>(R.id.itemSectionForthDescriptionTv)
        private val mRatingBar = view.findViewById<RatingBar>(R.id.itemSectionForthRating)
        private val mGetQuoteBtn = view.findViewById<SohoGothicButton>(R.id.itemSectionForthQuoteBtn)
        private val tvDisclaimer = view.findViewById<SohoGothicTextView>(R.id.tvDisclaimer)
        private val fakeView =view.findViewById<SohoGothicTextView>(R.id.view)
        private val layoutHolder =view.findViewById<CardView>(R.id.parent_ll)

        init {
            mGetQuoteBtn.setOnClickListener(this)
        }


        fun bind(item: FeaturedPlansItem) {
            mTypeTv.text = item.planType
            mTitleTv.text = item.planTitle
            mDescriptionTv.text = item.planDescription
            // Exactly one of the disclaimer and the placeholder view is visible on each card.
            if(item.topDisclaimer.isNullOrEmpty()){
                tvDisclaimer.gone()
                fakeView.show()
            }else{
                tvDisclaimer.show()
                tvDisclaimer.text =item.topDisclaimer
                fakeView.gone()
            }
            // A rating that fails to convert is only logged. A value above 5, such as 6, is
            // skipped. In both cases the bar keeps its previous rating, which may come from a
            // recycled card.
            try {
                item.planRating?.toFloat()?.let {
                    if (it <= 5) {
                        mRatingBar.rating = it
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mGetQuoteBtn.text = item.buttonText

            // A single plan card is stretched to almost the full screen width
            if(itemCount == 1){
                val displayMetrics = DisplayMetrics()
                activity?.let {
                    it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val deviceWidth: Int = displayMetrics.widthPixels
                    val params = layoutHolder.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // For example, a screen 1080 px wide gives a card width of (1080 ×
                    // 0.95).toInt() = 1026 px.
                    params.width = (deviceWidth * 0.95).toInt()
                    layoutHolder.layoutParams = params
                }
            }
        }

        override fun onClick(view: View?) {
            // The item is looked up from the holder's current adapter position at click time, not
            // from a value stored at bind.
            val item = itemsList[adapterPosition]
            item?.let {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.productCode)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.planTitle)
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.planType)
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, listName)
                // INDEX is the zero-based position of the card in this section.
                bundle.putLong(FirebaseAnalytics.Param.INDEX, adapterPosition.toLong())

                AnalyticManager.trackGetQuoteClick(it.buttonText,null,bundle,listName)
                // The section title is set before posting, so subscribers know which section the
                // plan came from.
                it.sectionTitle = listName
                EventBus.getDefault().post(it)
            }
        }
    }
}

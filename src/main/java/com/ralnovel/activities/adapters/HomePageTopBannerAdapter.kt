/*
 * Feeds a view pager with banner pages, one per BannerNew entry, each with a remotely loaded
 * banner image and a play button that shows only when the entry has a video. instantiateItem
 * inflates the page, wires both click handlers to the entry at that position, adds the page to the
 * container and returns the page view itself as the key object. That is why isViewFromObject
 * compares by equality and destroyItem casts the key back to a View. Clicks go to the one listener
 * set through setOnAdapterClickListener, which must be set before any tap.
 */
package com.ralnovel.activities.adapters

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnovel.activities.R
import com.ralnovel.activities.models.homeAndCategory.BannerNew
import com.squareup.picasso.Picasso

class HomePageTopBannerAdapter(val context: Context?) : PagerAdapter() {

    private var itemsList = ArrayList<BannerNew>()

    private lateinit var mListener: ITopBannerClickListener

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return itemsList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(container.context)
        val banner = inflater.inflate(R.layout.item_banner_home_page, container, false)

        val backgroundImageView = banner.findViewById<ImageView>(R.id.home_banner_back_iv)
        val videoImageView = banner.findViewById<ImageView>(R.id.home_banner_video_iv)

        /** handles the top banner click functionality. */
        backgroundImageView.setOnClickListener {

            // the lead slug falls back to the description, or to an empty string
            val leadSlug = if (!itemsList[position]?.leadSlug.isNullOrEmpty()) {
                itemsList[position]?.leadSlug
            } else if (itemsList[position]?.description.isNullOrEmpty()) {
                ""
            } else {
                itemsList[position]?.description
            }

            // A product key wins and is sent with false; without one, a non-empty lead slug is
            // sent with true so a lead page opens. Example: productKey null, leadSlug empty and
            // description "abc" give onBannerClick("abc", bannerText, redirectUrl, true).
            if (itemsList[position]?.productKey.isNullOrEmpty()) {

                if (leadSlug.isNullOrEmpty()) {

                    // With neither a product key nor a slug, the null or empty product key is
                    // still passed on, with false.
                    mListener.onBannerClick(itemsList[position]?.productKey,
                            itemsList[position]?.bannerText,
                            itemsList[position]?.redirectUrl, false)
                } else {

                    mListener.onBannerClick(leadSlug,
                            itemsList[position]?.bannerText,
                            itemsList[position]?.redirectUrl, true)
                }

            } else {

                mListener.onBannerClick(itemsList[position]?.productKey,
                        itemsList[position]?.bannerText,
                        itemsList[position]?.redirectUrl, false)

            }
        }

        /** handles play button click and opens the video url in a chrome tab. */
        videoImageView.setOnClickListener {

            itemsList[position]?.videoUrl?.let {
                mListener.openChromeTab("", it)
            }
        }

        // Hiding the button when the video URL is null or empty means its click handler above
        // fires only for a non-empty URL.
        videoImageView.visibility = if (itemsList[position]?.videoUrl.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        banner.tag = position

        Picasso.get().load(itemsList[position]?.bannerUrl).error(R.drawable.ic_loader).placeholder(R.drawable.ic_loader).into(backgroundImageView)

        container.addView(banner)

        return banner
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Unlike the section adapter, an empty list is accepted and clears all pages; only null is
     * ignored.
     */
    fun setData(items: List<BannerNew>?) {
        items?.let {
            itemsList.clear()
            itemsList.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun setOnAdapterClickListener(listener: ITopBannerClickListener) {
        mListener = listener
    }

    interface ITopBannerClickListener {

        fun onBannerClick(code: String?, title: String?, link: String?, isOpenLeadPage: Boolean)
        fun openChromeTab(title: String?, url: String?)
    }
}

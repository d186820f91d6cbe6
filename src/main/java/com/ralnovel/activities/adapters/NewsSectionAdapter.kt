/*
 * Feeds a RecyclerView with news in one of two modes chosen by type. Type 0 binds every row to a
 * HomeNewsSectionViewHolder. Any other type turns position 0 into a banner header, binds the rest
 * to NewsViewHolder and can add a progress footer after the last item. setData fills itemsList,
 * and getItemCount and getItemViewType map positions to slots that onCreateViewHolder and
 * onBindViewHolder build and fill. mShowProgress is shared by the count, the view type and the
 * footer, and setShowProgressBar keeps it in step with insert and remove notices.
 */
package com.ralnovel.activities.adapters

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnovel.activities.R
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.models.homeAndCategory.News
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

/**
 * With type 0 every row uses the home news layout. With any other type, position 0 is a header
 * once there are items, the news rows follow, and a progress footer may come last.
 */
class NewsSectionAdapter(val type: Int = 0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries may be null; a null entry is never bound, so its recycled row keeps whatever it
     * showed before.
     */
    private val itemsList = ArrayList<News?>()
        /**
         * Only has an effect outside type 0, where getItemCount, getItemViewType and
         * FooterViewHolder.bind all read it.
         */
        var mShowProgress = false

        fun getItem(position: Int) = itemsList[position]

        /**
         * The extra slot is the footer at index itemsList.size, so 5 items with progress on give a
         * count of 6.
         */
        override fun getItemCount() =
            if (type != 0 && mShowProgress) itemsList.size + 1 else itemsList.size

        override fun getItemId(position: Int) = position.toLong()

        /**
         * Position 0 is the header and also binds itemsList[0], so that item appears as the banner
         * and not as a row. With an empty list and progress on, position 0 is the footer instead.
         * All other positions get the default type 0.
         */
        override fun getItemViewType(position: Int) =
            if (type != 0) {
                when {
                    position == 0 && itemsList.isNotEmpty() -> HEADER
                    position == itemsList.size && mShowProgress -> PROGRESS_FOOTER
                    else -> super.getItemViewType(position)
                }
            } else {
                super.getItemViewType(position)
            }

    /**
     * Colors the last clickAbleText.length characters in primary blue. Callers append the
     * clickable text at the end, so the range covers exactly that suffix. Example: a 14-character
     * text ending in a 9-character clickable text is colored from 5 to 14.
     */
    fun getSpannableText(text: String, context: Context): Spannable {
        val span = SpannableString(text)
        val clickAbleText = SharedPreferenceUtils.getInstance(context).newsArticleData.clickAbleText
        val color = ContextCompat.getColor(context, R.color.primary_blue)
        span.setSpan(
                ForegroundColorSpan(color), (text.length - clickAbleText.length),
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is handled first because its position equals itemsList.size, which is out of
        // range for itemsList.
        val footerViewHolder: FooterViewHolder?

        if (holder is FooterViewHolder) {
            footerViewHolder = holder
            footerViewHolder.bind()
            return
        }

        // Only non-footer holders get here, so position is inside itemsList; a null item skips
        // binding.
        val item = itemsList[position]
        item?.let {
            // In type 0 every holder is a HomeNewsSectionViewHolder, because onCreateViewHolder
            // ignores viewType in that mode.
            if (type == 0) {
                (holder as HomeNewsSectionViewHolder).bind(it)
                return
            }
            when (holder) {
                is HeaderViewHolder -> {
                    holder.bind(it)
                }
                else -> (holder as NewsViewHolder).bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is read only outside type 0, which matches getItemViewType returning only the
        // default type there.
        return if (type == 0)
            HomeNewsSectionViewHolder(
                    inflater.inflate(
                            R.layout.item_home_page_news, parent, false
                    )
            )
        else
            when (viewType) {
                HEADER ->
                    HeaderViewHolder(inflater.inflate(R.layout.layout_news_header, parent, false))

                PROGRESS_FOOTER ->
                    FooterViewHolder(inflater.inflate(R.layout.layout_news_footer, parent, false))

                else -> NewsViewHolder(inflater.inflate(R.layout.item_news, parent, false))
            }
    }

        /**
         * A null or empty list is ignored and the previous items stay shown. A non-empty list
         * replaces all items and redraws every row.
         */
        fun setData(items: List<News>?) {
            if (items.isNullOrEmpty()) return
            itemsList.clear()
            itemsList.addAll(items)
            notifyDataSetChanged()
        }

    /**
     * Every holder's click handler calls this, so it must be set before any row is clicked;
     * reading a lateinit before assignment throws.
     */
    private lateinit var mClickListener: OnNewsItemClickListener

    fun setOnNewsItemClickListener(clickListener: OnNewsItemClickListener) {
        mClickListener = clickListener
    }

    interface OnNewsItemClickListener {
        fun onNewsReadMoreClicked(pos: Int, type: Int)
    }

    fun setShowProgressBar(showProgress: Boolean) {
        // Outside type 0, only a change of state adds or removes the footer slot after the last
        // item.
        if (type == 0 || mShowProgress == showProgress) return
        mShowProgress = showProgress
        // itemsList.size is the footer's index, the same position that getItemViewType assigns to
        // PROGRESS_FOOTER.
        if (showProgress) notifyItemInserted(itemsList.size) else notifyItemRemoved(itemsList.size)
    }

    inner class NewsViewHolder(val view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {

        private val mNewsTitle: SohoGothicTextView = view.findViewById(R.id.tvNewsTitle)
        private val mNewsDescription:
                SohoGothicTextView = view.findViewById(R.id.tvNewsDescription)

        init {
            view.setOnClickListener(this)
            mNewsDescription.setOnClickListener(this)
        }

        fun bind(news: News) {
            val description = news.srtDescription
            mNewsTitle.text = news.title
            // A null description gives null text, which clears the recycled view. Otherwise the
            // clickable text is appended and then colored by getSpannableText.
            val spannableText =
                    description?.let {
                        getSpannableText(
                                description +
                                        SharedPreferenceUtils
                                                .getInstance(view.context)
                                                .newsArticleData.clickAbleText, view.context)
                    }
            mNewsDescription.text = spannableText
            mNewsDescription.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun onClick(v: View?) {
            AnalyticManager.trackButtonClick("Latest News")
            // adapterPosition indexes itemsList directly. Outside type 0 the rows start at 1 after
            // the header at 0, so the index still matches the bound item.
            AnalyticManager.trackScreen(itemsList[adapterPosition]?.title)
            // The listener receives the adapter position and this adapter's type.
            mClickListener.onNewsReadMoreClicked(adapterPosition, type)
        }
    }

    inner class HomeNewsSectionViewHolder(val view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {

        private val mTypeTv: SohoGothicTextView = view.findViewById(R.id.home_news_type)
        private val mTitleTv: SohoGothicTextView = view.findViewById(R.id.home_news_title)
        private val mDescriptionTv: SohoGothicTextView = view.findViewById(R.id.home_news_description)

        init {
            view.setOnClickListener(this)
            mDescriptionTv.setOnClickListener(this)
        }

        fun bind(item: News) {
            mTitleTv.text = item.title
            // The article type key is the third "/"-separated segment of the type
            mTypeTv.text = try {
                (if (item.type.isNullOrEmpty()) "" else
                    (if (item.type?.split("/")?.get(2) == null) "" else
                        Constants.kcArticleType[(item.type?.split("/")?.get(2))]))
            } catch (e: Exception) {
                ""
            }
            // The type key is looked up from a value shaped like x/y/z, which gives z. If the
            // value has fewer segments, get(2) throws and the label becomes empty. An empty label
            // is set INVISIBLE, so it still keeps its layout space.
            if (mTypeTv.text.isEmpty()) {
                mTypeTv.visibility = View.INVISIBLE
            } else {
                mTypeTv.visibility = View.VISIBLE
            }
            val desc: String? = item.srtDescription
            // An empty or null description clears the recycled description text.
            if (!TextUtils.isEmpty(desc)) {
                // Descriptions under 90 characters are shown whole. Longer ones keep the first 89
                // characters, then "... " and the clickable text, which getSpannableText colors.
                // For example, a 120-character description shows 89 characters plus that suffix.
                if (desc!!.length < 90) {
                    mDescriptionTv.text = desc
                } else {
                    val description = desc.substring(0, 89) + "... " + SharedPreferenceUtils
                            .getInstance(view.context)
                            .newsArticleData.clickAbleText
                    mDescriptionTv.text = getSpannableText(description, view.context)
                    // The movement method is set only in this branch, so a recycled holder keeps
                    // it when it later binds a short description.
                    mDescriptionTv.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                mDescriptionTv.text = desc
            }
        }

        override fun onClick(v: View?) {
            AnalyticManager.trackButtonClick("Latest News")
            mClickListener.onNewsReadMoreClicked(adapterPosition, type)
        }
    }

    inner class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val mNewsHeaderTv:
                SohoGothicTextView = view.findViewById(R.id.newsHeaderTv)
        private val mNewsHeaderIv: ImageView = view.findViewById(R.id.newsHeaderIv)

        init {
            // A header tap reports its adapter position, normally 0, through the same callback as
            // the news rows.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener.onNewsReadMoreClicked(adapterPosition, type)
                }
            })
        }

        fun bind(news: News) {
            // The banner_loader drawable is shown while the banner loads and stays if loading
            // fails.
            Picasso.get().load(news.bannerData?.bannerUrl).error(R.drawable.banner_loader)
                    .placeholder(R.drawable.banner_loader).into(mNewsHeaderIv)
            mNewsHeaderTv.text = news.title
        }
    }

    inner class FooterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            // Visibility follows mShowProgress at bind time, so a footer that is rebound after
            // progress is switched off hides itself.
            view.visibility = if (mShowProgress) View.VISIBLE else View.GONE
        }
    }
}

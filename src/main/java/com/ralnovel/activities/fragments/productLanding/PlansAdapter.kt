/*
 * Fills a RecyclerView with a mixed list of featured plan cards and banners, choosing each row's
 * layout from the entry's slug. The host loads rows with setData, sets the click listener with
 * setPlanItemClickListener, and sets the screen and tab names with setAnalyticsData. Both holder
 * types are inner classes, so their click handlers read the adapter's list, listener and names
 * directly. Each click first records analytics and then hands navigation to the listener.
 * Depending on the URL it receives, the listener opens a native journey activity chosen by the
 * code after "://", a web link, a lead form or a resume flow.
 */
package com.ralnovel.activities.fragments.productLanding

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.C2IApplicationActivity
import com.ralnovel.activities.activities.C2RApplicationActivty
import com.ralnovel.activities.activities.CancerCarePlanActivity
import com.ralnovel.activities.activities.EasyHealthApplicationActivity
import com.ralnovel.activities.adapters.RecyclerViewAdapter
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.models.homeAndCategory.BannerDetails
import com.ralnovel.activities.models.homeAndCategory.FeaturePlanContentWithBanner
import com.ralnovel.activities.utils.AppsFlyerEvents
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

class PlansAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and replaced as a whole by setData; every adapter position indexes into
     * it.
     */
    private val mPlansDetailsList: ArrayList<FeaturePlanContentWithBanner> = ArrayList()
    /**
     * Read only inside click handlers, so setPlanItemClickListener must run before the first
     * click, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnPlanItemClickListener
    /**
     * Set through setAnalyticsData and read on the quote and resume clicks, so that call must also
     * come before those clicks.
     */
    private lateinit var screenName : String
    private lateinit var tabName : String

    /**
     * Returned by getItemViewType and handed back by RecyclerView to onCreateViewHolder to pick
     * the layout.
     */
    private val TYPE_BANNER = 1
    private val TYPE_PLAN = 2

    /**
     * Only the plan slug is compared, so any other slug, including null, produces a banner row.
     */
    private val MOBILE_PLAN = "mobile-plan"
    private val MOBILE_BANNER = "mobile-featured-banner"

    /**
     * For example, slug "mobile-plan" gives 2 (plan card), while "mobile-featured-banner" or an
     * unknown slug gives 1 (banner).
     */
    override fun getItemViewType(position: Int): Int {
        return if(mPlansDetailsList[position].slug == MOBILE_PLAN){
            TYPE_PLAN
        }else{
            TYPE_BANNER
        }
    }

    override fun getItemCount(): Int {

        return mPlansDetailsList.size
    }

    /**
     * The cast matches the holder's real class, because onCreateViewHolder built it from the same
     * view type for this row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(holder.adapterPosition) == TYPE_PLAN){
            (holder as PlanViewHolder).run {
                bind(mPlansDetailsList[holder.adapterPosition])
            }
        }else{
            (holder as BannerViewHolder).run {
                bind(mPlansDetailsList[holder.adapterPosition])
            }
        }
    }

    /**
     * The views are inflated with attachToRoot false, so RecyclerView itself attaches them when
     * the row is laid out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_PLAN){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.product_landing_layout, parent, false)
            PlanViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_banner, parent, false)
            BannerViewHolder(view)
        }

    }

    /**
     * screenName is later sent as the Firebase ITEM_CATEGORY and tabName as ITEM_VARIANT.
     */
    fun setAnalyticsData(name : String, planType: String){
        screenName = name
        tabName = planType
    }

    /**
     * A null or empty list is ignored and the previous rows stay shown. Otherwise all rows are
     * replaced and the whole list is redrawn.
     */
    fun setData(plansDetailsList: List<FeaturePlanContentWithBanner>?){
        if(!plansDetailsList.isNullOrEmpty()){
            mPlansDetailsList.clear()
            mPlansDetailsList.addAll(plansDetailsList)
            notifyDataSetChanged()
        }
    }

    fun setPlanItemClickListener(listener: OnPlanItemClickListener){
        mListener = listener
    }

    /**
     * Views are looked up once per holder. The three buttons share this holder as their click
     * listener, and onClick tells them apart by view id.
     */
    inner class PlanViewHolder(val view: View): RecyclerView.ViewHolder(view), View.OnClickListener{
        private val mPlanIv: ImageView = view.findViewById(R.id.planIv)
        private val mPlanNameTv: SohoGothicTextView = view.findViewById(R.id.planNameTv)
        private val mFavoriteIv: ImageView = view.findViewById(R.id.favoriteIv)
        private val mPlanRating: RatingBar = view.findViewById(R.id.ratingBar)
        private val mPlanDescriptionTv: SohoGothicTextView = view.findViewById(R.id.plansDescTv)
        private val mTagTv: SohoGothicTextView = view.findViewById(R.id.tagTv)
        private val mResumeBtn: SohoGothicButton = view.findViewById(R.id.resumeBtn)
        private val mStartJourneyBtn: SohoGothicButton = view.findViewById(R.id.startJourneyBtn)
        private val mVideoIv: ImageButton = view.findViewById(R.id.videoIv)
        private val mPlansBenefitsRv: RecyclerView = view.findViewById(R.id.plansBenefitsRv)
        private val mTopDisclaimer: SohoGothicTextView = view.findViewById(R.id.topDisclaimer)
        private val tv_disclaimer: SohoGothicTextView = view.findViewById(R.id.tv_disclaimer)

        init {
            mResumeBtn.setOnClickListener(this)
            mStartJourneyBtn.setOnClickListener(this)
            mVideoIv.setOnClickListener(this)
        }

        /**
         * When planData is null, only the nested benefits step runs, so the texts and visibilities
         * keep whatever a recycled holder last showed.
         */
        fun bind(planData: FeaturePlanContentWithBanner){
            if(planData.planData != null){
                mPlanNameTv.text = planData.planData!!.planTitle

                // Any exception while converting or applying the rating is printed and swallowed,
                // so the rest of the card still binds. For example, 4.5 shows four and a half
                // stars, while 7 sets zero stars and leaves the visibility as it was.
                try {
                    val rating: Float? = planData.planData!!.planRating?.toFloat()
                    if(rating == null){
                        mPlanRating.visibility = View.GONE
                    }else{
                        if(rating <= 5){
                            mPlanRating.visibility = View.VISIBLE
                            mPlanRating.rating = rating
                        }else{
                            mPlanRating.rating = 0f
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mPlanDescriptionTv.text = planData.planData!!.planDescription

                // The tag label appears only when planType has text.
                if (TextUtils.isEmpty(planData.planData!!.planType)) {
                    mTagTv.visibility = View.GONE
                } else {
                    mTagTv.visibility = View.VISIBLE
                    mTagTv.text = planData.planData!!.planType
                }

                // Picasso shows the loader drawable while loading and also on error. A blank URL
                // falls back to a fixed local image.
                if(!planData.planData!!.bannerDetails?.bannerUrl.isNullOrBlank()){
                    Picasso.get().load(planData.planData!!.bannerDetails?.bannerUrl).placeholder(R.drawable.ic_loader).error(R.drawable.ic_loader).into(mPlanIv)
                }else{
                    mPlanIv.setImageResource(R.drawable.c2w_small)
                }

                // The video button is visible only for a non-blank videoUrl, so video clicks come
                // only from cards that have one.
                if(!planData.planData!!.videoUrl.isNullOrBlank()){
                    mVideoIv.visibility = View.VISIBLE
                }else{
                    mVideoIv.visibility = View.GONE
                }

                // Each action button is shown only when its target URL is non-empty, and it takes
                // its label from the matching text field.
                if(!planData.planData!!.resumeApplicationUrl.isNullOrEmpty()){
                    mResumeBtn.visibility = View.VISIBLE
                    mResumeBtn.text = planData.planData!!.resumeText
                }else{
                    mResumeBtn.visibility = View.GONE
                }

                if(!planData.planData!!.getaQuoteUrl.isNullOrEmpty()){
                    mStartJourneyBtn.visibility = View.VISIBLE
                    mStartJourneyBtn.text = planData.planData!!.getaQuoteText
                }else{
                    mStartJourneyBtn.visibility = View.GONE
                }


                // The two disclaimers are independent: each is shown with its own text or hidden
                // when empty.
                if(!planData.planData!!.topDisclaimer.isNullOrEmpty()){
                    mTopDisclaimer.visibility = View.VISIBLE
                    mTopDisclaimer.text = planData.planData!!.topDisclaimer
                }else{
                    mTopDisclaimer.visibility = View.GONE
                }

                if(!planData.planData!!.inCardDisclaimer.isNullOrEmpty()){
                    tv_disclaimer.visibility = View.VISIBLE
                    tv_disclaimer.text = planData.planData!!.inCardDisclaimer
                }else{
                    tv_disclaimer.visibility = View.GONE
                }

            }

            // A new horizontal layout manager is built on every bind. When featurePlanList is
            // null, the adapter is not replaced, so a recycled holder keeps the previous card's
            // benefits.
            val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            planData.planData?.featurePlanList?.let{
                val featuredPlansAdapter = RecyclerViewAdapter(it)
                mPlansBenefitsRv.adapter = featuredPlansAdapter
                mPlansBenefitsRv.layoutManager =layoutManager
                mPlansBenefitsRv.setHasFixedSize(true)
            }
        }

        /**
         * The row is looked up by adapterPosition at click time, so the data matches what is on
         * screen even after the list has changed.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.videoIv -> {
                    // Only this path passes true as the isVideo flag to openLink.
                    val videoUrl: String? = mPlansDetailsList[adapterPosition].planData?.videoUrl
                    mListener.openLink(videoUrl!!, mPlansDetailsList[adapterPosition].planData?.planTitle!!, true)

                }

                R.id.startJourneyBtn -> {
                    val data = mPlansDetailsList[adapterPosition].planData
                    if(data!= null) {
                        // The AppsFlyer event is sent only when the plan has a non-empty
                        // eventCode.
                        if (!TextUtils.isEmpty(data.eventCode)) {
                            AppsFlyerEvents.trackEvent(view.context, data.eventCode, null)
                        }
                        // The bundle carries the product code, title, screen, tab and the row
                        // index for the quote-click analytics.
                        val journeyArgs = Bundle()
                        journeyArgs.putString(FirebaseAnalytics.Param.ITEM_ID, data.productCode)
                        journeyArgs.putString(FirebaseAnalytics.Param.ITEM_NAME, data.planTitle)
                        journeyArgs.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, screenName)
                        journeyArgs.putString(FirebaseAnalytics.Param.ITEM_VARIANT, tabName)
                        journeyArgs.putLong("index",adapterPosition.toLong())
                        AnalyticManager.trackGetQuoteClick(data.getaQuoteText,
                            false,
                            journeyArgs,
                            screenName)

                        // The part after "://" names a native journey, if there is one for it
                        val code = data.getaQuoteUrl?.split("://")?.get(1)

                        if (code != null) {
                            when (code) {
                                "EAHT" -> {
                                    mListener.onStartJourneyButtonClicked(EasyHealthApplicationActivity::class.java)
                                    return
                                }
                                "C2R" -> {
                                    mListener.onStartJourneyButtonClicked(C2RApplicationActivty::class.java)
                                    return
                                }
                                "C2I" -> {
                                    mListener.onStartJourneyButtonClicked(C2IApplicationActivity::class.java)
                                    return
                                }
                                "CC" -> {
                                    mListener.onStartJourneyButtonClicked(CancerCarePlanActivity::class.java)
                                    return
                                }
                                "C2P3DP" -> {
                                    mListener.onStartJourneyButtonClicked(PlanDetailsActivity::class.java)
                                    return
                                }
                            }
                        }

                        // In the fallback, an empty leadSlug opens the quote URL as a link.
                        // Otherwise the lead form opens with the product code and the same URL.
                        if(!TextUtils.isEmpty(data.getaQuoteUrl)) {
                            if (TextUtils.isEmpty(data.leadSlug)) {
                                mListener.openLink(data.getaQuoteUrl!!, data.planTitle!!, false)
                            } else {
                                mListener.openLeadFormScreen(
                                    data.productCode!!,
                                    mPlansDetailsList[adapterPosition].planData?.getaQuoteUrl!!
                                )
                            }
                        }
                    }
                }

                // The resume click is recorded through trackDownloadBrochureClick, labelled with
                // resumeText.
                R.id.resumeBtn -> {
                    val data = mPlansDetailsList[adapterPosition].planData
                    if(data != null) {
                        AnalyticManager.trackDownloadBrochureClick(
                            data.resumeText,
                            data.planTitle,
                            screenName,
                            tabName,
                            false
                        )

                        // A path after "://" means a full resume link, otherwise the quote code is used
                        val type = data.resumeApplicationUrl?.split("://")?.get(1)?.contains("/")
                        if (type!!) {
                            mListener.onResumeButtonClicked(data.resumeApplicationUrl!!)
                        } else {
                            mListener.onResumeButtonClicked(data.getaQuoteUrl?.split("://")?.get(1)!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * bind stores the BannerDetails on the image's tag, so onClick reads the data bound to that
     * view instead of indexing the list.
     */
    inner class BannerViewHolder(val view: View): RecyclerView.ViewHolder(view), View.OnClickListener{
        private val mBannerImg = view.findViewById<ImageButton>(R.id.banner_img)

        init {
            mBannerImg.setOnClickListener(this)
        }

        fun bind(planData: FeaturePlanContentWithBanner){
            val bannerUrl = planData.bannerDetails?.bannerUrl
            mBannerImg.tag = planData.bannerDetails
            // With an empty URL, no load starts, and a recycled view keeps the image it showed
            // before.
            if(!bannerUrl.isNullOrEmpty()){
                Picasso.get().load(bannerUrl).placeholder(R.drawable.banner_loader).error(R.drawable.banner_loader).into(mBannerImg)
            }
        }

        override fun onClick(v: View?) {
            // A banner bound without bannerDetails has a null tag, so its clicks are ignored.
            if(v != null && v.tag != null){

                val details = v.tag as BannerDetails

                // Each click is tracked as a one-item list with a fixed section name and position
                // label.
                val arrayList = ArrayList<Bundle>()
                arrayList.add(AnalyticManager.addBannerForTracking(details.description,
                    details.text,
                    "Featured Plans For You",
                    "Middle"))
                AnalyticManager.trackBannerClick(arrayList)

                // A path after "://" opens a web page, a bare code starts a native journey
                if(!details.bannerRedirectLink.isNullOrEmpty() && details.bannerRedirectLink!!.contains("://")) {
                    if(details.bannerRedirectLink!!.split("://".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].contains("/")){

                        if(!details.description.isNullOrEmpty()) {
                            mListener.openLeadFormScreen(details.description!!,
                                details.bannerRedirectLink!!)
                        }else{
                            mListener.openLink(details.bannerRedirectLink!!, details.text!!, false)
                        }
                    }else{
                        // This match covers four codes, and an unmatched code does nothing.
                        when (details.bannerRedirectLink!!.split("://")[1]) {
                            "EAHT" -> {
                                mListener.onStartJourneyButtonClicked(EasyHealthApplicationActivity::class.java)

                            }
                            "C2R" -> {
                                mListener.onStartJourneyButtonClicked(C2RApplicationActivty::class.java)
                            }
                            "C2I" -> {
                                mListener.onStartJourneyButtonClicked(C2IApplicationActivity::class.java)
                            }
                            "CC" ->
                                mListener.onStartJourneyButtonClicked(CancerCarePlanActivity::class.java)
                        }
                    }
                }
            }
        }
    }

    /**
     * All navigation goes through this interface, and the adapter starts no activity itself.
     * onResumeButtonClicked receives either a full resume URL or a bare code, as chosen in the
     * resume click.
     */
    interface OnPlanItemClickListener{
        fun <T> onStartJourneyButtonClicked(cls: Class<T>)
        fun showDisclaimer(productCode: String)
        fun openLink(videoUrl: String, planName: String, isVideo: Boolean)
        fun openLeadFormScreen(productCode: String, webRedirectionUrl: String)
        fun onResumeButtonClicked(productCode: String)
    }


}

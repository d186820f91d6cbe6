/*
 * Runs the landing screen's data flow: the fetch methods start CMS, news, lead-form,
 * recommendation and policy-premium requests through HdfcApiClient and keep each returned
 * disposable in compositeDisposable. Results come back as EventBus events to the onEvent
 * overloads, chosen by parameter type, which parse them and publish them through the LiveData
 * fields for the UI to observe. Claims and plan pages are parsed on an io thread and use
 * postValue, while most other handlers set values directly. News paging relies on shared state:
 * newsArticlesMap caches one entry per category, and currentKey picks which entry a response
 * updates, so setCurrentKey must run before the matching response arrives.
 */
package com.ralnovel.activities.activities.landingScreen

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ralnovel.activities.R
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.api.HdfcApiEndPoint
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.formbuilder.models.FormBuilderModel
import com.ralnovel.activities.formbuilder.models.MinorAge
import com.ralnovel.activities.jobs.LeadGenerationJob
import com.ralnovel.activities.models.ClaimData
import com.ralnovel.activities.models.ClaimDetails
import com.ralnovel.activities.models.Claims
import com.ralnovel.activities.models.FormBuilderDataForLeadPage
import com.ralnovel.activities.models.PolicyPremiumDetailsModel
import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel
import com.ralnovel.activities.models.homeAndCategory.BannerDetails
import com.ralnovel.activities.models.homeAndCategory.CmsDataRequest
import com.ralnovel.activities.models.homeAndCategory.ContentItem
import com.ralnovel.activities.models.homeAndCategory.DynamicCMSPageDataResponse
import com.ralnovel.activities.models.homeAndCategory.FeatureContent
import com.ralnovel.activities.models.homeAndCategory.FeaturePlanContentWithBanner
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlanData
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlansItem
import com.ralnovel.activities.models.homeAndCategory.HomeAndCategoryPageDataModel
import com.ralnovel.activities.models.homeAndCategory.MobilePlanHeaderContent
import com.ralnovel.activities.models.homeAndCategory.NewsApiCallFlag
import com.ralnovel.activities.models.homeAndCategory.NewsArticlesData
import com.ralnovel.activities.models.homeAndCategory.NewsDataRequest
import com.ralnovel.activities.models.homeAndCategory.NewsResponseModel
import com.ralnovel.activities.models.homeAndCategory.PlanData
import com.ralnovel.activities.models.homeAndCategory.RecommendationPlan
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationFailureModel
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.EditTextControllerInfoClickedEvent
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.NriValueChangedEvent
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.SingleLiveEvent
import com.ralnovel.activities.utils.SingleLiveEventWithMultipleObservers
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.extension.getString
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import javax.inject.Inject

class LandingViewModel @Inject
constructor(val application: Application) : BaseViewModel() {

    // Read once when the view model is built, so a later change to the stored CMS host is not seen
    // by this instance; every CMS request below passes this value.
    private val cmsHost: String = SharedPreferenceUtils.getInstance(application).cmsMobileHost

    // Calls in this class read JSON values as getString(element); this hands them to the JsonExt
    // extension.
    private fun getString(element: JsonElement): String = element.getString()

    val showMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val myAccountPolicyListResponse: SingleLiveEvent<MyAccountPolicyListResponse> = SingleLiveEvent()
    val formBuilderModelObservable = SingleLiveEvent<FormBuilderModel>()
    val updateProfileResponseObservable = SingleLiveEvent<UpdateProfileResponse>()
    val homeAndCategoryDataObservable = SingleLiveEvent<HomeAndCategoryPageDataModel>()
    // Holds the news category tabs, posted from the background parse of each news response.
    private val tabsItemsObservable = MutableLiveData<List<ContentItem>>()
    private val shouldCallNewsApiObservable = SingleLiveEvent<NewsApiCallFlag>()
    private val featuredPlansItemClickObservable = SingleLiveEvent<FeaturedPlansItem>()
    private val leadFormModelData = SingleLiveEvent<FormBuilderDataForLeadPage>()
    private val recommendationPlanObservable = SingleLiveEvent<FeaturedPlanData>()
    // Receives the same newsArticlesMap instance after each news parse, not a copy of it.
    private val newsArticlesDataMapObservable = MutableLiveData<HashMap<String, NewsArticlesData>>()
    private val showFooterProgressObservable = MutableLiveData<Boolean>()
    private val nriValueChangedObservable = SingleLiveEvent<NriValueChangedEvent>()
    private val editTextControlledClickedObservable = SingleLiveEvent<EditTextControllerInfoClickedEvent>()
    private val isMinorAge = SingleLiveEvent<Boolean>()
    val policyPremiumDetailsObservable = SingleLiveEvent<PolicyPremiumDetailsModel>()
    get() = field
    // Slugs that parseFeaturedPlan uses to tell plan cards, banners and the tab header widget
    // apart.
    private val MOBILE_PLAN = "mobile-plan"
    private val MOBILE_BANNER = "mobile-featured-banner"
    private val MOBILE_PLANS_HEADERS = "mobile-plans-page-headers"
    // Category key of the news list being shown; empty until setCurrentKey runs, and reset to
    // empty by clearNewsData.
    private var currentKey = ""
    // Per-category cache of news pages, written on an io thread in onEvent(NewsResponseModel) and
    // read on the main thread, so it keeps growing across pages until clearNewsData runs.
    val newsArticlesMap: HashMap<String, NewsArticlesData> by lazy { HashMap<String, NewsArticlesData>() }
    val claimDataObservable = SingleLiveEvent<Claims>()
    private val tabHeaderListLiveData = SingleLiveEvent<ArrayList<MobilePlanHeaderContent?>>()
    private val popularPlanListLiveData = SingleLiveEvent<ArrayList<FeaturePlanContentWithBanner?>?>()
    private val allPlanListLiveData = SingleLiveEvent<ArrayList<FeaturePlanContentWithBanner?>?>()
    // Errors are split by onEvent(ErrorModel): errors from fragment-level endpoints go to
    // fragmentErrorObservable, and all other errors go to activityErrorObservable.
    val activityErrorObservable = SingleLiveEvent<ErrorModel>()
    val fragmentErrorObservable = SingleLiveEventWithMultipleObservers<ErrorModel>()
    private val unauthorisedAccessErrorObservable = SingleLiveEvent<UnauthorisedAccessErrorModel>()

    // Defaults to the stored article category and no page number; showMainProgress lets paging
    // calls skip the main loader, since onEvent(NewsApiCallFlag) shows a footer loader instead.
    fun fetchNewsArticlesData(type: String = SharedPreferenceUtils.getInstance(application).defaultArticleCategory, page: Int? = null, showMainProgress: Boolean = true) {
        setIsLoading(showMainProgress)
        // The third argument is a fresh empty list; page is passed on even when null.
        val request = NewsDataRequest(type, cmsHost, ArrayList<String>(), page)
        val disposable = HdfcApiClient.getInstance(application).fetchNewsData(request)
        compositeDisposable.add(disposable)
    }

    // Treats the map as numbered entries: if index parses to more than the entry count it returns
    // "", and a key that is absent also gives "" through withDefault. For example, with three
    // entries, index "5" gives "" and index "2" gives the value at key "2". An index that is not a
    // number makes toInt throw NumberFormatException.
    private fun getNextValue(map: TreeMap<String, String>, index: String): String {
        val mapWithDefaultValue = map.withDefault { "" }
        if (mapWithDefaultValue.size < index.toInt()) {
            return ""
        }
        return mapWithDefaultValue.getValue(index)
    }

    // Runs on the io thread started in onEvent(DynamicCMSPageDataResponse), so any exception
    // thrown here reaches that method's error consumer.
    private fun parseClaimsData(responseDynamicCMS: DynamicCMSPageDataResponse) {
        Logger.d("Hdfcapi", Gson().toJson(responseDynamicCMS))
        val jsonObj = responseDynamicCMS.content
        val widget = jsonObj?.getAsJsonObject("widgets")
        val claims = Claims()
        val listOfClaimData = ArrayList<ClaimData>()
        // The widgets object maps "0", "1", … to keys of sibling objects in content. index probes
        // each numeric key in turn, and count tracks how many were found. For example, with
        // widgets {"0": "a", "2": "b"} (size 2), index 0 is found and count becomes 2, index 1 is
        // skipped, index 2 is found and count becomes 3, and the loop ends.
        var count = 1
        var index = 0
        while (widget != null && count <= widget.size()) {
            if (widget.get(index.toString()) != null) {
                count++
                val key = getString(widget.get(index.toString()))
                val claimObject = responseDynamicCMS.content?.getAsJsonObject(key)
                val claimData = ClaimData()
                // A claim with no data.title aborts the whole parse with NullPointerException; a
                // missing icon or content array fails on the next lines in the same way.
                claimData.title = claimObject?.getAsJsonObject("data")?.get("title")?.let { getString(it) } ?: throw NullPointerException()
                claimData.iconUrl = getString(claimObject!!.getAsJsonObject("data").getAsJsonObject("icon").get("image_url"))
                val claimDetailsArray = claimObject.getAsJsonObject("data").getAsJsonArray("content")
                val listOfClaimDetails = ArrayList<ClaimDetails>()
                // Each element must be an object with a heading and a data.text, which become one
                // ClaimDetails.
                for (element in claimDetailsArray) {
                    val claimDetailObj = element.asJsonObject
                    val claimDetails = ClaimDetails()
                    claimDetails.heading = getString(claimDetailObj.get("heading"))
                    claimDetails.description = getString(claimDetailObj.getAsJsonObject("data").get("text"))
                    listOfClaimDetails.add(claimDetails)
                }
                claimData.claimDetails = listOfClaimDetails
                listOfClaimData.add(claimData)
            }
            index++
        }
        claims.list = listOfClaimData
        // The result goes both to the default EventBus, for other subscribers, and to
        // claimDataObservable; postValue is used because this runs off the main thread.
        EventBus.getDefault().post(claims)
        claimDataObservable.postValue(claims)
        setIsLoading(false, true)
    }

    // Also runs on the io thread, and walks widgets with the same numeric-key scheme as
    // parseClaimsData, although count is raised only after an entry is handled. Each entry is
    // handled by its slug: the header widget fills tabHeaderContentList, while banners and plans
    // are sorted into popular and all lists. Tab 0's link decides the popular list and tab 1's
    // link decides the all list.
    private fun parseFeaturedPlan(responseFeaturedPlan: DynamicCMSPageDataResponse) {
        val jsonObj = responseFeaturedPlan.content
        val tabHeaderContentList: ArrayList<MobilePlanHeaderContent?> = ArrayList<MobilePlanHeaderContent?>()
        val popularPlanList: ArrayList<FeaturePlanContentWithBanner?> = ArrayList<FeaturePlanContentWithBanner?>()
        val allPlanList: ArrayList<FeaturePlanContentWithBanner?> = ArrayList<FeaturePlanContentWithBanner?>()
        var mPlanDataId: String
        val widget = jsonObj?.getAsJsonObject("widgets")
        var index = 0
        var count = 1
        while (widget != null && count <= widget.size()) {
            if (widget.get(index.toString()) != null) {
                mPlanDataId = getString(widget.get(index.toString()))
                val planDataObject = jsonObj?.get(mPlanDataId)?.asJsonObject
                val jsonObject = planDataObject?.get("data")?.asJsonObject
                val slug = planDataObject?.get("slug")?.let { getString(it) }
                // The header widget must come at a lower widget index than any banner or plan, and
                // it must give at least two tabs. The code below reads tabHeaderContentList[0] and
                // [1], and these throw if the list is still too short.
                if (slug == MOBILE_PLANS_HEADERS) {
                    val tabs = jsonObj?.get(mPlanDataId)?.asJsonObject
                            ?.get("data")?.asJsonObject
                            ?.get("category")?.asJsonObject
                            ?.get("content")?.asJsonArray
                    if (tabs != null) {
                        for (element in tabs) {
                            val mobileHeaderText = getString(element.asJsonObject.get("text"))
                            // text is required, while title and link may be missing and stay null.
                            val mobileHeaderTitle = element.asJsonObject.get("title")?.let { getString(it) }
                            val mobileHeaderLink = element.asJsonObject.get("link")?.let { getString(it) }
                            val mobileHeaderContent = MobilePlanHeaderContent(mobileHeaderText, mobileHeaderTitle, mobileHeaderLink)
                            tabHeaderContentList.add(mobileHeaderContent)
                            // The same list instance is posted after each tab is added, so
                            // observers may see it grow.
                            tabHeaderListLiveData.postValue(tabHeaderContentList)
                        }
                    }
                } else {
                    // The banner fields are read for every slug other than the header widget;
                    // plans keep them in their PlanData.
                    val bannerUrlModel = jsonObject?.get("banner_url")?.asJsonObject
                    val imageUrl = bannerUrlModel?.get("image_url")?.let { getString(it) }
                    val link = bannerUrlModel?.get("link")?.let { getString(it) }
                    val description = bannerUrlModel?.get("description")?.let { getString(it) }
                    val bannerText = bannerUrlModel?.get("text")?.let { getString(it) }
                    val mobileBanner = BannerDetails(imageUrl, link, description, bannerText)
                    // banner_page is a comma-separated list of page names. Each name is looked up
                    // inside tab links: if tab 0's link contains it, the banner goes to the
                    // popular list and the loop moves on; otherwise, if tab 1's link contains it,
                    // the banner goes to the all list.
                    if (slug == MOBILE_BANNER) {
                        val bannerScreens = jsonObject?.get("banner_page")?.let { getString(it) }
                        if (!bannerScreens.isNullOrEmpty()) {
                            val mobileHeaderData = bannerScreens?.split(",")
                            mobileHeaderData?.let {
                                for (mobileHeader in it) {
                                    if (tabHeaderContentList[0]!!.link != null && tabHeaderContentList[0]!!.link!!.contains(mobileHeader)) {
                                        val mobileBannerContent = FeaturePlanContentWithBanner(slug, null, mobileBanner)
                                        popularPlanList.add(mobileBannerContent)
                                        continue
                                    }
                                    if (tabHeaderContentList[1]!!.link != null && tabHeaderContentList[1]!!.link!!.contains(mobileHeader)) {
                                        val mobileBannerContent = FeaturePlanContentWithBanner(slug, null, mobileBanner)
                                        allPlanList.add(mobileBannerContent)
                                    }
                                }
                            }
                        }
                    } else if (slug == MOBILE_PLAN) {
                        // plan_list is the plan's category string and is required, so its absence
                        // aborts the parse; an empty value skips the plan without adding it.
                        val resumeApplicationText = jsonObject?.get("resume_application_text")?.let { getString(it) }
                        val planCategory = jsonObject?.get("plan_list")?.let { getString(it) } ?: throw NullPointerException()
                        if (planCategory.isNotEmpty()) {
                            val pageUrl = jsonObject?.get("get_a_quote_url")?.let { getString(it) }
                            val inCardDisclaimer = jsonObject?.get("in_card_disclaimer")?.let { getString(it) }
                            val topDisclaimer = jsonObject?.get("top_disclaimer")?.let { getString(it) }
                            val bottomDisclaimer = jsonObject?.get("bottom_disclaimer")?.let { getString(it) }
                            val mobilePlanTitle = jsonObject?.get("plan_title")?.let { getString(it) }
                            val mobilePlanRating = jsonObject?.get("plan_rating")?.let { getString(it) }
                            val getAQuoteText = jsonObject?.get("get_a_quote_text")?.let { getString(it) }
                            val mobilePlanDescription = jsonObject?.get("plan_description")?.let { getString(it) }
                            val mobilePlanProductCode = jsonObject?.get("product_code")?.let { getString(it) }
                            val mobilePlanLeadSlug = jsonObject?.get("lead_slug")?.let { getString(it) }
                            val eventCode = jsonObject?.get("event_code")?.let { getString(it) }
                            val planType = jsonObject?.get("plan_type")?.let { getString(it) }
                            val resumeApplicationUrl = jsonObject?.get("resume_application_url")?.let { getString(it) }
                            var videoUrlLink: String? = ""
                            // When video_url is present, it must hold a link, or the parse aborts;
                            // when it is absent, the link stays "".
                            if (jsonObject != null && jsonObject.has("video_url")) {
                                videoUrlLink = jsonObject.get("video_url").asJsonObject?.get("link")?.let { getString(it) } ?: throw NullPointerException()
                            }
                            val mobilePlanContent: PlanData?
                            if (jsonObject != null && jsonObject.has("featured_list")) {
                                val featuredListData = jsonObject.get("featured_list").asJsonObject
                                val mobileFeaturedContentList = ArrayList<FeatureContent>()
                                // Each featured_list content item becomes a FeatureContent, with
                                // all four fields optional; plans without featured_list get null
                                // instead of a list.
                                val featuredContent = featuredListData?.get("content")?.asJsonArray
                                if (featuredContent != null) {
                                    for (element in featuredContent) {
                                        val featuredListLink = element.asJsonObject?.get("link")?.let { getString(it) }
                                        val featuredListText = element.asJsonObject?.get("text")?.let { getString(it) }
                                        val featuredListDescription = element.asJsonObject?.get("description")?.let { getString(it) }
                                        val featuredImageUrl = element.asJsonObject?.get("image_url")?.let { getString(it) }
                                        val featuredContentList = FeatureContent(featuredListLink, featuredListText, featuredListDescription, featuredImageUrl)
                                        mobileFeaturedContentList.add(featuredContentList)
                                    }
                                }
                                mobilePlanContent = PlanData(resumeApplicationText, planCategory, pageUrl, mobilePlanTitle, planType, mobilePlanRating, getAQuoteText,
                                        mobilePlanDescription, mobilePlanProductCode, mobileFeaturedContentList, resumeApplicationUrl, mobileBanner, videoUrlLink, topDisclaimer, bottomDisclaimer,
                                        mobilePlanLeadSlug, inCardDisclaimer, eventCode)
                            } else {
                                mobilePlanContent = PlanData(resumeApplicationText, planCategory, pageUrl, mobilePlanTitle, planType, mobilePlanRating, getAQuoteText,
                                        mobilePlanDescription, mobilePlanProductCode, null, resumeApplicationUrl, mobileBanner, videoUrlLink, topDisclaimer, bottomDisclaimer,
                                        mobilePlanLeadSlug, inCardDisclaimer, eventCode)
                            }
                            // A plan card carries PlanData and no banner, while a banner entry
                            // carries a banner and no PlanData.
                            val mobilePlanContentList = FeaturePlanContentWithBanner(slug, mobilePlanContent, null)
                            if (tabHeaderContentList[0]!!.link != null) {
                                val popularPlanNameArray = tabHeaderContentList[0]!!.link!!.split("//")
                                val popularPlanName = popularPlanNameArray[1] ?: throw NullPointerException()
                                if (planCategory.contains(popularPlanName)) {
                                    popularPlanList.add(mobilePlanContentList)
                                }
                            }
                            // This check is made separately from the popular one, so one plan can
                            // appear in both lists.
                            if (tabHeaderContentList[1]!!.link != null) {
                                val allPlanNameArray = tabHeaderContentList[1]!!.link!!.split("//")
                                val allPlanName = allPlanNameArray[1] ?: throw NullPointerException()
                                if (planCategory.contains(allPlanName)) {
                                    allPlanList.add(mobilePlanContentList)
                                }
                            }

                        }
                    }
                }
                // count grows only for widget keys that exist, which keeps the loop bounded by
                // widget.size() even when numeric keys have gaps.
                count++
            }
            index++
        }
        // Both lists are posted even when empty, so observers get a result for every parsed page.
        allPlanListLiveData.postValue(allPlanList)
        popularPlanListLiveData.postValue(popularPlanList)
        setIsLoading(false, true)
    }

    // Uses setValue on the LiveData fields, so it must be called on the main thread. It clears the
    // cache and currentKey, so the next news response starts a new entry.
    fun clearNewsData() {
        newsArticlesMap.clear()
        tabsItemsObservable.value = ArrayList()
        newsArticlesDataMapObservable.value = HashMap()
        currentKey = ""
    }

    /**
     * Fetches all plans data from the CMS.
     *
     * @param key    - key for api to fetch all plans data
     */
    fun fetchAllPlans(key: String) {
        // The result arrives later as a DynamicCMSPageDataResponse event, which is parsed only if
        // its slug matches a stored home option.
        setIsLoading(true)
        val allPlansDataRequest = CmsDataRequest(key, cmsHost, ArrayList())
        val disposable = HdfcApiClient.getInstance(application).fetchDynamicCMSPageData(allPlansDataRequest)
        compositeDisposable.add(disposable)
    }

    fun fetchClaimPageData() {
        setIsLoading(true)
        // Outside production, a debug toast marks the start of the request.
        if (!Constants.isInProduction) {
            showMessage.value = "Claim api started..."
        }
        // The slug "claims" is also what onEvent(DynamicCMSPageDataResponse) checks to send the
        // response to parseClaimsData.
        val key = "claims"
        val claimPageDataRequest = CmsDataRequest(key, cmsHost, ArrayList())
        val disposable = HdfcApiClient.getInstance(application).fetchClaimPageData(claimPageDataRequest)
        compositeDisposable.add(disposable)

    }

    // Asks for the home page and category page together; the combined result is handled by
    // onEvent(HomeAndCategoryPageDataModel).
    fun fetchHomeAndCategoryPageData() {
        setIsLoading(true)
        val homeKey = "mobile-home-page"
        val categoryKey = "mobile-category-page"
        val cmsDataRequestHome = CmsDataRequest(homeKey, cmsHost, ArrayList())
        val cmsDataRequestCategory = CmsDataRequest(categoryKey, cmsHost, ArrayList())

        val disposable =
                HdfcApiClient.getInstance(application).fetchHomeAndCategoryPageData(cmsDataRequestHome, cmsDataRequestCategory)
        compositeDisposable.add(disposable)
    }

    fun fetchLeadformModelData(formKey: String) {
        setIsLoading(true)
        // For example, formKey "term" asks for the CMS key "dynamic-lead-form-term".
        val key = "dynamic-lead-form-$formKey"
        val leadPageDataRequest = CmsDataRequest(key, cmsHost, ArrayList())
        val disposable = HdfcApiClient.getInstance(application).fetchLeadFormData(leadPageDataRequest)
        compositeDisposable.add(disposable)
    }

    fun fetchPolicyPremiumDetails(policyNo: String, dob: String, tag: String) {
        setIsLoading(true)
        // The date of birth is reformatted before sending. The result is accepted in
        // onEvent(PolicyPremiumDetailsModel) only when its tag matches LandingScreenActivity.TAG,
        // so callers expecting it here should pass that tag.
        val disposable = HdfcApiClient.getInstance(application).getPolicyPremiumDetails(policyNo,
                Utilities.formatDateForPremiumDetails(dob), tag)
        compositeDisposable.add(disposable)
    }

    // The answer comes back as a RecommendationPlan event; if it fails, onEvent(ErrorModel) posts
    // null to the same observable.
    fun fetchRecommendationPlans(key: String) {
        setIsLoading(true)
        val recommendationRequest = CmsDataRequest(key, cmsHost, ArrayList())
        val disposable = HdfcApiClient.getInstance(application).fetchRecommendationPlan(recommendationRequest)
        compositeDisposable.add(disposable)
    }


    // These getters expose the private holders, mostly as read-only LiveData so that only this
    // class sets them.
    fun getAllPlanListLiveData(): LiveData<ArrayList<FeaturePlanContentWithBanner?>?> = allPlanListLiveData

    fun getEditTextControllerClickedObservable(): LiveData<EditTextControllerInfoClickedEvent> = editTextControlledClickedObservable

    fun getFeaturedPlanClickObservable(): LiveData<FeaturedPlansItem> = featuredPlansItemClickObservable

    fun getIsMinorAgeLiveData(): SingleLiveEvent<Boolean> = isMinorAge

    fun getLeadFormModelLiveData(): SingleLiveEvent<FormBuilderDataForLeadPage> = leadFormModelData

    fun getNewsArticleData(): MutableLiveData<HashMap<String, NewsArticlesData>> = newsArticlesDataMapObservable

    fun getNriChangedObservable(): LiveData<NriValueChangedEvent> = nriValueChangedObservable


    fun getPopularPlanListLiveData(): LiveData<ArrayList<FeaturePlanContentWithBanner?>?> = popularPlanListLiveData


    fun getRecommendationPlanObservable(): LiveData<FeaturedPlanData> = recommendationPlanObservable


    fun getShouldCallNewsApi(): LiveData<NewsApiCallFlag> = shouldCallNewsApiObservable


    fun getShowFooterProgress(): MutableLiveData<Boolean> = showFooterProgressObservable


    fun getTabHeaderListLiveData(): LiveData<ArrayList<MobilePlanHeaderContent?>> = tabHeaderListLiveData


    fun getTabsItemsObservable(): LiveData<List<ContentItem>> = tabsItemsObservable


    fun getUnAuthorizedErrorObservable(): SingleLiveEvent<UnauthorisedAccessErrorModel> = unauthorisedAccessErrorObservable


    fun getCurrentKey(): String {
        return currentKey
    }

    // EventBus calls each onEvent overload that matches the posted event's type. Handlers that set
    // .value directly must be delivered on the main thread.
    fun onEvent(formBuilderModel: FormBuilderModel) {
        setIsLoading(false)
        formBuilderModelObservable.value = formBuilderModel
        // The form model is published even when it carries an error, and the error is also shown
        // as a message.
        if (formBuilderModel.error.isNotEmpty()) {
            showMessage.value = formBuilderModel.error
        }

    }

    // Forwards the minor flag only; isLoading is left unchanged here.
    fun onEvent(minorAge: MinorAge) {
        isMinorAge.value = minorAge.isMinor
    }


    // Shows the error message when there is one; otherwise, it publishes the data to open the lead
    // form.
    fun onEvent(formBuilderDataForLeadPage: FormBuilderDataForLeadPage) {
        Logger.d("THREAD_NAME", Thread.currentThread().name)
        setIsLoading(false)
        // Any missing link in the chain down to errorMsg throws NullPointerException, so an absent
        // error field does not count as "no error"; only an empty string opens the form.
        val errorMsg: String? = formBuilderDataForLeadPage.data?.leadformData?.response?.productForm?.errorMsg
                ?: throw NullPointerException()
        if (errorMsg?.length!! > 0) {
            /*
                If there is any error message then show same otherwise
                launch lead form
             */
            showMessage.value = formBuilderDataForLeadPage.data?.leadformData?.response?.productForm?.errorMsg
                    ?: throw NullPointerException()
            return
        }

        leadFormModelData.value = formBuilderDataForLeadPage
        return
    }

    // Accepts only a non-null model whose response tag equals LandingScreenActivity.TAG, ignoring
    // case. Anything else, including a null model, shows the generic try-again error. Unlike most
    // handlers, this one does not change the loading state.
    fun onEvent(policyPremiumDetailsModel: PolicyPremiumDetailsModel?) {
        if (policyPremiumDetailsModel != null && policyPremiumDetailsModel.response != null &&
                policyPremiumDetailsModel.response.message.tag != null &&
                policyPremiumDetailsModel.response.message.tag.equals(LandingScreenActivity.TAG, true)) {
            policyPremiumDetailsObservable.value = policyPremiumDetailsModel
        } else
            activityErrorObservable.value = ErrorModel(application.getString(R.string.try_again))
    }

    fun onEvent(errorModel: ErrorModel) {
        setIsLoading(false)
        // apiIdentifier is compared with serial numbers looked up by endpoint key in
        // API_SERIAL_NUMBER.
        when (errorModel.apiIdentifier) {
            HdfcApiEndPoint.API_SERIAL_NUMBER["api/application/get-form-json/"],
            HdfcApiEndPoint.API_SERIAL_NUMBER["mobile-news-article"],
            HdfcApiEndPoint.API_SERIAL_NUMBER["mobile-plans-data"],
            HdfcApiEndPoint.API_SERIAL_NUMBER["mobile-lead-page"]
            -> fragmentErrorObservable.value = errorModel

            // A failed recommendation request is reported as a null value rather than as an error
            // model.
            HdfcApiEndPoint.API_SERIAL_NUMBER["article_recommended_plan"]
            -> recommendationPlanObservable.value = null

            else -> activityErrorObservable.value = errorModel
        }
    }

    // Unauthorised-access errors get their own observable instead of the generic error path.
    fun onEvent(unauthorisedAccessErrorModel: UnauthorisedAccessErrorModel) {
        setIsLoading(false)
        unauthorisedAccessErrorObservable.value = unauthorisedAccessErrorModel
    }

    // Parsing runs inside Single.create on an io thread. Claims pages go to parseClaimsData. Other
    // pages are parsed as featured plans only when a stored home option links to that slug, and a
    // slug with no matching option is dropped without any event.
    fun onEvent(responseDynamicCMS: DynamicCMSPageDataResponse) {

        Logger.d("dynamic page data", Gson().toJson(responseDynamicCMS))
        val asyncTask = Single.create<Boolean> { _ ->
            if (responseDynamicCMS.slug.equals("claims")) {
                parseClaimsData(responseDynamicCMS)
            } else {
                // Home options are read from shared preferences with the filter string "-
                // Category".
                val homeOptions = SharedPreferenceUtils.getInstance(application.applicationContext).getHomeOptions("- Category")
                for (homeOption in homeOptions) {
                    if (homeOption.keyOrLink.contains(("://")) && homeOption.keyOrLink.split("://")[1] == responseDynamicCMS.slug) {
                        parseFeaturedPlan(responseDynamicCMS)
                        break
                    }
                }
            }
        }

        // The emitter is never completed, so the success consumer does nothing. Any exception
        // thrown while parsing is routed by RxJava to the error consumer, which ends loading and
        // shows a message with a reference number.
        val disposable = asyncTask
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { aBoolean -> }, Consumer { throwable ->
                    setIsLoading(false)
                    // The reference uses the claims serial number for claims pages and the
                    // plans-data serial number for all other pages.
                    val errorNumber = HdfcApiEndPoint.API_SERIAL_NUMBER["mobile-plans-data"]
                    activityErrorObservable.value = ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " +
                            if (responseDynamicCMS.slug == "claims") HdfcApiEndPoint.API_SERIAL_NUMBER["claims"] else errorNumber)
                })
        compositeDisposable.add(disposable)
    }

    fun onEvent(featuredPlansItem: FeaturedPlansItem) {
        featuredPlansItemClickObservable.value = featuredPlansItem
    }

    // Outside production, a debug toast confirms that the data arrived.
    fun onEvent(homeAndCategoryPageDataModel: HomeAndCategoryPageDataModel) {
        setIsLoading(false)
        if (!Constants.isInProduction) {
            showMessage.value = "HomeAndCategory data fetched..."
        }
        homeAndCategoryDataObservable.value = homeAndCategoryPageDataModel
    }

    // Shows the footer loader before telling the UI to request the next news page; the footer
    // loader is hidden again when the news response has been parsed or has failed.
    fun onEvent(shouldCallNewsApi: NewsApiCallFlag) {
        showFooterProgressObservable.value = true
        shouldCallNewsApiObservable.value = shouldCallNewsApi
    }

    // Merges a news response into newsArticlesMap under currentKey on an io thread, then publishes
    // the map on the main thread.
    fun onEvent(newsResponseModel: NewsResponseModel) {
        if (!Constants.isInProduction) {
            showMessage.value = "NewsArticle data fetched..."
        }
        val newsModelsObservable = Observable.fromCallable<HashMap<String, NewsArticlesData>> {
            // Tabs are posted from every response, first page or later, before the article list is
            // merged.
            tabsItemsObservable.postValue(newsResponseModel.content?.tabsData?.data?.categories?.content)
            val listOfArticles = newsResponseModel.content?.newsArticlesListData?.data?.content
            // When an entry exists, this response is treated as a further page of that category.
            if (newsArticlesMap.containsKey(currentKey)) {
                val newsData = newsArticlesMap[currentKey]
                if (newsData != null) {
                    newsData.contentMeta = newsResponseModel.content?.newsArticlesListData?.data?.contentMeta
                    // Articles are appended only while the count is below contentMeta.totalCount,
                    // so a response is not merged once the total is reached. For example, with
                    // totalCount 25 and currentCount 20, ten more articles are added, and the
                    // count becomes 30. A null totalCount throws, which sends control to the error
                    // consumer.
                    if (listOfArticles != null && newsData.contentMeta != null && newsData.currentCount < newsData.contentMeta?.totalCount ?: throw NullPointerException()) {
                        newsData.newsList?.addAll(listOfArticles)
                    }
                    // The count is taken from the list size after merging, not added up from page
                    // sizes.
                    newsData.currentCount = newsData.newsList?.size ?: 0
                    // temp values cached for later use
                    newsArticlesMap.put(currentKey, newsData)
                    showFooterProgressObservable.postValue(false)
                }
            } else {
                // The first page for a key also stores the featured plans data; later pages leave
                // it unchanged.
                val newsData = NewsArticlesData()
                newsData.contentMeta = newsResponseModel.content?.newsArticlesListData?.data?.contentMeta
                newsData.newsList = listOfArticles
                newsData.currentCount = listOfArticles?.size ?: 0
                newsData.featuredPlansData = newsResponseModel.content?.featuredPlans?.data
                newsArticlesMap.put(currentKey, newsData)
            }
            newsArticlesMap
        }

        val disposable = newsModelsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<HashMap<String, NewsArticlesData>> {
                    // The map instance itself is set, so observers see the cache as it stands now.
                    newsArticlesDataMapObservable.value = newsArticlesMap
                    setIsLoading(false)
                }, Consumer { throwable ->
                    Logger.d("news articles", throwable.toString())
                    // When parsing fails, the loaders are cleared and the failure is only logged;
                    // no error is shown to the user.
                    showFooterProgressObservable.value = false
                    setIsLoading(false)
                })
        compositeDisposable.add(disposable)


    }

    // Posts null when the response has no featured plans data.
    fun onEvent(response: RecommendationPlan) {
        setIsLoading(false)
        recommendationPlanObservable.value = response.content?.featuredPlans?.data

    }

    // The log expression also does the cleanup. When the call failed, the else branch removes
    // background jobs tagged with the applicationId, then "DEMO", then LeadGenerationJob.TAG; for
    // example, applicationId 42 gives "42DEMO" followed by the tag.
    fun onEvent(leadGenerationErrorModel: LeadGenerationFailureModel) {
        Logger.d("Lead Generation", if (leadGenerationErrorModel.isApiSuccessful) "Successful" else {
            com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(leadGenerationErrorModel.applicationId.toString() + "DEMO" + LeadGenerationJob.TAG)
            "Failed"
        })
    }

    // Ends loading and forwards the policy list to myAccountPolicyListResponse.
    fun onEvent(myAccountPolicyListResponse: MyAccountPolicyListResponse) {
        setIsLoading(false)
        this.myAccountPolicyListResponse.value = myAccountPolicyListResponse
    }

    // Ends loading and forwards the profile update result.
    fun onEvent(updateProfileResponse: UpdateProfileResponse) {
        setIsLoading(false)
        updateProfileResponseObservable.value = updateProfileResponse
    }

    // Forwards the click event from the form field's info control to its observers.
    fun onEvent(editTextControllerInfoClickedEvent: EditTextControllerInfoClickedEvent) {
        editTextControlledClickedObservable.value = editTextControllerInfoClickedEvent
    }

    // Forwards NRI value changes from the form to their observers.
    fun onEvent(value: NriValueChangedEvent) {
        nriValueChangedObservable.value = value
    }

    // Any String posted to the bus is treated as an error message: it clears loading, closes the
    // progress dialog and shows the text.
    fun onEvent(errorMessage: String) {
        setIsLoading(false)
        DialogUtils.cancelProgressDialog()
        showMessage.value = errorMessage
    }

    // Null falls back to the stored default article category, the same default that
    // fetchNewsArticlesData uses.
    fun setCurrentKey(currentKey: String?) {
        this.currentKey = currentKey
                ?: SharedPreferenceUtils.getInstance(application).defaultArticleCategory

    }

}

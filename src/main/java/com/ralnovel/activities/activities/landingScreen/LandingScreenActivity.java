/*
 * Runs the app's main screen. It picks the first fragment from intent extras or an incoming
 * deep-link URI, swaps feature fragments into product_main_frame, and starts product journey,
 * payment and form activities. onCreate injects the view model and binds the views. It then either
 * fetches home data (when shouldCallHomeApi is set) or builds the screen straight away; fetched
 * data goes to HomeAndCategoryPageDataTask, and onTaskFinished builds the landing fragment,
 * navigation and chat options. The view model reports loading, messages, errors, policy lists,
 * premium details and recommendations through LiveData observers registered in
 * addLiveDataObservers. Fields such as policyNumber, syncingDB, policyNo, dob, mProductCode and
 * newsList carry state from a request to the observer or retry callback that completes it.
 */
package com.ralnovel.activities.activities.landingScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.appsflyer.AppsFlyerLib;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.activities.C2IApplicationActivity;
import com.ralnovel.activities.activities.C2RApplicationActivty;
import com.ralnovel.activities.activities.CancerCarePlanActivity;
import com.ralnovel.activities.activities.EasyHealthApplicationActivity;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.activities.HdfcBaseActivity;
import com.ralnovel.activities.activities.PaymentActivity;
import com.ralnovel.activities.activities.asynctask.HomeAndCategoryPageDataTask;
import com.ralnovel.activities.activities.asynctask.Tasklistner;
import com.ralnovel.activities.activities.claims.ClaimsDetailsFragment;
import com.ralnovel.activities.activities.news.NewsArticleDetailsFragment;
import com.ralnovel.activities.activities.news.NewsCategoryFragment;
import com.ralnovel.activities.activities.news.NewsFragment;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity;
import com.ralnovel.activities.fragments.CallMeNowFragment;
import com.ralnovel.activities.fragments.HelpFragment;
import com.ralnovel.activities.fragments.LandingScreenNewFragment;
import com.ralnovel.activities.fragments.LeadScreenFragment;
import com.ralnovel.activities.fragments.c2pResumePendingApplications.PendingApplicationsListFragment;
import com.ralnovel.activities.fragments.evault.EVaultListFragment;
import com.ralnovel.activities.fragments.evault.ViewDocumentFragment;
import com.ralnovel.activities.fragments.fundList.FundListFragment;
import com.ralnovel.activities.fragments.fundListItemdetails.FundListItemDetailsFragment;
import com.ralnovel.activities.fragments.myaccounts.myFunds.FundPerformanceAllocationFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddHdfcPolicyFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddPolicyOtpFragment;
import com.ralnovel.activities.fragments.productLanding.PlansFragment;
import com.ralnovel.activities.fragments.productLanding.ProductLandingFragment;
import com.ralnovel.activities.fragments.profileFragment.ProfileFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPayInitialFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPaySecondFragment;
import com.ralnovel.activities.fragments.transaction.TransactionHistoryFragment;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.ClaimDetails;
import com.ralnovel.activities.models.PaymentDetails;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlanData;
import com.ralnovel.activities.models.homeAndCategory.News;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.models.productDetails.Banner;
import com.ralnovel.activities.services.IncompleteApplicationSyncService;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.GetIncompleteHelper;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.ViewDocSingleton;
import com.ralnovel.activities.utils.extension.ActivityExtKt;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import dagger.android.AndroidInjection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One listener interface is implemented per hosted fragment, so each fragment can call back here
 * to navigate. The back-stack listener drives the toolbar back button and the clearing of news
 * data.
 */
public class LandingScreenActivity extends HdfcBaseActivity implements
        FragmentManager.OnBackStackChangedListener,
    Tasklistner,
    NewsArticleDetailsFragment.OnFragmentInteractionListener,
    NewsCategoryFragment.OnFragmentInteractionListener,
    NewsFragment.OnFragmentInteractionListener,
    CallMeNowFragment.OnFragmentInteractionListener,
    HelpFragment.OnFragmentInteractionListener,
    LandingScreenNewFragment.OnFragmentInteractionListener,
    LeadScreenFragment.OnFragmentInteractionListener,
    PendingApplicationsListFragment.OnFragmentInteractionListener,
    EVaultListFragment.OnFragmentInteractionListener,
    ViewDocumentFragment.OnFragmentInteractionListener,
    FundListFragment.onFragmentInteractionListener,
    FundPerformanceAllocationFragment.OnFragmentInteractionListener,
    AddHdfcPolicyFragment.OnFragmentInteractionListener,
    AddPolicyOtpFragment.OnFragmentInteractionListener,
    PlansFragment.OnFragmentInteractionListener,
    ProductLandingFragment.OnFragmentInteractionListener,
    ProfileFragment.OnFragmentInteractionListener,
    QuickPayInitialFragment.OnFragmentInteractionListener,
    QuickPaySecondFragment.OnFragmentInteractionListener,
    TransactionHistoryFragment.OnFragmentInteractionListener,
    GetIncompleteHelper.OnActivityInteraction {

    /**
     * Used as the log tag and also passed as the request tag to fetchPolicyPremiumDetails.
     */
    public static final String TAG = "LandingScreenActivity";
    /**
     * Request tag for fetchFormData when a product's form has to be downloaded before the
     * pending-applications list can open.
     */
    private static final String RESUME_TAG = "ResumeTag";
    /**
     * Static, so one value is shared by every instance. It is written from the exit banner's
     * result in onActivityResult under request code 988.
     */
    public static boolean isExitBannerClicked = false;
    /**
     * Set by the premium-details observer. moveToPayment reads the premium and due date from it,
     * so payment expects a details fetch to have completed first.
     */
    public PolicyPremiumDetailsModel policyPremiumDetailsModel;
    /**
     * Injected by AndroidInjection.inject in onCreate. Every observer, fetch and EventBus
     * registration here goes through this instance.
     */
    @Inject
    LandingViewModel mLandingViewModel;
    @Bind(R.id.nav_view)
    NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Decides where the view model leaves EventBus: onPause for normal launches, onStop for
     * launches that carry the deep-link URI extra.
     */
    private boolean isDeeplink;
    /**
     * policyNo and dob are stored by moveToDetailsFragment and read by the premium-details
     * observer to fill the QuickPaySecondFragment arguments.
     */
    private String policyNo;
    private String dob;
    /**
     * position and newsList are saved before a recommendation fetch, so the recommendation
     * observer can open the same article once data arrives.
     */
    private int position;
    private List<News> newsList;
    /**
     * True only while a policy-list sync started by syncDB is waiting. The policy-list observer
     * ignores responses otherwise. Errors and a cancelled retry reset it.
     */
    private boolean syncingDB;
    /**
     * Passed to PendingApplicationsListFragment as its from_deep_link argument.
     */
    private boolean isLeadGeneration;
    /**
     * Retry handler for home-data loading. Cancelling closes the activity because there is no
     * screen to show without the data. Retrying repeats the network check and fetch.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onRetry() {
            callHomeCategoryPageDataApi();
        }
    };
    /**
     * Copied from the shouldCallHomeApi extra. While true, intent-driven navigation is postponed
     * until initializeLandingScreenFragment runs after the home data arrives.
     * screenNavigationSetup clears it, so that navigation runs once.
     */
    boolean shouldCallApi = false;

    /**
     * Limits the welcome banner to one showing per activity instance.
     */
    private Boolean isWelcomeBannerShown = false;
    private String mUri;

    /**
     * Policy number from a fund-performance deep link. The sync observer and
     * navigateToPolicyListFromOtp read it later.
     */
    private String policyNumber = "";
    /**
     * mProductCode and mQuoteId keep the resume target, so retry callbacks can call
     * openPendingListfromDeepLink with no arguments.
     */
    private String mProductCode = "";
    private String mQuoteId = "";

    /**
     * Builds the query string for the local call-me-now page from the user's details and the API
     * base URL.
     */
    private String addQueryParams(String url, String fullName, String email, String phone, String planType) {
        // The name is split on single spaces and only the first two parts are used. "first middle
        // last" gives firstname=first and lastname=middle; a one-word name leaves lastname empty.
        String[] names = fullName.split(" ");
        String firstName = names[0];
        String lastName = "";
        if(names.length>1){
            lastName = names[1];
        }
        // The phone gets a 91 prefix, so 12345 becomes 9112345. replaceAll("/$", "") removes one
        // trailing slash from BASE_URL, so a base ending in "/api/" is sent as ending in "/api".
        String finalUrl = url.concat("?custToken=YOUR_CUST_TOKEN"
                +"&firstname="+firstName
                +"&lastname="+lastName
                +"&email="+email
                +"&phone="+"91"+phone
                +"&plan_type="+planType
                +"&is_in_test_mode="+false
                +"&udf3=MobileApp_Android_OM"
                +"&api="+HdfcApiClient.BASE_URL.replaceAll("/$", ""));
        return finalUrl;
    }

    /**
     * Offline, it shows a retry dialog with proceedToRetryCallback, whose retry calls back here.
     * The network is rechecked on every retry.
     */
    private void callHomeCategoryPageDataApi() {
        if (Utilities.isNetworkAvailable(this)) {
            mLandingViewModel.fetchHomeAndCategoryPageData();
        } else
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet), proceedToRetryCallback, false);
    }

    /**
     * Offline, no request is made, so the recommendation observer does not fire for this article.
     */
    private void callRecommendationPlan(String type) {
        if (Utilities.isNetworkAvailable(this)) {
            mLandingViewModel.fetchRecommendationPlans(type);
        }
    }

    /**
     * Dispatches a non-web deep-link URI by substring match against host strings. The branches are
     * tried in order and the first match wins. The premium branches pass isFromDeeplink false, so
     * the started activity receives the From_ZinOne extra instead of an application id.
     */
    private void fromZineOnePN(String url) {
        if (url.contains(getString(R.string.c2pp_screen_premium_uri_host)))
            onMoveToProductActivity();
        else if (url.contains(getString(R.string.c2i_screen_premium_uri_host))) {
            onMoveToPremiumActivity("C2I", false, 0L);

        } else if (url.contains(getString(R.string.c2r_screen_premium_uri_host))) {
            onMoveToPremiumActivity("C2R", false, 0L);

        } else if (url.contains(getString(R.string.cc_screen_premium_uri_host))) {
            onMoveToPremiumActivity("CC", false, 0L);

        } else if (url.contains(getString(R.string.eaht_screen_premium_uri_host))) {
            onMoveToPremiumActivity("EAHT", false, 0L);

        } else if (url.contains(getString(R.string.c2i_screen_resume_uri_host))) {
            onMoveToResumeActivity("C2I", false, "");

        } else if (url.contains(getString(R.string.c2r_screen_resume_uri_host))) {
            onMoveToResumeActivity("C2R", false, "");

        } else if (url.contains(getString(R.string.cc_screen_resume_uri_host))) {
            onMoveToResumeActivity("CC", false, "");

        } else if (url.contains(getString(R.string.eaht_screen_resume_uri_host))) {
            onMoveToResumeActivity("EAHT", false, "");

        } else if (url.contains(getString(R.string.my_account_uri_host))) {
            // My Account needs a stored access token. Without one, the login dialog opens instead.
            if (SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getAccessToken() != null)
                openMyAccount(0);
            else openLoginDialog();
        } else if (url.contains(getString(R.string.application_manager_uri_host)))
            onMoveToApplicationManager();
        else if (url.contains(getString(R.string.policy_renewal_uri_host)))
            openPolicyRenewalQuickPay();
        else if (url.contains(getString(R.string.product_list_view_uri_host)))
            onMoveToProductActivity();
        else if (url.contains(getString(R.string.home_screen_uri_host))) {
            // the home screen has already been opened by handleDeepLink
        }


    }

    /**
     * Home is opened before any dispatch, so every deep-linked screen stacks above it and Back can
     * return to home. isFromDeeplink is a field of the base activity.
     */
    private void handleDeepLink() {
        openLandingScreenFragment(true, "HomeScreenFragment");
        isFromDeeplink = true;
        if (getIntent().hasExtra("ZineOne Uri")) {
            String url = getIntent().getStringExtra("ZineOne Uri");
            // Anything without an http or https scheme is treated as an in-app URI and goes to the
            // host table in fromZineOnePN.
            if (!url.contains("http://") && !url.contains("https://")) {
                fromZineOnePN(url);
            } else if ((Constants.isInProduction && url.contains("www.insurer.example/online-life-insurance-plans")) || (!Constants.isInProduction && url.contains("beta.insurer.example/online-life-insurance-plans"))) {
                onMoveToProductActivity();
            } else if ((Constants.isInProduction && url.contains("www.insurer.example/fund-performance")) || (!Constants.isInProduction && url.contains("beta.insurer.example/fund-performance"))) {
                // product_id takes priority over policy_number. With neither parameter, or no
                // parsable query at all, the general fund-performance screen opens.
                HashMap<String, String> queryParams = Utilities.getQueryParamsHashMap(url);
                String productId="";
                if (queryParams != null && !queryParams.isEmpty()) {
                    if (queryParams.containsKey("product_id"))
                        productId = queryParams.get("product_id").trim();
                    policyNumber = queryParams.containsKey("policy_number") ? queryParams.get("policy_number").trim() : "";
                    if(!productId.isEmpty()){
                        onFundPerformanceDetailsScreen(productId);
                    }else if(!TextUtils.isEmpty(policyNumber)){
                        // A policy that is missing locally or flagged deleted triggers a
                        // policy-list sync when a My Account token exists, opens My Account at
                        // section 5 when only a login token exists, and otherwise asks the user to
                        // log in.
                        if(PolicyListManager.loadByPolicyNo(this, policyNumber)==null || PolicyListManager.loadByPolicyNo(this, policyNumber).getIs_deleted()){
                            if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getMyAccountAccessToken()))
                                syncDB();
                            else if (SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getAccessToken() != null)
                                openMyAccount(5);
                            else
                                openLoginDialog();
                        }else{
                            // A policy already stored and not deleted opens its fund performance
                            // directly, without any network call.
                            openFundPeformanceFragment(policyNumber);
                        }
                    }
                    else{
                        onMoveToFundPerformance();
                    }
                }
                else{
                    onMoveToFundPerformance();
                }

            } else if (url.contains(getString(R.string.key_slug)) && url.contains(getString(R.string.selected_category))) {
                // The category is everything after the last "=", and only "featuredplans"
                // (case-insensitive) selects tab 0; any other category selects tab 1.
                boolean isProductPage = false;
                String selectedCategory = url.substring(url.lastIndexOf("=") + 1);
                if (selectedCategory.equalsIgnoreCase("featuredplans")) {
                    isProductPage = true;
                }
                url = url.substring(url.lastIndexOf("slug=") + 5, url.indexOf("/selected-category"));
                url = "https://" + url;
                openProductLandingPage(url, isProductPage ? 0 : 1);
                setCurrentTab(2);
            } else if (url.contains(getString(R.string.ARTICLES_PATH).replace("*", ""))) {
                openArticlesFragment(url);
            } else if (url.contains(getString(R.string.DEEP_LINK_NEWS_CATEGORY).replace("*", ""))) {
                // The category slug is everything after the last "slug=" to the end of the URI.
                openNewsCategoriesFragment(url.substring(url.lastIndexOf("slug=") + 5));
            } else if (url.contains(getString(R.string.DEEP_LINK_NEWS_ARTICLE))) {
                openNewsCategoriesFragment();
            } else if (url.contains(getString(R.string.HDFC_LIFE_CREDIT_HOST).replace("*", ""))) {
                onCibilScore(url);
            } else if (url.contains(getString(R.string.DEEP_LINK_C2PP3D_HOME_PAGE_PATH)) ||
                    url.contains(getString(R.string.DEEP_LINK_SP_PATH_LANDING)) ||
                    url.contains(getString(R.string.DEEP_LINK_PGP_PATH_LANDING)) ||
                    url.contains(getString(R.string.DEEP_LINK_C2W_PATH_LANDING)) ||
                    url.contains(getString(R.string.DEEP_LINK_C2I_LANDING)) ||
                    url.contains(getString(R.string.DEEP_LINK_C2R_LANDING)) ||
                    url.contains(getString(R.string.DEEP_LINK_CC_LANDING)) ||
                    url.contains(getString(R.string.ONLINE_PRODUCT_LISTING_PATH))) {
                // All of these product and landing paths open the category screen rather than a
                // specific product.
                openLandingScreenFragment(false, "CategoryScreenFragment");
            }
            else if (url.contains(getString(R.string.DEEP_LINK_C2P3D_CALCULATE_PREMIUM))) {
                // The incoming URL is not opened here; the quote URL stored in preferences is
                // opened instead.
                openChromeTab(getString(R.string.c2p_title), SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getC2p3dGetQuoteUrl());
            } else {
                // Known web product paths open in a custom tab with a mapped title. Any other URL
                // goes to GetIncompleteHelper.init, which receives this activity as its
                // interaction callback, and no tab is opened.
                int titleToMap;
                if (url.contains(getString(R.string.DEEP_LINK_SP_PATH)))
                    titleToMap = R.string.sp_title;
                else if (url.contains(getString(R.string.DEEP_LINK_PGP_PATH)))
                    titleToMap = R.string.pgp_title;
                else if (url.contains(getString(R.string.DEEP_LINK_C2W_PATH)))
                    titleToMap = R.string.c2w_title;
                else {
                    GetIncompleteHelper.init(url, LandingScreenActivity.this);
                    return;
                }
                openChromeTab(getString(titleToMap), url);
            }

        }
    }

    /**
     * Reservoir callback for saving form JSON. On success, it reopens the pending list, which now
     * finds the cached form. On failure, it closes the progress dialog and offers a retry through
     * callback.
     */
    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {
        @Override
        public void onFailure(Exception e) {
            DialogUtils.cancelProgressDialog();
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            DialogUtils.retryDialogBox(LandingScreenActivity.this, getString(R.string.form_not_saved), callback, true);
        }

        @Override
        public void onSuccess() {
            Logger.i(TAG, "saveFormJson success");
            openPendingListfromDeepLink();

        }
    };

    /**
     * Retry handler for resume flows. Retrying reruns openPendingListfromDeepLink with the stored
     * product code and quote id; cancelling leaves the screen as it is.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onRetry() {
            openPendingListfromDeepLink();
        }
    };
    /**
     * Alternates at the root: the first Back shows the exit banner and sets this flag, and the
     * next Back finishes the activity and clears it.
     */
    private boolean isBannerShown;

    private void openArticlesFragment(String url) {
        openChromeTab("Knowledge Center", url);
    }

    /**
     * Picks the first fragment. A deep link to the home screen only opens home; any other deep
     * link is dispatched; PAGE_TAG 14 opens the category screen. The default of 2 means a missing
     * PAGE_TAG falls through to home.
     */
    protected void initializeLandingScreenFragment() {
        isDeeplink = getIntent().hasExtra("ZineOne Uri");
        if (getIntent().hasExtra("ZineOne Uri")) {
            if(!getIntent().getStringExtra("ZineOne Uri").contains(getString(R.string.DEEP_LINK_HOME_SCREEN)))
                handleDeepLink();
            else
                openLandingScreenFragment(true, "HomeScreenFragment");
        }
        else if (getIntent() != null && getIntent().getIntExtra("PAGE_TAG", 2) == 14)
            openLandingScreenFragment(false, "CategoryScreenFragment");
        else
            openLandingScreenFragment(true, "HomeScreenFragment");
        // Still true only on the home-fetch path, where navigation from intent extras was
        // postponed in onCreate.
        if (shouldCallApi)
            screenNavigationSetup();
    }

    /**
     * Replaces the main frame and records the entry under the fragment's tag, so Back returns to
     * the previous screen.
     */
    private void openFundPeformanceFragment(String policyNumber){
        Fragment fragment = FundPerformanceAllocationFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("policy_number", policyNumber);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
            .addToBackStack(FundPerformanceAllocationFragment.TAG)
            .replace(R.id.product_main_frame, fragment, FundPerformanceAllocationFragment.TAG)
            .commit();
    }

    private void addLiveDataObservers(){
        // A null loading value is ignored. true shows the progress dialog and false closes it.
        mLandingViewModel.isLoading().observe(this, isLoading -> {
            if (isLoading != null){
                if(isLoading){
                    showLoader(getResources().getString(R.string.please_wait));
                }
                else hideLoader();
            }
        });

        mLandingViewModel.getShowMessage().observe(this, message -> Toast.makeText(LandingScreenActivity.this,message,Toast.LENGTH_SHORT).show());

        // Matches the synced list against the deep-linked policy number. The first match opens its
        // fund performance. With no match, a toast is shown and syncingDB is cleared.
        mLandingViewModel.getMyAccountPolicyListResponse().observe(this, response -> {
            if(syncingDB){
                for (MyAccountPolicyListResponse.Response policyResponse : response.getResponse()) {
                    if (policyResponse.getPolicyNumber()!=null && policyResponse.getPolicyNumber().equals(policyNumber)) {
                        openFundPeformanceFragment(policyNumber);
                        return;
                    }
                }
                Toast.makeText(this,"Policy does not exist!!",Toast.LENGTH_SHORT).show();
                syncingDB = false;
            }
        });

        // syncingDB is cleared before the error is handled, so a policy list that arrives later is
        // not treated as the awaited sync result.
        mLandingViewModel.getActivityErrorObservable().observe(this, errorModel -> {
            syncingDB = false;
            if(errorModel!=null){
                // Premium-details errors are tracked for analytics and shown in an OK dialog whose
                // callbacks do nothing.
                if(errorModel.getApiIdentifier()== HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/get-policy-premium-details/").intValue()) {
                    AnalyticManager.trackFetchPolicy("Error", errorModel.getDetail());
                    DialogUtils.dialogBoxWithButton(this, errorModel.getDetail(), false, this.getString(android.R.string.ok), false, new ProceedToRetry() {
                        @Override
                        public void onCancel() {

                        }
                        @Override
                        public void onRetry() {

                        }
                    });
                }else if(errorModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("mobile-home-pagemobile-category-page").intValue()){
                    if(SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getHomeDataStatus()) {
                        initializeLandingScreenFragment();
                    } else
                        DialogUtils.retryDialogBox(LandingScreenActivity.this, errorModel.getDetail(), proceedToRetryCallback, false);
                }else {
                    DialogUtils.dialogBoxWithButton(this, errorModel.getDetail(), false, this.getString(android.R.string.ok), false, new ProceedToRetry() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRetry() {

                        }
                    });
                }
            }
        });

        // Non-null home data is handed to HomeAndCategoryPageDataTask with this activity as both
        // context and task listener.
        mLandingViewModel.getHomeAndCategoryDataObservable().observe(this, homeAndCategoryPageDataModel -> {
            if(homeAndCategoryPageDataModel!=null) {
                HomeAndCategoryPageDataTask homeAndCategoryPageDataTask=new HomeAndCategoryPageDataTask(LandingScreenActivity.this, LandingScreenActivity.this, homeAndCategoryPageDataModel);
            }
        });

        mLandingViewModel.getFeaturedPlanClickObservable().observe(this, featuredPlansItem -> {
            if(featuredPlansItem!=null) {
                String productCode = featuredPlansItem.getProductKeyOrUrl();
                if(productCode!=null && productCode.contains("://"))
                    productCode = productCode.split("://")[1];
                else productCode = featuredPlansItem.getProductKeyOrUrl();
                if(productCode!=null && !productCode.isEmpty()) {
                    if (!productCode.contains(".")) {
                        handleProductNavigation(productCode,featuredPlansItem.getPlanTitle(),featuredPlansItem.getProductKeyOrUrl(),false);
                    } else {
                        if (!TextUtils.isEmpty(featuredPlansItem.getLeadSlug())) {
                            HashMap<String, String> eventProperties = new HashMap<>();
                            eventProperties.put("planCategory", featuredPlansItem.getPlanType());
                            eventProperties.put("planType", featuredPlansItem.getSectionTitle());
                            openLeadFormScreen(featuredPlansItem.getLeadSlug(), featuredPlansItem.getProductKeyOrUrl(),eventProperties);
                        } else {
                            openChromeTab(featuredPlansItem.getPlanTitle(), featuredPlansItem.getProductKeyOrUrl());
                        }
                    }
                }
            }
        });


        // Opens the article saved by openNewsLandingPage, together with the recommended plans just
        // received.
        mLandingViewModel.getRecommendationPlanObservable().observe(this, data -> {
                    navigateToNewsDetails(position, (ArrayList<News>) newsList, data,"HomeNewsWebViewFragment");
        });

        // An existing QuickPaySecondFragment found by tag is reused; otherwise a new one is
        // created. It receives the policyNo and dob stored by moveToDetailsFragment plus the full
        // details model.
        mLandingViewModel.getPolicyPremiumDetailsObservable().observe(this,policyPremiumDetailsModel -> {
            this.policyPremiumDetailsModel=policyPremiumDetailsModel;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(QuickPaySecondFragment.TAG);
            if (fragment == null) {
                    fragment = new QuickPaySecondFragment();
            }
            Bundle args = new Bundle();
            args.putString("policy_number", policyNo);
            args.putString("date_of_birth", dob);
            args.putSerializable("name", this.policyPremiumDetailsModel.getResponse().getMessage().getFullName());
            args.putSerializable("PolicyPremiumDetailsModel", this.policyPremiumDetailsModel);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, QuickPaySecondFragment.TAG).commit();
        });
    }

    /**
     * The tag becomes the back-stack entry name. HomeNewsWebViewFragment and NewsWebViewFragment
     * are the same names that onBackPressed and onBackStackChanged test against.
     */
    private void navigateToNewsDetails(int position,@NotNull ArrayList<News> newsList,@Nullable FeaturedPlanData data,String tag){
        NewsArticleDetailsFragment articleDetailsFragment = NewsArticleDetailsFragment.newInstance(position, newsList, data);
        getSupportFragmentManager().beginTransaction().addToBackStack(tag).replace(R.id.product_main_frame, articleDetailsFragment).commit();
    }
    
    /**
     * Clears shouldCallApi first, so this runs once per launch. PAGE_NAME and PAGE_TAG are checked
     * independently, so both can act on the same intent.
     */
    private void screenNavigationSetup() {
        shouldCallApi = false;
        if (getIntent() != null && getIntent().getExtras() != null) {

            if(getIntent().getExtras().getString("PAGE_NAME")!=null){
                moveToNewScreen();
            }

            if (getIntent().hasExtra("PAGE_TAG")) {
                int tag = getIntent().getIntExtra("PAGE_TAG", 2);
                // Home and tab 0 are set before the switch, so each target screen stacks above
                // home.
                openLandingScreenFragment(true, "HomeScreenFragment");
                setCurrentTab(0);
                // Each PAGE_TAG value opens one section. For example, 0 opens the product landing
                // page for the KEY extra and moves to tab 2. Value 2, the default, and any
                // unlisted value leave only home.
                switch (tag) {
                    case 0:
                        openProductLandingPage(getIntent().getStringExtra("KEY"), -1);
                        setCurrentTab(2);
                        break;
                    case 1:
                        openNewsCategoriesFragment();
                        break;
                    case 3:
                        onMoveToEdocVault();
                        break;
                    case 4:
                        openHelpSection();
                        break;
                    case 5:
                        openTransactionHistory();
                        break;
                    case 6:
                        openPolicyRenewalQuickPay();
                        break;
                    case 7:
                        onMoveToFundPerformance();
                        break;
                    case 8:
                        openCibilScore(getIntent().getStringExtra("KEY"));
                        break;
                    case 9:
                        openMyProfile();
                        break;
                    case 10:
                        openClaims();
                        break;
                    case 11:
                        openMyAccount(0);
                        break;
                    case 12:
                        openApplicationManger();
                        break;
                    case 13:
                        onMoveToBranchLocator();
                        break;
                    case 14:
                        openLandingScreenFragment(false, "CategoryScreenFragment");
                        setCurrentTab(2);
                        break;
                    case 15:
                        openChromeTab(getIntent().hasExtra("WEB_PAGE_TITLE_KEY") ? getIntent().getStringExtra("WEB_PAGE_TITLE_KEY") : "", getIntent().getStringExtra("KEY"));
                        break;
                    case 16:
                        openLeadFormScreen(getIntent().getExtras().getString("lead_slug"),getIntent().getExtras().getString("KEY"),null);
                        break;


                }
            }
        }
    }

    /**
     * Quick pay matches the class's simple name exactly; the category screen name is compared
     * ignoring case.
     */
    private void moveToNewScreen() {
        String pageName = getIntent().getExtras().getString("PAGE_NAME");
        if(pageName.equals(QuickPayInitialFragment.class.getSimpleName())){
            openPolicyRenewalQuickPay();
        } else if(pageName.equalsIgnoreCase("CategoryScreenFragment")){
            openLandingScreenFragment(false, "CategoryScreenFragment");
        }
    }

    @Override
    public LandingViewModel getLandingViewModel() {
        return mLandingViewModel;
    }

    /**
     * The OTP fragment always receives isComingFromDeeplink true from this path, along with the
     * caller's from value.
     */
    @Override
    public void moveToOtpFragment(String policyNum,int from) {

        Fragment fragment = AddPolicyOtpFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("policyNo", policyNum);
        args.putInt("from", from);
        args.putBoolean("isComingFromDeeplink",true);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(AddPolicyOtpFragment.TAG)
                .replace(R.id.product_main_frame, fragment, AddPolicyOtpFragment.TAG)
                .commit();
    }

    /**
     * The progress dialog is shown before the fetch. policyNo and dob are stored so the premium
     * observer can pass them on once the details arrive.
     */
    @Override
    public void moveToDetailsFragment(String policyNum, String dob) {
        DialogUtils.displayProgressDialog(LandingScreenActivity.this, getString(R.string.loading), false);
        policyNo = policyNum;
        this.dob = dob;
        mLandingViewModel.fetchPolicyPremiumDetails(policyNum,dob,TAG);
    }


    @Override
    public void setChatOption() {
        prepareChatOptionsView();
    }

    @Override
    public void onCibilScore(String url) {
        openChromeTab(getString(R.string.cibil_score), url);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * super.onCreate runs first, then injection and ButterKnife binding, before anything touches
     * mLandingViewModel or the bound drawer views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards this activity to the attribution SDK's deep-link data reporting.
        AppsFlyerLib.getInstance().sendDeepLinkData(this);

        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        onToolbarText("Home");
        getSupportFragmentManager().addOnBackStackChangedListener(this);


        // Without the flag, intent navigation runs at once; with it, navigation waits for the home
        // data.
        shouldCallApi = getIntent().getBooleanExtra("shouldCallHomeApi", false);
        if (!shouldCallApi)
            screenNavigationSetup();


        // Three cases: fetch when the flag is set and the device is online; build from stored home
        // data when there is no PAGE_TAG; otherwise, if offline, show the retry dialog. With a
        // PAGE_TAG while online, only the navigation that already ran takes effect.
        if (shouldCallApi && Utilities.isNetworkAvailable(this)) {
            mLandingViewModel.fetchHomeAndCategoryPageData();
        } else if(SharedPreferenceUtils.getInstance(this).getHomeDataStatus() && getIntent()!=null && !getIntent().hasExtra("PAGE_TAG")){
            initializeLandingScreenFragment();
        } else if(!Utilities.isNetworkAvailable(this))
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet), proceedToRetryCallback, false);

        // Registered after the fetch may have started; LiveData delivers the latest value when the
        // observer becomes active, so an early result is still received.
        addLiveDataObservers();
        // Needs drawerLayout, which is why this comes after ButterKnife.bind.
        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }

    /**
     * Opens fund details for a product code under the fragment's tag on the back stack.
     */
    @Override
    public void onFundPerformanceScreen(String productCode) {
        Fragment fragment = new FundListItemDetailsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("PRODUCT_CODE", productCode);
        fragment.setArguments(args);
        fragmentTransaction.addToBackStack(FundListItemDetailsFragment.TAG).replace(R.id.product_main_frame, fragment, FundListItemDetailsFragment.TAG).commit();
    }

    @Override
    public void onMoveToApplicationManager() {
        startActivity(new Intent(LandingScreenActivity.this, ApplicationManagerActivity.class));
    }

    @Override
    public void onMoveToHelpMeDecide(String title) {
        // A null or empty title falls back to the help_me_decide string.
        openChromeTab((title == null || title.isEmpty())?getString(R.string.help_me_decide):title, "https://www.insurer.example/help-me-decide?source=MA_Android_LeadGen&agentcode=00399206&utm_medium=mobileapp&utm_source=help-me-decide&utm_campaign=leadgen_calculators");
    }

    /**
     * The product code is upper-cased before matching, so "c2i" works. Unknown codes start
     * nothing.
     */
    @Override
    public void onMoveToPremiumActivity(String productCode, boolean isFromDeeplink, Long applicationId) {
        Intent intent;
        switch (productCode.toUpperCase()) {
            case "C2I":
                intent = new Intent(new Intent(LandingScreenActivity.this, C2IApplicationActivity.class));
                break;
            case "C2R":
                intent = new Intent(new Intent(LandingScreenActivity.this, C2RApplicationActivty.class));
                break;
            case "CC":
                intent = new Intent(new Intent(LandingScreenActivity.this, CancerCarePlanActivity.class));
                break;
            case "EAHT":
                intent = new Intent(new Intent(LandingScreenActivity.this, EasyHealthApplicationActivity.class));
                break;
            default:
                return;
        }
        // Deep-link starts carry the application id to resume; all others are marked with the
        // From_ZinOne extra.
        if (isFromDeeplink) {
            intent.putExtra("from_deep_link", true);
            intent.putExtra("ApplicationId", applicationId);
        } else {
            intent.putExtra("From_ZinOne", true);
        }
        startActivity(intent);
    }

    @Override
    public void onMoveToProductActivity() {
        openLandingScreenFragment(false, "CategoryScreenFragment");
    }


    /**
     * Stores the resume target in fields, so retry callbacks can reopen the list later without
     * arguments.
     */
    @Override
    public void onMoveToResumeActivity(String productCode, boolean isLeadGeneration, String quoteId) {
        this.isLeadGeneration = isLeadGeneration;
        mProductCode = productCode;
        mQuoteId = quoteId;
        openPendingListfromDeepLink();
    }

    /**
     * An empty product code does nothing. If the form is cached in Reservoir, the list opens at
     * once. Otherwise the form is fetched under a progress dialog when online, and a retry dialog
     * appears when offline.
     */
    public void openPendingListfromDeepLink() {
        if (TextUtils.isEmpty(mProductCode)) {
            return;
        }
        if (Utilities.checkReservoirAvaibility(mProductCode)) {
            onPendingApplicationsListFragmentCall(mProductCode, mQuoteId);
        } else if (Utilities.isNetworkAvailable(this)) {
            DialogUtils.displayProgressDialog(this, getString(R.string.fetching_form), false);
            HdfcApiClient.getInstance(this).fetchFormData(mProductCode, RESUME_TAG);

        } else
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet), callback, false);
    }

    /**
     * Normal launches leave EventBus here. Deep-link launches stay registered until onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isDeeplink)
            EventBus.getDefault().unregister(mLandingViewModel);
    }

    /**
     * from_deep_link carries the isLeadGeneration value stored by onMoveToResumeActivity, not
     * whether a deep link was used.
     */
    public void onPendingApplicationsListFragmentCall(String productCode, String quoteId) {
        Fragment fragment = new PendingApplicationsListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("PRODUCT_CODE", productCode);
        args.putString("quoteId", quoteId);
        args.putBoolean("from_deep_link",isLeadGeneration);
        fragment.setArguments(args);
        fragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, fragment, PendingApplicationsListFragment.TAG).commit();
    }

    @Override
    public void onSubmitOfLeadForm() {
    }

    /**
     * Registration is checked first because onPause unregisters only for normal launches.
     * Registering an object twice is rejected by EventBus.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (getCurrentFragment().isEmpty() || getCurrentFragment().equalsIgnoreCase("HomeScreenFragment")) {
            showBackInToolBar(false);
        }
        if(!EventBus.getDefault().isRegistered(mLandingViewModel))
            EventBus.getDefault().register(mLandingViewModel);

        // isHomeClicked is a base-activity flag; it is acted on once and then reset.
        if(isHomeClicked){
            homeOptionClick();
            isHomeClicked = false;
        }
    }

    @Override
    public int getLayoutId() {
        // Every screen here is a fragment placed into product_main_frame inside this layout.
        return R.layout.fake_screen;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isDeeplink)
            EventBus.getDefault().unregister(mLandingViewModel);
    }

    /**
     * Order of checks: close an open end drawer; at the root or on home, show the exit banner or
     * finish; from a home news article, pop it and reopen news categories; from a top-level
     * section, reset to home; otherwise pop one entry.
     */
    @Override
    public void onBackPressed() {
        String currentFragment = ActivityExtKt.getCurrentFragment(this);

        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            onCloseNavDrawerCall();
        } else if (getSupportFragmentManager().getBackStackEntryCount() < 2 || getCurrentFragment().equalsIgnoreCase("HomeScreenFragment")) {
            handleExitBanner();
        }else if (getCurrentFragment() != null && getCurrentFragment().equalsIgnoreCase("HomeNewsWebViewFragment")) {
            getSupportFragmentManager().popBackStack();
            openNewsCategoriesFragment();
        } else if ((!currentFragment.isEmpty() && currentFragment.equalsIgnoreCase(NewsCategoryFragment.class.getSimpleName())) || currentFragment.equalsIgnoreCase("CategoryScreenFragment") || currentFragment.equalsIgnoreCase(QuickPayInitialFragment.class.getSimpleName()) || currentFragment.equalsIgnoreCase(HelpFragment.TAG) || currentFragment.equalsIgnoreCase(FundListFragment.TAG) || currentFragment.equalsIgnoreCase(EVaultListFragment.TAG) || currentFragment.equalsIgnoreCase(TransactionHistoryFragment.TAG) || currentFragment.equalsIgnoreCase(ProfileFragment.TAG)) {
            SharedPreferenceUtils.getInstance(this).setBottomNavIndex(0);
            setCurrentTab(0);

            // popBackStack is asynchronous, so the count is decremented by hand instead of
            // re-read. With 4 entries, 3 pops are queued and 1 entry remains.
            int stackCount = getSupportFragmentManager().getBackStackEntryCount();
            while (stackCount>1){
                getSupportFragmentManager().popBackStack();
                stackCount -= 1;
            }
        }else {
            getSupportFragmentManager().popBackStack();
        }

    }

    /**
     * The nav menu tag is cleared on both paths. The banner shows only when it exists, has a
     * non-empty URL and is visible, and only on every other Back at the root.
     */
    private void handleExitBanner() {
        SharedPreferenceUtils.getInstance(this).setNavMenuItemTag("");
        Banner exitBanner = SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getExitBanner();
        if (!isBannerShown && exitBanner != null && !exitBanner.getBannerUrl().isEmpty() && exitBanner.getVisibility()) {
            isBannerShown = true;
            // Request code 988 routes the banner's result to the exit-banner case in
            // onActivityResult.
            showBanner(exitBanner, 988);
        } else {
            isBannerShown = false;
            finish();
        }
    }

    /**
     * The back arrow is hidden only on home. Leaving the news screens clears the news data held by
     * the view model, so it is reloaded on return.
     */
    @Override
    public void onBackStackChanged() {

        if (getCurrentFragment() != null) {
            if (getCurrentFragment().equalsIgnoreCase("HomeScreenFragment")) {
                showBackInToolBar(false);
            } else {
                showBackInToolBar(true);
            }
            if(!getCurrentFragment().equalsIgnoreCase("HomeScreenFragment") && !getCurrentFragment().equalsIgnoreCase("CategoryScreenFragment") && !getCurrentFragment().equalsIgnoreCase(QuickPayInitialFragment.class.getSimpleName())){
                bottomNavigation.getMenu().getItem(0).setEnabled(true);
            }
            // Any screen other than the three news names triggers the clear, including home.
            if(!getCurrentFragment().equalsIgnoreCase(NewsCategoryFragment.getTAG()) && !getCurrentFragment().equalsIgnoreCase("HomeNewsWebViewFragment") && !getCurrentFragment().equalsIgnoreCase("NewsWebViewFragment")){
                mLandingViewModel.clearNewsData();
            }

        }
    }

    /**
     * The action string is passed through to the service unchanged.
     */
    @Override
    public void startIncompleteApplicationSyncService(String action) {
        Intent intent = new Intent(this, IncompleteApplicationSyncService.class);
        intent.setAction(action);
        startService(intent);
    }


    @Override
    public void onTaskStarted() {
        Logger.d(TAG, "on Task Started");
    }

    /**
     * Both the result and the error flag are ignored; the screen, navigation drawer and chat
     * options are built once the task reports completion.
     */
    @Override
    public void onTaskFinished(String StringResult, Boolean isError) {
        initializeLandingScreenFragment();
        setUpNavigationFragment();
        prepareChatOptionsView();

    }

    @Override
    public void openClaimDetails(ArrayList<com.ralnovel.activities.models.ClaimDetails> claimDetails, String policyNo) {
        ClaimsDetailsFragment claimsFragment=ClaimsDetailsFragment.newInstance(claimDetails, policyNo);
        getSupportFragmentManager().beginTransaction().addToBackStack("ClaimsDetailsFragment").replace(R.id.product_main_frame, claimsFragment, "ClaimsDetailsFragment").commit();
    }

    /**
     * The document body goes through ViewDocSingleton rather than the argument bundle. Only the
     * file name and extension are arguments.
     */
    @Override
    public void viewDocument(String fileName, String extension, String docString) {
        ViewDocSingleton.getInstance().setDocumentString(docString);

        Fragment fragment = new ViewDocumentFragment();
        Bundle args = new Bundle();
        args.putString("file_name",fileName);
        args.putString("extension",extension);
        fragment.setArguments(args);
        ActivityExtKt.replaceFragment(this,fragment, R.id.product_main_frame,ViewDocumentFragment.TAG);
    }

    @Override
    public void openFundPerfomance() {
        onMoveToFundPerformance();
    }

    /**
     * Pops two back-stack entries, then opens fund performance if the deep-linked policy is now
     * stored. Otherwise, it syncs the policy list.
     */
    @Override
    public void navigateToPolicyListFromOtp() {
        for (int i = 0; i < 2; i++) {
            getSupportFragmentManager().popBackStack();
        }

        if (PolicyListManager.loadByPolicyNo(this, policyNumber) != null) {
            openFundPeformanceFragment(policyNumber);
        } else syncDB();

    }

    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void openCallMeNowFlow(String fullName,String email,String mobileNo,String insuranceProduct){
        // A bundled HTML asset, loaded in a web view with the query string built by
        // addQueryParams.
        String callMeNowUrl = "file:///android_asset/CallMeNow/call_me_now.html";
        String formatedUrl = addQueryParams(callMeNowUrl, fullName, email, mobileNo, insuranceProduct);
        openWebUrl(formatedUrl, "Call Me Now", CallMeNowFragment.TAG);
    }

    @Override
    public void openLeadFormScreen(@NotNull String leadSlug,String leadUrl,HashMap<String, String> eventProperties) {
        super.openLeadFormScreen(leadSlug,leadUrl, eventProperties);
    }

    /**
     * A null or empty amount only shows an info dialog. Otherwise, premium and due date come from
     * policyPremiumDetailsModel, so the details must already have been fetched.
     */
    @Override
    public void moveToPayment(String mobileNo,String fullname,String premiumamount, String policyId,String emailId, String address, String city, String state){

        if(premiumamount==null || premiumamount.isEmpty()){
            DialogUtils.infoDialogWithCallback(this,getString(R.string.amount_error), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    materialDialog.dismiss();
                }
            },false);
        }else {
            PaymentDetails paymentDetails = new PaymentDetails(fullname, state, city, address, mobileNo, emailId, policyId,premiumamount , policyPremiumDetailsModel.getResponse().getMessage().getInsurancePremium(),policyPremiumDetailsModel.getResponse().getMessage().getPremiumDueDate(), QuickPayInitialFragment.class.getSimpleName(), true);
          Intent intent = new Intent(this, PaymentActivity.class);
          intent.putExtra("_payment_details_values", paymentDetails);
          startActivity(intent);
      }
    }

    @Override
    public void startFormGenerationActivity(Long applicationId, String productCode) {
        Intent intent = new Intent(this, FormGenerationActivity.class);
        intent.putExtra("ApplicationId", applicationId);
        intent.putExtra("FORM_TYPE", productCode);
        intent.putExtra("is_resume_flow", true);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Codes 987 and 988 return without calling super. Code 989 and any other code reach
        // super.onActivityResult.
        switch (requestCode) {
            case 987:
                // 987: after a result, the policy list is synced only when a My Account token now
                // exists.
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getMyAccountAccessToken()))
                    syncDB();
                return;
            case 988:
                if (data != null) {
                    // The chained assignment also stores the flag in the static
                    // isExitBannerClicked.
                    Boolean isBanner = isExitBannerClicked = data.getBooleanExtra("IsExitBannerClicked", false);
                    String webUrl = data.getStringExtra("_web_url");
                    String productSlug = data.getStringExtra("lead_slug");
                    String bannerText = data.getStringExtra("banner_text");
                    if (isBanner  && !TextUtils.isEmpty(webUrl) && webUrl.contains("://")) {
                        String productCode = "";
                        if(webUrl.split("://")[1].contains(".")){
                            if(!TextUtils.isEmpty(productSlug)){
                                openLeadFormScreen(productSlug,webUrl,null);
                                return;
                            }
                        }else {
                            productCode = webUrl.split("://")[1];
                        }
                        handleProductNavigation(productCode,bannerText,webUrl, false);
                    }

                }
                return;
            case 989:
                // The welcome banner's choice is acted on only when the result code is not
                // RESULT_OK.
                if(resultCode != RESULT_OK) {
                    if (data != null) {
                        Boolean isBanner = data.getBooleanExtra("IsExitBannerClicked", false);
                        String webUrl = data.getStringExtra("_web_url");
                        String productSlug = data.getStringExtra("lead_slug");
                        String bannerText = data.getStringExtra("banner_text");
                        if (isBanner  && !TextUtils.isEmpty(webUrl) && webUrl.contains("://")) {
                            String productCode = "";
                            if(webUrl.split("://")[1].contains(".")){
                                if(!TextUtils.isEmpty(productSlug)){
                                    // Here the slug goes through handleProductNavigation in lead
                                    // mode, so it opens the lead form unless the slug equals a
                                    // journey code.
                                    handleProductNavigation(productSlug,bannerText,webUrl, true);
                                    break;
                                }
                            }else {
                                productCode = webUrl.split("://")[1];
                            }
                            handleProductNavigation(productCode,bannerText,webUrl, false);
                        }

                    }
                }
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The request code decides which case of onActivityResult handles the result: 988 for exit,
     * 989 for welcome.
     */
    public void showBanner(Banner exitBanner,int requestCode) {
        Intent intent = new Intent(this, DialogActivity.class);
        intent.putExtra("banner_name", "Exit");
        intent.putExtra("_flow_type", "exit_banner");
        intent.putExtra("_param_text", exitBanner.getBannerUrl());
        intent.putExtra("lead_slug", exitBanner.getProductCode());
        intent.putExtra("_web_url", exitBanner.getWebUrl());
        intent.putExtra("banner_text", exitBanner.getBannerText());
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void openNewsLandingPage(int position,int type, @Nullable List<News> newsList){
        // Delegates with no featured-plan data.
        openNewsLandingPage(position, type, newsList, null);
    }

    @Override
    public void openNewsLandingPage(int position,int type, @NotNull List<News> newsList,@Nullable FeaturedPlanData data) {
        // Type 0 articles fetch matching recommended plans first and open later from the
        // recommendation observer. Any other type opens directly with the supplied data.
        if (type == 0) {
            this.position = position;
            this.newsList = newsList;
            String articleType = "recommended-plans-for-";
            // When the article has no type, the bare prefix is kept and requested as is.
            if(newsList.get(position).getType()!=null){
                articleType=null;
                try {
                    // The third "/"-separated part of the type is looked up in kcArticleType, and
                    // spaces become hyphens. A mapped "term plans" gives
                    // "recommended-plans-for-term-plans". A short type or missing key leaves null.
                    articleType = "recommended-plans-for-" + Constants.kcArticleType.get(newsList.get(position).getType().split("/")[2]).replaceAll(" ", "-");
                } catch (IndexOutOfBoundsException | NullPointerException e) {

                }
            }
            // Without an article type, the article opens straight away with no recommendations.
            if (articleType == null) {
                navigateToNewsDetails(LandingScreenActivity.this.position, (ArrayList<News>) newsList, null,"HomeNewsWebViewFragment");
                return;
            } else callRecommendationPlan(articleType);
        }else{
           navigateToNewsDetails(position, (ArrayList<News>) newsList, data,"NewsWebViewFragment");
        }
    }

    public void startC2IJourney() {
        startActivity(new Intent(this, C2IApplicationActivity.class));
    }
    public void startCCJourney() {
        startActivity(new Intent(this, CancerCarePlanActivity.class));
    }
    public void startC2RJourney() {
        startActivity(new Intent(this, C2RApplicationActivty.class));
    }
    public void startEAHTJourney() {
        startActivity(new Intent(this, EasyHealthApplicationActivity.class));
    }

    /**
     * The flag is set before the request so the policy-list observer treats the response as this
     * sync. Offline, it goes to the retry dialog.
     */
    private void syncDB(){
        syncingDB = true;
        if(Utilities.isNetworkAvailable(this)){
            showLoader("Syncing your policy data...");
            HdfcApiClient.getInstance(this).myAccountPolicyListApi(new HandshakeApiRequestBody(SharedPreferenceUtils.getInstance(this).getMyAccountAccessToken()));
        }else retryInternetDialog();
    }

    /**
     * The progress dialog is closed first. Cancelling ends the sync state; retrying calls syncDB
     * again.
     */
    private void retryInternetDialog() {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(this, getString(R.string.no_internet), new ProceedToRetry() {
            @Override
            public void onCancel() {
                syncingDB = false;
            }

            @Override
            public void onRetry() {
                syncDB();

            }
        },false);
    }

    /**
     * Case-sensitive match on the four journey codes. Any other code opens the lead form in
     * lead-generation mode, and a custom tab otherwise.
     */
    @Override
    public void handleProductNavigation(@NotNull String productCode, @NotNull String productTitle, @NotNull String businessUrl,boolean isLeadGenerationFlow) {
        switch (productCode) {
            case "C2I":
                startC2IJourney();
                break;
            case "CC":
                startCCJourney();
                break;
            case "C2R":
                startC2RJourney();
                break;
            case "EAHT":
                startEAHTJourney();
                break;
            default:
                if (isLeadGenerationFlow) {
                    openLeadFormScreen(productCode, businessUrl,null);
                } else {
                    openChromeTab(productTitle, businessUrl);
                }
        }
    }

    @Override
    public void closeActivity() {
        // Clears the nav menu tag before finishing, matching the exit path in handleExitBanner.
        SharedPreferenceUtils.getInstance(this).setNavMenuItemTag("");
        finish();
    }

    public void showLoader(String message) {
        DialogUtils.displayProgressDialog(this, message, false);
    }

    public void showWelcomeBanner() {
        if(!isWelcomeBannerShown) {
            Banner welcomeBanner = SharedPreferenceUtils.getInstance(LandingScreenActivity.this).getWelcomeBanner();
            // Needs a visible banner with a non-empty URL and the post-banner preference set.
            if (welcomeBanner != null && !welcomeBanner.getBannerUrl().isEmpty() && welcomeBanner.getVisibility() && SharedPreferenceUtils.getInstance(LandingScreenActivity.this).isPostBannerShown()) {
                showBanner(welcomeBanner, 989);
                isWelcomeBannerShown = true;
                // For one-time banners, the preference is cleared, so this check fails on later
                // calls.
                if (welcomeBanner.isOneTime()) {
                    welcomeBanner.setVisibility(false);
                    SharedPreferenceUtils.getInstance(LandingScreenActivity.this).setPostBannerShown(false);
                }
            }
        }
    }
}

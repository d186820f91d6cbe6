package com.ralnovel.activities.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.mobile.Config;
import com.anupcowkur.reservoir.Reservoir;
import com.appsflyer.AppsFlyerLib;
import com.birbit.android.jobqueue.TagConstraint;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.AsyncTaskLogoutEvent;
import com.ralnovel.activities.activities.asynctask.LogoutListener;
import com.ralnovel.activities.activities.claims.ClaimsMainListFragment;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.activities.news.NewsCategoryFragment;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.fragments.CallMeNowFragment;
import com.ralnovel.activities.fragments.HelpFragment;
import com.ralnovel.activities.fragments.LandingScreenNewFragment;
import com.ralnovel.activities.fragments.LeadScreenFragment;
import com.ralnovel.activities.fragments.NavigationFragment;
import com.ralnovel.activities.fragments.evault.EVaultListFragment;
import com.ralnovel.activities.fragments.evault.ViewDocumentFragment;
import com.ralnovel.activities.fragments.fundList.FundListFragment;
import com.ralnovel.activities.fragments.fundListItemdetails.FundListItemDetailsFragment;
import com.ralnovel.activities.fragments.productLanding.ProductLandingFragment;
import com.ralnovel.activities.fragments.profileFragment.ProfileFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPayInitialFragment;
import com.ralnovel.activities.fragments.transaction.TransactionHistoryFragment;
import com.ralnovel.activities.fragments.webviewFragments.WebviewFragment;
import com.ralnovel.activities.jobs.CronJob;
import com.ralnovel.activities.jobs.SaveIncompleteFormDataJob;
import com.ralnovel.activities.models.IncompleteFormQueueCountModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.homeAndCategory.ChatOption;
import com.ralnovel.activities.models.logout.LogoutErrorResponse;
import com.ralnovel.activities.models.logout.LogoutResponseModel;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myAccount.formModel.MyAccountFormBuilderModel;
import com.ralnovel.activities.resumeApplication.ResumeApplicationActivity;
import com.ralnovel.activities.services.FormDownloadReciever;
import com.ralnovel.activities.services.MyFirebaseMessagingService;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.ViewDocSingleton;
import com.ralnovel.activities.utils.chromeCustomTabHelper.CustomTabActivityHelper;
import com.ralnovel.activities.utils.extension.ActivityExtKt;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Shared shell for the app's screens: it inflates one common layout with a toolbar, bottom
 * navigation, end-side drawer and a chat options panel, and routes navigation, logout and
 * session-expiry events for every subclass.
 */
@SuppressWarnings("ConstantConditions")
public abstract class HdfcBaseActivity extends AppCompatActivity implements LogoutListener,
        CallMeNowFragment.OnFragmentInteractionListener, NavigationFragment.OnFragmentInteractionListener,
        EVaultListFragment.OnFragmentInteractionListener, TransactionHistoryFragment.OnFragmentInteractionListener, WebviewFragment.OnFragmentInteractionListener {
    private static final String TAG = HdfcBaseActivity.class.getSimpleName();
    /**
     * Static, so the value is shared by every instance of this activity; it is set when a custom
     * tab opens with a title.
     */
    public static boolean isRedirected = false;
    /**
     * Static guard, shared across instances, so only one logout task starts after an expired-token
     * prompt. It is reset in onCreate and onDestroy.
     */
    public static boolean isLoginActivityLaunched = false;
    /**
     * Static guard so a LogoutResponseModel delivered to several registered activities starts only
     * one AsyncTaskLogoutEvent. It is reset in onDestroy.
     */
    private static boolean isUserLoggedOut;
    /**
     * Remembers which My Account flow was asked for while the form is fetched, so the
     * MyAccountFormBuilderModel event can resume it.
     */
    public int currentMyAccountFlow = 0;
    protected boolean logoutRequested;
    /**
     * The tab to restore when a login prompt started by a tab tap is cancelled, or when the drawer
     * opens.
     */
    protected int previousSelectedPos = 0;
    protected int currentSelectedPos = 0;
    protected boolean isHomeClicked;
    protected boolean isFromDeeplink;
    @Bind(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;
    @Bind(R.id.toolbar_tv)
    protected TextView toolbarTv;
    @Bind(R.id.iv_back)
    protected ImageView backIcon;
    @Bind(R.id.download_font_icon)
    protected FontIconView downloadFontIcon;
    @Bind(R.id.product_main_frame)
    protected FrameLayout mFrameLayout;
    @Bind(R.id.bottom_navigation)
    protected BottomNavigationView bottomNavigation;
    @Bind(R.id.nav_view)
    protected NavigationView navigationView;
    @Bind(R.id.chat_options_ll)
    protected LinearLayout chatOptionsLl;
    @Bind(R.id.chat_option_iv)
    protected ImageView mChatOptionIv;
    @Bind(R.id.up_button_iv)
    protected ImageView mUpArrowIv;
    private boolean isRetryDialogueShowing;
    private boolean existing_customer_flow = false;
    private String policyNumber = "";
    private String policyName = "";
    private CustomTabActivityHelper mCustomTabActivityHelper;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds a PDF link while the storage permission request is pending; onRequestPermissionsResult
     * retries with it.
     */
    @NotNull
    private String pdfUrl = "";
    /**
     * Callback to be notified about the connection state to Google Play Services.
     */

    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {

        // Google sign-out needs a connected client, so the server logout call waits until the
        // sign-out result arrives.
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            Logger.d("Callback connected", "");

            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    Logger.d("Callback", "" + status);
                    // The client is only needed for sign-out; disconnect once it has reported
                    // back.
                    if (mGoogleApiClient.isConnected()) {
                        mGoogleApiClient.disconnect();
                    }
                    if (Utilities.isNetworkAvailable(HdfcBaseActivity.this)) {
                        DialogUtils.displayProgressDialog(HdfcBaseActivity.this, getString(R.string.logging_out), false);
                        HdfcApiClient.getInstance(HdfcBaseActivity.this).userLogoutApi(SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getAccessToken());
                    } else {
                        Toast.makeText(HdfcBaseActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // If the connection drops, the server logout still runs without the Google sign-out.
        @Override
        public void onConnectionSuspended(int i) {
            Logger.d("Callback", "suspended");
            if (Utilities.isNetworkAvailable(HdfcBaseActivity.this)) {
                DialogUtils.displayProgressDialog(HdfcBaseActivity.this, getString(R.string.logging_out), false);
                HdfcApiClient.getInstance(HdfcBaseActivity.this).userLogoutApi(SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getAccessToken());
            } else {
                Toast.makeText(HdfcBaseActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Only the first two space-separated words of the name are used: "Ravi Kumar Rao" gives
     * firstname "Ravi" and lastname "Kumar", and a one-word name leaves lastname empty. The phone
     * number is prefixed with "91".
     */
    private String addQueryParams(String url, String user_full_name, String email, String phone, String plan_type_data) {
        String[] spArray = user_full_name.split(" ");
        String firstName = spArray[0];
        String lastName = "";
        if (spArray.length > 1) {
            lastName = spArray[1];
        }
        return url.concat("?custToken=YOUR_CUST_TOKEN" + "&firstname=" + firstName + "&lastname=" + lastName
                + "&email=" + email + "&phone=91" + phone + "&plan_type=" + plan_type_data + "&is_in_test_mode=false&udf3=MobileApp_Android_OM&api=" + HdfcApiClient.BASE_URL);
    }

    /**
     * Forces a font scale of 1 so layouts ignore the system text-size setting. scaledDensity then
     * equals density: at density 2.75, text is sized at 2.75 px per sp.
     */
    @TargetApi(17)
    private void adjustFontScale(Configuration configuration) {
        // Nothing to do when the scale is already 1.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            window.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     * Turns off the shifting animation by writing the private field mShiftingMode through
     * reflection. If the field does not exist, the error is logged and the items keep shifting.
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                // Each item also has to be told not to shift, and its checked state is set again
                // so it redraws.
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                // set once again checked value, so view will be updated

                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Logger.e("BNVHelper", "Unable to get shift mode field" + e);
        } catch (IllegalAccessException e) {
            Logger.e("BNVHelper", "Unable to change value of shift mode" + e);
        }
    }

    /**
     * Signs out of the social provider that created the session, then logs out on the server.
     */
    private void logoutCalled() {
        // The Facebook logout is local and immediate, so the server call below can follow straight
        // away.
        if (SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getAppIdentity().equalsIgnoreCase("facebook")) {
            // Initialize the SDK before executing any other operations,
            FacebookSdk.sdkInitialize(HdfcBaseActivity.this);
            LoginManager.getInstance().logOut();
        } else if (SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getAppIdentity().equalsIgnoreCase("google")) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build();
            // For Google, the server logout runs from connectionCallbacks after sign-out; that is
            // why the branch below excludes "google".
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                    .addConnectionCallbacks(connectionCallbacks)
                    .build();
            mGoogleApiClient.connect();
        }
        if (Utilities.isNetworkAvailable(HdfcBaseActivity.this) && !SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getAppIdentity().equalsIgnoreCase("google")) {
            DialogUtils.displayProgressDialog(HdfcBaseActivity.this, getString(R.string.logging_out), false);
            HdfcApiClient.getInstance(HdfcBaseActivity.this).userLogoutApi(SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getAccessToken());
        } else if (!Utilities.isNetworkAvailable(HdfcBaseActivity.this)) {
            logoutRequested = false;
            Toast.makeText(HdfcBaseActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    private void openDrawer() {
        AnalyticManager.trackEvent("Menu", "Clicks and views");
        Utilities.hideKeyboard(this);
        drawerLayout.openDrawer(Gravity.END);
    }

    private void setChatOptionsClickListener(View view, String keyOrUrl) {
        if (keyOrUrl.contains("://"))
            keyOrUrl = keyOrUrl.split("://")[1];
        final String clickKey = keyOrUrl;
        view.setOnClickListener((v -> {
            int i = -1;
            // The hash only narrows the choice and equals() decides it, so an unknown key or a
            // hash collision leaves i at -1 and no action runs.
            switch (clickKey.hashCode()) {
                case 1176591851:
                    if (clickKey.equals("click_to_call")) {
                        i = 0;
                        break;
                    }
                    break;
                case 96619420:
                    if (clickKey.equals("email")) {
                        i = 1;
                        break;
                    }
                    break;
                case 3052376:
                    if (clickKey.equals("chat")) {
                        i = 2;
                        break;
                    }
                    break;
                case 548631321:
                    if (clickKey.equals("call_me")) {
                        i = 3;
                        break;
                    }
                    break;

            }
            switch (i) {
                case 0:
                    clickToCall();
                    break;
                case 1:
                    mailMe();
                    break;
                case 2:
                    chatHere();
                    break;
                case 3:
                    openCallMeNow(null);
                    break;
            }
            // The panel closes after every option tap, including unknown keys.
            onClickChatOptions();
        }));
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        // Clears the whole task, so back cannot return to screens of the ended session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void chatHere() {
        Uri sms_uri = Uri.parse("smsto:50000");
        Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
        sms_intent.putExtra("sms_body", "LIFE ");
        startActivity(sms_intent);
    }

    @Override
    public void clickToCall() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(existing_customer_flow ? "tel:18005550100" : "tel:18005550199"));
        startActivity(intent);
    }

    @Override
    public abstract void closeActivity();

    public String getCurrentFragment() {
        return ActivityExtKt.getCurrentFragment(this);
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return the toolBartTextViews text
     */
    public String getToolBarTitle() {
        return toolbarTv.getText().toString();
    }

    @SuppressWarnings({"deprecation", "ConstantConditions"})
    @SuppressLint("RestrictedApi")
    public void hideKeyboardOnDrawerOpen(DrawerLayout drawer) {
        // The two string resources only serve as the toggle's accessibility descriptions.
        drawer.addDrawerListener(new ActionBarDrawerToggle(this, drawer, R.string.male, R.string.female) {

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                // Hides the keyboard as soon as the user starts dragging the closed end drawer
                // open.
                if (newState == DrawerLayout.STATE_DRAGGING && !drawer.isDrawerOpen(Gravity.END)) {
                    Utilities.hideKeyboard(HdfcBaseActivity.this);
                }
            }

        });
    }

    protected void homeOptionClick() {
        setCurrentTab(0);
        openLandingScreenFragment(true, "HomeScreenFragment");
    }

    public void logout(IncompleteFormQueueCountModel incompleteFormQueueCountModel) {
        // Every queued SaveIncompleteFormDataJob is cancelled before logout starts. The callback
        // may arrive off the main thread, and logoutCalled shows dialogs and toasts, so it is
        // posted to the UI thread.
        HdfcApplication.getInstance().getJobManager().cancelJobsInBackground(result -> {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SharedPreferenceUtils.getInstance(getApplicationContext()).removeLastSyncDate();
                    SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).setIncompleteFormDataJobQueueCount(0);
                    logoutCalled();
                }
            });
        }, TagConstraint.ALL, SaveIncompleteFormDataJob.TAG);
    }

    @Override
    public void mailMe() {
        String email_url;
        if (existing_customer_flow)
            email_url = "mailto:?to=service@company.example&subject= &body= ";
        else
            email_url = "mailto:?to=buyonline@company.example&subject= &body= ";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(email_url));
        startActivity(Intent.createChooser(intent, "Send via..."));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.download_font_icon)
    public void onClick(View view) {
        // The toolbar download icon acts only while ViewDocumentFragment is the current fragment.
        if (getCurrentFragment().equalsIgnoreCase(ViewDocumentFragment.TAG)) {
            Fragment fragment = ActivityExtKt.getCurrentFragmentInstance(this);
            if (fragment != null)
                ((ViewDocumentFragment) fragment).checkPermissionForExternalStorage(false);
        }
    }

    /**
     * Called by the toolbar icon and after any option tap, so the panel and its up arrow always
     * show or hide together.
     */
    @OnClick(R.id.chat_option_iv)
    public void onClickChatOptions() {
        int visible = -1;
        if (chatOptionsLl.getVisibility() == View.VISIBLE) {
            visible = View.GONE;
            chatOptionsLl.setVisibility(View.GONE);
        } else {
            visible = View.VISIBLE;
            chatOptionsLl.setVisibility(View.VISIBLE);
        }
        mUpArrowIv.setVisibility(visible);

    }

    @Override
    public void onCloseNavDrawerCall() {
        Logger.d(TAG, "Navigation Drawer Close Function Call");
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so views inflate with the fixed scale.
        adjustFontScale(getResources().getConfiguration());
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        isLoginActivityLaunched = false;
        setContentView(R.layout.activity_landing_screen);
        getLayoutInflater().inflate(getLayoutId(), mFrameLayout, false);
        // Binding needs the views from setContentView to exist, so it must come after that call.
        ButterKnife.bind(this);
        mCustomTabActivityHelper = new CustomTabActivityHelper();
        hideKeyboardOnDrawerOpen(drawerLayout);
        // The first matching state wins, so the checked entry must stay ahead of the unchecked
        // one.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{-android.R.attr.state_checked} // unchecked
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.red),
                getResources().getColor(R.color.hdfc_grey)
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        // Restores the tab saved by a previous screen; setCurrentTab ignores -1.
        setCurrentTab(SharedPreferenceUtils.getInstance(this).getBottomNavIndex());
        // A null tint keeps the icons' own colours, since setCurrentTab swaps in enabled and
        // disabled icon sets.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setItemTextColor(colorStateList);
        setUpNavigationFragment();
        prepareChatOptionsView();
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // Saved before the tab changes, so a cancelled login prompt or an opened drawer can go
            // back to it.
            previousSelectedPos = currentSelectedPos;
            AnalyticManager.trackNavigationClick(item.getTitle().toString(), "Bottom Menu");
            switch (item.getItemId()) {
                case R.id.option_one:
                    // Outside LandingScreenActivity, a tab tap restarts that activity with a
                    // PAGE_TAG for the requested page instead of swapping fragments here.
                    if (!(this instanceof LandingScreenActivity)) {
                        openLandingPageWithKey("", 2);
                    } else homeOptionClick();
                    setCurrentTab(0);
                    break;
                case R.id.option_two:
                    if (!(this instanceof LandingScreenActivity))
                        openLandingPageWithKey("", 6);
                    else {
                        openPolicyRenewalQuickPay();
                    }
                    setCurrentTab(1);
                    break;
                case R.id.option_three:
                    if (!(this instanceof LandingScreenActivity)) {
                        openLandingPageWithKey("", 14);
                    } else {
                        openLandingScreenFragment(false, "CategoryScreenFragment");
                    }
                    setCurrentTab(2);
                    break;
                case R.id.option_four:
                    String token = SharedPreferenceUtils.getInstance(this).getAccessToken();
                    // Without a token, the login prompt opens with isTabChange set, so cancelling
                    // it restores the previous tab.
                    if (token == null) {
                        openLoginDialog(true);
                        setCurrentTab(3);
                        break;
                    }
                    SharedPreferenceUtils.getInstance(this).setBottomNavIndex(3);
                    if (!(this instanceof LandingScreenActivity)) {
                        openLandingPageWithKey("", 11);
                    } else {
                        openMyAccount(0);
                    }
                    setCurrentTab(3);
                    break;
                // The drawer option does not call setCurrentTab, so the tab index stays as it was.
                case R.id.option_five:
                    openDrawer();
                    break;
            }
            SharedPreferenceUtils.getInstance(this).setNavMenuItemTag("");
            return true;
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Tapping the drawer item checks it in the bar; this puts the check back on the
                // tab that was active before.
                bottomNavigation.getMenu().getItem(previousSelectedPos).setChecked(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Runs last, after the menu items and their state are in place.
        disableShiftMode(bottomNavigation);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static guards so a later screen can start logout or session-expiry handling
        // again.
        isUserLoggedOut = false;
        isLoginActivityLaunched = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any API reporting an invalid token ends here: the progress dialog and notifications are
     * cleared before the re-login prompt.
     */
    public void onEvent(UnauthorisedAccessErrorModel error) {
        DialogUtils.cancelProgressDialog();
        MyFirebaseMessagingService.clearNotifications();
        showAccessTokenExpireDialog();
    }

    public void onEvent(LogoutErrorResponse logoutErrorResponse) {
        DialogUtils.cancelProgressDialog();
        if (logoutErrorResponse.isUnauthorisedUser()) {
            showAccessTokenExpireDialog();
        } else {
            DialogUtils.dialogBoxWithButton(this, logoutErrorResponse.getError(), false, getString(android.R.string.ok), false, new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {

                }
            });
        }
    }

    public void onEvent(LogoutResponseModel loginResponseModel) {
        if (!isUserLoggedOut) {
            isUserLoggedOut = true;
            new AsyncTaskLogoutEvent(HdfcBaseActivity.this, HdfcBaseActivity.this).execute();
        }
    }

    public void onEvent(MyAccountResponseModel erroModel) {
        // Reacts only to failures of the My Account form request, matched by that endpoint's
        // serial number.
        if (erroModel != null && erroModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/get-form-json/?product_code=MyAccount").intValue()) {
            DialogUtils.dialogBoxWithButton(this, erroModel.getError(), false, getString(R.string.okay), false, new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {

                }
            });
        }
    }

    /**
     * Caches the fetched form in Reservoir under its status key, then resumes the flow that
     * openMyAccount stored before it started the fetch.
     */
    public void onEvent(MyAccountFormBuilderModel model) {
        DialogUtils.cancelProgressDialog();
        SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).setSplashApiVersion(model.getResponse().getProductForm().getStatus(), model.getResponse().getProductJsonVersion());
        try {
            Reservoir.put(model.getResponse().getProductForm().getStatus(), model.getResponse().getProductForm());
            if (SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getAccessToken() != null) {
                openMyAccount(currentMyAccountFlow);
            } else {
                openLoginDialog();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        Logger.i(TAG, "My Account saveFormJson success");
    }

    public void onEvent(Integer integer) {
        // Only USER_DATA_STORED triggers the broadcast that starts the CronJob download; other
        // integers are ignored.
        if (integer.equals(Constants.USER_DATA_STORED)) {
            Intent jobIntent = new Intent(this, FormDownloadReciever.class);
            jobIntent.putExtra("JOB_KEY", CronJob.TAG);
            sendBroadcast(jobIntent);
        }

    }

    public void onFundPerformanceDetailsScreen(String productCode) {
        Fragment fundListFragment = new FundListItemDetailsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        fundListFragment.setArguments(bundle);
        transaction.addToBackStack(FundListItemDetailsFragment.TAG)
                .replace(R.id.product_main_frame, fundListFragment, FundListItemDetailsFragment.TAG)
                .commit();
    }

    @Override
    public void onLogin() {
        startLoginActivity();
    }

    @Override
    public void onLogout() {
        onCloseNavDrawerCall();
        MyFirebaseMessagingService.clearNotifications();
        DialogUtils.dialogBoxWithButton(HdfcBaseActivity.this,
                getString(R.string.sure_logout),
                true,
                getString(R.string.no),
                getString(R.string.yes),
                false,
                new ProceedToRetry() {
                    @Override
                    public void onCancel() {
                        logoutRequested = false;
                    }

                    @Override
                    public void onRetry() {
                        logoutRequested = true;
                        logout(new IncompleteFormQueueCountModel(SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).getIncompleteFormDataJobQueueCount()));
                    }
                });
    }

    @Override
    public void onMoveToBranchLocator() {
        Intent intent = new Intent(this, BranchLocatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void onMoveToClientMerger() {
        String token = SharedPreferenceUtils.getInstance(this).getAccessToken();
        if (token != null) {
            openMyAccount(1);
        } else openLoginDialog();
    }

    @Override
    public void onMoveToEdocVault() {
        openEvaultPage();
    }


    @Override
    public void onMoveToFundPerformance() {
        onCloseNavDrawerCall();
        ActivityExtKt.replaceFragment(this, new FundListFragment(), R.id.product_main_frame, FundListFragment.TAG);
    }

    @Override
    public void onMoveToHome() {
        isHomeClicked = true;
        Intent in = new Intent(HdfcBaseActivity.this, LandingScreenActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(in);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NotNull int[] grantResults) {
        // 200 is the request code used by openChromeTab and openWebUrl for the storage permission.
        // An empty result means the request was interrupted and counts as a denial.
        if (requestCode == 200) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openChromeTab("", pdfUrl);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, getString(R.string.permission_denied_msg), Toast.LENGTH_SHORT).show();
            } else {
                DialogUtils.infoDialogWithCallback(this, getString(R.string.setting_permission_msg), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.ralnovel.activities"));
                    startActivity(intent);
                }, true);

            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every screen shows the back icon on resume; subclasses hide it afterwards when they need
        // to.
        showBackInToolBar(true);
        Config.collectLifecycleData(this);
        // onResume runs many times, so register only once; unregistering happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bound in onStart and unbound in onStop so the custom tabs connection follows the visible
        // lifetime.
        mCustomTabActivityHelper.bindCustomTabsService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCustomTabActivityHelper.unbindCustomTabsService(this);
    }

    @Override
    public void onToolbarText(String msg) {
        if (null != msg) toolbarTv.setText(Utilities.capitalizeFirstLetter(msg));
    }

    @Override
    public void onUserDataCleared(String status) {
        DialogUtils.cancelProgressDialog();
        // Only a "done" status, matched without regard to case, clears the token and profile and
        // goes to login; any other status only dismisses the progress dialog.
        if (status != null && status.equalsIgnoreCase("done")) {
            SharedPreferenceUtils.getInstance(HdfcBaseActivity.this).setAccessToken(null);
            Utilities.clearUserProfileData(HdfcBaseActivity.this);
            startLoginActivity();

        }
    }

    @Override
    public void openApplicationManger() {
        Intent intent = new Intent(this, ApplicationManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void openCallMeNow(String productCode) {
        Fragment fragment = new CallMeNowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        fragment.setArguments(bundle);
        ActivityExtKt.replaceFragment(this, fragment, R.id.product_main_frame, CallMeNowFragment.TAG);
    }

    @Override
    public void openCallMeNowFlow(String user_full_name, String email, String phone, String plan_type_data) {
        openWebUrl(addQueryParams("file:///android_asset/CallMeNow/call_me_now.html", user_full_name, email, phone, plan_type_data), "Call Me Now", CallMeNowFragment.TAG);
    }

    @Override
    public void openChromeTab(String webUrlTitle, @NotNull String url) {
        // An empty link is ignored.
        if (TextUtils.isEmpty(url))
            return;
        if (Utilities.isNetworkAvailable(this)) {
            // Any link containing ".pdf" is downloaded rather than opened. The file name is the
            // last path segment: ".../docs/policy.pdf" gives "policy.pdf".
            if (url.contains(".pdf")) {
                if (ActivityExtKt.checkAndRequestPermission(this, 200, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtils.displayMessage(this, "File queued for download");
                    String[] name = url.split("/");
                    Utilities.downloadFileFromUrl(this, url, name[name.length - 1], name[name.length - 1]);
                } else {
                    // Permission is not granted yet; the link is kept so
                    // onRequestPermissionsResult can retry it.
                    this.pdfUrl = url;
                }
            } else {
                if (!TextUtils.isEmpty(webUrlTitle)) {
                    // A fixed substring is removed from the title before it is sent to analytics.
                    AnalyticManager.trackScreen(webUrlTitle.replace("Example Insurer", ""));
                    HdfcBaseActivity.isRedirected = true;
                }
                CustomTabsIntent.Builder build = new CustomTabsIntent.Builder();
                build.setToolbarColor(ContextCompat.getColor(this, R.color.primary_blue))
                        .setShowTitle(true);
                build.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_left_arrow));
                CustomTabActivityHelper.openCustomTab(this, build.build(), Uri.parse(url), url, webUrlTitle);
            }
        } else {
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {
                    // Retries with the same arguments and shows the dialog again if still offline.
                    openChromeTab(webUrlTitle, url);
                }
            }, false);
        }

    }

    @Override
    public void openCibilScore(String categorySlug) {
        openChromeTab(SharedPreferenceUtils.getInstance(this).getCategoryPlanSlugTitleMap().get(categorySlug), SharedPreferenceUtils.getInstance(this).getCibilScoreUrl());
    }

    @Override
    public void openClaims() {
        onCloseNavDrawerCall();
        ClaimsMainListFragment claimsMainListFragment = ClaimsMainListFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("ClaimsMainListFragment")
                .replace(R.id.product_main_frame, claimsMainListFragment, "ClaimsMainListFragment")
                .commit();
    }

    public void openEvaultPage() {
        String token = SharedPreferenceUtils.getInstance(this).getAccessToken();
        if (token == null) {
            openLoginDialog();
        } else {
            Fragment eVaultFragment = getSupportFragmentManager().findFragmentByTag(EVaultListFragment.TAG);
            // If the vault is already in the back stack but not first, pop back to its entry; flag
            // 0 keeps that entry. A new one is only created when none exists.
            if (eVaultFragment != null && !(getSupportFragmentManager().getFragments().get(0) instanceof EVaultListFragment)) {
                getSupportFragmentManager().popBackStack(EVaultListFragment.TAG, 0);
            }
            if (eVaultFragment == null) {
                eVaultFragment = EVaultListFragment.newInstance();
                getSupportFragmentManager().beginTransaction().addToBackStack(EVaultListFragment.TAG)
                        .replace(R.id.product_main_frame, eVaultFragment, EVaultListFragment.TAG)
                        .commit();
            }
        }
    }

    @Override
    public void openHelpSection() {
        Fragment helpFragment = new HelpFragment();
        ActivityExtKt.replaceFragment(this, helpFragment, R.id.product_main_frame, HelpFragment.TAG);
    }

    public void openLandingPageWithKey(String key, int pageTag) {
        Intent intent = new Intent(this, LandingScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("PAGE_TAG", pageTag);
        intent.putExtra("KEY", key);
        startActivity(intent);
    }

    public void openLandingScreenFragment(boolean ifIsHomeFragment, String tag) {
        ActivityExtKt.replaceFragment(this, LandingScreenNewFragment.newInstance(ifIsHomeFragment), R.id.product_main_frame, tag);
    }

    public void openLeadFormScreen(@NotNull String productCode, String productName, HashMap<String, String> extraInfo) {
        // An existing instance is reused, and it keeps the arguments it was created with.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LeadScreenFragment.Companion.getTAG());
        if (fragment == null) {
            fragment = LeadScreenFragment.newInstance(productCode, productName, extraInfo);
        }
        ActivityExtKt.replaceFragment(this, fragment, R.id.product_main_frame, LeadScreenFragment.Companion.getTAG(), true);
    }

    @Override
    public void openLoginDialog() {
        openLoginDialog(false);
    }
    public void openLoginDialog(boolean isTabChange) {
        Utilities.displayLoginDialogBox(this, () -> {
            AnalyticManager.trackButtonClick("Proceed");
            onLogin();
        }, () -> {
            // Only a prompt opened by a bottom tab tap puts the tab selection back on cancel.
            if (isTabChange) {
                currentSelectedPos = previousSelectedPos;
                setCurrentTab(previousSelectedPos);
            }
        });
    }

    @Override
    public void openMemoriesOfLifeWebView() {
        openChromeTab(getString(R.string.memories_title_text), "https://memories.company.example/");
    }

    @Override
    public void openMyAccount(int currentMyAccountFlow) {
        this.currentMyAccountFlow = currentMyAccountFlow;
        // If the form is cached, AccountActivity opens directly. Otherwise the form is fetched,
        // and the MyAccountFormBuilderModel event calls back here with the stored flow.
        if (Utilities.checkReservoirAvaibility("MyAccount")) {
            SharedPreferenceUtils.getInstance(this).setBottomNavIndex(3);
            Intent intent = new Intent(this, AccountActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("from", currentMyAccountFlow);
            // Flow 3 passes the policy set by the three-argument overload. Flow 5 waits for a
            // result under request code 987 and returns before the plain start.
            if (currentMyAccountFlow == 3) {
                intent.putExtra("policyNo", policyNumber);
                intent.putExtra("name", policyName);
            } else if (currentMyAccountFlow == 5) {
                startActivityForResult(intent, 987);
                return;
            }
            startActivity(intent);
        } else {
            DialogUtils.displayProgressDialog(this, getString(R.string.loading), false);
            HdfcApiClient.getInstance(this).fetchMyAccountDynamicForm();
        }

    }

    /**
     * Stores the policy details that openMyAccount passes on for flow 3.
     */
    public void openMyAccount(int flow, String policyNumber, String name) {
        this.policyNumber = policyNumber;
        this.policyName = name;
        openMyAccount(flow);
    }

    @Override
    public void openMyProfile() {
        Fragment profileFragment = getSupportFragmentManager().findFragmentByTag(ProfileFragment.TAG);
        // Same reuse rule as openEvaultPage: pop back to an existing profile entry, or create one
        // if none exists.
        if (profileFragment != null && !(getSupportFragmentManager().getFragments().get(0) instanceof ProfileFragment)) {
            getSupportFragmentManager().popBackStack(ProfileFragment.TAG, 0);
        }
        if (profileFragment == null) {
            profileFragment = ProfileFragment.newInstance();
            getSupportFragmentManager().beginTransaction().addToBackStack(ProfileFragment.TAG)
                    .replace(R.id.product_main_frame, profileFragment, ProfileFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void openNewsCategoriesFragment() {
        openNewsCategoriesFragment(null);
    }

    public void openNewsCategoriesFragment(@Nullable String _category) {
        onCloseNavDrawerCall();
        ActivityExtKt.replaceFragment(this, NewsCategoryFragment.newInstance(_category), R.id.product_main_frame, NewsCategoryFragment.getTAG());

    }

    @Override
    public void openOtherServiceOption() {
        openChromeTab(getString(R.string.other_service_option), "https://www.company.example/customer-service/policy-servicing");
    }

    @Override
    public void openPayPremium() {
        String accessToken = SharedPreferenceUtils.getInstance(this).getAccessToken();
        if (accessToken != null) {
            openMyAccount(2);
        } else openLoginDialog();
    }

    @Override
    public void openPolicyRenewalQuickPay() {
        drawerLayout.closeDrawer(Gravity.END);
        QuickPayInitialFragment quickPayInitialFragment = new QuickPayInitialFragment();
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(QuickPayInitialFragment.class.getSimpleName())
                .replace(R.id.product_main_frame, quickPayInitialFragment, QuickPayInitialFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void openProductLandingPage(@NotNull String productCode, @NonNull int productType) {
        ActivityExtKt.replaceFragment(this, ProductLandingFragment.newInstance(productCode, productType), R.id.product_main_frame, ProductLandingFragment.Companion.getTAG());
    }

    @Override
    public void openResumeApplication() {
        onCloseNavDrawerCall();
        // Brings LandingScreenActivity to the top first, so ResumeApplicationActivity opens above
        // the home screen.
        onMoveToHome();
        startActivity(new Intent(this, ResumeApplicationActivity.class));
    }

    @Override
    public void openTransactionHistory() {
        ActivityExtKt.replaceFragment(this, new TransactionHistoryFragment(), R.id.product_main_frame, TransactionHistoryFragment.TAG);
    }

    public void openWebUrl(String url, String fromText) {
        openWebUrl(url, fromText, HdfcBaseActivity.TAG);
    }

    public void openWebUrl(String url, String fromText, String tag) {

        if (TextUtils.isEmpty(url))
            return;
        if (Utilities.isNetworkAvailable(this)) {
            // Same PDF download and permission handling as openChromeTab.
            if (url.contains(".pdf")) {
                if (ActivityExtKt.checkAndRequestPermission(this, 200, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtils.displayMessage(this, "File queued for download");
                    String[] name = url.split("/");
                    Utilities.downloadFileFromUrl(this, url, name[name.length - 1], name[name.length - 1]);
                } else {
                    this.pdfUrl = url;
                }
            } else {
                Fragment fragment = WebviewFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("faq_url", url);
                bundle.putString("from", fromText);
                fragment.setArguments(bundle);
                // The unnamed back stack entry cannot be popped by name. Allowing state loss lets
                // the retry dialog commit after the state is saved, but such a commit is not
                // restored when the activity is recreated.
                getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.product_main_frame, fragment, tag)
                        .commitAllowingStateLoss();
            }
        } else {
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {
                    openWebUrl(url, fromText, tag);
                }
            }, false);
        }
    }

    /**
     * The toolbar list only supplies the toggle icon, taken from the entry whose key is
     * "navigation-option". The chat list builds the panel, and the toggle is hidden when either
     * list is missing or the chat list is empty.
     */
    protected void prepareChatOptionsView() {
        List<ChatOption> chatOptions = SharedPreferenceUtils.getInstance(this).getChatOptionsData("- Toolbar");
        if (chatOptions == null) {
            mChatOptionIv.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < chatOptions.size(); i++) {
                ChatOption uiWarpperModel = chatOptions.get(i);
                if (uiWarpperModel.getKeyOrUrl() != null && uiWarpperModel.getKeyOrUrl().contains("://"))
                    if (uiWarpperModel.getKeyOrUrl().split("://")[1].equalsIgnoreCase("navigation-option"))
                        Picasso.get().load(uiWarpperModel.getOptionIcon()).into(mChatOptionIv);
            }
            List<ChatOption> chatOptions1 = SharedPreferenceUtils.getInstance(this).getChatOptionsData("- Chat");
            chatOptionsLl.removeAllViews();
            if (chatOptions1 == null || chatOptions1.isEmpty()) {
                mChatOptionIv.setVisibility(View.GONE);
            } else {
                mChatOptionIv.setVisibility(View.VISIBLE);
                // The weight sum equals the number of options and each row has weight 1, so four
                // options get a quarter of the panel each.
                chatOptionsLl.setWeightSum(chatOptions1.size());
                for (int i = 0; i < chatOptions1.size(); i++) {
                    RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.chat_option_item, null, false);
                    LinearLayout ll = rl.findViewById(R.id.ll_view);
                    TextView textView = ll.findViewById(R.id.chat_options_title_tv);
                    textView.setText(chatOptions1.get(i).getOptionName());
                    ImageView imageView = ll.findViewById(R.id.chat_options_icon);
                    Picasso.get().load(chatOptions1.get(i).getOptionIcon()).fit().into(imageView);
                    rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                    String url = chatOptions1.get(i).getKeyOrUrl();
                    // Options without a key or URL are shown but do nothing when tapped.
                    if (url != null && !url.isEmpty()) {
                        setChatOptionsClickListener(ll, url);
                    }
                    // The last row has no separator after it.
                    if (i == chatOptions1.size() - 1) {
                        rl.findViewById(R.id.chatOptionSep).setVisibility(View.GONE);
                    }
                    chatOptionsLl.addView(rl);
                    chatOptionsLl.bringToFront();
                }
            }
        }
    }

    @Override
    public void setCurrentTab(int pos) {
        // -1 means "no tab", and the bar is left unchanged.
        if (pos == -1) return;
        currentSelectedPos = pos;
        // Only the first four items are tabs; the drawer item keeps its icon and enabled state.
        // pos must be 0 to 3, the range of the icon arrays.
        for (int j = 0; j < 4; j++) {
            bottomNavigation.getMenu().getItem(j).setIcon(Constants.bottomMenuDisableIcons[j]);
            bottomNavigation.getMenu().getItem(j).setEnabled(true);
        }
        bottomNavigation.getMenu().getItem(pos).setIcon(Constants.bottomMenuEnableIcons[pos]);
        bottomNavigation.getMenu().getItem(pos).setChecked(true);
        // The active tab is disabled so tapping it again does not reload the page.
        bottomNavigation.getMenu().getItem(pos).setEnabled(false);
        Logger.d("INSTANCE", (this instanceof LandingScreenActivity) + "");
    }

    public void setToolbarText(String msg) {
        onToolbarText(msg);
    }

    protected void setUpNavigationFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_container, NavigationFragment.newInstance(), NavigationFragment.Companion.getTAG()).commit();
    }

    public void showAccessTokenExpireDialog() {
        // The per-instance flag stops the prompt from stacking when several calls fail; neither
        // button path of the dialog clears it except login.
        if (!isRetryDialogueShowing) {
            isRetryDialogueShowing = true;
            DialogUtils.dialogBoxWithButton(this, getString(R.string.access_token_expired_login_again), false, getString(R.string.login_button), false, new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {
                    isRetryDialogueShowing = false;
                    DialogUtils.displayProgressDialog(HdfcBaseActivity.this, getString(R.string.clearing_user_data), false);
                    // The static flag keeps several activities from each starting a logout task.
                    if (!isLoginActivityLaunched) {
                        new AsyncTaskLogoutEvent(HdfcBaseActivity.this, HdfcBaseActivity.this).execute();
                        isLoginActivityLaunched = true;
                    }
                }
            });
        }
    }

    @Override
    public void showBackInToolBar(boolean show) {
        if (show)
            backIcon.setVisibility(View.VISIBLE);
        else backIcon.setVisibility(View.GONE);
    }

    public void showDownloadIconInToolBar(boolean show) {
        if (show) {
            downloadFontIcon.setVisibility(View.VISIBLE);
            downloadFontIcon.setText(getString(R.string.downloads_icon));
        } else downloadFontIcon.setVisibility(View.GONE);

    }

    @Override
    public void viewDocument(String fileName, String extension, String stringDoc) {
        // The document string goes through ViewDocSingleton, not the Bundle.
        ViewDocSingleton.getInstance().setDocumentString(stringDoc);
        Fragment fragment = new ViewDocumentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file_name", fileName);
        bundle.putString("extension", extension);
        fragment.setArguments(bundle);
        // Added, not replaced, so the fragment underneath stays in place while the document is
        // shown.
        getSupportFragmentManager().beginTransaction().addToBackStack(ViewDocumentFragment.TAG)
                .add(R.id.product_main_frame, fragment, ViewDocumentFragment.TAG)
                .commit();
    }
}

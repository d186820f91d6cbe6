/*
 * Builds a notification screen entirely in code: a root vertical layout, a themed top bar with a
 * title and a close button, and then an empty-state view, a single list, or a tabbed list.
 * Appearance comes from optional resources looked up by name at runtime, each with a fixed
 * fallback. onCreate shows a blocking loading dialog and reads account and preference values. On
 * the first visit it sends a request to the notifications API; on later visits it renders the
 * cached list or the empty view. showList and createEmptyView dismiss the dialog. createTabs fills
 * the per-tab lists and key lists that loadTabOnSelect later reads, and loadTabOnSelect fetches
 * each tab at most once.
 */
package com.welmetix.welmetix.center;

import helpers.AppIconLoader;
import helpers.TabCountListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.c0_2;
import androidx.emoji2.text.p_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import com.facebook.react.uimanager.events.q_2;
import com.ralnovel.activities.R;

import db.ImageLoaderTask;

import tasks.BackgroundTask;

import tabs.NotificationTabLayout;
import tabs.TabSelectEvent;
import tabs.TabBadgeHelper;

import counters.TabCountFetcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import json.JsonListHelper;

import badge.BadgeDrawable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import notificationlist.NotificationAdapter;
import notificationlist.NotificationsFetchTask;
import notificationlist.SwipeToDeleteCallback;
import notificationlist.NotificationListLoader;
import notificationlist.NotificationItem;

import data.NotificationDataManager;

import callbacks.NotificationCallback;

import logging.AppLogger;

import state.AppState;

import api.NotificationsApiClient;

import errors.ErrorLogger;

import listeners.ToolbarClickListener;

public class NotificationsListActivity extends FragmentActivity {
    /**
     * accountId and apiKey come from the c0_2 config object in onCreate. They are passed to
     * NotificationsApiClient together with the three preference ids on the next line.
     */
    public int accountId;
    public String apiKey;
    /**
     * Read from preferences with "" as the default when a key is absent.
     */
    public String gcmRegistrationId, androidId, userId;
    public p_2 prefManager;
    /**
     * Normalised to 0 or 1 in onCreate; showList adds the header only when it equals 1.
     */
    public int headerVisibility = 1;
    /**
     * Static, so it is shared by every instance of the activity; each showList call replaces both
     * the view and the adapter.
     */
    public static RecyclerView recyclerView;
    public static NotificationAdapter notificationAdapter;
    public AlertDialog.Builder progressDialogBuilder;
    public AlertDialog loadingDialog = null;
    /**
     * Static list of NotificationItem elements. onCreate replaces it with a copy of
     * AppState.cachedNotifications when that cache is non-null; otherwise it keeps its previous
     * value. loadNotifications removes entries from it in place, which leaves the cache itself
     * untouched.
     */
    public static ArrayList notificationList;
    public AppIconLoader styleResolver;
    public LinearLayout rootLayout;
    public NotificationDataManager dataManager;
    public static NotificationListLoader notificationListLoader;
    public static NotificationCallback notificationCallback;
    /**
     * Copied from the "dismiss" intent extra in onCreate, with 0 when the extra is missing.
     */
    public int dismissValue;
    public android.graphics.Typeface typeface;

    /**
     * Filled by createTabs from positions 4 to 6 of dataManager.getTabData(). These are the lists
     * handed to fetchNotifications when a tab is first selected.
     */
    public ArrayList firstTabList = null;
    public ArrayList secondTabList = null;
    public ArrayList thirdTabList = null;

    /**
     * Filled from positions 1 to 3 of the same tab data and passed to TabCountFetcher.fetch in the
     * same order.
     */
    public ArrayList firstTabKeys = null;
    public ArrayList secondTabKeys = null;
    public ArrayList thirdTabKeys = null;
    /**
     * Set true at the end of showList; while it is false, showList first starts a background fetch
     * for the list it shows.
     */
    public boolean listLoaded = false;
    /**
     * One flag per tab index 0, 1 and 2, so loadTabOnSelect starts at most one fetch per tab.
     */
    public boolean firstTabLoaded = false;
    public boolean secondTabLoaded = false;
    public boolean thirdTabLoaded = false;
    /**
     * Read from the stored tab data; a value above 1 makes createTabs fetch unread counts instead
     * of showing the first tab directly.
     */
    public int totalTabCount = 0;

    private static final String TAG = "NV-NLA";


    /**
     * Sets the same defaults as the field initialisers: no tab data, nothing loaded, zero tabs.
     */
    public NotificationsListActivity() {
        new ArrayList();
        dismissValue = 0;

        firstTabList = null;
        secondTabList = null;
        thirdTabList = null;

        firstTabKeys = null;
        secondTabKeys = null;
        thirdTabKeys = null;

        listLoaded = false;
        firstTabLoaded = false;
        secondTabLoaded = false;
        thirdTabLoaded = false;

        totalTabCount = 0;
    }

    /**
     * Builds the screen in a fixed order. The root view and AppState come first, then
     * super.onCreate, the background and top bar, the header flag and the loading dialog. Config
     * and preferences follow, then the list, empty view or API request, and finally a background
     * thread and a preferences write. AppState.init has to run before the AppIconLoader is created
     * and before cachedNotifications is read.
     */
    @Override
    @SuppressLint({"WrongThread", "ResourceType"})
    public final void onCreate(Bundle savedInstanceState) {

        rootLayout = new LinearLayout(this);
        // -1 is MATCH_PARENT for both width and height; orientation 1 is vertical.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        rootLayout.setOrientation(1);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        setContentView(rootLayout);

        AppState.init(this);
        styleResolver = new AppIconLoader(this, 28);

        // new ArrayList(collection) copies the cached items, so removals made in loadNotifications
        // do not change AppState.cachedNotifications.
        if (AppState.cachedNotifications != null) {
            notificationList = new ArrayList(AppState.cachedNotifications);
        }

        typeface = styleResolver.typeface();


        super.onCreate(savedInstanceState);
        // Hiding a ActionBar
        try {
            // A failure here is only logged, so the screen still builds with the action bar shown.
            if (getActionBar() != null) {
                getActionBar().hide();
            }
        } catch (Exception e) {
            String msg = "Error2 = ";
            ErrorLogger.logError(msg, e, 1, TAG, 0);
        }

        this.getWindow().setStatusBarColor(styleResolver.color("nv_statusBarColor", "#303F9F"));

        try {
            this.dismissValue = getIntent().getIntExtra("dismiss", 0);
        } catch (Exception intentError) {
            String msg = "Error3 = ";
            ErrorLogger.logError(msg, intentError, 1, TAG, 0);
        }

        //Set Root Layout Background
        final LinearLayout rootLinearLayout = rootLayout;
        // Resolves the page background from the string resource nv_NC_ActivityBg, checked in this
        // order. A name ending in .jpg, .jpeg or .png is loaded asynchronously by ImageLoaderTask
        // with loader mode 1. A drawable of that name is used directly. "rgba(" text is parsed
        // into four ints that go to Color.argb in index order. A "#" value is used only if it is
        // exactly 7 characters. Anything else, or no resource at all, gives white.
        Integer bg = getResources().getIdentifier("nv_NC_ActivityBg", "string", getPackageName());
        if (bg != 0) {
            final String nvhc = getResources().getString(bg);
            final int nvhb = getResources().getIdentifier(nvhc, "drawable", getPackageName());
            if (nvhc.equals(null) || nvhc.equals("null") || nvhc.isEmpty()) {
                rootLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // The extension check comes before the drawable lookup, so a name with an image
                // extension always goes to the async loader, even when nvhb is non-zero.
                if (nvhc.endsWith(".jpg") || nvhc.endsWith(".jpeg") || nvhc.endsWith(".png")) {
                    ImageLoaderTask imageLoaderTask = new ImageLoaderTask(new NotificationListLoader(this, rootLinearLayout, 1));
                    imageLoaderTask.execute(nvhc);
                } else if (nvhb != 0) {
                    rootLinearLayout.setBackgroundDrawable(getResources().getDrawable(nvhb));
                } else if (nvhc.startsWith("rgba(")) {
                    int[] colors = styleResolver.parseRgba(nvhc);
                    rootLinearLayout.setBackground(new ColorDrawable(Color.argb(colors[0], colors[1], colors[2], colors[3])));
                } else if (nvhc.startsWith("#")) {
                    // The length check allows only #RRGGBB. For example, "#1A2B3C" (7 characters)
                    // is applied, while "#FFF" (4) or "#801A2B3C" (9) logs the warning and falls
                    // back to white.
                    if (nvhc.length() == 7) {
                        rootLinearLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor(nvhc)));
                    } else {
                        String msg = "Color Code Warning : Hex color code format is not correct. Correct format is: #RRGGBB";
                        AppLogger.log(5, TAG, msg, 1);
                        rootLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    rootLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        } else {
            rootLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }


        ViewGroup actionBarLayout = rootLayout;
        LinearLayout layout = new LinearLayout(this);
        // Top bar: full width, 50dp high, with its children laid out horizontally and centred.
        LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, styleResolver.dp(50)
        );
        layout.setLayoutParams(layoutParms);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(styleResolver.dp(10), styleResolver.dp(12), styleResolver.dp(5), styleResolver.dp(9));
        layout.setGravity(Gravity.CENTER);

        final Context context = this;
        final LinearLayout ll = layout;
        // Resolves nv_actionbarBackground through the same chain as the page background, but the
        // async image loader gets mode 2 and targets the bar instead of the root.
        Integer bc = getResources().getIdentifier("nv_actionbarBackground", "string", getPackageName());

        String nvbc = "";

        if (bc != 0) {
            nvbc = getResources().getString(bc);
            if (nvbc != null && !nvbc.isEmpty() && !nvbc.equals("") && !nvbc.equals("null")) {
                final int nvbc_id = context.getResources().getIdentifier(nvbc, "drawable", context.getPackageName());
                if (nvbc.endsWith(".jpg") || nvbc.endsWith(".jpeg") || nvbc.endsWith(".png")) {
                    ImageLoaderTask imageLoaderTask = new ImageLoaderTask(new NotificationListLoader(this, ll, 2));
                    imageLoaderTask.execute(nvbc);

                } else if (nvbc_id != 0) {
                    ll.setBackgroundDrawable(getResources().getDrawable(nvbc_id));
                } else if (nvbc.startsWith("rgba(")) {
                    int[] colors = styleResolver.parseRgba(nvbc);
                    ll.setBackground(new ColorDrawable(Color.argb(colors[0], colors[1], colors[2], colors[3])));
                } else if (nvbc.startsWith("#")) {
                    if (nvbc.length() == 7) {
                        ll.setBackgroundDrawable(new ColorDrawable(Color.parseColor(nvbc)));
                    } else {
                        String msg = "Color Code Warning : Hex color code format is not correct. Correct format is: #RRGGBB";
                        AppLogger.log(5, TAG, msg, 1);
                        ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        TextView textView = new TextView(this);
        // Width 0 with weight 1.0 lets the title take all the space the close button leaves. The
        // margin set two lines below still applies because it changes this same params object.
        ViewGroup.MarginLayoutParams mlp = new LinearLayout.LayoutParams(0, -2, 1.0F);
        textView.setLayoutParams(mlp);
        textView.setGravity(Gravity.CENTER);
        mlp.setMargins(styleResolver.dp(22), 0, 0, 0);
        textView.setMaxLines(2);
        layout.addView(textView);

        textView.setText(styleResolver.string("nv_actionbarTitle", "Notifications"));
        textView.setTextColor(styleResolver.color("nv_actionbarTitleTextColor", "#ffffff"));
        textView.setTextSize(styleResolver.sp(22, "nv_actionbarTitleFontSize"));

        // The default style 1 is Typeface.BOLD unless nv_actionbarTitleStyle overrides it.
        textView.setTypeface(typeface, styleResolver.style(1, "nv_actionbarTitleStyle"));


        // Toolbar Crossbutton
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        // The close button is 10% of the display width. For example, a 1080 px wide display gives
        // a 108 px button, at the full bar height.
        int imageButtonWidth = width * 10 / 100;
        ImageButton imageButton = new ImageButton(this);
        LinearLayout.LayoutParams imageButtonParams = new
                LinearLayout.LayoutParams(imageButtonWidth, -1);
        imageButton.setLayoutParams(imageButtonParams);
        imageButton.setBackgroundColor(0);
        layout.addView(imageButton);
        imageButton.setClickable(true);
        imageButton.setColorFilter(styleResolver.color("nv_actionbarButtonColor", "#ffffff"));

        // Clicks are handled by ToolbarClickListener, which receives this activity.
        imageButton.setOnClickListener(new ToolbarClickListener(4, this));


        Bitmap crossBitmap;
        String imageName = "";
        int imageName_id = 0;

        Integer nvActionbarCloseBtnImgId = getResources().getIdentifier("nv_actionbarCloseBtnImage", "string", getPackageName());

        // A custom close image is used only when nv_actionbarCloseBtnImage names an existing
        // drawable. A missing, empty or "null" name, or a name with no matching drawable, leaves
        // imageName_id at 0 and selects the bundled cross image.
        if (nvActionbarCloseBtnImgId != 0 && !getString(nvActionbarCloseBtnImgId).isEmpty() && !getString(nvActionbarCloseBtnImgId).equals("null")) {
            imageName = getString(nvActionbarCloseBtnImgId);

            imageName_id = getResources().getIdentifier(imageName, "drawable", getPackageName());
        }

        // if user did not set the image then we will use our default image
        if ( imageName_id == 0 ) {
            crossBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cross_nv_new);
        }
        else {
            crossBitmap = BitmapFactory.decodeResource(getResources(), imageName_id);
        }

        int buttonSize = styleResolver.sp(18, "nv_actionbarButtonSize");
        // The bitmap is scaled to a square whose side is styleResolver.dp of the configured size,
        // and filtered scaling is turned on.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(crossBitmap, styleResolver.dp(buttonSize), styleResolver.dp(buttonSize), true);
        imageButton.setImageBitmap(resizedBitmap);

        // The bar is added to the root before any list or empty view, so it stays at the top of
        // the vertical layout.
        actionBarLayout.addView(layout);

        // Any non-zero nv_show_NC_header value becomes 1; for example, 5 gives 1. 0 hides the
        // header, and without the resource the default of 1 stays.
        Integer hv = getResources().getIdentifier("nv_show_NC_header", "integer", getPackageName());
        if (hv != 0) {
            this.headerVisibility = this.getResources().getInteger(hv);
            if (this.headerVisibility != 0) {
                this.headerVisibility = 1;
            }
        }

        ProgressBar progressBar = new ProgressBar(this, (AttributeSet)null, 16842873);
        progressBar.setIndeterminate(true);
        this.progressDialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so it stays on screen until showList, createEmptyView,
        // createTabs or onDestroy dismisses it.
        this.progressDialogBuilder.setMessage("Please Wait......").setView(progressBar).setCancelable(false);
        this.loadingDialog = this.progressDialogBuilder.create();
        this.loadingDialog.show();

        c0_2 apConfig = new c0_2(this);
        accountId = apConfig.A;
        apiKey = (String) apConfig.B;

        prefManager = new p_2(this);
        gcmRegistrationId = prefManager.B().getString("GCM_Registration_ID", "");
        androidId = prefManager.B().getString("ANDROID_ID", "");
        userId = prefManager.B().getString("userID", "");


        // "hitNotificationsApi" defaults to true, so the API is called on the first visit. The
        // flag is then stored as false, and later onCreate calls render from notificationList
        // instead. On the API branch, a cached list is rendered only when it is non-empty; nothing
        // else is added here.
        if (prefManager.B().getBoolean("hitNotificationsApi", true)) {

            if (notificationList != null && !notificationList.isEmpty()) {
                loadNotifications(rootLayout);
            }
            // The callback is assigned to the static field before the request is sent.
            notificationCallback = new q_2(22, this);
            NotificationsApiClient task = new NotificationsApiClient(AppState.baseUrl, this.accountId, this.apiKey, this.gcmRegistrationId, this.androidId, this.userId);
            task.sendRequest();
            prefManager.J("hitNotificationsApi", false);

        } else if (notificationList == null || notificationList.isEmpty()) {
            LinearLayout emptyView = this.createEmptyView();
            rootLayout.addView(emptyView);
        } else {
            loadNotifications(rootLayout);
        }

        (new Thread(new BackgroundTask(11, this))).start();
        // notificationArray is always empty here, so "PushNotificationLists" is overwritten with
        // an empty JSON list. "nv_ReadPushResetTime" gets the current time as yyyy-MM-dd HH:mm:ss
        // in the English locale. Mode 0 opens the preferences file as private to the app.
        ArrayList notificationArray = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String currentTime = dateFormat.format(calendar.getTime());
        SharedPreferences prefs = this.getSharedPreferences("WelmeTix", 0);
        android.content.SharedPreferences.Editor editor = prefs.edit();

        try {
            editor.putString("PushNotificationLists", JsonListHelper.toJson(notificationArray));
            editor.putString("nv_ReadPushResetTime", currentTime);
        } catch (Exception saveError) {
            String msg = "Error4 = ";
            ErrorLogger.logError(msg, saveError, 1, TAG, 1);
        }

        // apply() writes to disk asynchronously, so onCreate does not wait for the write.
        editor.apply();
    }


    @Override
    public final void onStop() {
        super.onStop();

    }

    /**
     * Dismissing a dialog that is still showing avoids leaving a window attached to a destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

    }

    /**
     * Shows tabArrayList in a new RecyclerView. It starts a fetch for the list if none has been
     * started yet, adds the header to rootLayout when enabled, then adds the list container to
     * mainLayoutView. The header always goes to rootLayout, whichever layout is passed in.
     */
    public final void showList(LinearLayout mainLayoutView, ArrayList tabArrayList) {

        if (!listLoaded) {
            this.fetchNotifications(tabArrayList);
        }
        if (headerVisibility == 1) {
            LinearLayout header = createHeader(26);
            rootLayout.addView(header);
        }
        LinearLayout listLayout = new LinearLayout(this);
        LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        listLayout.setLayoutParams(listLayoutParams);
        listLayout.setOrientation(1);
        // A fresh RecyclerView replaces the static one on every call, with a view cache of 20
        // items.
        recyclerView = new RecyclerView(this, (AttributeSet)null);
        LinearLayoutManager layoutManager;
        NotificationAdapter adapter;
        u0_2 recyclerLayoutParams = new u0_2(-1, -2);
        recyclerView.setLayoutParams(recyclerLayoutParams);
        recyclerView.setId(R.id.nv_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(1048576);
        listLayout.addView(recyclerView);
        // Orientation 1 makes the list vertical.
        layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the list itself, not a copy, so removals made in loadNotifications
        // show up after notifyDataSetChanged.
        adapter = new NotificationAdapter(this, tabArrayList, recyclerView);
        notificationAdapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // 2131231007 is the built-in remove icon drawable
        int imageId;
        // The swipe icon uses the drawable named by nv_center_removeIconName. An empty name or a
        // name with no matching drawable falls back to the default id.
        Integer nvRemoveIconNameId = getResources().getIdentifier("nv_center_removeIconName", "string", getPackageName());
        if (nvRemoveIconNameId != 0) {
            String imageName = getResources().getString(nvRemoveIconNameId);
            if (imageName != null && !imageName.isEmpty()) {

                imageId = getResources().getIdentifier(imageName, "drawable", getPackageName());
                if (imageId == 0) {
                    imageId = 2131231007;
                }
            }
            else {
                imageId = 2131231007;
            }
        } else {
            imageId = 2131231007;
        }


        // With no nv_center_removeIconBg colour resource, colorId stays 0, which as a colour int
        // is fully transparent.
        int colorId = 0;
        Integer nvRemoveIconBgId = getResources().getIdentifier("nv_center_removeIconBg", "color", getPackageName());
        if (nvRemoveIconBgId != 0) {
            colorId = getResources().getColor(nvRemoveIconBgId);
        }

        // The callback gets the activity twice along with the recycler, the icon id and the
        // colour; the instance is not stored in any field.
        new SwipeToDeleteCallback( this, this, recyclerView, imageId, colorId);

        // Replaces the static loader with one bound to the new list container, using mode 0.
        notificationListLoader = new NotificationListLoader(this, listLayout, 0);
        this.recyclerView.getLayoutManager().x0(this.recyclerView, 0);

        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        mainLayoutView.addView(listLayout);
        // Marks the list as loaded, so a later showList call skips the extra fetch.
        listLoaded = true;

    }

    /**
     * Builds the optional banner shown above the list. It has 24dp side margins, a topMargin in dp
     * (26 from showList) and a 15dp bottom margin. Gravity 17 is Gravity.CENTER and orientation 0
     * is horizontal.
     */
    public final LinearLayout createHeader(int topMargin) {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = styleResolver.dp(topMargin);
        params.leftMargin = styleResolver.dp(24);
        params.rightMargin = styleResolver.dp(24);
        params.bottomMargin = styleResolver.dp(15);
        layout.setLayoutParams(params);
        layout.setGravity(17);
        layout.setOrientation(0);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(styleResolver.color("nv_headerBgColor", "#0389c8"));
        // The stroke width comes from intResource as a raw pixel value, while the corner radius
        // goes through dp. For example, the default radius 13 becomes dp(13).
        drawable.setStroke(styleResolver.intResource(1, "nv_headerBorderHeight"), styleResolver.color("nv_headerBorderColor", "#0389c8"));
        drawable.setCornerRadius((float)styleResolver.dp(styleResolver.intResource(13, "nv_headerBorderRadius")));
        layout.setBackground(drawable);
        TextView headerText = new TextView(this);
        headerText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        layout.addView(headerText);
        headerText.setTextColor(styleResolver.color("nv_headerTextColor", "#ffffff"));
        headerText.setTextSize((float)styleResolver.sp(20, "nv_headerTextFontSize"));
        int padding8dp = styleResolver.dp(8);
        int padding12dp = styleResolver.dp(12);
        headerText.setPadding(padding8dp, padding12dp, padding8dp, padding12dp);
        headerText.setText(styleResolver.string("notifications_offers", "Your latest updates and offers"));
        headerText.setGravity(17);
        headerText.setTypeface(typeface, styleResolver.style(0, "nv_headerTextStyle"));
        return layout;
    }

    /** @noinspection DataFlowIssue*/
    public final void loadNotifications(LinearLayout passLayout) {
        // First drops locally removed notifications from notificationList, then shows the empty
        // view, tabs or plain list. Each stored entry in "nv_removed_notifications" has an
        // nv_stored_nid and an nv_stored_time. It is compared with items whose nid is equal under
        // Object.equals, so a stored number never matches a string nid.
        SharedPreferences prefManager = this.prefManager.B();
        String jsonString = prefManager.getString("nv_removed_notifications", (String)null);
        if (jsonString != null && !jsonString.isEmpty()) {
            try {
                JSONArray localNotification = new JSONArray(jsonString);
                if (localNotification.length() != 0) {
                    for(int i = 0; i < localNotification.length(); ++i) {
                        for(int j = 0; j < notificationList.size(); ++j) {
                            // When ids match, both times are parsed as yyyy-MM-dd HH:mm:ss. If
                            // either parse fails, one date stays null, neither branch below runs,
                            // and the stored entry is kept.
                            if (localNotification.getJSONObject(i).get("nv_stored_nid").equals(((NotificationItem)notificationList.get(j)).nid)) {
                                AppLogger.log(2, TAG, "list_nid = " + ((NotificationItem)notificationList.get(j)).nid + " = nv_stored_nid = " + localNotification.getJSONObject(i).get("nv_stored_nid"), 0);
                                AppLogger.log(2, TAG, "list_send_time = " + ((NotificationItem)notificationList.get(j)).sendTime + " nv_stored_time = " + localNotification.getJSONObject(i).get("nv_stored_time"), 0);
                                Date currentDate = null;
                                Date storedDate = null;
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                try {
                                    storedDate = simpleDateFormat.parse(localNotification.getJSONObject(i).get("nv_stored_time").toString());
                                    currentDate = simpleDateFormat.parse(((NotificationItem)notificationList.get(j)).sendTime);
                                } catch (ParseException parseExceptionError) {
                                    AppLogger.log(1, TAG, "Error5 = " + parseExceptionError, 1);
                                }

                                // A stored time later than the item's send time hides the item.
                                // For example, if the entry was stored one minute after the
                                // notification was sent, the item is removed and the adapter
                                // refreshed when one exists.
                                if (currentDate != null && storedDate != null && storedDate.getTime() - currentDate.getTime() > 0L) {
                                    notificationList.remove(j);
                                    if (notificationAdapter != null) {
                                        notificationAdapter.notifyDataSetChanged();
                                    }
                                }

                                // A stored time at or before the send time means the item is the
                                // same age or newer, so the stored entry is dropped and the
                                // shortened array saved. The decrement cancels the loop increment,
                                // so the entry that moved into index i is checked next, and break
                                // ends the scan over items.
                                if (currentDate != null && storedDate != null && storedDate.getTime() - currentDate.getTime() <= 0L) {
                                    localNotification.remove(i);
                                    this.prefManager.I("nv_removed_notifications", localNotification.toString());
                                    --i;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    String msg = "No removed_notification list found.";
                    AppLogger.log(3, TAG, msg, 0);
                }
            } catch (JSONException jsonExceptionError) {
                String msg = "Error6 = ";
                AppLogger.log(1, TAG, msg + jsonExceptionError, 1);
            }
        }

        if (notificationList.size() == 0) {
            LinearLayout emptyView = this.createEmptyView();
            passLayout.addView(emptyView);
        } else {
            // With no stored tab data, or with isDataFound false, the plain list is shown. When
            // tab data is found but matchesList rejects the current list, the code also falls back
            // to the plain list instead of building tabs.
            boolean shouldShowList = true;

            try {
                this.dataManager = new NotificationDataManager(this);
                JSONObject tabData = this.dataManager.loadTabData();
                if (tabData.length() > 0 && tabData.has("isDataFound") && tabData.getBoolean("isDataFound")) {
                    // once tab data is found, a failure while building the tabs leaves the list hidden
                    shouldShowList = false;
                    this.totalTabCount = tabData.getInt("totalTabCount");
                    if (this.dataManager.matchesList(notificationList)) {
                        this.createTabs(this.rootLayout);
                    } else {
                        shouldShowList = true;
                    }
                }
            } catch (Exception tabException) {
                String msg = "Error14 = ";
                ErrorLogger.logError(msg, tabException, 1, TAG, 1);
            }

            if (shouldShowList) {
                // The list always goes into rootLayout, not passLayout.
                this.showList(this.rootLayout, notificationList);
            }
        }
    }

    /**
     * Builds the "no notifications" view and starts a fetch for notificationList first. Two
     * spacers with weight 0.5 each, out of a weightSum of 1.0, sit around the optional image and
     * the message.
     */
    public final LinearLayout createEmptyView() {
        this.fetchNotifications(notificationList);
        LinearLayout emptyContainer = new LinearLayout(this);
        emptyContainer.setOrientation(1);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -1);
        emptyContainer.setLayoutParams(containerParams);
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(1);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);
        contentLayout.setGravity(17);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setWeightSum(1.0F);
        View leftSpacer = new View(this);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, -1, 0.5F);
        leftSpacer.setLayoutParams(spacerParams);
        contentLayout.addView(leftSpacer);

        boolean shouldShowImage = true;
        // The image is shown when nv_show_NC_emptyImage is absent or non-zero; only 0 hides it.
        int imageVisibility = getResources().getIdentifier("nv_show_NC_emptyImage", "integer", getPackageName());
        if (imageVisibility != 0) {
            shouldShowImage = getResources().getInteger(imageVisibility) != 0;
        }

        if (shouldShowImage) {
            ImageView emptyImage = new ImageView(this);
            int height = styleResolver.sp(300, "nv_emptyImageHeight");
            int width = styleResolver.sp(200, "nv_emptyImageWidth");
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
            imageParams.gravity = Gravity.CENTER;
            emptyImage.setLayoutParams(imageParams);

            // A custom image replaces R.drawable.empty only when nv_emptyImage names an existing
            // drawable.
            int imageId = R.drawable.empty;
            int customImageId = getResources().getIdentifier("nv_emptyImage", "string", getPackageName());
            if (customImageId != 0) {
                int drawableId = getResources().getIdentifier(getString(customImageId), "drawable", getPackageName());
                if (drawableId != 0) {
                    imageId = drawableId;
                }
                emptyImage.setImageResource(imageId);
            } else {
                emptyImage.setColorFilter(Color.parseColor("#9C9C9C"));
            }

            // This tint is applied last, so it replaces the gray filter set in the else branch
            // whenever the image is shown.
            emptyImage.setColorFilter(styleResolver.color("nv_emptyImageTintColor", "#9C9C9C"));
            contentLayout.addView(emptyImage);
        }

        TextView messageText = new TextView(this);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(-2, -2);
        messageParams.gravity = Gravity.CENTER;
        messageText.setLayoutParams(messageParams);
        messageText.setText(styleResolver.string("no_notifications", "No New Notifications!"));
        messageText.setTextSize((float)styleResolver.sp(20, "nv_noNotificationMsgFontSize"));
        messageText.setTextColor(styleResolver.color("nv_noNotificatioMsgColor", "#9C9C9C"));
        // Padding of 10 is in raw pixels, not dp.
        messageText.setPadding(10, 10, 10, 10);
        // A null typeface keeps the default font and applies only the configured style, which is 0
        // (normal) by default.
        messageText.setTypeface((Typeface)null, styleResolver.style(0, "nv_noNotificationTextStyle"));
        contentLayout.addView(messageText);

        View rightSpacer = new View(this);
        LinearLayout.LayoutParams rightSpacerParams = new LinearLayout.LayoutParams(0, -1, 0.5F);
        rightSpacer.setLayoutParams(rightSpacerParams);
        contentLayout.addView(rightSpacer);
        emptyContainer.addView(contentLayout);
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        return emptyContainer;
    }

    /**
     * Builds the tab bar from the tab data stored by NotificationDataManager. Each tab colour
     * comes from the style config; a null, empty or "null" value falls back to a fixed colour.
     * Color.parseColor throws on malformed text, and that exception reaches the catch in
     * loadNotifications.
     */
    public final void createTabs(LinearLayout passLayout) {
        this.dataManager.setNotifications(notificationList);
        NotificationTabLayout notificationTabLayout = new NotificationTabLayout(this);
        // The tab bar is full width and 40dp high, with both side margins at 0.
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(-1, styleResolver.dp(40));
        tabLayoutParams.rightMargin = styleResolver.dp(0);
        tabLayoutParams.leftMargin = styleResolver.dp(0);
        notificationTabLayout.setLayoutParams(tabLayoutParams);
        notificationTabLayout.setTabMode(1);
        String indicatorColor = ((NVCenterStyleConfig) this.dataManager.styleConfig).selectedTabIndicatorColor;
        int indicatorColorInt = Color.parseColor(indicatorColor != null && !indicatorColor.isEmpty() && !indicatorColor.equals("null") ? indicatorColor : "#0000ff");
        notificationTabLayout.setSelectedTabIndicatorColor(indicatorColorInt);
        notificationTabLayout.setBackgroundColor(styleResolver.color("nv_center_tab_view_bg", "#FFFFFF"));

        String unSelectedColor = ((NVCenterStyleConfig) this.dataManager.styleConfig).unSelectedTabColor;
        int unselectedTabColor = Color.parseColor(unSelectedColor != null && !unSelectedColor.isEmpty() && !unSelectedColor.equals("null") ? unSelectedColor : "#779ecb");

        String selectedColor = ((NVCenterStyleConfig) this.dataManager.styleConfig).selectedTabColor;
        int selectedTabTextColor = Color.parseColor(selectedColor != null && !selectedColor.isEmpty() && !selectedColor.equals("null") ? selectedColor : "#0000ff");

        ColorStateList tabTextColors = NotificationTabLayout.createTabTextColors(unselectedTabColor, selectedTabTextColor);
        notificationTabLayout.setTabTextColors(tabTextColors);

        // getTabData returns positional entries: 0 is a Bundle, 1 to 3 are the key lists and 4 to
        // 6 the item lists for tabs one to three. The casts below depend on this order.
        ArrayList tabData = this.dataManager.getTabData();
        Bundle erroredAnalyticsData = (Bundle)tabData.get(0);
        this.firstTabKeys = (ArrayList)tabData.get(1);
        this.secondTabKeys = (ArrayList)tabData.get(2);
        this.thirdTabKeys = (ArrayList)tabData.get(3);
        this.firstTabList = (ArrayList)tabData.get(4);
        this.secondTabList = (ArrayList)tabData.get(5);
        this.thirdTabList = (ArrayList)tabData.get(6);
        // With more than one tab, the listener is stored on the static TabCountFetcher.listener
        // before fetch is called. It then receives three unread counts, all 0 when the response
        // object is empty. A missing count key throws JSONException, which is logged through the
        // fetcher's context.
        if (this.totalTabCount > 1) {
            TabCountFetcher tabCountFetcher = new TabCountFetcher(this);
            TabCountListener tabCountListener = new TabCountListener(this, notificationTabLayout, passLayout, erroredAnalyticsData);
            ArrayList firstTabKeys = this.firstTabKeys;
            ArrayList secondTabKeys = this.secondTabKeys;
            ArrayList thirdTabKeys = this.thirdTabKeys;
            TabCountFetcher.listener = tabCountListener;

            try {
                JSONObject response = tabCountFetcher.fetch(firstTabKeys, secondTabKeys, thirdTabKeys);
                int countTab1 = 0;
                int countTab2 = 0;
                int countTab3 = 0;
                if (response.length() > 0) {
                    countTab1 = response.getInt("tab1Count");
                    countTab2 = response.getInt("tab2Count");
                    countTab3 = response.getInt("tab3Count");
                }
                TabCountFetcher.listener.unreadCountForTabs(countTab1, countTab2, countTab3);
            } catch (Exception countError) {
                String msg = "Error13 = ";
                AppLogger.logWithContext((Context) tabCountFetcher.context, 1, "NV-PC", ErrorLogger.buildMessage(msg, countError), 0);
            }
        } else {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            this.showList(this.rootLayout, this.firstTabList);
            this.listLoaded = true;
        }
    }

    /**
     * Each call starts a new thread running NotificationsFetchTask with mode 2. synchronized holds
     * this activity's lock only while the thread is being started, not while the fetch runs.
     */
    public final synchronized void fetchNotifications(ArrayList loadList) {
        Thread fetchNotificationsThread = new Thread(new NotificationsFetchTask(this, loadList, 2));
        fetchNotificationsThread.start();
    }

    /**
     * Called when a tab is selected. The first selection of tab index 0, 1 or 2 fetches that tab's
     * list, selects the tab if the event carries one, and sets that tab's loaded flag. For
     * example, selecting index 1 twice fetches only once. Other indexes and repeated selections do
     * nothing.
     */
    public static void loadTabOnSelect(NotificationsListActivity activity, TabSelectEvent event) {
        try {
            if (!activity.firstTabLoaded && event.tabIndex == 0) {
                activity.fetchNotifications(activity.firstTabList);
                if (event.getTab() != null) {
                    event.getTab().select();
                }
                activity.firstTabLoaded = true;
            } else if (!activity.secondTabLoaded && event.tabIndex == 1) {
                activity.fetchNotifications(activity.secondTabList);
                if (event.getTab() != null) {
                    event.getTab().select();
                }
                activity.secondTabLoaded = true;
            } else if (!activity.thirdTabLoaded && event.tabIndex == 2) {
                activity.fetchNotifications(activity.thirdTabList);
                if (event.getTab() != null) {
                    event.getTab().select();
                }
                activity.thirdTabLoaded = true;
            }
        } catch (Exception selectError) {
            ErrorLogger.logError("Error13 = ", selectError, 1, TAG, 0);
        }
    }

    /**
     * Updates the unread badge for event.tabKey only when unreadCount is above 0; a zero or
     * negative count leaves an existing badge as it is.
     */
    public static void updateTabBadge(NotificationsListActivity activity, int unreadCount, TabSelectEvent event) {
        if (unreadCount > 0) {
            BadgeDrawable badge = TabBadgeHelper.getBadge(event.tabKey);

            int number = Math.max(0, unreadCount);
            // The count is written to both badge.D.a and badge.D.b. The follow-up calls and
            // invalidateSelf run only when badge.D.b.number differs, so resending the same count,
            // for example 3 after 3, does no redraw.
            if (badge.D.b.number != number) {
                badge.D.a.number = number;
                badge.D.b.number = number;
                badge.B.textWidthDirty = true;
                badge.g();
                badge.k();
                badge.invalidateSelf();
            }

            int textColor = activity.styleResolver.color("nv_center_tab_badge_textColor", "#ffffff");
            // The text colour is written only when the badge's text paint colour differs from the
            // configured one, while the background colour below is written and applied on every
            // call.
            if (badge.B.textPaint.getColor() != textColor) {
                badge.D.a.textColor = textColor;
                badge.D.b.textColor = textColor;
                badge.h();
            }
            int backgroundColor = activity.styleResolver.color("nv_center_tab_badge_bg", "#ff0000");
            badge.D.a.backgroundColor = backgroundColor;
            badge.D.b.backgroundColor = backgroundColor;
            badge.f();
        }
    }
}

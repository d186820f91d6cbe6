/*
 * Wraps the app's key-value preference store, PreferenceHelper, in typed getters and setters, each
 * bound to a fixed key string with a default chosen per key. Plain booleans, ints and strings pass
 * straight through. Structured values such as chat options, banners, plan models, country lists
 * and product-code maps are stored as Gson JSON strings and parsed back on read. The welcome and
 * exit banners and the account client id also pass through EncryptionUtils on the way in and out.
 * Many keys are a fixed prefix plus a caller-supplied type or args suffix, so a read finds data
 * only when it passes the same suffix the write used.
 */
package com.ralnovel.activities.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.c2pp3d.model.DynamicData;
import com.ralnovel.activities.c2pp3d.model.PlanDetailsModel;
import com.ralnovel.activities.c2pp3d.model.PlanOptionsOrder;
import com.ralnovel.activities.local.PreferenceHelper;
import com.ralnovel.activities.models.NriCountryResponse;
import com.ralnovel.activities.models.homeAndCategory.ArticleData;
import com.ralnovel.activities.models.homeAndCategory.BannerItem;
import com.ralnovel.activities.models.homeAndCategory.BannerListData;
import com.ralnovel.activities.models.homeAndCategory.BannerNew;
import com.ralnovel.activities.models.homeAndCategory.ChatOption;
import com.ralnovel.activities.models.homeAndCategory.DrawerMenuOption;
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlanData;
import com.ralnovel.activities.models.homeAndCategory.OptionItem;
import com.ralnovel.activities.models.homeAndCategory.VideoItem;
import com.ralnovel.activities.models.productDetails.Banner;
import com.ralnovel.activities.models.productDetails.ProductDetails;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SharedPreferenceUtils {
    /**
     * Created once, by the first getInstance call; every later call returns this same object
     * whatever context it is given.
     */
    private static SharedPreferenceUtils sInstance;
    /**
     * Shared parser used by the chat, drawer, home, article and product-code methods. It is
     * assigned in the same branch that creates sInstance, so it is always set once an instance
     * exists. Many other methods build their own local Gson instead, and those locals shadow this
     * field.
     */
    private static Gson gson;
    /**
     * Context captured at construction and passed to PreferenceHelper.getInstance on every call,
     * so all reads and writes go through the store reached from the first caller's context.
     */
    private Context mContext;

    private SharedPreferenceUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Lazy singleton: only the first call builds the instance and the shared Gson. Later context
     * arguments are ignored, so the store is always reached through the context from the first
     * call.
     */
    public static SharedPreferenceUtils getInstance(Context mContext) {
        if (sInstance == null) {
            sInstance = new SharedPreferenceUtils(mContext);
            gson = new Gson();
        }
        return sInstance;
    }

    public boolean getAnalyticsGpsPermission() {
        return PreferenceHelper.getInstance(mContext).getBoolean("Analytics_GPS_Perm", false);
    }

    public boolean getAnalyticsGpsPermissionAsked() {
        return PreferenceHelper.getInstance(mContext).getBoolean("Analytics_GPS_Perm_Asked", false);
    }

    public String getAppIdentity() {
        // With nothing saved, the identity reads as "app"; setAppIdentity replaces it with the
        // caller's string under the same constant key.
        return PreferenceHelper.getInstance(mContext).getString(Constants.SOCIAL_LOGIN, "app");
    }

    public void setAppIdentity(String appIdentity) {
        PreferenceHelper.getInstance(mContext).putString(Constants.SOCIAL_LOGIN,
                appIdentity);
    }

    public boolean getApplicationStepsStatusUpdate() {
        return PreferenceHelper.getInstance(mContext).getBoolean("step_status", false);
    }

    public void setApplicationStepsStatusUpdate(boolean stepStatus) {
        PreferenceHelper.getInstance(mContext).putBoolean("step_status",
                stepStatus);
    }

    public boolean getBookedMedicalUpdate() {
        return PreferenceHelper.getInstance(mContext).getBoolean("Booked Medical update", false);
    }

    public void setBookedMedicalUpdate(boolean status) {
        PreferenceHelper.getInstance(mContext).putBoolean("Booked Medical update",
                status);
    }

    public String getCustomerId() {
        return PreferenceHelper.getInstance(mContext).getString("customer_id",
                "");
    }

    public void setCustomerId(String customerId) {
        PreferenceHelper.getInstance(mContext).putString("customer_id",
                customerId);
    }

    public void setCustomerDob(String dob) {
        PreferenceHelper.getInstance(mContext).putString("Customer_dob", dob);
    }

    public String getCustomerDob() {
        return PreferenceHelper.getInstance(mContext).getString("Customer_dob", "");
    }

    /**
     * Falls back to "tax" until setDefaultArticleCategory stores another category.
     */
    public String getDefaultArticleCategory() {
        return PreferenceHelper.getInstance(mContext).getString("DEFAULT_ARTICLE_CATEGORY", "tax");
    }

    public void setDefaultArticleCategory(String category) {
        PreferenceHelper.getInstance(mContext).putString("DEFAULT_ARTICLE_CATEGORY", category);
    }

    public boolean getDisclaimerData() {
        return PreferenceHelper.getInstance(mContext).getBoolean("DISCLAIMER_DATA",
                false);
    }

    public void setDisclaimerData(boolean value) {
        PreferenceHelper.getInstance(mContext).putBoolean("DISCLAIMER_DATA", value);
    }

    public boolean getDocumentListStatusUpdate() {
        return PreferenceHelper.getInstance(mContext).getBoolean("document_step_status", false);
    }

    public void setDocumentListStatusUpdate(boolean stepStatus) {
        PreferenceHelper.getInstance(mContext).putBoolean("document_step_status",
                stepStatus);
    }


    public Boolean getCibilScore() {
        return PreferenceHelper.getInstance(mContext).getBoolean("CIBIL_SCORE_VISIBILITY",
                false);
    }

    public void setCibilScore(Boolean cibilScore) {
        PreferenceHelper.getInstance(mContext).putBoolean("CIBIL_SCORE_VISIBILITY",
                cibilScore);
    }

    public String getCibilScoreUrl() {
        return PreferenceHelper.getInstance(mContext).getString("CIBIL_SCORE_URL",
                "https://credit.example/");
    }

    public void setCibilScoreUrl(String url) {
        PreferenceHelper.getInstance(mContext).putString("CIBIL_SCORE_URL", url);
    }

    public boolean getIsPasswordInvalid() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_password_valid",
                false);
    }

    public void setIsPasswordInvalid(boolean isPasswordInvalid) {
        PreferenceHelper.getInstance(mContext).putBoolean("is_password_valid",
                isPasswordInvalid);
    }

    public boolean getIsCustomerIDPasswordInvalid() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_customer_id_password_valid",
                false);
    }

    public void setIsCustomerIDPasswordInvalid(boolean isPasswordInvalid) {
        PreferenceHelper.getInstance(mContext).putBoolean("is_customer_id_password_valid",
                isPasswordInvalid);
    }

    /**
     * Defaults to true, so the welcome banner counts as not yet dismissed until
     * setPostBannerShown(false) is stored. setWelcomeBanner turns it back to true whenever the
     * banner content changes.
     */
    public boolean isPostBannerShown() {
        return PreferenceHelper.getInstance(mContext).getBoolean("WELCOME_BANNER_STATUS", true);
    }

    public void setPostBannerShown(boolean status) {
        PreferenceHelper.getInstance(mContext).putBoolean("WELCOME_BANNER_STATUS", status);
    }

    /**
     * Returns an empty Banner rather than null when nothing is stored, so callers can read fields
     * without a null check. The stored string is decrypted before parsing; an empty decrypted
     * result is what selects the empty Banner.
     */
    public Banner getWelcomeBanner() {
        String decryptJson = EncryptionUtils.decrypt(PreferenceHelper.getInstance(mContext).getString("WELCOME_BANNER", ""));
        if (decryptJson.isEmpty())
            return new Banner();

        Gson gson = new Gson();
        return gson.fromJson(decryptJson, Banner.class);
    }

    /**
     * Serializes the banner, compares it with the decrypted copy already stored, and only then
     * overwrites. The comparison must happen before the put, because afterwards the previous value
     * is gone.
     */
    public void setWelcomeBanner(Banner banner) {
        Gson gson = new Gson();
        String value = gson.toJson(banner, Banner.class);

        String lastValue = EncryptionUtils.decrypt(PreferenceHelper.getInstance(mContext).getString("WELCOME_BANNER", ""));
        // The comparison ignores case, so two banners whose JSON differs only in letter case count
        // as the same and leave the shown flag untouched. Any other change sets the flag to true,
        // so the new banner is treated as unseen again.
        if (!lastValue.equalsIgnoreCase(value)) {
            setPostBannerShown(true);
        }

        // The JSON is stored encrypted, which is why both banner getters decrypt before checking
        // for emptiness and parsing.
        PreferenceHelper.getInstance(mContext).putString("WELCOME_BANNER", EncryptionUtils.encrypt(value));
    }

    /**
     * Same read path as getWelcomeBanner, under its own key: decrypt, return an empty Banner when
     * there is nothing, otherwise parse.
     */
    public Banner getExitBanner() {
        String decryptJson = EncryptionUtils.decrypt(PreferenceHelper.getInstance(mContext).getString("EXIT_BANNER", ""));
        if (decryptJson.isEmpty())
            return new Banner();

        Gson gson = new Gson();
        return gson.fromJson(decryptJson, Banner.class);
    }

    /**
     * Unlike setWelcomeBanner, this writer does no change check and leaves the post-banner flag
     * alone; it only encrypts and stores the JSON.
     */
    public void setExitBanner(Banner banner) {
        Gson gson = new Gson();
        String value = gson.toJson(banner, Banner.class);

        PreferenceHelper.getInstance(mContext).putString("EXIT_BANNER", EncryptionUtils.encrypt(value));
    }

    public String getAadharNumber() {
        return PreferenceHelper.getInstance(mContext).getString("AADHAR_NUMBER", "");
    }

    public void setAadharNumber(String aadharNumber) {
        PreferenceHelper.getInstance(mContext).putString("AADHAR_NUMBER", aadharNumber);
    }

    /**
     * The key is "ChatOptions" plus the type suffix, so a list saved for type "A" is read back
     * only with "A". Nothing stored, or a null saved earlier, gives null, not an empty list.
     */
    public List<ChatOption> getChatOptionsData(String type) {
        String chatOptionsJson = PreferenceHelper.getInstance(mContext)
                .getString("ChatOptions" + type, "");
        if (chatOptionsJson.isEmpty())
            return null;

        Type listType = new TypeToken<List<ChatOption>>() {
        }.getType();
        return gson.fromJson(chatOptionsJson, listType);
    }

    /**
     * A null list is stored as the empty string rather than removed, which makes
     * getChatOptionsData return null for that type.
     */
    public void saveChatOptionsData(List<ChatOption> chatOptionsData, String type) {
        if (chatOptionsData == null) {
            PreferenceHelper.getInstance(mContext).putString("ChatOptions" + type, "");
            return;
        }
        PreferenceHelper.getInstance(mContext)
                .putString("ChatOptions" + type, gson.toJson(chatOptionsData));
    }

    public String getFirebaseRegistrationToken() {
        return PreferenceHelper.getInstance(mContext).getString("firebase_registration_token", "");
    }

    public void setFirebaseRegistrationToken(String token) {
        PreferenceHelper.getInstance(mContext).putString("firebase_registration_token", token);
    }

    public boolean getMenuIconVisibility() {
        // Defaults to true, so the menu icon counts as visible until a false is stored.
        return PreferenceHelper.getInstance(mContext).getBoolean("menuIconVisible", true);
    }

    public void setMenuIconVisibility(boolean visibility) {
        PreferenceHelper.getInstance(mContext).putBoolean("menuIconVisible", visibility);
    }

    /**
     * Each cron job type has its own key with the given suffix. The default is true, so a type
     * that has never been set reports that its job should trigger.
     */
    public boolean getCronJobTrigger(String cronJobType) {
        return PreferenceHelper.getInstance(mContext).getBoolean("cron_job_trigger_v2" + cronJobType, true);
    }

    public void setCronJobTrigger(String cronJobType, boolean cronJobTriggerStatus) {
        PreferenceHelper.getInstance(mContext).putBoolean("cron_job_trigger_v2" + cronJobType, cronJobTriggerStatus);
    }

    /**
     * Reads the counter, subtracts one and writes it back only if the result is not negative, so
     * the counter floors at zero. For example, stored 2 becomes 1; stored 0 gives -1, nothing is
     * written, and the value stays 0.
     */
    public void decreaseIncompleteFormDataJobQueueCount() {
        int count = getIncompleteFormDataJobQueueCount() - 1;

        if (count >= 0) {
            PreferenceHelper.getInstance(mContext)
                    .putInt("incomplete_job_queue_count", count);
        }
    }

    /**
     * Defaults to 0 when the counter has never been written; increase, decrease and set all share
     * this one key.
     */
    public int getIncompleteFormDataJobQueueCount() {
        return PreferenceHelper.getInstance(mContext).getInt("incomplete_job_queue_count", 0);
    }

    public void setIncompleteFormDataJobQueueCount(int count) {
        PreferenceHelper.getInstance(mContext).putInt("incomplete_job_queue_count", count);
    }

    /**
     * Read-then-write with no upper bound: stored 3 becomes 4. It does not pass through the zero
     * floor that the decrease path applies.
     */
    public void increaseIncompleteFormDataJobQueueCount() {
        int count = getIncompleteFormDataJobQueueCount() + 1;
        PreferenceHelper.getInstance(mContext).putInt("incomplete_job_queue_count", count);
    }

    /**
     * The key is "MaxFormDataSyncDate" plus the type. With nothing saved, the fallback is the
     * current time formatted as "dd-MMM-yyyy HH:mm" in the English locale. That fallback is not
     * stored, so each call on an unset type returns the moment of that call.
     */
    public String getLastSyncDate(String type) {
        return PreferenceHelper.getInstance(mContext).getString("MaxFormDataSyncDate" + type,
                new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
    }

    /**
     * The dateTime string is stored as given; getLastSyncDate returns it unchanged, so callers
     * should keep to the same format the fallback uses.
     */
    public void setLastSyncedDate(String dateTime, String type) {
        PreferenceHelper.getInstance(mContext).putString("MaxFormDataSyncDate" + type, dateTime);
    }

    /**
     * Clears the sync date for exactly five type suffixes. A sync date saved under any other
     * suffix through setLastSyncedDate is left in place.
     */
    public void removeLastSyncDate() {
        PreferenceHelper.getInstance(mContext).clearKey("MaxFormDataSyncDateCC");
        PreferenceHelper.getInstance(mContext).clearKey("MaxFormDataSyncDateEAHT");
        PreferenceHelper.getInstance(mContext).clearKey("MaxFormDataSyncDateC2I");
        PreferenceHelper.getInstance(mContext).clearKey("MaxFormDataSyncDateC2R");
        PreferenceHelper.getInstance(mContext).clearKey("MaxFormDataSyncDateC2P3DP");
    }

    /**
     * A null list stores the empty string, which getDrawerMenuData then turns into an empty list.
     */
    public void saveDrawerMenuData(List<DrawerMenuOption> drawerMenuData) {
        if (drawerMenuData == null) {
            PreferenceHelper.getInstance(mContext).putString("NavItems", "");
            return;
        }
        PreferenceHelper.getInstance(mContext)
                .putString("NavItems", gson.toJson(drawerMenuData));
    }

    /**
     * Unlike the chat and home option readers, this returns an empty ArrayList, not null, when
     * nothing is stored, so callers can iterate directly.
     */
    public List<DrawerMenuOption> getDrawerMenuData() {
        String homeDrawerJson = PreferenceHelper.getInstance(mContext).getString("NavItems", "");

        if (homeDrawerJson.isEmpty()) {
            return new ArrayList<>();
        }

        Type listType = new TypeToken<List<DrawerMenuOption>>() {
        }.getType();
        return gson.fromJson(homeDrawerJson, listType);
    }

    /**
     * The key is "HomeCategorySectionThird" plus the type. It returns null when the stored string
     * is empty, either because nothing was saved or because setHomeOptions was given null.
     */
    public List<OptionItem> getHomeOptions(String type) {
        String homeOptionsJson = PreferenceHelper.getInstance(mContext)
                .getString("HomeCategorySectionThird" + type, "");
        if (homeOptionsJson.isEmpty())
            return null;

        Type listType = new TypeToken<List<OptionItem>>() {
        }.getType();
        return gson.fromJson(homeOptionsJson, listType);
    }

    /**
     * Clears by writing "" instead of removing the key, which getHomeOptions reads as null.
     */
    public void setHomeOptions(String type, List<OptionItem> optionItems) {
        if (optionItems == null) {
            PreferenceHelper.getInstance(mContext).putString("HomeCategorySectionThird" + type, "");
            return;
        }
        PreferenceHelper.getInstance(mContext)
                .putString("HomeCategorySectionThird" + type, gson.toJson(optionItems));
    }

    /**
     * Returns null for an empty stored string; otherwise parses the JSON into a single
     * ArticleData.
     */
    public ArticleData getNewsArticleData() {
        String newsArticleJson = PreferenceHelper.getInstance(mContext)
                .getString("NewsArticle", "");
        if (newsArticleJson.isEmpty())
            return null;

        // A TypeToken on a non-generic class resolves to the plain ArticleData type, so this parse
        // behaves like fromJson with ArticleData.class.
        Type listType = new TypeToken<ArticleData>() {
        }.getType();
        return gson.fromJson(newsArticleJson, listType);
    }

    /**
     * There is no null branch here. Gson writes a null article as the text "null", which is not
     * empty, so getNewsArticleData parses it and returns null.
     */
    public void setNewsArticleData(ArticleData articleData) {
        PreferenceHelper.getInstance(mContext)
                .putString("NewsArticle", gson.toJson(articleData));
    }

    /**
     * Each user profile getter below falls back to "-" when nothing is stored, so an unset field
     * reads as a dash, not as empty or null.
     */
    @Nullable
    public String getUserLocation() {
        return PreferenceHelper.getInstance(mContext).getString("User_Location", "-");
    }

    public void setUserLocation(@Nullable String user_location) {
        PreferenceHelper.getInstance(mContext).putString("User_Location", user_location);
    }

    @Nullable
    public String getUserFirstName() {
        return PreferenceHelper.getInstance(mContext).getString("User_First_Name", "-");
    }

    public void setUserFirstName(@Nullable String user_first_name) {
        PreferenceHelper.getInstance(mContext).putString("User_First_Name", user_first_name);
    }

    @Nullable
    public String getUserLastName() {
        return PreferenceHelper.getInstance(mContext).getString("User_Last_Name", "-");
    }

    public void setUserLastName(@Nullable String user_last_name) {
        PreferenceHelper.getInstance(mContext).putString("User_Last_Name", user_last_name);
    }

    @Nullable
    public String getUserEmail() {
        return PreferenceHelper.getInstance(mContext).getString("User_Email", "-");
    }

    public void setUserEmail(@Nullable String user_email) {
        PreferenceHelper.getInstance(mContext).putString("User_Email", user_email);
    }

    @Nullable
    public String getUserPhone() {
        return PreferenceHelper.getInstance(mContext).getString("User_Phone", "-");
    }

    public void setUserPhone(@Nullable String user_phone) {
        PreferenceHelper.getInstance(mContext).putString("User_Phone", user_phone);
    }

    @Nullable
    public String getUserAddress() {
        return PreferenceHelper.getInstance(mContext).getString("User_Address", "-");
    }

    public void setUserAddress(@Nullable String user_address) {
        PreferenceHelper.getInstance(mContext).putString("User_Address", user_address);
    }

    @Nullable
    public String getUserDob() {
        return PreferenceHelper.getInstance(mContext).getString("User_dob", "-");
    }

    public void setUserDob(@Nullable String user_dob) {
        PreferenceHelper.getInstance(mContext).putString("User_dob", user_dob);
    }

    @Nullable
    public String getUserGender() {
        return PreferenceHelper.getInstance(mContext).getString("User_Gender", "-");
    }

    public void setUserGender(@Nullable String user_gender) {
        PreferenceHelper.getInstance(mContext).putString("User_Gender", user_gender);
    }

    @Nullable
    public String getUserProfilePic() {
        // Unlike the other profile getters, this defaults to null, so callers must handle a
        // missing picture as null.
        return PreferenceHelper.getInstance(mContext).getString("Profile_Pic", null);
    }

    public void setUserProfilePic(String profilePic) {
        String baseUrl = HdfcApiClient.BASE_URL;
        String protocol =baseUrl.split(":")[0]; // protocol
        // A user without a picture keeps "", which the drawer shows as the placeholder icon.
        if(!profilePic.isEmpty()&&!profilePic.contains("http://")&&!profilePic.contains("https://")) {
            profilePic = protocol + "://" + profilePic;
        }
        PreferenceHelper.getInstance(mContext).putString("Profile_Pic", profilePic);
    }

    /**
     * The key is "HomeCategorySectionForth" plus the type; an empty stored string, from no write
     * or a null write, gives null.
     */
    @Nullable
    public FeaturedPlanData getFeaturedComboPlan(String type) {
        String featuredComboJson = PreferenceHelper.getInstance(mContext)
                .getString("HomeCategorySectionForth" + type, "");
        if (featuredComboJson.isEmpty())
            return null;

        return gson.fromJson(featuredComboJson, FeaturedPlanData.class);
    }

    /**
     * Null clears by storing "", matching the empty check in getFeaturedComboPlan.
     */
    public void setFeaturedComboPlan(String type, FeaturedPlanData featuredComboPlan) {
        if (featuredComboPlan == null) {
            PreferenceHelper.getInstance(mContext)
                    .putString("HomeCategorySectionForth" + type, "");
            return;
        }
        PreferenceHelper.getInstance(mContext)
                .putString("HomeCategorySectionForth" + type, gson.toJson(featuredComboPlan));
    }

    /**
     * Stored under "treadingPlan" plus the type, a separate key from the featured combo plan,
     * though it uses the same FeaturedPlanData model and the same empty-means-null rule.
     */
    public FeaturedPlanData getTrendingPlan(String type) {
        String trendingPlanJson = PreferenceHelper.getInstance(mContext)
                .getString("treadingPlan" + type, "");
        if (trendingPlanJson.isEmpty())
            return null;

        return gson.fromJson(trendingPlanJson, FeaturedPlanData.class);
    }

    public void setTrendingPlan(String type, FeaturedPlanData trendingPlan) {
        if (trendingPlan == null) {
            PreferenceHelper.getInstance(mContext)
                    .putString("treadingPlan" + type, "");
            return;
        }
        PreferenceHelper.getInstance(mContext)
                .putString("treadingPlan" + type, gson.toJson(trendingPlan));
    }

    /**
     * Reads back a BannerNew, the reduced form that setHomeBanner builds from a BannerItem, not
     * the BannerItem itself.
     */
    @Nullable
    public BannerNew getHomeBanner(String type) {
        String homeBannerJson = PreferenceHelper.getInstance(mContext)
                .getString("HomeCategorySectionFifth" + type, "");
        if (homeBannerJson.isEmpty())
            return null;

        return gson.fromJson(homeBannerJson, BannerNew.class);
    }

    /**
     * Converts the incoming BannerItem into a BannerNew before storing, so the saved JSON holds
     * only the banner URL, the description and either a redirect URL or a product key.
     */
    public void setHomeBanner(String type, BannerItem bannerData) {
        // A missing banner or an empty banner URL clears the slot to "", so getHomeBanner returns
        // null for this type.
        if (bannerData == null || bannerData.getBannerUrl().isEmpty()) {
            PreferenceHelper.getInstance(mContext)
                    .putString("HomeCategorySectionFifth" + type, "");
            return;
        }

        BannerNew bannerNew = new BannerNew();
        bannerNew.setBannerUrl(bannerData.getBannerUrl());
        bannerNew.setDescription(bannerData.getDescriptions());

        if(!bannerData.getKeyOrLink().isEmpty()) {
            // split("://")[1] is the piece between the first and any second "://", so only that
            // piece is checked for "/" and used as the key.
            if(bannerData.getKeyOrLink().split("://")[1].contains("/")) {
                bannerNew.setRedirectUrl(bannerData.getKeyOrLink());
            } else {
                bannerNew.setProductKey(bannerData.getKeyOrLink().split("://")[1]);
            }
        }


        // An empty key-or-link skips both setters, so the stored banner has neither a redirect URL
        // nor a product key.
        PreferenceHelper.getInstance(mContext)
                .putString("HomeCategorySectionFifth" + type, gson.toJson(bannerNew));
    }

    /**
     * The key is "HomeCategorySectionTwo" plus the type. The list type is built before the empty
     * check but is used only when data exists; an empty stored string returns null.
     */
    public List<BannerNew> getHomeTopBanner(String type) {
        String homeTopBannerJson = PreferenceHelper.getInstance(mContext)
                .getString("HomeCategorySectionTwo" + type, "");

        Type listType = new TypeToken<ArrayList<BannerNew>>() {
        }.getType();
        if (homeTopBannerJson.isEmpty())
            return null;

        return gson.fromJson(homeTopBannerJson, listType);
    }

    /**
     * Turns the response's banner items into a list of BannerNew in the same order, attaches a
     * matching video URL where one exists, and stores the list as one JSON array under the
     * type-suffixed key.
     */
    public void setHomeTopBanner(String type, BannerListData bannerData) {
        // Any missing level in the chain (the data, its banner URLs or the banner list) clears the
        // slot to "", which getHomeTopBanner reads as null.
        if (bannerData == null || bannerData.getBannerUrls() == null || bannerData.getBannerUrls().getBannerList() == null) {
            PreferenceHelper.getInstance(mContext)
                    .putString("HomeCategorySectionTwo" + type, "");
            return;
        }

        ArrayList<BannerNew> banners = new ArrayList<>();

        // Each banner copies its URL, description, lead slug and banner text. The video lookup and
        // the link parsing below then add optional fields.
        for (BannerItem b : bannerData.getBannerUrls().getBannerList()) {
            BannerNew bannerNew = new BannerNew();
            bannerNew.setBannerUrl(b.getBannerUrl());
            bannerNew.setDescription(b.getDescriptions());
            bannerNew.setLeadSlug(b.getLeadSlug());
            bannerNew.setBannerText(b.getBannerText());

            // The if without braces guards the whole for loop. The video search runs only when the
            // description is non-empty and video URLs exist. It takes the first video whose id
            // equals the description, ignoring case, and stops there, so with duplicate ids the
            // earlier one wins.
            if (!b.getDescriptions().isEmpty() && bannerData.getVideoUrls() != null)
            for (VideoItem i : bannerData.getVideoUrls().getVideoList()) {
                if (b.getDescriptions().equalsIgnoreCase(i.getVideoId())) {
                    bannerNew.setVideoUrl(i.getVideoUrl());
                    break;
                }
            }

            // Same rule as setHomeBanner: if the text after the first "://" contains "/", the full
            // link becomes the redirect URL; otherwise that text becomes the product key. An empty
            // link sets neither.
            if(!b.getKeyOrLink().isEmpty()) {
                if(b.getKeyOrLink().split("://")[1].contains("/")) {
                    bannerNew.setRedirectUrl(b.getKeyOrLink());
                } else {
                    bannerNew.setProductKey(b.getKeyOrLink().split("://")[1]);
                }
            }


            // Every banner is added, with or without a video or link, so the stored list has one
            // entry per input item.
            banners.add(bannerNew);
        }

        PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance(mContext);
        String bannersJson = gson.toJson(banners);
        mPreferenceHelper.putString("HomeCategorySectionTwo" + type, bannersJson);
    }

    /**
     * Defaults to false until setHomeDataStatus(true) is stored.
     */
    public boolean getHomeDataStatus() {
        return PreferenceHelper.getInstance(mContext).getBoolean("isHomeDataPresent", false);
    }

    public void setHomeDataStatus(boolean value) {
        PreferenceHelper.getInstance(mContext).putBoolean("isHomeDataPresent", value);
    }

    public String getC2iProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("C2I_PRODUCT_BROCHURE", "");
    }

    public void setC2iProductBrochure(String c2i_product_brochure) {
        PreferenceHelper.getInstance(mContext).putString("C2I_PRODUCT_BROCHURE", c2i_product_brochure);
    }

    public String getC2rProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("C2R_PRODUCT_BROCHURE", "");
    }

    public void setC2rProductBrochure(String c2r_product_brochure) {
        PreferenceHelper.getInstance(mContext).putString("C2R_PRODUCT_BROCHURE", c2r_product_brochure);
    }

    public String getC2RbrochureLink() {
        return PreferenceHelper.getInstance(mContext).getString("C2R_BROCHURE_DOWNLOAD_LINK_URL", "");
    }

    public void setC2RbrochureLink(String C2RbrochureLink) {
        PreferenceHelper.getInstance(mContext).putString("C2R_BROCHURE_DOWNLOAD_LINK_URL", C2RbrochureLink);
    }

    public String getSpBrochureLink() {
        return PreferenceHelper.getInstance(mContext).getString("EHU_BROCHURE_DOWNLOAD_LINK_URL", "");
    }

    public void setSpBrochureLink(String SpBrochureLink) {
        PreferenceHelper.getInstance(mContext).putString("EHU_BROCHURE_DOWNLOAD_LINK_URL", SpBrochureLink);
    }

    public String getPgpBrochureLink() {
        return PreferenceHelper.getInstance(mContext).getString("IAX_BROCHURE_DOWNLOAD_LINK_URL", "");
    }

    public void setPgpBrochureLink(String PgpBrochureLink) {
        PreferenceHelper.getInstance(mContext).putString("IAX_BROCHURE_DOWNLOAD_LINK_URL", PgpBrochureLink);
    }

    public void setIsDirectFromMedicalList(boolean value) {
        PreferenceHelper.getInstance(mContext).putBoolean("medical_backpress_status", value);
    }

    public boolean getIsDirectFromMedicalList() {
        return PreferenceHelper.getInstance(mContext).getBoolean("medical_backpress_status", false);
    }

    public int getBottomNavIndex() {
        return PreferenceHelper.getInstance(mContext).getInt("BOTTOM_NAV_INDEX", 0);
    }

    public void setBottomNavIndex(int index) {
        PreferenceHelper.getInstance(mContext).putInt("BOTTOM_NAV_INDEX", index);
    }

    public String getIsShortJourney() {
        return PreferenceHelper.getInstance(mContext).getString("is_short_journey", "");
    }

    public void setIsShortJourney(String value) {
        PreferenceHelper.getInstance(mContext).putString("is_short_journey", value);
    }

    public boolean isBranchListFetched() {
        return PreferenceHelper.getInstance(mContext).getBoolean("BRANCHLIST", false);
    }

    public void setBranchListFetchedFlag(boolean value) {
        PreferenceHelper.getInstance(mContext).putBoolean("BRANCHLIST", value);
    }

    /**
     * Map to hold category type and plan title / readable name
     */
    public HashMap<String, String> getCategoryPlanSlugTitleMap() {
        // Parses the stored JSON into a slug-to-title map. With nothing stored, Gson reads the
        // empty string as null, so callers get null rather than an empty map.
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return new Gson().fromJson(PreferenceHelper.getInstance(mContext)
                .getString("slug_plan_title_map", ""), type);
    }

    /**
     * Map to hold category type and plan title / readable name
     */
    public void setCategoryPlanSlugTitleMap(HashMap<String, String> slugMap) {
        // Each call replaces the whole stored map; no merge with the previous map takes place.
        PreferenceHelper.getInstance(mContext)
                .putString("slug_plan_title_map", new Gson().toJson(slugMap));
    }

    /**
     * The database-saved flags in this group default to false, and their setters can only write
     * true. Only clearAll or clearKey turn one back to false.
     */
    public boolean isC2p3dDatabaseSaved() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_c2p3d_db_saved", false);
    }

    public void setC2p3dDatabaseSaved() {
        PreferenceHelper.getInstance(mContext).putBoolean("is_c2p3d_db_saved", true);
    }

    public boolean getCriticalPremiumDbSaved() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_critical_premium_db_saved", false);
    }

    public void setCriticalPremiumDbSaved() {
        PreferenceHelper.getInstance(mContext).putBoolean("is_critical_premium_db_saved", true);
    }

    public boolean getDisabilityPremiumDbSaved() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_disability_premium_db_saved", false);
    }

    public void setDisabilityPremiumDbSaved() {
        PreferenceHelper.getInstance(mContext).putBoolean("is_disability_premium_db_saved", true);
    }

    public boolean getCCDbSaved() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_cc_db_saved", false);
    }

    public void setCCDbSaved() {
        PreferenceHelper.getInstance(mContext).putBoolean("is_cc_db_saved", true);
    }

    public boolean getEasyHealthDbSaved() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_easy_health_db_saved", false);
    }

    public void setEasyHealthDbSaved() {
        PreferenceHelper.getInstance(mContext).putBoolean("is_easy_health_db_saved", true);
    }

    public boolean getC2PDbSaved() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_c2pp_db_saved", false);
    }

    public void setC2PPDbSaved() {
        PreferenceHelper.getInstance(mContext).putBoolean("is_c2pp_db_saved", true);
    }

    public String getSpProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("SP_PRODUCT_BROCHURE", "");
    }

    public void setSpProductBrochure(String sp_product_brochure) {
        PreferenceHelper.getInstance(mContext).putString("SP_PRODUCT_BROCHURE", sp_product_brochure);
    }

    public String getIncomeBenefitProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("INCOME_BENEFIT_PRODUCT_BROCHURE", "");
    }

    public void setIncomeBenefitProductBrochure(String incomeBenefitProductBrochure) {
        PreferenceHelper.getInstance(mContext).putString("INCOME_BENEFIT_PRODUCT_BROCHURE", incomeBenefitProductBrochure);
    }

    public String getIncomeBenefitUIN() {
        return PreferenceHelper.getInstance(mContext).getString("INCOME_BENEFIT_UIN", "");
    }

    public void setIncomeBenefitUIN(String incomebenefituin) {
        PreferenceHelper.getInstance(mContext).putString("INCOME_BENEFIT_UIN", incomebenefituin);
    }

    public String getCriticalIllnessProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("CRITICAL_ILLNESS_PRODUCT_BROCHURE", "");
    }

    public void setCriticalIllnessProductBrochure(String criticalIllnessProductBrochure) {
        PreferenceHelper.getInstance(mContext).putString("CRITICAL_ILLNESS_PRODUCT_BROCHURE", criticalIllnessProductBrochure);
    }

    public String getCriticalIllnessUIN() {
        return PreferenceHelper.getInstance(mContext).getString("CRITICAL_ILLNESS_UIN", "");
    }

    public void setCriticalIllnessUIN(String criticalIllnessUIN) {
        PreferenceHelper.getInstance(mContext).putString("CRITICAL_ILLNESS_UIN", criticalIllnessUIN);
    }

    public String getCcProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("CC_PRODUCT_BROCHURE", "");
    }

    public void setCcProductBrochure(String ccProductBrochure) {
        PreferenceHelper.getInstance(mContext).putString("CC_PRODUCT_BROCHURE", ccProductBrochure);
    }

    public String getCcProductUin() {
        return PreferenceHelper.getInstance(mContext).getString("CC_PRODUCT_UIN", "");
    }

    public void setCcProductUinNo(String ccProductUin) {
        PreferenceHelper.getInstance(mContext).putString("CC_PRODUCT_UIN", ccProductUin);
    }

    public void setProductCodes(List<HashMap<String, String>> productCodes) {
        PreferenceHelper.getInstance(mContext).putString("PRODUCT_CODE", new Gson().toJson(productCodes));
    }

    /**
     * Scans the stored list of maps in order and returns the value from the first map that
     * contains the key. It returns "" when the key is absent from every map or when no list is
     * stored. For example, with the list [{a:1},{a:2,b:3}], "a" gives 1, "b" gives 3 and "c" gives
     * "".
     */
    public String getProductCode(String key) {
        String productCodesJson = PreferenceHelper.getInstance(mContext).getString("PRODUCT_CODE", "");

        // Starting from an empty list means the loop below simply runs zero times when nothing has
        // been saved, and the method falls through to "".
        List<HashMap<String, String>> productCodes = new ArrayList<>();
        if (!productCodesJson.isEmpty()) {
            Type listType = new TypeToken<List<HashMap<String, String>>>() {
            }.getType();
            productCodes = gson.fromJson(productCodesJson, listType);
        }

        // containsKey, not a non-null get, picks the match, so a map that holds the key with a
        // null value ends the search and returns null.
        for (HashMap<String, String> obj : productCodes) {
            if (obj.containsKey(key)) {
                return obj.get(key);
            }
        }

        return "";
    }

    /**
     * The dynamic-data keys in this family are a product prefix plus the caller's args. With
     * nothing stored, the empty string parses to null, so callers must check for null.
     */
    public DynamicData getIaxDynamicData(String args) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("IAX_DYNAMIC_DATA_" + args, ""), DynamicData.class);
    }
    public void setIaxDynamicData(String args, DynamicData dynamicData) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("IAX_DYNAMIC_DATA_" + args, gson.toJson(dynamicData));
    }

    /**
     * The plan-details getters use one fixed key per product. An unset key parses from the empty
     * string to null.
     */
    public PlanDetailsModel getIaxPlanData() {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("IAX_PLAN_DETAILS_KEY", ""), PlanDetailsModel.class);
    }
    public void setIaxPlanData(PlanDetailsModel planDetailsModel) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("IAX_PLAN_DETAILS_KEY", gson.toJson(planDetailsModel));
    }

    public DynamicData getC2wDynamicData(String args) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2W_DYNAMIC_DATA_" + args, ""), DynamicData.class);
    }

    public void setC2wDynamicData(String args, DynamicData dynamicData) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2W_DYNAMIC_DATA_" + args, gson.toJson(dynamicData));
    }

    public PlanDetailsModel getC2wPlanData() {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2W_PLAN_DETAILS_KEY", ""), PlanDetailsModel.class);
    }

    public void setC2wPlanData(PlanDetailsModel planDetailsModel) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2W_PLAN_DETAILS_KEY", gson.toJson(planDetailsModel));
    }

    public String getC2wProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("C2W_PRODUCT_BROCHURE", "");
    }

    public void setC2wProductBrochure(String c2wProductBrochure) {
        PreferenceHelper.getInstance(mContext).putString("C2W_PRODUCT_BROCHURE", c2wProductBrochure);
    }

    public String getC2wBrochureLink() {
        return PreferenceHelper.getInstance(mContext).getString("C2W_BROCHURE_DOWNLOAD_LINK_URL", "");
    }

    public void setC2wBrochureLink(String c2w_brochure_download_link_url) {
        PreferenceHelper.getInstance(mContext).putString("C2W_BROCHURE_DOWNLOAD_LINK_URL", c2w_brochure_download_link_url);
    }

    public DynamicData getC2iDynamicData(String args) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2I_DYNAMIC_DATA_" + args, ""), DynamicData.class);
    }

    public void setC2iDynamicData(String args, DynamicData dynamicData) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2I_DYNAMIC_DATA_" + args, gson.toJson(dynamicData));
    }

    public PlanDetailsModel getC2iPlanData() {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2I_PLAN_DETAILS_KEY", ""), PlanDetailsModel.class);
    }

    public void setC2iPlanData(PlanDetailsModel planDetailsModel) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2I_PLAN_DETAILS_KEY", gson.toJson(planDetailsModel));
    }

    public String getC2iGetQuoteUrl() {
        return PreferenceHelper.getInstance(mContext).getString("C2I_GET_QUOTE_URL", "");
    }

    public void setC2iGetQuoteUrl(String c2i_get_quote_url) {
        PreferenceHelper.getInstance(mContext).putString("C2I_GET_QUOTE_URL", c2i_get_quote_url);
    }

    public String getC2IbrochureLink() {
        return PreferenceHelper.getInstance(mContext).getString("C2I_BROCHURE_DOWNLOAD_LINK_URL", "");
    }

    public void setC2IbrochureLink(String c2iBrochureLink) {
        PreferenceHelper.getInstance(mContext).putString("C2I_BROCHURE_DOWNLOAD_LINK_URL", c2iBrochureLink);
    }

    public DynamicData getC2rDynamicData(String args) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2R_DYNAMIC_DATA_" + args, ""), DynamicData.class);
    }

    public void setC2rDynamicData(String args, DynamicData dynamicData) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2R_DYNAMIC_DATA_" + args, gson.toJson(dynamicData));
    }

    public DynamicData getC2p3dDynamicData(String args) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2P3D_DYNAMIC_DATA_" + args, ""), DynamicData.class);
    }

    public void setC2p3dDynamicData(String args, DynamicData dynamicData) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2P3D_DYNAMIC_DATA_" + args, gson.toJson(dynamicData));
    }


    public PlanDetailsModel getC2p3dPlanData() {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2P3D_PLAN_DETAILS_KEY", ""), PlanDetailsModel.class);
    }

    public void setC2p3dPlanData(PlanDetailsModel planDetailsModel) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2P3D_PLAN_DETAILS_KEY", gson.toJson(planDetailsModel));
    }

    /**
     * Returns the stored order list, or null when nothing has been saved, because the empty
     * default parses to null.
     */
    public List<PlanOptionsOrder> getC2p3dPlanOptionOrder() {
        Type type = new TypeToken<List<PlanOptionsOrder>>() {
        }.getType();
        return new Gson().fromJson(PreferenceHelper.getInstance(mContext).getString("C2P3D_PLAN_OPTION_ORDER", ""), type);
    }

    public void setC2p3dPlanOptionOrder(List<PlanOptionsOrder> planOptionsOrder) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2P3D_PLAN_OPTION_ORDER", gson.toJson(planOptionsOrder));
    }

    public String getC2rGetQuoteUrl() {
        return PreferenceHelper.getInstance(mContext).getString("C2R_GET_QUOTE_URL", "");
    }

    public void setC2rGetQuoteUrl(String c2r_get_quote_url) {
        PreferenceHelper.getInstance(mContext).putString("C2R_GET_QUOTE_URL", c2r_get_quote_url);
    }

    public DynamicData getSpDynamicData(String args) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("SP_DYNAMIC_DATA_" + args, ""), DynamicData.class);
    }

    public void setSpDynamicData(String args, DynamicData dynamicData) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("SP_DYNAMIC_DATA_" + args, gson.toJson(dynamicData));
    }

    public PlanDetailsModel getSpPlanData() {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("SP_PLAN_DETAILS_KEY", ""), PlanDetailsModel.class);
    }

    public void setSpPlanData(PlanDetailsModel planDetailsModel) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("SP_PLAN_DETAILS_KEY", gson.toJson(planDetailsModel));
    }

    public DynamicData getCcDynamicData(String args) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("CC_DYNAMIC_DATA_" + args, ""), DynamicData.class);
    }

    public void setC2rPlanData(PlanDetailsModel planDetailsModel) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("C2R_PLAN_DETAILS_KEY", gson.toJson(planDetailsModel));
    }

    public PlanDetailsModel getC2rPlanData() {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("C2R_PLAN_DETAILS_KEY", ""), PlanDetailsModel.class);
    }

    public void setCcDynamicData(String args, DynamicData dynamicData) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("CC_DYNAMIC_DATA_" + args, gson.toJson(dynamicData));
    }

    public PlanDetailsModel getCcPlanData() {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("CC_PLAN_DETAILS_KEY", ""), PlanDetailsModel.class);
    }

    public void setCcPlanData(PlanDetailsModel planDetailsModel) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("CC_PLAN_DETAILS_KEY", gson.toJson(planDetailsModel));
    }

    public String getCcGetQuoteUrl() {
        return PreferenceHelper.getInstance(mContext).getString("CC_GET_QUOTE_URL", "");
    }

    public void setCcGetQuoteUrl(String cc_get_quote_url) {
        PreferenceHelper.getInstance(mContext).putString("CC_GET_QUOTE_URL", cc_get_quote_url);
    }

    public String getC2p3dClaimsHonored() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_CLAIMS_HONOURED", "");
    }

    public String getCmsMobileHost() {
        return PreferenceHelper.getInstance(mContext).getString("CMS_HOST", "");
    }

    public void setCmsMobileHost(String CmsMobileHost) {
        PreferenceHelper.getInstance(mContext).putString("CMS_HOST", CmsMobileHost);
    }

    public void setC2p3dClaimsHonored(String c2p3d_claims_honoured) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_CLAIMS_HONOURED", c2p3d_claims_honoured);
    }

    public String getC2p3dDefaultSumAssured() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_DEFAULT_SUM_ASSURED", "");
    }

    public void setC2p3dDefaultSumAssured(String c2p3d_default_sum_assured) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_DEFAULT_SUM_ASSURED", c2p3d_default_sum_assured);
    }

    public String getC2p3dDefaultPlanClassification() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_DEFAULT_PLAN_CLASSIFICATION", "");
    }

    public void setC2p3dDefaultPlanClassification(String c2p3d_default_plan_classification) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_DEFAULT_PLAN_CLASSIFICATION", c2p3d_default_plan_classification);
    }

    public String getC2p3dProductBrochure() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_PRODUCT_BROCHURE", "");
    }

    public void setC2p3dProductBrochure(String product_brochure_url) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_PRODUCT_BROCHURE", product_brochure_url);
    }

    public String getC2p3dUIN() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_UIN", "");
    }

    public void setC2p3dUIN(String uin) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_UIN", uin);
    }

    public String getC2p3dBannerImage() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_BANNER_IMAGE", "");
    }

    public void setC2p3dBannerImage(String c2p3d_banner_image) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_BANNER_IMAGE", c2p3d_banner_image);
    }

    public String getC2p3dVideoLink() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_VIDEO_LINK", "");
    }

    public void setC2p3dVideoLink(String c2pp3d_video_link) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_VIDEO_LINK", c2pp3d_video_link);
    }

    /**
     * The description view defaults to enabled, while the brochure toggles that follow default to
     * disabled.
     */
    public boolean isC2p3dDesViewEnable() {
        return PreferenceHelper.getInstance(mContext).getBoolean("C2P3D_ENABLE_DESCRIPTION", true);
    }

    public void setC2p3dEnableDesView(boolean c2p3d_enable_description) {
        PreferenceHelper.getInstance(mContext).putBoolean("C2P3D_ENABLE_DESCRIPTION", c2p3d_enable_description);
    }

    public boolean isC2p3dBrochureEnable() {
        return PreferenceHelper.getInstance(mContext).getBoolean("C2P3D_ENABLE_DOWNLOAD_BROCHURE", false);
    }

    public void setC2p3dEnableDownloadBrochure(boolean c2p3d_enable_download_brochure) {
        PreferenceHelper.getInstance(mContext).putBoolean("C2P3D_ENABLE_DOWNLOAD_BROCHURE", c2p3d_enable_download_brochure);
    }

    public String getC2p3dGetQuoteUrl() {
        return PreferenceHelper.getInstance(mContext).getString("C2P3D_GET_QUOTE_URL", "");
    }

    public void setC2p3dGetQuoteUrl(String c2p3d_get_quote_url) {
        PreferenceHelper.getInstance(mContext).putString("C2P3D_GET_QUOTE_URL", c2p3d_get_quote_url);
    }
    public boolean isC2iBrochEnable() {
        return PreferenceHelper.getInstance(mContext).getBoolean("C2I_ENABLE_DOWNLOAD_BROCHURE", false);
    }

    public void setC2iEnableBrochure(boolean b) {
        PreferenceHelper.getInstance(mContext).putBoolean("C2I_ENABLE_DOWNLOAD_BROCHURE", b);
    }


    public boolean isC2rBrochEnable() {
        return PreferenceHelper.getInstance(mContext).getBoolean("C2R_ENABLE_DOWNLOAD_BROCHURE", false);
    }

    public void setC2rEnableBrochure(boolean b) {
        PreferenceHelper.getInstance(mContext).putBoolean("C2R_ENABLE_DOWNLOAD_BROCHURE", b);
    }


    public boolean isCcBrochEnable() {
        return PreferenceHelper.getInstance(mContext).getBoolean("CC_ENABLE_DOWNLOAD_BROCHURE", false);
    }

    public void setCcEnableBrochure(boolean b) {
        PreferenceHelper.getInstance(mContext).putBoolean("CC_ENABLE_DOWNLOAD_BROCHURE", b);
    }

    /**
     * The account login type, login value and access token all default to null, not the empty
     * string, when unset.
     */
    public String getMyAccountLoginType() {
        return PreferenceHelper.getInstance(mContext).getString("MY_ACCOUNT_LOGIN_TYPE", null);
    }

    public void setMyAccountLoginType(String loginType) {
        PreferenceHelper.getInstance(mContext).putString("MY_ACCOUNT_LOGIN_TYPE", loginType);
    }

    public String getMyAccountLoginValue() {
        return PreferenceHelper.getInstance(mContext).getString("MY_ACCOUNT_LOGIN_VALUE", null);
    }

    public void setMyAccountLoginValue(String loginValue) {
        PreferenceHelper.getInstance(mContext).putString("MY_ACCOUNT_LOGIN_VALUE", loginValue);
    }

    public String getMyAccountAccessToken() {
        return PreferenceHelper.getInstance(mContext).getString("MY_ACCOUNT_ACCESS_TOKEN", null);
    }

    public void setMyAccountAccessToken(String accessToken) {
        PreferenceHelper.getInstance(mContext).putString("MY_ACCOUNT_ACCESS_TOKEN", accessToken);
    }

    /**
     * A null stored value returns null without decrypting. Any other value, the empty string
     * included, is passed to EncryptionUtils.decrypt.
     */
    public String getMyAccountClientId() {
        if (PreferenceHelper.getInstance(mContext).getString("MY_ACCOUNT_CLIENT_ID", null) != null) {
            return EncryptionUtils.decrypt(PreferenceHelper.getInstance(mContext).getString("MY_ACCOUNT_CLIENT_ID", null));
        } else {
            return null;
        }
    }

    /**
     * The client id is encrypted before storage, which is why getMyAccountClientId must decrypt
     * it.
     */
    public void setMyAccountClientId(String clientId) {
        PreferenceHelper.getInstance(mContext).putString("MY_ACCOUNT_CLIENT_ID", EncryptionUtils.encrypt(clientId));
    }

    /**
     * The key is "UPDATE_FORM " plus the form name, with a space before the name. It pairs with
     * updateFormJson, which writes the same key, and defaults to false.
     */
    public boolean getFormUpdated(String form) {
        return PreferenceHelper.getInstance(mContext).getBoolean("UPDATE_FORM " + form, false);

    }

    public boolean getWalkthroughVisited() {
        return PreferenceHelper.getInstance(mContext).getBoolean("WALKTHROUGH", false);
    }

    public void setWalkthroughVisited(boolean value) {
        PreferenceHelper.getInstance(mContext).putBoolean("WALKTHROUGH", value);
    }

    /**
     * Writer for the flag that getFormUpdated reads. The form name must match exactly, since it is
     * appended to the key.
     */
    public void updateFormJson(String form, boolean value) {
        PreferenceHelper.getInstance(mContext).putBoolean("UPDATE_FORM " + form, value);

    }

    /**
     * Label and message both fall back to the same disclaimer string resource from the context
     * until their setters store text.
     */
    public String getGenericDisclaimerLabel() {
        return PreferenceHelper.getInstance(mContext).getString("DISCLAIMER_LABEL", mContext.getString(R.string.disclaimer));
    }

    public String getGenericDisclaimerMessage() {
        return PreferenceHelper.getInstance(mContext).getString("DISCLAIMER_MESSAGE", mContext.getString(R.string.disclaimer));
    }

    public void setGenericDisclaimerLabel(String message) {
        PreferenceHelper.getInstance(mContext).putString("DISCLAIMER_LABEL", message);
    }

    public void setGenericDisclaimerMessage(String message) {
        PreferenceHelper.getInstance(mContext).putString("DISCLAIMER_MESSAGE", message);
    }

    /**
     * With nothing stored, returns the current time as "dd-MMM-yyyy HH:mm" in the English locale.
     * The fallback is not saved, so repeated calls on an unset key give different times.
     */
    public String getGenericDisclaimerTimeStamp() {
        return PreferenceHelper.getInstance(mContext).getString("DISCLAIMER_TIME_STAMP",
                new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
    }

    public void setGenericDisclaimerTimeStamp(String time) {
        PreferenceHelper.getInstance(mContext).putString("DISCLAIMER_TIME_STAMP", time);
    }

    public boolean getProposalWebviewFlag() {
        return PreferenceHelper.getInstance(mContext).getBoolean("proposal webview",
                false);
    }

    public void setProposalWebviewFlag(boolean flag) {
        PreferenceHelper.getInstance(mContext).putBoolean("proposal webview", flag);
    }
    public boolean getFundAllocationFlag() {
        return PreferenceHelper.getInstance(mContext).getBoolean("Fund Allocation",
                false);
    }

    public void setFundAllocationFlag(boolean flag) {
        PreferenceHelper.getInstance(mContext).putBoolean("Fund Allocation", flag);
    }

    /**
     * Pairs with isSharedPreferenceUpdated, which reads the same key but defaults to true when it
     * was never written.
     */
    public void setSharedPreferenceUpdated(boolean flag) {
        PreferenceHelper.getInstance(mContext).putBoolean("is_share_preference_updated", flag);
    }
    /**
     * Returns null when no country list is stored, because the empty default parses to null;
     * setNriCountries replaces the whole list.
     */
    public List<NriCountryResponse> getNriCountries() {
        Type type = new TypeToken<List<NriCountryResponse>>() {
        }.getType();
        return new Gson().fromJson(PreferenceHelper.getInstance(mContext)
                .getString("NRI_COUNTRY_DETAILS", ""), type);
    }

    public void setNriCountries(List<NriCountryResponse> data) {
        PreferenceHelper.getInstance(mContext)
                .putString("NRI_COUNTRY_DETAILS", new Gson().toJson(data));
    }

    /**
     * Defaults to true, so the updated state is reported until a false has been stored.
     */
    public boolean isSharedPreferenceUpdated() {
        return PreferenceHelper.getInstance(mContext).getBoolean("is_share_preference_updated", true);
    }

    public boolean getOtpVerify() {
        return PreferenceHelper.getInstance(mContext).getBoolean("ADD_APPLICATION", false);
    }

    public void setOtpVeryfy(boolean addApplication) {
        PreferenceHelper.getInstance(mContext).putBoolean("ADD_APPLICATION", addApplication);
    }


    public String getNdncFlag() {
        return PreferenceHelper.getInstance(mContext).getString("NDNC_FLAG", "");
    }

    public void setNdncFlag(String ndncFlag) {
        PreferenceHelper.getInstance(mContext).putString("NDNC_FLAG", ndncFlag);
    }

    public String getIsComboShortJourney() {
        return PreferenceHelper.getInstance(mContext).getString("combo_short_journey", "");
    }

    public void setIsComboShortJourney(String j) {
        PreferenceHelper.getInstance(mContext).putString("combo_short_journey", j);
    }

    public void setNearByLattitude(String j) {
        PreferenceHelper.getInstance(mContext).putString("near_by_lat", j);
    }

    public void setNearByLongitude(String j) {
        PreferenceHelper.getInstance(mContext).putString("near_by_long", j);
    }

    public String getPolicyBeingEdited() {
        return PreferenceHelper.getInstance(mContext).getString("policy_being_edited", "");
    }

    public void setPolicyBeingEdited(String j) {
        PreferenceHelper.getInstance(mContext).putString("policy_being_edited", j);
    }

    public String getNavMenuItemTag() {
        return PreferenceHelper.getInstance(mContext).getString("NAV_ITEM_TAG", "");
    }

    public void setNavMenuItemTag(String j) {
        PreferenceHelper.getInstance(mContext).putString("NAV_ITEM_TAG", j);
    }

    public void setAppVersionNameAppsFlyer(String version) {
        PreferenceHelper.getInstance(mContext).putString("app_version",
                version);
    }

    /**
     * The app-version string defaults to "0" until the setter above stores a version.
     */
    public String getAppVersionNameAppsFlyer() {
        return PreferenceHelper.getInstance(mContext).getString("app_version",
                "0");
    }

    public void setAnalyticsGpsPermission(boolean permssion) {
        PreferenceHelper.getInstance(mContext).putBoolean("Analytics_GPS_Perm",
                permssion);
    }

    public void setAnalyticsGpsPermissionAsked(boolean permssionAsked) {
        PreferenceHelper.getInstance(mContext).putBoolean("Analytics_GPS_Perm_Asked",
                permssionAsked);
    }

    /**
     * The key is "PAYMENT_GATEWAY_KEY_" plus the code name; an unset code name gives null.
     */
    public ProductDetails.PaymentGatewayModel getPaymentGatewayConfig(String codeName) {
        Gson gson = new Gson();
        return gson.fromJson(PreferenceHelper.getInstance(mContext).getString("PAYMENT_GATEWAY_KEY_" + codeName, ""), ProductDetails.PaymentGatewayModel.class);
    }

    public void setPaymentGatewayConfig(String codeName, ProductDetails.PaymentGatewayModel paymentGateway) {
        Gson gson = new Gson();
        PreferenceHelper.getInstance(mContext).putString("PAYMENT_GATEWAY_KEY_" + codeName, gson.toJson(paymentGateway));
    }

    /**
     * The caller passes the raw preference key, so these two methods can read or write any int
     * entry in the store; the read defaults to 0.
     */
    public void setSplashApiVersion(String key, int version) {
        PreferenceHelper.getInstance(mContext).putInt(key, version);
    }

    public int getSplashApiVersion(String key) {
        return PreferenceHelper.getInstance(mContext).getInt(key, 0);
    }

    /**
     * Returns the stored string without its first 24 characters, which undoes the prefix added by
     * saveGoogleLogs. An empty stored value is returned unchanged.
     */
    public String getGoogleLogs() {
        String encryptedMsg = PreferenceHelper.getInstance(mContext).getString("AppSafety", "");
        if (!encryptedMsg.isEmpty()) {
            // The 24 here matches the length of the piece that saveGoogleLogs copies, from index 8
            // up to 32, to the front of the message.
            encryptedMsg = encryptedMsg.substring(24);
        }
        return encryptedMsg;
    }

    /**
     * Takes characters 8 to 31 of the message, a 24-character piece, and puts them in front of the
     * full message before storing. The message therefore needs at least 32 characters, or
     * substring throws StringIndexOutOfBoundsException.
     */
    public void saveGoogleLogs(String message) {
        // For example, a 40-character message is stored as 64 characters: its chars 8 to 31
        // followed by all 40. getGoogleLogs then drops the first 24 and gets the original 40 back.
        String hashContents = message.substring(8, 32);
        message = "".concat(hashContents).concat(message);
        PreferenceHelper.getInstance(mContext).putString("AppSafety", message);
    }

    /**
     * get auth token
     *
     * @return auth token
     */
    public String getAccessToken() {
        // Uses null as the default and then treats an empty token the same as a missing one, so
        // callers get either null or a non-empty token.
        String accessToken = PreferenceHelper.getInstance(mContext).getString("ACCESS_TOKEN", null);
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        return accessToken;
    }

    /**
     * sets auth token
     *
     * @param accesstoken auth token to save
     */
    public void setAccessToken(String accesstoken) {
        PreferenceHelper.getInstance(mContext).putString("ACCESS_TOKEN", accesstoken);
    }

    public String getUserId() {
        return PreferenceHelper.getInstance(mContext).getString("userId", "");
    }

    public void setUserId(String userId) {
        PreferenceHelper.getInstance(mContext).putString("userId", userId);
    }

    /**
     * Wipes every entry in the store, including flags whose defaults differ, so after this each
     * getter returns its own fallback value.
     */
    public void clearAll() {
        PreferenceHelper.getInstance(mContext).clearAll();
    }

    /**
     * Removes a single raw key; the caller must use the exact key string, including any suffix a
     * typed setter appended.
     */
    public void clearKey(String key) {
        PreferenceHelper.getInstance(mContext).clearKey(key);
    }

    /**
     * The value must be epoch milliseconds written as decimal digits, because
     * isMoreThan30LastFeedbackDay parses it with Long.parseLong.
     */
    public void setLastFeedbackDay(String lastFeedbackDay) {
        PreferenceHelper.getInstance(mContext).putString("FEEDBACK_DATE",
                lastFeedbackDay);
    }

    /**
     * Reports whether more than 30 whole days have passed since the stored feedback time. It
     * returns true when no time has ever been stored.
     */
    public boolean isMoreThan30LastFeedbackDay() {
        final Long currentStamp = Calendar.getInstance().getTimeInMillis();
            String lastFeedbackDay = PreferenceHelper.getInstance(mContext).getString("FEEDBACK_DATE", "");

        // An empty value means feedback was never recorded, which counts as due.
        if (lastFeedbackDay.isEmpty()) {
            return true;
        }

        Date date = new Date();
        // Parses the stored text as milliseconds; any other text makes Long.parseLong throw
        // NumberFormatException.
        date.setTime(Long.parseLong(lastFeedbackDay));
        long diff = currentStamp - date.getTime();
        // Integer division by 86,400,000 ms per day truncates partial days. A gap of 30.9 days
        // counts as 30, and a stored time in the future gives a negative count.
        int days = (int) (diff / (24 * 60 * 60 * 1000L));
        // Strictly greater than 30, so 31 full days are needed to return true; exactly 30 days
        // gives false.
        return days > 30;
    }

    public String getC2wOfflineLink() {
        return PreferenceHelper.getInstance(mContext).getString("c2w_offline_link", "");
    }

    public void setC2wOfflineLink(String c2wOfflineLink) {
        PreferenceHelper.getInstance(mContext).putString("c2w_offline_link", c2wOfflineLink);
    }

    public String getSpOfflineLink() {
        return PreferenceHelper.getInstance(mContext).getString("sp_offline_link", "");
    }

    public void setSpOfflineLink(String spOfflineLink) {
        PreferenceHelper.getInstance(mContext).putString("sp_offline_link", spOfflineLink);
    }

    public String getPgpOfflineLink() {
        return PreferenceHelper.getInstance(mContext).getString("pgp_offline_link", "");
    }

    public void setPgpOfflineLink(String pgpOfflineLink) {
        PreferenceHelper.getInstance(mContext).putString("pgp_offline_link", pgpOfflineLink);
    }

    public String getEasyHealthbrochureLink() {
        return PreferenceHelper.getInstance(mContext).getString("EASY_HEALTH_BROCHURE_DOWNLOAD_LINK_URL", "");
    }

    public void setEasyHealthbrochureLink(String easyHealthbrochureLink) {
        PreferenceHelper.getInstance(mContext).putString("EASY_HEALTH_BROCHURE_DOWNLOAD_LINK_URL", easyHealthbrochureLink);
    }

    public String getCCbrochureLink() {
        return PreferenceHelper.getInstance(mContext).getString("CC_BROCHURE_DOWNLOAD_LINK_URL", "");
    }

    public void setCCbrochureLink(String CCbrochureLink) {
        PreferenceHelper.getInstance(mContext).putString("CC_BROCHURE_DOWNLOAD_LINK_URL", CCbrochureLink);
    }

    /**
     * Defaults to false until setOnIncompleteFormUpdated stores true. Both methods share the one
     * key.
     */
    public boolean getIsIncompleteFormUpdated() {
        return PreferenceHelper.getInstance(mContext).getBoolean("UPDATE_INCOMPLETE_FORM", false);
    }

    public void setOnIncompleteFormUpdated(boolean updated) {
        PreferenceHelper.getInstance(mContext).putBoolean("UPDATE_INCOMPLETE_FORM", updated);
    }

}

/*
 * Builds analytics events for screen views, clicks, logins, registrations, forms, plans and
 * promotion banners, and sends them to Firebase Analytics; two overloads send
 * category/action/label hits to the Google Analytics tracker instead. The singleton keeps a
 * current and a previous screen name: trackScreen moves them forward, resetScreenName swaps them
 * back, and most events copy both into their bundle. Each Firebase path ends in the private
 * logEvents, which adds client, user, device, timestamp and user-type fields and then logs the
 * event. A login flag set by trackLogin is read and cleared by the logEvents call that follows, so
 * login events alone carry no user-type field.
 */
package com.ralnovel.activities.analytics

import android.os.Bundle
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnovel.activities.HdfcApplication
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities

/**
 * Process-wide singleton whose screen fields are shared by every caller, so the screen names sent
 * with an event are whatever the last trackScreen or resetScreenName call left behind, whichever
 * screen the call comes from.
 */
@Suppress("unused", "ClassName")
object AnalyticManager {

    /**
     * Screen name attached to events as screenName; it starts as "Launch Screen" so events sent
     * before the first trackScreen call still carry a name.
     */
    private var currentScreen = "Launch Screen"
    /**
     * Screen name attached as previousScreen; it stays empty until trackScreen first moves a
     * different screen name into it.
     */
    private var prevScreen = ""

    /**
     * Logs eventName itself as the Firebase event name, with only the two screen fields plus the
     * common fields that logEvents adds.
     */
    @JvmStatic
    fun trackEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(eventName, bundle)
    }

    @JvmStatic
    fun trackEvent(eventName: String?, value: String?) {
        // Intentionally does nothing.
    }

    /**
     * Sends a Google Analytics event hit through the application's tracker rather than Firebase,
     * so none of the screen or common fields from logEvents are added.
     */
    @JvmStatic
    fun trackEvent(category: String?, action: String?, label: String?) {
        HdfcApplication.getInstance().tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build()
        )
    }

    /**
     * Same Google Analytics hit as the three-argument overload, with value attached as the event's
     * numeric value.
     */
    @JvmStatic
    fun trackEvent(category: String?, action: String?, label: String?, value: Long) {
        HdfcApplication.getInstance().tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build()
        )
    }

    @JvmStatic
    fun trackEvent(eventName: String?, data: Map<String?, Any?>?) {
        // Intentionally does nothing.
    }

    /**
     * Moves the screen history one step. Example: current "Home", call with "Plans" gives previous
     * "Home" and current "Plans", then logs a ScreenView event with both.
     */
    @JvmStatic
    fun trackScreen(sName: String?) {
        // Captures the outgoing screen before currentScreen is overwritten below, so it can become
        // the previous screen.
        val tempPrevProduct = currentScreen
        // A repeat of the same screen, ignoring case ("home" after "Home"), leaves prevScreen
        // alone, so refreshing a screen does not make it its own previous screen. The emptiness
        // check stops an empty current name, which resetScreenName can produce, from wiping
        // prevScreen.
        if (tempPrevProduct.isNotEmpty() && !tempPrevProduct.equals(sName, ignoreCase = true)) {
            prevScreen = tempPrevProduct
        }
        // A null name skips the update and the event, but the step above has already run, so
        // prevScreen still takes the current name while currentScreen keeps it too.
        if (sName != null) {
            currentScreen = sName
            val params = Bundle()
            params.putString(Param.screenName, currentScreen)
            params.putString(Param.previousScreen, prevScreen)
            logEvents(HdfcEvent.ScreenView, params)
        }
    }

    /**
     * Swaps current and previous screen names, so two calls in a row restore the original pair.
     * Right after launch this gives current "" and previous "Launch Screen". No event is logged.
     */
    @JvmStatic
    fun resetScreenName() {
        val tempCurrProduct = currentScreen
        currentScreen = prevScreen
        prevScreen = tempCurrProduct
    }

    /**
     * Logs an in-app click with the button name and both screen fields.
     */
    @JvmStatic
    fun trackButtonClick(bName: String?) {
        val bundle = Bundle()
        bundle.putString(Param.buttonName, bName)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.InAppClicks, bundle)
    }

    /**
     * Logs a navigation click; the nav item name goes under the same buttonName key used for plain
     * button clicks, and type tells the two apart.
     */
    @JvmStatic
    fun trackNavigationClick(navName: String?, type: String?) {
        val bundle = Bundle()
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        bundle.putString(Param.buttonName, navName)
        bundle.putString(Param.navType, type)
        logEvents(HdfcEvent.NavClick, bundle)
    }

    /**
     * Logs a puzzle button press. The activity name is built by string template, so a name of
     * "Quiz" becomes "Quiz Activity" and a null name becomes "null Activity".
     */
    fun trackPuzzleButtonClick(name: String?, btnName: String?) {
        val bundle = Bundle()
        bundle.putString(Param.activityName, "$name Activity")
        bundle.putString(Param.buttonName, btnName)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.PuzzleButtonClick, bundle)
    }

    /**
     * Logs a puzzle submission; the activity name is built the same way as in
     * trackPuzzleButtonClick.
     */
    fun trackPuzzleSubmit(name: String?) {
        val bundle = Bundle()
        bundle.putString(Param.activityName, "$name Activity")
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.PuzzleSubmit, bundle)
    }

    /**
     * Logs a registration with a count of "1" stored as text, not as a number. Unlike the other
     * screen-based events, only previousScreen is added here, not screenName.
     */
    @JvmStatic
    fun trackRegister(method: String, status: String?) {
        val bundle = Bundle()
        bundle.putString(Param.reisterMethod, method)
        bundle.putString(Param.registerStatus, status)
        bundle.putString(Param.registerCounts, "1")
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.Register, bundle)
    }

    /**
     * Set only by trackLogin and cleared at the end of every logEvents call, so it covers exactly
     * the one event logged right after it is set.
     */
    private var isLogin = false

    /**
     * Sets the login flag before building the bundle, so the logEvents call at the end of this
     * method leaves out the guest or logged-in user type; the login count is sent as the text "1".
     */
    @JvmStatic
    fun trackLogin(method: String?, status: String?) {
        isLogin = true
        val bundle = Bundle()
        bundle.putString(Param.loginMethod, method)
        bundle.putString(Param.loginStatus, status)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        bundle.putString(Param.loginCounts, "1")
        logEvents(HdfcEvent.Login, bundle)
    }

    /**
     * Logs a form submission. All lead and plan fields are passed through as strings unchanged,
     * null included, and the lead count comes from the caller instead of being fixed at "1" as in
     * the login and register events.
     */
    @JvmStatic
    fun trackFormSubmit(
        planName: String?,
        planCategory: String?,
        planType: String?,
        nri: String?,
        tobaccoUser: String?,
        leadId: String?,
        leadCounts: String?
    ) {
        val bundle = Bundle()
        bundle.putString(Param.planName, planName)
        bundle.putString(Param.planCategory, planCategory)
        bundle.putString(Param.planType, planType)
        bundle.putString(Param.nri, nri)
        bundle.putString(Param.tobaccoUser, tobaccoUser)
        bundle.putString(Param.leadId, leadId)
        bundle.putString(Param.leadCounts, leadCounts)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.FormSubmit, bundle)
    }

    /**
     * Logs a popup being shown, or whatever state status names, along with its name and both
     * screen fields.
     */
    @JvmStatic
    fun trackPopup(name: String?, status: String?) {
        val bundle = Bundle()
        bundle.putString(Param.popupStatus, status)
        bundle.putString(Param.popupName, name)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.PopupView, bundle)
    }

    /**
     * Logs a click on a popup; only its name is sent, with no status.
     */
    @JvmStatic
    fun trackPopupClick(name: String?) {
        val bundle = Bundle()
        bundle.putString(Param.popupName, name)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.PopupClick, bundle)
    }

    /**
     * Logs a brochure click under the same inAppClicks event as trackButtonClick, adding plan
     * details.
     */
    @JvmStatic
    fun trackDownloadBrochureClick(
        bName: String?,
        planName: String?,
        category: String?,
        type: String?,
        isWishList: Boolean?
    ) {
        val bundle = Bundle()
        bundle.putString(Param.buttonName, bName)
        // The wish-list field has three outcomes: null leaves the key out, true stores the plan
        // name, and false stores "NA".
        if (isWishList != null) {
            if (isWishList) bundle.putString(Param.wishListPlan, planName)
            else bundle.putString(Param.wishListPlan, "NA")
        }
        bundle.putString(Param.planName, planName)
        bundle.putString(Param.planCategory, category)
        bundle.putString(Param.planType, type)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.InAppClicks, bundle)
    }

    /**
     * Logs the outcome of a policy lookup with its status and error text; the policy number key is
     * always written with an empty value.
     */
    @JvmStatic
    fun trackFetchPolicy(status: String?, error: String?) {
        val bundle = Bundle()
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        bundle.putString(Param.policyStatus, status)
        bundle.putString(Param.errorDescription, error)
        bundle.putString(Param.policyNumber, "")
        logEvents(HdfcEvent.FetchPolicyDetails, bundle)
    }

    /**
     * Logs a list of product bundles as Firebase's view-search-results event, with listName under
     * the standard item-list parameter next to the custom items key.
     */
    @JvmStatic
    fun trackProductView(
        productList: ArrayList<Bundle>,
        listName: String?
    ) {
        val bundle = Bundle()
        bundle.putParcelableArrayList(Param.items, productList)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST, listName)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
    }

    /**
     * Logs a quote button press as Firebase's select-content event. The caller's product bundle is
     * changed in place: a brand, a price of 0.0 and the currency "INR" are written into it before
     * it is nested under items.
     */
    fun trackGetQuoteClick(
        bName: String?, isWishList: Boolean?, product: Bundle, listName: String
    ) {
        product.putString(FirebaseAnalytics.Param.ITEM_BRAND, "HDFC Life")
        product.putDouble(FirebaseAnalytics.Param.PRICE, 0.00)
        product.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        val params = Bundle()
        params.putBundle(Param.items, product)
        params.putString(Param.buttonName, bName)
        params.putString(FirebaseAnalytics.Param.ITEM_LIST, listName)
        // With isWishList true, the wish-list value is read back from the product's ITEM_NAME
        // entry, so the product must already hold that key or the value stored is null; false
        // stores "NA" and null leaves the key out.
        if (isWishList != null)
            params.putString(
                Param.wishListPlan, if (isWishList) product.getString(
                    FirebaseAnalytics.Param.ITEM_NAME
                ) else "NA"
            )
        params.putString(Param.screenName, currentScreen)
        params.putString(Param.previousScreen, prevScreen)
        logEvents(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    /**
     * Tags the caller's product bundle in place with the same brand, zero price and currency as
     * trackGetQuoteClick, then wraps it as a one-item list so it has the same items layout as
     * trackProductView.
     */
    fun trackPlanView(product: Bundle, listName: String?) {
        product.putString(FirebaseAnalytics.Param.ITEM_BRAND, "HDFC Life")
        product.putDouble(FirebaseAnalytics.Param.PRICE, 0.00)
        product.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        val bundleArrayList = ArrayList<Bundle>()
        bundleArrayList.add(product)
        val params = Bundle()
        params.putParcelableArrayList(Param.items, bundleArrayList)
        params.putString(FirebaseAnalytics.Param.ITEM_LIST, listName)
        params.putString(Param.screenName, currentScreen)
        params.putString(Param.previousScreen, prevScreen)
        logEvents(
            FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, params
        )
    }

    /**
     * Unlike trackDownloadBrochureClick, isWishList cannot be null here, so the wish-list key is
     * always written: the plan name when true, "NA" when false.
     */
    fun trackPlanClick(
        bName: String?,
        planName: String?,
        category: String?,
        type: String?,
        isWishList: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString(Param.buttonName, bName)
        if (isWishList) bundle.putString(Param.wishListPlan, planName)
        else bundle.putString(Param.wishListPlan, "NA")
        bundle.putString(Param.planName, planName)
        bundle.putString(Param.planCategory, category)
        bundle.putString(Param.planType, type)
        bundle.putString(Param.screenName, currentScreen)
        bundle.putString(Param.previousScreen, prevScreen)
        logEvents(HdfcEvent.InAppClicks, bundle)
    }

    /**
     * Sends a list of promotion bundles as Firebase's view-item event; its bundle has the same
     * layout and event as trackBanner.
     */
    fun trackPromotionBannerPlan(promotions: ArrayList<Bundle>) {
        val params = Bundle()
        params.putString(Param.screenName, currentScreen)
        params.putString(Param.previousScreen, prevScreen)
        params.putParcelableArrayList(Param.promotions, promotions)
        logEvents(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    /**
     * Fixed text labels for callers to pass as names and values. Several share one value (NEXT and
     * NEXT_ are both "Next", CALCULATE_PREMIUM and CALCULATE_PREMIUM_ both "Calculate Premium"),
     * so a logged value does not show which constant supplied it.
     */
    const val STATE = "State"
    const val PAYMENT_FREQUENCY = "Payment Frequency"
    const val ARE_YOU_AN_NRI = "Are you an NRI"
    const val KNOW_YOU_PREMIUM = "Know you premium"
    const val START_INVESTING = "Start Investing Calculate Premium"
    const val KNOW_YOUR_PREMIUM_CC_PAGE2 = "Know your premium CC Page2"
    const val KNOW_YOUR_PREMIUM = "Know your premium"
    const val EMAIL_ID_DF_CC = "email id DF CC"
    const val STATE_DF_CC = "State DF CC"
    const val COUNTRY_DF_CC = "Country DF CC"
    const val MOBILE_NUMBER_DF_CC = "Mobile Number DF CC"
    const val NEXT_ = "Next"
    const val CITY_DF_CC = "City DF CC"
    const val MARITAL_STATUS_DF_CC = "Marital Status DF CC"
    const val FIRST_NAME_DF_CC = "First Name DF CC"
    const val GENDER_DF_CC = "Gender DF CC"
    const val DATE_OF_BIRTH_DF_CC = "Date of birth DF CC"
    const val BUY_A_POLICY = "Buy a policy"
    const val CANCER_CARE_PROFESSIONAL = "Cancer Care Professional Details"
    const val CANCER_CARE = "Cancer Care"
    const val CANCER_CARE_COMBO = "Cancer Care Combo"
    const val EASY_HEALTH = "Easy Health"
    const val NEXT_PROFESSIONAL_CC = "Next Professional CC"
    const val EMAIL_ADDRESS_CC = "Email address CC"
    const val STATE_CC = "State CC"
    const val CITY_CC = "City CC"
    const val DESIGNATION_CC = "Designation CC"
    const val MOBILE_NUMBER_CC = "Mobile Number CC"
    const val PRESENT_OCCUPATION_CC = "Present Occupation CC"
    const val FIRST_NAME_CC = "First Name CC"
    const val YEARLY_INCOME_CC = "Yearly Income CC"
    const val SUM_ASSURED_CC = "Sum Assured CC"
    const val CC_CONTACT_DETAILS_NEXT = "CC Contact Details Next"
    /**
     * The trailing space is part of the value, so "Q1-Q6 " and "Q1-Q6" would be recorded as
     * different labels; the same holds for the other values that end in a space, such as PROCEED_
     * next to PROCEED.
     */
    const val Q1_Q6 = "Q1-Q6 "
    const val MEDICAL_DETAILS = "Medical Details"
    const val CC_CONTACT_DETAILS = "Cancer Care Contact Details"
    const val CC_PERSONAL_DETAILS_NEXT = "CC Personal Details Next "
    const val DATE_OF_BIRTH_OF_PROPOSER = "Date of birth of proposer"
    const val MARITAL_STATUS_CC = "Marital Status CC"
    const val DATE_OF_BIRTH_OF_LIFE_ASSURED = "Date of birth of life Assured"
    const val PROCEED_2 = "Proceed 2"
    const val LIFE_ASSURED_DETAILS = "Life Assured Details"
    const val PERSONAL_DETAIL_LA_DETAILS = "Personal details LA details"
    const val PROCCED_TO_PAY = "Procced to pay"
    const val PROCEED_1 = "Proceed 1"
    const val AMOUNT_ENTERED = "Amount Entered"
    const val PAYMENT_OPTION_SELECTED_CC = "Payment Option selected CC"
    const val LIFE_ASSURED = "Life Assured"
    const val BASIC_DETAILS_C2I = "Personal Details Basic Details"
    const val NEXT_C2I = "Next C2I"
    const val C2I = "C2I"
    const val CITY_PERSONAL_C2I = "City Personal C2I"
    const val EMAIL_PERSONAL_C2I = "Email Personal C2I"
    const val MOBILE_PERSONAL_C2I = "Mobile Personal C2I"
    const val STATE_PERSONAL_C2I = "State Personal C2I"
    const val PROFESSIONAL_DETAILS_C2I = "Personal Details Professional Details"
    const val PAYMENT_FREQUENCY_C2I = "Payment Frequency C2I"
    const val POLICY_TERM_C2I = "Policy Term C2I"
    const val GENDER_C2I = "Gender C2I"
    const val DOB_C2I = "DOB C2I"
    const val INVESTMENT_AMOUNT_C2I = "Investment Amount C2I"
    const val NEXT_1_C2I = "Next 1 C2I"
    const val BASIC_DETAILS_CC = "Cancer Care Personal Details"
    const val NEXT_2_C2I = "Next 2 C2I"
    const val PROCEED_REVIEW_C2I = "Proceed Review C2I"
    const val AGRICULTURE_PERCENT = "Agriculture(%)"
    const val SALARY = "Salary"
    const val BUSINESS_PERCENT = "Business(%)"
    const val HOUSE_PROPERTY_PERCENT = "House Property(%)"
    const val INVESTMENT_PERCENT = "Investments(%)"
    const val CAPITAL_GAIN_PERCENT = "Capital Gains(%)"
    const val OTHERS_PERCENT = "Others(%)"
    const val SELECTION = "Selection"
    const val SALARY_PERCENT = "Salary(%)"
    const val YOUR_TOTAL_PERCENTAGE = "Your Total Percentage"
    const val PROCEED_NOMINEE_C2I = "Proceed Nominee C2I"
    const val CLICKS_SELECTION = "Clicks Selection"
    const val OTHERS = "Others"
    const val NRI = "NRI"
    const val NEXT_3_C2I = "Next 3 C2I"
    const val RELATIONSHIP = "Relationship"
    const val KEEP_INVESTED = "Keep invested"
    const val SELL_ALL_YOU_INVESTMENT = "Sell all your investment"
    const val ALLOCATION = "Allocation"
    const val DIVERSIFIED_FUND = "Diversified Fund"
    const val PROCEED_REVIEW = "Proceed Review"
    const val DEMAT_DETAILS = "Demat Details"
    const val DO_YOU_HAVE_AN_EXISITNG_DEMAT_ACCOUNT =
        "Do you have an exisitng DEMAT account?"
    const val NEXT_DEMAT = "Next Demat"
    const val MY_PROFILE = "My Profile"
    const val LIFE_ASSURED_SELF = "Life Assured - Self"
    const val BASIC_DETAILS = "Basic Details"
    const val NEXT_BASIC = "Next Basic"
    const val NAV = "NAV"
    const val NEXT_CONTACT = "Next Contact"
    const val RELATIONSHIP_NOMINEE = "Relationship Nominee"
    const val LIFE_ASSURED_NRI = "Life Assured - NRI"
    const val NEXT_NOMINEE = "Next Nominee"
    const val GOLD_BUY = "Gold - Buy"
    const val PLAN_BROCHURE = "Plan Brochure"
    const val FEATURES_AND_BENEFITS = "Features and Benefits"
    const val RECOMMENDED_PLANS = "Recommended Plans"
    const val POLICY_TERM_COMBO = "Policy Term Combo"
    const val SUM_ASSURED_COMBO = "Sum Assured Combo"
    const val GOLD_PLAN_BUY = "Gold Plan Buy"
    const val PLATINUM_PLAN_BUY = "Platinum Plan Buy"
    const val SILVER_PLAN_BUY = "Silver Plan Buy"
    const val CONTINUE_COMBO = "Continue Combo"
    const val CANCER_CARE_TAB = "Cancer Care Tab"
    const val MENU = "Menu"
    const val BOTTOM_MENU = "Bottom Menu"
    const val SIDE_MENU = "Side Menu"
    const val FAB_BUTTON = "Fab Button"
    const val FAB_MENU = "Fab Menu"
    const val NEXT_4_C2I = "Next 4 C2I"
    const val PAYMENT_OPTION_SELECTED_C2I =
        "Payment Option selected C2I"
    const val C2I_INVESTOR_DETAILS = "C2I Investor Details"
    const val FUND_SWITCH_BEFORE_3PM = "Fund Switch before 3PM"
    const val PREMIUM_REDIRECTION_BEFORE_3PM =
        "Premium redirection before 3PM"
    const val SUM_ASSURED_CHOSEN = "Sum Assured chosen"
    const val HEALTH_CONCERNS = "Health Concerns"
    const val WHY_THIS_PLAN = "Why this plan?"
    const val RENEWAL = "Renewal"
    const val POLICY_RENEWAL = "Policy Renewal"
    const val SUCCESSFUL_PAYMENT = "Successful Payment()"
    const val SUCCESSFUL_RENEWAL = "Successful Renewal"
    const val SUCCESSFUL_RENEWAL_PAYMENT = "Successful Renewal Payment"
    const val CALL = "Call"
    const val PAYMENT_PENDING_C2I = "Payment Pending C2I"
    const val PAYMENT_PENDING_CC = "Payment Pending CC"
    const val PROCEED_REVIEW_CC = "Proceed Review CC"
    const val EMAIL = "Email"
    const val SMS = "SMS"
    const val MAIL = "Mail"
    const val CALL_ME_NOW = "Call me now"
    const val RIDER = "Rider"
    const val CI_RIDER = "CI rider"
    const val DISABILITY_RIDER = "Disability Rider"
    const val ACCIDENTAL_DISABILITY_RIDER =
        "Accidental Disability Rider"
    const val FORGOT_PASSWORD_FAILURE = "Password change failure"
    const val FORGOT_PASSWORD_SUCCESSFULL =
        "Ppassword change successful"
    const val LIFE_OPTION_BUY = "Life Option Buy"
    const val EXTRA_LIFE_OPTION_BUY = "Extra Life option Buy"
    const val INCOME_BUY = "Income Buy"
    const val INCOME_PLUS_BUY = "Income Plus Buy"
    const val INCOME_PLUS_INCREASING_BUY =
        "Income Plus Increasing Buy"
    const val PAYMENT_INFORMATION_C2PP = "Payment information C2PP"
    const val PAYMENT_FREQUENCY_HALF_YEARLY = "Half Yearly"
    const val PAYMENT_FREQUENCY_ANNUAL = "Annual"
    const val PAYMENT_FREQUENCY_QUARTERLY = "Quarterly"
    const val PAYMENT_FREQUENCY_MONTHLY = "Monthly"
    const val PAYMENT_OPTION_SELECTED_C2PP =
        "Payment Option selected C2PP"
    const val PAYMENT_SUCCESSFUL_C2PP = "Payment successful C2PP"
    const val PAYMENT_FAILURE_C2PP = "Payment Failure C2PP"
    const val PAYMENT_PENDING_C2PP = "Payment Pending C2PP"
    const val THANK_YOU_PAGE = "Thank you page C2PP"
    const val DOB = "DOB"
    const val DOBYEAR = "DOB(Year)"
    const val POLICY_TERM = "Policy Term"
    const val GENDER = "Gender"
    const val STATE_ = "State ()"
    const val GOLD_BENEFITS = "Gold - Benefits"
    const val PLATINUM = "Platinum"
    const val SILVER_BUY = "Silver - Buy"
    const val PLATINUM_BUY = "Platinum Buy"
    const val NEXT_6 = "Next 6"
    const val PROCEED_TO_PAY = "Proceed to pay"
    const val PAYMENT_FAILED = "Payment failed"
    const val PAYMENT_IN_PROCESS = "Payment in process"
    const val PAYMENT_SUCCESSFUL = "Payment successful"
    const val CALCULATE_PREMIUM = "Calculate Premium"
    const val CALCULATE_PREMIUM_PAGE_1 = "Calculate Premium Page 1"
    const val CALCULATE_PREMIUM_PAGE_2 = "Calculate Premium Page 2"
    const val CALCULATE_PREMIUM_PAGE_3 = "Calculate Premium Page 3"
    const val CALCULATE_PREMIUM_PAGE_4 = "Calculate Premium Page 4"
    const val CALCULATE_PREMIUM_ = "Calculate Premium"
    const val NEXT_CONTACT_EAHT = "Next Contact EAHT"
    const val PROCEED_TO_BUY = "Proceed to buy"
    const val FUND_DETAILS = "Fund Details"
    const val FUND_SWITCH_AFTER_3_PM = "Fund Switch after 3 PM"
    const val PREMIUM_REDIRECTION_AFTER_3_PM =
        "Premium redirection after 3 PM"
    const val POLICY_COVER_CHOSEN = "Policy Cover chosen"
    const val POLICY_COVER = "Policy Cover"
    const val RESUME_APPLICATION = "Resume Application"
    const val START_NEW_APPLICATION = "Start new application"
    const val CRITICAL_ILLNESS_BENEFIT =
        "Critical Illness Benefit"
    const val DAILY_HOSPITAL_CASH_BENEFIT =
        "Daily Hospital Cash Benefit"
    const val CHECKBOX_SELECTED = "CheckBox selected"
    const val CRITICAL_ILLNESS_BENEFITS =
        "Critical Illness Benefits"
    const val DAILY_HOSPITAL_CASH_BENEFITS = "DHCB"
    const val SEARCH = "Search"
    const val NAMES_OF_PLANS = "Names of plans()"
    const val ADD_POLICY = "Add policy()"
    const val MY_ACCOUNT = "My Account"
    const val POLICY_FOR_SELF = "Policy for self"
    const val ADD_HDFC_POLICY = "Add Hdfc policy()"
    const val CLAIMS_AND_SERVICING = "Claims and Servicing"
    const val PERSONAL_HABIT = "Personal Habit"
    const val CANCER_IN_INDIA = "Cancer in India"
    const val EASY_HEALTH_TAB = "Easy Health Tab"
    const val C2I_TAB = "C2I Tab"
    const val CLICK2RETIRE_ = "Click2Retire"
    const val C2R = "C2R"
    const val CONTINUE_CC = "Continue CC"
    const val FAQ = "FAQ"
    const val BUY_NOW = "Buy Now"
    const val MY_POLICIES_TAB = "My Policies Tab"
    const val MY_FUNDS_TAB = "My Funds Tab"
    const val CHAT = "Chat"
    const val MY_FUNDS = "My Funds"
    const val GATEWAY_OPEN = "Gateway open"
    const val PAYMENT_FAILURE_C2I = "Payment Failure C2I"
    const val SUCCESSFUL_PASSWORD_CHANGE =
        "Successful password change()"
    const val PASSWORD_CHANGE_FAILURE_ =
        "Password change failure "
    const val BUY_NOW_EAHT = "Buy Now EAHT"
    const val PAYMENT_FAILURE = "Payment Failure"
    const val SIGN_IN = "Sign in"
    const val SIGN_UP = "Sign up"
    const val SUCCESSFUL_SIGN_IN = "Successful Sign in"
    const val SUCCESSFUL_SIGN_UP = "Successful Sign up"
    const val SIGN_IN_FAILURE = "Sign in failure"
    const val SIGN_UP_FAILURE = "Sign up failure"
    const val SIGN_IN_FAILURE_VALUE = "Failed sign in"
    const val SIGN_UP_FAILURE_VALUE = "Failed sign up"
    const val MOBILE_NUMBER = "Mobile Number"

    // SIGN_IN PAGE
    const val SIGN_IN_MOBILE = "Mobile Number"
    /**
     * These sign-in labels repeat values found elsewhere in this list, such as SIGN_IN_DOB and
     * DOB, which are both "DOB".
     */
    const val SIGN_IN_EMAIL = "Email ID"
    const val SIGN_IN_CITY = "City"
    const val SIGN_IN_DOB = "DOB"
    const val SIGN_IN_STATE = "State"
    const val GET_A_CALL_BACK = "Get a call back"
    const val LOG_IN = "Log in"
    const val BOND_FUND = "Bond Fund"
    const val BALANCED_FUND = "Balanced Fund"
    const val BOTH_EQUALLY = "Both Equally"
    const val INCOME_FUND = "Income Fund"
    const val MINIMISING_LOSSES = "Minimising Losses"
    const val EQUITY_PLUS_FUND = "Equity Plus Fund"
    const val CONSERVATIVE_FUND = "Conservative Fund"
    const val WHY_INVEST_TODAY = "Why invest today?"
    const val OPPURTUNITIES_FUND = "Oppurtunities Fund"
    const val MAXIMISING_GAINS = "Maximising gains"
    const val BLUE_CHIP_FUND_ = "Blue Chip Fund"
    const val PERSONAL_PORTFOLIO = "Personal Portfolio Your Portfolio"

    // ENUMS AND STRINGS USED
    const val EMAIL_ADDRESS = "Email address"
    const val DESIGNATION = "Designation"
    const val PRESENT_OCCUPATION = "Present Occupation"
    const val CITY = "City"
    const val MALE = "Male"
    const val FEMALE = "Female"
    const val NEXT_1 = "Next 1"
    const val NEXT_FUND = "Next Fund"
    const val PROCEED_REVIEW_EAHT = "Proceed Review EAHT"
    const val PROCEED_TO_PAY_C2I = "Proceed to pay C2I"
    const val C2PP = "C2PP"
    const val C2PP_TAB = "C2PP Tab"
    const val DO_YOU_HAVE_EXISTING_EINSURANCE_DEMAT_ACCOUNT =
        "Do you have existing E-insurance Demat Account"
    const val NEXT_PERSONAL_EAHT = "Next Personal EAHT"
    const val FIRST_NAME_ = "First Name "
    const val LAST_NAME = "Last Name"
    const val DOB_EAHT = "DOB EAHT"
    const val CITY_EAHT = "City EAHT"
    const val NEXT_PROFESSIONAL_EAHT = "Next Professional EAHT"
    const val PROFESSION = "Profession"
    const val NEXT_SOURCE_EAHT = "Next Source EAHT"
    const val BUY_MORE = "Buy More"
    const val PROCEED_TO_PAY_EAHT = "Proceed to pay EAHT"
    const val PAYMENT_PENDING_EAHT = "Payment Pending EAHT"
    const val PAYMENT_FAILURE_EAHT = "Payment Failure EAHT"
    const val PAYMENT_OPTION_SELECTED_EAHT =
        "Payment Option selected EAHT"
    const val PAYMENT_SUCCESSFUL_EAHT = "Payment successful EAHT"
    const val PAYMENT_FAILURE_CC = "Payment Failure CC"
    const val ADD_CUSTOM_POLICY = "Add Custom policy()"
    const val NON_HDFC_POLICIES = "Non-HDFC Policies"
    const val NON_SMOKER = "Non-Smoker"
    const val MY_POLICIES = "My Policies"
    const val HOW_TO_CHOOSE_A_TERM_PLAN = "How to choose a term plan?"
    const val C2R_TAB = "C2R Tab"
    const val GOLD = "Gold"
    const val SILVER = "Silver"
    const val EDIT_FUND_ALLOCATION = "Edit fund allocation"
    const val PREMIUM_REDIRECTION_FAILURE =
        "Premium redirection failure"
    const val FUND_SWITCH_FAILURE = "Fund Switch failure"
    const val NOTIFICATIONS = "Notifications"
    const val NOTIFICATIONS_INAPP = "Notifications (In-app)"
    const val RELATED_ARTICLES = "Related Articles"
    const val PLAN_OPTION = "Plan Option"
    const val POLICY_TERM_CC = "Policy Term CC"
    const val SUM_ASSURED = "Sum Assured"
    const val PREMIUM_PAYING_TERM = "Premium Paying term"
    const val INVESTMENT_PLAN = "Investment Plan"
    const val YOUR_PERSONAL_PORTFOLIO = "Your personal portfolio"
    const val VALUE_ENTERED = "Value Entered"
    const val REGISTRATION_METHOD = "Registration Method"
    const val REGISTRATION_STATUS = "Registration Status"
    const val TYPE_OF_SIGN_UP = "Type of Sign Up"
    const val FOR_SELF = "For Self"
    const val PLAN_OPTION_EXTRA_LIFE = "Extra Life"
    const val PLAN_OPTION_INCOME = "Income"
    const val PLAN_OPTION_INCOME_PLUS = "Income Plus"
    const val PLAN_OPTION_INCOME_PLUS_INCREASING =
        "Income Plus Increasing"
    const val MARITAL_STATUS = "Marital Status"
    const val YEARLY_INCOME = "Yearly Income"
    const val EMAIL_ID = "Email Id"
    const val CLICKS = "Clicks"
    const val YOUR_RISK_TOLERANCE = "Your risk tolerance"
    const val SUCCESS = "Success"
    const val FAILURE = "Failure"
    const val NEXT_1_EAHT = "Next 1 EAHT"
    const val FOR_SELF_EAHT = "For Self EAHT"
    const val GENDER_EAHT = "Gender EAHT"
    const val EMAIL_EAHT = "Email EAHT"
    const val MOBILE_EAHT = "Mobile EAHT"
    const val STATE_EAHT = "State EAHT"
    const val NRI_EAHT = "NRI EAHT"
    const val HDFC_LIFE_POLICIES = "HDFC Life Policies"
    const val NON_HDFC_LIFE_POLICIES = "Non HDFC Life policies"
    const val EXISTING_POLICIES = "Existing Policies"
    const val ADDITION_OF_HDFC_LIFE_POLICIES =
        "Addition of HDFC Life policies"
    const val ADDITION_OF_NON_HDFC_LIFE_POLICIES =
        "Addition of Non-HDFC Life policies"
    const val NAME_NON_HDFC_PLANS_ADDED =
        "Name of the non-HDFC plans added"
    const val CC_CALCULATE_PREMIUM_PAGE_1 =
        "Cancer Care Calculate Premium Page 1"
    const val CC_CALCULATE_PREMIUM_PAGE_2 =
        "Cancer Care Calculate Premium Page 2"
    const val CC_CALCULATE_PREMIUM_PAGE_3 =
        "Cancer Care Calculate Premium Page 3"
    const val CONTINUE = "Continue"
    const val PAYMENT_SUCCESSFUL_CC = "Payment successful CC"
    const val CLICKS_AND_OPENS = "Clicks/opens"
    const val CLICKS_AND_VIEWS = "Clicks and views"
    const val CITY_ = "City "
    const val CLAIMS_AND_SERVICES = "Claims and Services"
    const val CLAIMS_AND_SERVICING_ = "Claims and Servicing"
    const val COMPARE = "Compare"
    const val COUNTRY = "Country"
    const val DEMAT = "Demat"
    const val FIRST_NAME = "First Name"
    const val FUND_PERFORMANCE = "Fund Performance"
    const val GENDER_CC = "Gender CC"
    const val INVESTMENT_AMOUNT = "Investment Amount"
    const val MOBILE = "Mobile"
    const val NEXT = "Next"
    const val NEXT_4 = "Next 4"
    const val NEXT_5 = "Next 5"
    const val NEXT_CONFIRM_EAHT = "Next Confirm EAHT"
    const val NEXT_NOMINEE_EAHT = "Next Nominee EAHT"
    const val NEXT_PROFESSIONAL = "Next Professional"
    const val PAYMENT_OPTION_SELECTED = "Payment Option selected"
    const val PAYMENT_PENDING = "Payment Pending"
    const val PAYMENT_SUCCESSFUL_ = "Payment successful()"
    const val PAYMENT_SUCCESSFUL_C2I = "Payment successful C2I"
    const val PLAN_OPTION_LIFE = "Life"
    const val PLATINUM_BENEFITS = "Platinum Benefits"
    const val POLICY_ADDITION = "Policy Addition"
    const val POLICY_ADDITION_FAILURE = "Policy addition failure"
    const val POLICY_NUMBER = "Policy Number"
    const val POLICY_SUCCESSFULLY_ADDED = "Policy Successfully Added"
    const val PREMIUM_AMOUNT_C2PP = "Premium Amount C2PP"
    const val PREMIUM_AMOUNT_GOLD = "Premium Amount Gold"
    const val PREMIUM_AMOUNT_PLATINUM = "Premium Amount Platinum"
    const val PREMIUM_FREQUENCY = "Premium Frequency"
    const val PRESENT_OCCUPATION_ = "Present Occupation"
    const val PROCEED = "Proceed"
    const val PROCEED_ = "Proceed "
    const val PROCEED_TO_PAY_C2PP = "Proceed to pay C2PP"
    const val PRODUCT = "Product Name"
    const val PROFESSIONAL_DETAILS = "Professional Details"
    const val RELATIONSHIP_INVESTING = "Relationship Investing"
    const val RIDERS = "Riders"
    const val SELL_SOME = "Sell Some"
    const val SILVER_BENEFITS = "Silver - Benefits"
    const val SMOKER = "Smoker"
    const val SURGICAL_BENEFITS = "Surgical Benefits"
    const val WHY_BUY_TERM_PLAN = "Why buy term plan?"
    const val CRITICAL_ILLNESS = "Critical Illness"
    /**
     * Unlike the labels above, each of these values is the same as its constant's name.
     */
    const val af_product_name = "af_product_name"
    const val af_mobile_number = "af_mobile_number"
    const val af_gender = "af_gender"
    const val af_date_of_birth = "af_date_of_birth"
    const val af_email_id = "af_email_id"
    const val af_buying_for_self = "af_buying_for_self"
    const val af_PPH_gender = "af_PPH_gender"
    const val af_PPH_mobile_number = "af_PPH_mobile_number"
    const val af_PPH_date_of_birth = "af_PPH_date_of_birth"
    const val af_PPH_email_id = "af_PPH_email_id"
    /**
     * Adds the common fields to the caller's bundle in place and then logs it. Each
     * Firebase-backed method here ends by calling this, so these keys overwrite any same-named
     * keys a caller put in that bundle.
     */
    private fun logEvents(eventName: String, bundle: Bundle) {
        val context = HdfcApplication.getInstance().applicationContext
        // The client id is whatever the Google Analytics tracker holds under "&cid", so Firebase
        // events carry the same id as the hits sent by the category/action/label overloads.
        bundle.putString(Param.clientId, HdfcApplication.getInstance().tracker["&cid"])
        bundle.putString(
            Param.userId,
            SharedPreferenceUtils.getInstance(context).userId
        )
        bundle.putString(Param.deviceId, HdfcApplication.getInstance().advertisingId)
        // The timestamp comes from the app's utility at the moment of logging, not from when the
        // event was built.
        bundle.putString(Param.dateTimeStamp, Utilities.getCurrentTimeStamp())
        // Skipped for login events. Otherwise the user type is "Guest" when no access token is
        // stored and "Logged In" for any stored token, including an empty one, since only null
        // counts as guest.
        if (!isLogin) {
            bundle.putString(
                Param.userType,
                if (SharedPreferenceUtils.getInstance(context).accessToken == null) "Guest" else "Logged In"
            )
        }
        HdfcApplication.getInstance().firebaseAnalytics.logEvent(eventName, bundle)
        // Cleared after every log, so the flag set by trackLogin never carries over to a later
        // event.
        isLogin = false
    }

    /**
     * Builds one promotion bundle for a banner without logging anything; a list of these matches
     * the parameter of trackBanner and trackBannerClick.
     */
    @JvmStatic
    fun addBannerForTracking(
        id: String?,
        iName: String?,
        cName: String,
        slot: String
    ): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, iName)
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, cName)
        // The slot is prefixed with the screen name current when the bundle is built, so "top" on
        // "Home" becomes "Home_top"; building the bundle before a later trackScreen call keeps the
        // older screen name.
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "$currentScreen" + "_" + slot)
        return bundle
    }

    /**
     * Logs banner impressions as Firebase's view-item event with the whole promotion list.
     */
    @JvmStatic
    fun trackBanner(promotions: ArrayList<Bundle>) {
        val params = Bundle()
        params.putString(Param.screenName, currentScreen)
        params.putString(Param.previousScreen, prevScreen)
        params.putParcelableArrayList(Param.promotions, promotions)
        logEvents(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    /**
     * Logs a banner click as Firebase's select-content event, typed "Internal Promotions".
     */
    @JvmStatic
    fun trackBannerClick(promotions: ArrayList<Bundle>) {
        val params = Bundle()
        params.putParcelableArrayList(Param.promotions, promotions)
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Internal Promotions")
        // The item id comes from the first promotion only, so the list must hold at least one
        // bundle; an empty list throws an index error before anything is logged.
        params.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            promotions[0].getString(FirebaseAnalytics.Param.ITEM_ID)
        )
        params.putString(Param.screenName, currentScreen)
        params.putString(Param.previousScreen, prevScreen)
        logEvents(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    /**
     * Logs a lead as Firebase's view-item event with the product nested under items; a null
     * product is stored under that key as it is.
     */
    @JvmStatic
    fun trackDynamicLead(product: Bundle?) {
        val params = Bundle()
        params.putBundle(Param.items, product)
        params.putString(Param.screenName, currentScreen)
        params.putString(Param.previousScreen, prevScreen)
        logEvents(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    /**
     * Custom Firebase event names passed to logEvents by the tracking methods above.
     */
    object HdfcEvent {
        const val ScreenView = "ScreenView"
        const val NavClick = "navClick"
        const val InAppClicks = "inAppClicks"
        const val PuzzleSubmit = "puzzleSubmit"
        const val PuzzleButtonClick = "puzzleButtonClick"
        const val Login = "login"
        const val Register = "register"
        const val SocialPost = "socialPost"
        const val AppShare = "appShare"
        const val FetchPolicyDetails = "fetchPolicyDetails"
        const val PopupView = "popupView"
        const val PopupClick = "popupClick"
        const val FormSubmit = "formSubmit"
    }

    /**
     * Keys for the custom event fields. The key sent is each constant's value, not its name, and
     * logEvents writes the first five keys on every Firebase event.
     */
    private object Param {
        const val clientId = "clientId"
        const val userId = "userId"
        const val userType = "userType"
        const val deviceId = "deviceId"
        const val dateTimeStamp = "dateTimeStamp"
        const val screenName = "screenName"
        const val previousScreen = "previousScreen"
        const val items = "items"
        const val navType = "navType"
        const val buttonName = "buttonName"
        const val wishListPlan = "wishListPlan"
        const val activityName = "activityName"
        const val reisterMethod = "registerMethod"
        const val registerStatus = "registerStatus"
        const val registerCounts = "registerCounts"
        const val loginMethod = "loginMethod"
        const val loginStatus = "loginStatus"
        const val loginCounts = "loginCounts"
        const val policyNumber = "policyNumber"
        const val policyStatus = "policyStatus"
        const val errorDescription = "errorDescription"
        const val popupStatus = "popupStatus"
        const val popupName = "popupName"
        const val planName = "planName"
        const val planCategory = "planCategory"
        const val planType = "planType"
        const val leadId = "leadId"
        const val leadCounts = "leadCounts"
        const val nri = "nri"
        const val tobaccoUser = "tobaccoUser"
        const val promotions = "promotions"
    }
}

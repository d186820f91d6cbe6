package com.ralnovel.activities.utils;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyerEventUtils: This class is being used to categorise various apps flyer events
 * Message: Send appsFlyerEventValue map in the form of key-value pair.
 * Select param types accordingly.
 * For Event eg:af_param_1, af_param_2, af_param_3 etc.
 * For Event value eg:af_content_list = [“1”,"2","3"] af_add_payment_info=["m", "f", "ml", "mcg"]
 * Select param type Accordingly.
 */
public class AppsFlyerEvents {
    /**
     * Every sending method assigns a new HashMap here before filling it, so keys from an earlier
     * event never carry over into the next one.
     */
    private static Map<String, Object> appsFlyerEventValue;
    /**
     * Holds several values that go out together as one list under a single key. It is rebuilt on
     * each call that uses it.
     */
    private static ArrayList<String> parameterValueList;
    public static final String AF_REGISTRATION = "af_registration";
    public static final String AF_EXISTING_USER = "af_existing_user";
    public static final String AF_CALCULATE_PREMIUM = "af_calculate_premium";
    public static final String AF_MY_ACCOUNT = "af_my_account";
    public static final String AF_OCCUPATION = "af_occupation";
    public static final String AF_OPENED_FROM_PUSH_NOTIFICATION = "af_opened_from_push_notification";
    public static final String AF_LIST_VIEW = "af_list_view";
    public static final String AF_CONTENT_VIEW = "af_content_view";


    /**
     * trackEvent: This method is being used to send custom event.
     *
     * @param context       context to register event
     * @param eventID       apps flyer event id (eg: app_sale, add_to_cart etc)
     * @param eventValue    event value to be sent (eg:["Ticket","Product"])
     */
    public static void trackEvent(Context context, String eventID, Map<String, Object> eventValue) {
        // eventValue is passed through unchanged, so the caller chooses the keys and the value
        // types.
        AppsFlyerLib.getInstance().trackEvent(context, eventID, eventValue);
    }


    /**
     * updateInfo: This method is being used to send customer update info
     *
     * @param context       context to register event
     * @param contentID       apps flyer content id
     */
    public static void updateInfo(Context context, String contentID) {
        appsFlyerEventValue = new HashMap<>();
        appsFlyerEventValue.put("af_content_id", contentID);
        AppsFlyerLib.getInstance().trackEvent(context, "af_update", appsFlyerEventValue);
    }

    /**
     * loginInfo: This method is being used to send customer login info
     *
     * @param context       context to register event
     * @param event1        value sent as af_param_1
     */
    public static void loginInfo(Context context, String event1) {
        appsFlyerEventValue = new HashMap<>();
        appsFlyerEventValue.put("af_param_1", event1);
        AppsFlyerLib.getInstance().trackEvent(context, "af_login", appsFlyerEventValue);
    }

    /**
     * paymentInfo: This method is being used to send customer payment info
     *
     * @param context    context to register event
     * @param success    apps flyer eventvalue to be sent
     * @param eventValue apps flyer parameter id(eg:af_customer_user_id)
     * @param event1     apps flyer parameter id(eg:af_customer_user_id)
     * @param event2     apps flyer parameter id(eg:af_customer_user_id)
     */
    public static void paymentInfo(Context context, String success, String eventValue, String event1, String event2) {
        // The event carries af_success plus the three strings as one list under
        // af_customer_user_id, in argument order. For example, ("a", "b", "c") sends ["a", "b",
        // "c"].
        appsFlyerEventValue = new HashMap<>();
        parameterValueList = new ArrayList<>();
        // Null arguments are added as null list elements, not skipped.
        parameterValueList.add(eventValue);
        parameterValueList.add(event1);
        parameterValueList.add(event2);

        appsFlyerEventValue.put("af_success", success);
        appsFlyerEventValue.put("af_customer_user_id", parameterValueList);

        AppsFlyerLib.getInstance().trackEvent(context, "af_add_payment_info", appsFlyerEventValue);
    }

    /**
     * productListView: This method is being used to send info about which products were seen while selecting.
     * Used for product listing.
     *
     * @param context    context to register event
     * @param eventType  apps flyer parameter id(eg: af_content_type)
     * @param eventValue apps flyer event value (eg:["Ticket","Product"])
     */
    public static void productListView(Context context, String eventType, String eventValue) {
        appsFlyerEventValue = new HashMap<>();
        appsFlyerEventValue.put("af_content_type", eventType);
        appsFlyerEventValue.put("af_content_list", eventValue);
        // The event name is the literal "List_View_Event", not any of the AF_ constants.
        // eventValue is sent as one string, not as a list.
        AppsFlyerLib.getInstance().trackEvent(context, "List_View_Event", appsFlyerEventValue);
    }

    /**
     * purchaseInfo: This method is being used to send different product info.
     * Used for product detail
     *
     * @param context        context to register event
     * @param eventValue     apps flyer event value to be sent (eg:["Ticket","Product"])
     * @param type           apps flyer parameter id (eg: af_content_type)
     * @param content        apps flyer event value to be sent (eg:["Before","Now"])
     * @param quantity       apps flyer parameter id(eg: af_quantity)
     * @param customerUserId apps flyer parameter id id(eg: af_customer_user_id)
     * @param event2         apps flyer info to be sent (eg:["price"])
     * @param event3         apps flyer info to be sent (eg:["price"])
     */
    public static void purchaseInfo(Context context, String eventValue, String type, String content, String quantity, String customerUserId, String event2, String event3) {
        appsFlyerEventValue = new HashMap<>();

        // Revenue and quantity go out as the strings the caller passed, with no parsing.
        appsFlyerEventValue.put("af_revenue", eventValue);
        appsFlyerEventValue.put("af_content_type", type);
        appsFlyerEventValue.put("af_content_id", content);
        appsFlyerEventValue.put("af_quantity", quantity);

        parameterValueList = new ArrayList<>();
        // customerUserId, event2 and event3 are sent as one list under af_customer_user_id, in
        // this order.
        parameterValueList.add(customerUserId);
        parameterValueList.add(event2);
        parameterValueList.add(event3);
        appsFlyerEventValue.put("af_customer_user_id", parameterValueList);

        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", appsFlyerEventValue);
    }


    /**
     * contentViewInfo: This method is being used to send info on which products were searched and eventually viewed
     *
     * @param context     context to register event
     * @param eventPrice  apps flyer event price to be sent
     * @param eventType   apps flyer event product type to be sent
     * @param contentId   apps flyer parameter id(eg:af_content_id)
     */
    public static void contentViewInfo(Context context, String eventPrice, String eventType, String contentId) {
        appsFlyerEventValue = new HashMap<>();

        appsFlyerEventValue.put("af_price", eventPrice);
        appsFlyerEventValue.put("af_content_type", eventType);
        appsFlyerEventValue.put("af_content_id", contentId);
        // This literal is the same string as AF_CONTENT_VIEW.
        AppsFlyerLib.getInstance().trackEvent(context, "af_content_view", appsFlyerEventValue);
    }

    /**
     * registrationMethod: This method is being used to track Registration(s) completed in your app.
     *
     * @param context      context to register event
     * @param method    apps flyer event value to be sent
     */
    public static void registrationMethod(Context context, String method) {
        appsFlyerEventValue = new HashMap<>();
        appsFlyerEventValue.put("af_registration_method", method);
        AppsFlyerLib.getInstance().trackEvent(context, "af_complete_registration", appsFlyerEventValue);
    }
}

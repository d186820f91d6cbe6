/*
 * Defines the relative endpoint strings the app's API layer uses, along with a lookup table that
 * maps each string to a numeric reference code. Most constants are server paths under "api/" that
 * end in a slash. A few are bare tags, such as the mobile page keys and FAQ_API, and never form a
 * URL in this file. The static block fills API_SERIAL_NUMBER once, when the class is initialised.
 * HdfcCallback takes an Integer serial of this kind and shows it as the "Ref" in its failure
 * messages, using 1000 when the serial is null.
 */
package com.ralnovel.activities.api;

import java.util.HashMap;

/**
 * The class is final and its constructor is private, so it only holds static values: every member
 * is reached through the class name and no subclass can exist.
 */
public final class HdfcApiEndPoint {
    /**
     * Each path has no leading slash and keeps its trailing slash. That slash is part of the
     * string, so it is also part of the map key below, and a lookup must pass the string exactly
     * as written here.
     */
    public static final String UPLOAD_PROFILE_PIC_API = "api/account/upload-profile-pic/";
    public static final String PROPOSAL_FORM_API = "api/application-manager/proposal-form/";
    public static final String TRANSACTION_HISTORY_API = "api/payments/transaction-history/";
    /**
     * Go by the strings, not the names: DECISION_DETAILS_API is the dispatch-details path and
     * DISPATCH_DETAILS_API is dispatch-delivery-details. As separate keys they map to 1061 and
     * 1154.
     */
    public static final String DECISION_DETAILS_API = "api/application-manager/dispatch-details/";
    public static final String DISPATCH_DETAILS_API = "api/application-manager/dispatch-delivery-details/";
    /**
     * The payment constants come in families, each under its own "api/payments/" segment. A family
     * has a hash-generation path, a success or verify path, and in some cases premium or rate-up
     * variants of the hash path. Every one of these paths gets its own code below.
     */
    public static final String PAYZAPP_SUCCESS_API = "api/payments/payzapp/success/";
    public static final String PAYZAPP_GENERATE_HASH_API = "api/payments/payzapp/generatehash/";
    public static final String PAYZAPP_PREMIUM_GENERATE_HASH_API = "api/payments/payzapp/premium-generatehash/";
    public static final String PAYZAPP_PREMIUM_SUCCESS_API = "api/payments/payzapp/premium-success/";
    public static final String UPDATE_PROFILE_INFO_API = "api/account/update-profile/";
    public static final String PAYU_GENERATE_HASH_API = "api/payments/payu/generatehash/";
    public static final String PAYU_PREMIUM_GENERATE_HASH_API = "api/payments/payu/premium-generatehash/";
    public static final String GENERATE_LEAD_API = "api/application/generate-lead/";
    public static final String SAVE_INCOMPLETE_APPLICATION_API = "api/application/save-incomplete-application/";
    public static final String GET_INCOMPLETE_APPLICATION_API = "api/application/get-incomplete-applications/";
    public static final String DELETE_INCOMPLETE_APPLICATION_API = "api/application/delete-incomplete-applications/";
    public static final String SEND_DROP_LINK_API = "api/application/send-drop-link/";
    public static final String VALIDATE_EMPLOYEE_API = "api/application/validate-employee/";
    public static final String C2I_INTEGRATED_API = "api/application/c2i/integrated/";
    public static final String C2I_GET_QUOTE_API = "api/application/c2i/get-quote/";
    public static final String C2R_INTEGRATED_API = "api/application/c2r/integrated/";
    public static final String C2R_GET_QUOTE_API = "api/application/c2r/get-quote/";
    public static final String C2P3D_INTEGRATED_API = "api/application/c2p3d/integrated/";
    public static final String C2PP_INTEGRATED_API = "api/application/c2pp/integrated/";
    public static final String LOGIN_API = "api/account/login/";
    /**
     * Registration and its code check carry an extra "0.1" segment that the other "api/account/"
     * paths lack, so they cannot be built by appending a name to a shared account prefix.
     */
    public static final String REGISTER_API = "api/account/0.1/register/";
    public static final String CC_INTEGRATED_API = "api/application/cc/integrated/";
    public static final String EAHT_INTEGRATED_API = "api/application/easy-health/integrated/";
    public static final String LOGOUT_API = "api/account/logout/";
    public static final String STATE_CITY_API = "api/state-city/get/";
    public static final String REGISTER_VERIFY_CODE_API = "api/account/0.1/register-verify-code/";
    public static final String GET_PROFILE_DETAILS_API = "api/account/get-profile/";
    public static final String RESEND_OTP_API = "api/account/resend-otp/";
    public static final String FORGOT_PASSWORD_API = "api/account/forgot-password/";
    public static final String PAYU_RATE_UP_GENERATE_HASH_API = "api/payments/payu/rate-up-generatehash/" ;
    public static final String FORGOT_PASSWORD_VERIFY_CODE_API = "api/account/forgot-password-verify-code/";
    /**
     * This is a single tag string, not an "api/" path. In this file it serves only as a map key
     * (1170), so a lookup must match the whole string.
     */
    public static final String HOME_AND_CATEGORY_PAGE_API = "mobile-home-pagemobile-category-page";
    public static final String NRI_COUNTRY_API = "api/lov/get/";
    public static final String PLANS_DATA_API = "mobile-plans-data";
    public static final String NEWS_ARTICLES_API = "mobile-news-article";
    public static final String DYNAMIC_LEAD_PAGE_API = "mobile-lead-page";
    public static final String CHANGE_PASSWORD_API = "api/account/change-password/";
    public static final String CUSTOM_POLICY_LIST_API = "api/policy/custom-policy-list/";
    public static final String POLICY_LIST_API = "api/policy/policy-list/";
    public static final String GET_CUSTOM_POLICY_DETAILS_API = "api/policy/get-custom-policy-details/";
    public static final String ADD_CUSTOM_POLICY_API = "api/policy/add-custom-policy/";
    public static final String EDIT_CUSTOM_POLICY_API = "api/policy/edit-custom-policy/";
    public static final String DELETE_CUSTOM_POLICY_API = "api/policy/delete-custom-policy/";
    public static final String GET_POLICY_PREMIUM_DETAILS_API = "api/policy/get-policy-premium-details/";
    public static final String GET_FUND_DETAILS_API = "api/policy/get-fund-details/";
    public static final String FUND_SWITCH_API = "api/policy/fund-switch/";
    public static final String GET_CP_POLICY_DETAILS_API = "api/policy/get-cp-policy-details/";
    public static final String VERIFY_HDFC_POLICY_API = "api/policy/verify-hdfc-policy/";
    public static final String ADD_HDFC_POLICY_API = "api/policy/add-hdfc-policy/";
    public static final String LOAD_POLICY_DATA_API = "api/policy/load-policy-data/";
    public static final String CONFIG_API = "api/renderer/config/";
    public static final String PREMIUM_REDIRECTION_API = "api/policy/premium-redirection/";
    public static final String GET_NAV_PRODUCT_LIST_API = "api/funds/get-nav-products-list/";
    public static final String GET_PRODUCT_FUND_API = "api/funds/get-product-funds/";
    /**
     * This is a bare tag like the page keys, with no path segments, and it maps to 1176.
     */
    public static final String FAQ_API="faq_api";
    public static final String GET_FUND_NAV = "api/funds/get-fund-nav/";
    public static final String GET_FUND_PERFORMANCE_DATA_API = "api/funds/get-fund-performance-data/" ;
    public static final String DELETE_CP_POLICY_API = "api/policy/delete-cp-policy/";
    public static final String VERIFY_DELETE_CP_POLICY = "api/policy/verify-delete-cp-policy/";
    public static final String PAYNIMO_GENERATE_HASH_API = "api/payments/paynimo/generatehash/";
    public static final String PAYNIMO_VERIFY_PAYMENT_API = "api/payments/paynimo/verify-payment/";
    public static final String GET_FINALIZED_QUOTE = "api/application/c2p3d/finalize-quote/";
    public static final String APPLICATION_LIST_API = "api/application-manager/applications/";
    public static final String APPLICATION_STEPS_API="api/application-manager/application-steps/";
    public static final String APPLICATION_PAYMENT_INFO_API="api/application-manager/application-payment-info/";
    public static final String BRANCH_LOCATOR_API = "api/utilities/branch-locator/";
    public static final String GET_APPLICATION_DATA_API="api/application-manager/get-application-data/";
    public static final String START_PCVC_API = "api/application-manager/start-pcvc/";
    public static final String VERIFY_PCVC_API = "api/application-manager/verify-pcvc/";
    public static final String RESEND_OTP_FOR_PCVC_API = "api/application-manager/resend-otp-for-pcvc/";
    public static final String STATE_CITY_AREA_PINCODE_LIST_API = "api/application-manager/state-city-area-pincode-list/";
    public static final String GET_MEDICAL_CENTER_API="api/application-manager/get-medical-center/";
    public static final String BOOK_APPOINTMENT_API = "api/application-manager/book-appointment/";
    public static final String APPLICATION_DOCUMENT_TYPES_API = "api/application-manager/application-document-types/";
    public static final String SUBMIT_APPLICATION_DOCUMENT_API = "api/application-manager/submit-application-documents/";
    public static final String GET_MEDICAL_DETAILS_API="api/application-manager/get-medical-details/";
    public static final String GET_RATE_UP_DETAILS_API="api/application-manager/get-rate-up-details/";
    public static final String ADD_APPLICATION_API = "api/application-manager/add-application/";
    public static final String VERIFY_ADD_APPLICATION_API = "api/application-manager/verify-add-application/";
    public static final String ACCEPT_REJECT_COUNTER_OFFER_API = "api/application-manager/accept-reject-counter-offer/";
    public static final String APPLICATION_DOCUMENT_API="api/application-manager/application-documents/";
    public static final String STATIC_JSON_API = "api/get-static-json/";
    public static final String GET_DISCLAIMER_API = "api/renderer/get-disclaimers/";
    public static final String GET_BANK_BRANCH_DETAILS = "api/get-branch-details/";
    public static final String DOCUMENT_ENDPOINT = "api/application/upload-application-documents/";
    public static final String CMS_API="api/renderer/get-mobile-page-data/";
    public static final String GET_FORM_JSON_API = "api/application/get-form-json/";
    public static final String GET_DOCUMENT_TAG_LIST_API="api/evault/get-document-tags/";
    public static final String GET_DOCUMENT_LIST_API="api/evault/get-documents/";
    public static final String UPLOAD_DOCUMENT_API ="api/evault/upload-document/";
    public static final String MOBILE_APP_FEEDBACK_API ="api/account/add-app-feedback/";
    public static final String DELETE_DOCUMENT_API = "api/evault/delete-document/";
    public static final String EDIT_DOCUMENT_NAME_API = "api/evault/edit-document-name/";
    public static final  String GET_PARTICULAR_DOCUMENT_API ="api/evault/get-document/";
    public static final String SUBMIT_AADHAAR = "api/policy/add-adhaar-to-policy/ ";
    public static final String DELETE_DOCUMENT_ENDPOINT = "api/application/delete-application-documents/";
    public static final String MY_ACCOUNT_GENERATE_CODE_API = "api/account/myaccount-generate-code/";
    public static final String MY_ACCOUNT_VERIFY_CODE_API = "api/account/myaccount-verify-code/";
    public static final String MY_ACCOUNT_RESEND_CODE_API = "api/account/myaccount-resend-code/";
    public static final String MY_ACCOUNT_HANDSHAKE_API = "api/account/myaccount-handshake/";
    public static final String MY_ACCOUNT_LOGOUT_API = "api/account/myaccount-logout/";
    public static final String MY_ACCOUNT_POLICY_LIST_API = "api/account/myaccount-policy-list/";
    /**
     * Unlike every other path, this one carries a query string, product_code=MyAccount, after the
     * trailing slash. Because it is a different string from GET_FORM_JSON_API, it is a different
     * map key with its own code.
     */
    public static final String GET_MY_ACCOUNT_FORM_JSON_API = "api/application/get-form-json/?product_code=MyAccount";
    /**
     * ARTICLE_RECOMMENDED_PLAN and PRODUCT_BUYING are tags, not paths, and they map to 1178 and
     * 1175.
     */
    public static final String ARTICLE_RECOMMENDED_PLAN = "article_recommended_plan";
    public static final String PRODUCT_BUYING = "product_buying";
    /**
     * The map is keyed by the endpoint or tag string and valued by the reference code. final fixes
     * only the field's reference: the HashMap itself stays mutable, so any code can still put or
     * remove entries. get returns null for a string that was never put, which includes some
     * constants above such as CMS_API and STATIC_JSON_API. HdfcCallback reports a null serial as
     * 1000.
     */
    public static final HashMap<String, Integer> API_SERIAL_NUMBER = new HashMap<>();
    static {
        // Reading API_SERIAL_NUMBER triggers class initialisation, so this block finishes before
        // any caller sees the map. Java inlines compile-time String constants at their use sites,
        // so reading only the String fields does not run this block.
        API_SERIAL_NUMBER.put(LOGIN_API, 1001);
        // Lookups compare the full text with String.equals. For example,
        // get("api/account/0.1/register/") yields 1002, but the same path without the "0.1"
        // segment or without the trailing slash yields null.
        API_SERIAL_NUMBER.put(REGISTER_API, 1002);
        API_SERIAL_NUMBER.put(LOGOUT_API, 1003);
        API_SERIAL_NUMBER.put(FORGOT_PASSWORD_API, 1004);
        API_SERIAL_NUMBER.put(RESEND_OTP_API, 1006);
        API_SERIAL_NUMBER.put(UPLOAD_PROFILE_PIC_API, 1007);
        API_SERIAL_NUMBER.put(UPDATE_PROFILE_INFO_API, 1008);
        API_SERIAL_NUMBER.put(REGISTER_VERIFY_CODE_API, 1009);
        API_SERIAL_NUMBER.put(CHANGE_PASSWORD_API, 1010);
        API_SERIAL_NUMBER.put(FORGOT_PASSWORD_VERIFY_CODE_API, 1011);
        API_SERIAL_NUMBER.put(STATE_CITY_API, 1012);
        // Codes rise with gaps (1012, 1015, 1019, 1023). Nothing in this code reads them as a
        // range; each is used only as a single value.
        API_SERIAL_NUMBER.put(CC_INTEGRATED_API, 1015);
        API_SERIAL_NUMBER.put(C2PP_INTEGRATED_API, 1019);
        API_SERIAL_NUMBER.put(EAHT_INTEGRATED_API, 1023);
        API_SERIAL_NUMBER.put(C2I_GET_QUOTE_API, 1025);
        API_SERIAL_NUMBER.put(C2I_INTEGRATED_API, 1027);
        API_SERIAL_NUMBER.put(C2R_GET_QUOTE_API, 1029);
        API_SERIAL_NUMBER.put(C2R_INTEGRATED_API, 1031);
        API_SERIAL_NUMBER.put(GENERATE_LEAD_API, 1037);
        API_SERIAL_NUMBER.put(SAVE_INCOMPLETE_APPLICATION_API, 1039);
        API_SERIAL_NUMBER.put(GET_INCOMPLETE_APPLICATION_API, 1040);
        API_SERIAL_NUMBER.put(DELETE_INCOMPLETE_APPLICATION_API, 1041);
        API_SERIAL_NUMBER.put(SEND_DROP_LINK_API, 1046);
        API_SERIAL_NUMBER.put(VALIDATE_EMPLOYEE_API, 1049);
        // Put order does not matter for distinct keys, and HashMap keeps no insertion order, so
        // this entry behaves like any other even though it sits out of numeric sequence.
        API_SERIAL_NUMBER.put(GET_BANK_BRANCH_DETAILS,1157);
        API_SERIAL_NUMBER.put(APPLICATION_LIST_API, 1052);
        API_SERIAL_NUMBER.put(APPLICATION_STEPS_API, 1053);
        API_SERIAL_NUMBER.put(APPLICATION_PAYMENT_INFO_API, 1055);
        API_SERIAL_NUMBER.put(GET_APPLICATION_DATA_API, 1057);
        API_SERIAL_NUMBER.put(START_PCVC_API, 1058);
        API_SERIAL_NUMBER.put(VERIFY_PCVC_API, 1059);
        API_SERIAL_NUMBER.put(RESEND_OTP_FOR_PCVC_API, 1060);
        API_SERIAL_NUMBER.put(DECISION_DETAILS_API, 1061);
        API_SERIAL_NUMBER.put(STATE_CITY_AREA_PINCODE_LIST_API, 1062);
        API_SERIAL_NUMBER.put(GET_MEDICAL_CENTER_API, 1064);
        API_SERIAL_NUMBER.put(BOOK_APPOINTMENT_API, 1065);
        API_SERIAL_NUMBER.put(GET_MEDICAL_DETAILS_API, 1066);
        API_SERIAL_NUMBER.put(GET_RATE_UP_DETAILS_API, 1067);
        API_SERIAL_NUMBER.put(ACCEPT_REJECT_COUNTER_OFFER_API, 1068);
        API_SERIAL_NUMBER.put(APPLICATION_DOCUMENT_API, 1069);
        API_SERIAL_NUMBER.put(APPLICATION_DOCUMENT_TYPES_API, 1072);
        API_SERIAL_NUMBER.put(SUBMIT_APPLICATION_DOCUMENT_API, 1073);
        API_SERIAL_NUMBER.put(GET_DOCUMENT_TAG_LIST_API, 1075);
        API_SERIAL_NUMBER.put(GET_DOCUMENT_LIST_API, 1076);
        API_SERIAL_NUMBER.put(UPLOAD_DOCUMENT_API, 1077);
        API_SERIAL_NUMBER.put(DELETE_DOCUMENT_API, 1078);
        API_SERIAL_NUMBER.put(EDIT_DOCUMENT_NAME_API, 1079);
        API_SERIAL_NUMBER.put(GET_NAV_PRODUCT_LIST_API, 1080);
        API_SERIAL_NUMBER.put(GET_PRODUCT_FUND_API, 1081);
        API_SERIAL_NUMBER.put(GET_FUND_NAV, 1082);
        API_SERIAL_NUMBER.put(GET_FUND_PERFORMANCE_DATA_API, 1084);
        API_SERIAL_NUMBER.put(GET_FUND_DETAILS_API, 1086);
        API_SERIAL_NUMBER.put(PREMIUM_REDIRECTION_API, 1087);
        API_SERIAL_NUMBER.put(FUND_SWITCH_API, 1088);
        API_SERIAL_NUMBER.put(LOAD_POLICY_DATA_API, 1089);
        API_SERIAL_NUMBER.put(GET_CUSTOM_POLICY_DETAILS_API, 1090);
        API_SERIAL_NUMBER.put(ADD_CUSTOM_POLICY_API, 1091);
        API_SERIAL_NUMBER.put(EDIT_CUSTOM_POLICY_API, 1092);
        API_SERIAL_NUMBER.put(DELETE_CUSTOM_POLICY_API, 1093);
        API_SERIAL_NUMBER.put(POLICY_LIST_API, 1094);
        API_SERIAL_NUMBER.put(GET_CP_POLICY_DETAILS_API, 1095);
        API_SERIAL_NUMBER.put(VERIFY_HDFC_POLICY_API, 1096);
        API_SERIAL_NUMBER.put(ADD_HDFC_POLICY_API, 1097);
        API_SERIAL_NUMBER.put(GET_POLICY_PREMIUM_DETAILS_API, 1098);
        API_SERIAL_NUMBER.put(DELETE_CP_POLICY_API, 1099);
        API_SERIAL_NUMBER.put(VERIFY_DELETE_CP_POLICY, 1100);
        API_SERIAL_NUMBER.put(PAYU_GENERATE_HASH_API, 1101);
        API_SERIAL_NUMBER.put(PAYU_PREMIUM_GENERATE_HASH_API, 1105);
        API_SERIAL_NUMBER.put(PAYZAPP_GENERATE_HASH_API, 1109);
        API_SERIAL_NUMBER.put(PAYZAPP_PREMIUM_GENERATE_HASH_API, 1110);
        API_SERIAL_NUMBER.put(PAYZAPP_SUCCESS_API, 1111);
        API_SERIAL_NUMBER.put(PAYZAPP_PREMIUM_SUCCESS_API, 1113);
        API_SERIAL_NUMBER.put(PAYU_RATE_UP_GENERATE_HASH_API, 1116);
        API_SERIAL_NUMBER.put(CONFIG_API, 1134);
        API_SERIAL_NUMBER.put(GET_DISCLAIMER_API, 1136);
        API_SERIAL_NUMBER.put(BRANCH_LOCATOR_API, 1145);
        API_SERIAL_NUMBER.put(GET_PROFILE_DETAILS_API, 1146);
        API_SERIAL_NUMBER.put(GET_FORM_JSON_API, 1147);
        API_SERIAL_NUMBER.put(GET_PARTICULAR_DOCUMENT_API, 1148);
        API_SERIAL_NUMBER.put(PAYNIMO_GENERATE_HASH_API, 1149);
        API_SERIAL_NUMBER.put(PAYNIMO_VERIFY_PAYMENT_API, 1150);
        API_SERIAL_NUMBER.put(ADD_APPLICATION_API, 1151);
        API_SERIAL_NUMBER.put(VERIFY_ADD_APPLICATION_API, 1152);
        API_SERIAL_NUMBER.put(PROPOSAL_FORM_API, 1153);
        API_SERIAL_NUMBER.put(DISPATCH_DETAILS_API, 1154);
        API_SERIAL_NUMBER.put(TRANSACTION_HISTORY_API, 1155);
        API_SERIAL_NUMBER.put(MOBILE_APP_FEEDBACK_API, 1156);
        API_SERIAL_NUMBER.put(SUBMIT_AADHAAR,1157);
        API_SERIAL_NUMBER.put(DOCUMENT_ENDPOINT,1158);
        // Worked lookup: GET_FORM_JSON_API ("api/application/get-form-json/") gives 1147, while
        // this key, the same path plus "?product_code=MyAccount", gives 1159.
        API_SERIAL_NUMBER.put(GET_MY_ACCOUNT_FORM_JSON_API, 1159);
        API_SERIAL_NUMBER.put(MY_ACCOUNT_GENERATE_CODE_API, 1160);
        API_SERIAL_NUMBER.put(MY_ACCOUNT_VERIFY_CODE_API, 1161);
        API_SERIAL_NUMBER.put(MY_ACCOUNT_RESEND_CODE_API, 1162);
        API_SERIAL_NUMBER.put(MY_ACCOUNT_HANDSHAKE_API, 1163);
        API_SERIAL_NUMBER.put(MY_ACCOUNT_LOGOUT_API, 1164);
        API_SERIAL_NUMBER.put(MY_ACCOUNT_POLICY_LIST_API, 1165);
        API_SERIAL_NUMBER.put(C2P3D_INTEGRATED_API, 100_000);
        // From here on, bare tags share the map with paths. A tag equal to an existing key would
        // replace that key's code, since put overwrites the earlier value.
        API_SERIAL_NUMBER.put(HOME_AND_CATEGORY_PAGE_API, 1170);
        // This literal key has no matching constant above, so only the exact string "claims"
        // retrieves 1171.
        API_SERIAL_NUMBER.put("claims", 1171);
        API_SERIAL_NUMBER.put(PLANS_DATA_API, 1172);
        API_SERIAL_NUMBER.put(NEWS_ARTICLES_API, 1173);
        API_SERIAL_NUMBER.put(DYNAMIC_LEAD_PAGE_API, 1174);
        API_SERIAL_NUMBER.put(PRODUCT_BUYING, 1175);
        API_SERIAL_NUMBER.put(FAQ_API, 1176);
        API_SERIAL_NUMBER.put(NRI_COUNTRY_API, 1177);
        API_SERIAL_NUMBER.put(ARTICLE_RECOMMENDED_PLAN, 1178);
    }

    /**
     * The constructor is private so the class cannot be instantiated from outside; all use goes
     * through its static members.
     */
    private HdfcApiEndPoint(){}
}

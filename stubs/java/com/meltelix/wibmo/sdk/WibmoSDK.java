/*
 * Stand-in for the Wibmo (PayZapp) in-app payment SDK com.meltelix.wibmo.sdk (proprietary, not
 * served): the request/response beans and the calls the app makes. No payment is made.
 */
package com.meltelix.wibmo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meltelix.wibmo.sdk.inapp.InAppBrowserActivity;
import com.meltelix.wibmo.sdk.inapp.pojo.WPayInitRequest;
import com.meltelix.wibmo.sdk.inapp.pojo.WPayResponse;

/**
 * Starts an in-app payment and reads its answer. Billing: the payment screen of this stand-in
 * (InAppBrowserActivity) always answers "not paid" unless a test itself sets it paid there.
 */
public class WibmoSDK {
    /** Request code of startForInApp's activity result. */
    public static final int REQUEST_CODE_IAP_PAY = 0x6060;
    public static final String EXTRA_W_PAY_INIT_REQUEST = "WPayInitRequest";
    public static final String EXTRA_W_PAY_RESPONSE = "WPayResponse";

    private static String intentActionPackage = "com.meltelix.wibmo.sdk.inapp";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setWibmoIntentActionPackage(String packageName) {
        intentActionPackage = packageName;
    }

    public static String getWibmoIntentActionPackage() {
        return intentActionPackage;
    }

    /** Opens the payment screen; the answer comes to activity.onActivityResult(REQUEST_CODE_IAP_PAY, ...). */
    public static void startForInApp(Activity activity, WPayInitRequest request) {
        if (request == null || request.getTransactionInfo() == null || request.getMerchantInfo() == null) {
            throw new IllegalArgumentException("WPayInitRequest with transaction and merchant info required");
        }
        Intent intent = new Intent(activity, InAppBrowserActivity.class);
        intent.putExtra(EXTRA_W_PAY_INIT_REQUEST, request);
        activity.startActivityForResult(intent, REQUEST_CODE_IAP_PAY);
    }

    /** The response carried by a RESULT_OK answer of the payment screen. */
    public static WPayResponse processInAppResponseWPay(Intent data) {
        if (data == null) {
            return null;
        }
        WPayResponse response = (WPayResponse) data.getSerializableExtra(EXTRA_W_PAY_RESPONSE);
        if (response == null) {
            response = new WPayResponse();
            response.setResCode(data.getStringExtra("ResCode"));
            response.setResDesc(data.getStringExtra("ResDesc"));
        }
        return response;
    }
}

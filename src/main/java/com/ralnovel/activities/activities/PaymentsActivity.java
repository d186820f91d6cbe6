/*
 * Shows a PayU checkout page inside a web view and reports its outcome as the activity result.
 * onCreate reads a PayuConfig from the launching intent, posts its data to the live or test
 * endpoint, turns on JavaScript, DOM storage and pop-up windows, and shows a progress dialog. The
 * web view client closes that dialog as each page finishes and ends the activity once a success or
 * failure URL loads. onPause and onResume pause and resume Adobe lifecycle collection.
 */
package com.ralnovel.activities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adobe.mobile.Config;
import com.appsflyer.AppsFlyerLib;
import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.payu.india.Model.PayuConfig;

import java.io.UnsupportedEncodingException;

public class PaymentsActivity extends AppCompatActivity {

    @Bind(R.id.payment_webview)
    WebView mPaymentWebview;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private static final String TAG = PaymentsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        setContentView(R.layout.activity_payments);
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The config must arrive under the "payuConfig" extra; its environment picks the endpoint
        // and its data string becomes the POST body.
        PayuConfig payuConfig = getIntent().getExtras().getParcelable("payuConfig");

        // Environment 0 is the live PayU environment, anything else the test one
        String URL = "";
        if(payuConfig.getEnvironment() == 0)
            URL = "https://secure.payu.in/_payment";
        else
            URL = "https://test.payu.in/_payment";

        // Starts empty so that, if UTF-8 encoding throws, the error is logged and an empty body is
        // posted.
        byte[] paymentData = new byte[0];
        try {
            paymentData = payuConfig.getData().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(TAG,e.getMessage());
        }

        mPaymentWebview.postUrl(URL, paymentData);
        mPaymentWebview.getSettings().setSupportMultipleWindows(true);
        mPaymentWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mPaymentWebview.getSettings().setJavaScriptEnabled(true);
        mPaymentWebview.getSettings().setDomStorageEnabled(true);
        mPaymentWebview.setWebChromeClient(new WebChromeClient() { });
        DialogUtils.displayProgressDialog(PaymentsActivity.this,getString(R.string.loading),false);

        mPaymentWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, intermediate ones included, so the dialog closes
                // on the first load; an exception while cancelling is logged and the URL check
                // below still runs.
                try {
                    DialogUtils.cancelProgressDialog();
                } catch (Exception e) {
                    Logger.e(TAG,e.getMessage());
                }
                // URLs are compared ignoring case: either success URL sets RESULT_OK, either
                // failure URL sets RESULT_CANCELED, and any other URL leaves the page open for the
                // user to continue.
                if(url.equalsIgnoreCase(Constants.PAYU_PREMIUM_SUCCESS_URL) || url.equalsIgnoreCase(Constants.PAYU_SUCCESS_URL)){
                    setResult(RESULT_OK, new Intent());
                    finish();
                }else if(url.equalsIgnoreCase(Constants.PAYU_PREMIUM_FAILURE_URL) || url.equalsIgnoreCase(Constants.PAYU_FAILURE_URL)){
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);
    }
}

/*
 * Sets up one WebView in onCreate and loads the URL passed in; a progress bar follows the Chrome
 * client's progress callbacks. The toolbar's back view and the system back button share a single
 * path that walks the WebView history first. onDestroy tears the WebView down before the activity
 * goes.
 */
package com.ralnovel.activities.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnovel.activities.R;

/**
 * Shows one web page inside the app. The page comes from the "plan_url" extra and the toolbar
 * title from "plan_name". Links followed on the page stay in this WebView, and Back goes back
 * through the page history before it closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String TAG = "WebViewActivity";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        String url = getIntent().getStringExtra("plan_url");
        String title = getIntent().getStringExtra("plan_name");

        ((TextView) findViewById(R.id.toolbar_text)).setText(title == null ? "" : title);
        findViewById(R.id.web_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar back view through onBackPressed so it gets the same history
                // handling as the system back button.
                onBackPressed();
            }
        });

        mProgressBar = (ProgressBar) findViewById(R.id.web_view_progress);
        mWebView = (WebView) findViewById(R.id.web_view);
        // JavaScript and DOM storage stay enabled for every page shown here, including pages
        // reached through links.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The user agent is replaced by a string resource, not added to the default one.
        mWebView.getSettings().setUserAgentString(getString(R.string.hdfc_web_user_agent));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar shows while progress is below 100 and hides at 100. It shows again when
                // a new page load restarts the progress.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        // Without a URL there is nothing to show, so the screen closes at once.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while there is history; on the first page the screen closes as usual.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Releases the WebView before the activity is destroyed.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

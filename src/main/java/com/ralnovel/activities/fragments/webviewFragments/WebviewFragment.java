/*
 * Hosts a WebView that loads a URL taken from the fragment arguments and configures it according
 * to a "from" key: zoom and a disclaimer link for two topics, a wide viewport for four
 * health-concern keys, a plain client with cookies for "Call Me Now", and for any other key a
 * client that also answers page permission requests and file uploads. An upload starts in
 * onShowFileChooser, which stores the WebView's callback in mUploadMessage and then launches a
 * picker, or for image types asks for camera permission and opens a chooser that offers the
 * camera. onActivityResult, or the denial branch of onRequestPermissionsResult, answers that
 * callback and clears it. The host activity must implement OnFragmentInteractionListener, which
 * onResume uses to set the toolbar title and the back button.
 */
package com.ralnovel.activities.fragments.webviewFragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.CustomWebViewClient;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.extension.FragmentExtKt;
import com.ralnovel.activities.utils.views.ScrollableTextView;

public class WebviewFragment extends Fragment {

    /**
     * Passed to the permission helper and matched in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 101;

    /**
     * No arguments are set here; onCreate reads faq_url, from and PRODUCT_CODE only from
     * arguments, so they must be supplied with setArguments.
     */
    public static WebviewFragment newInstance() {
        return new WebviewFragment();
    }

    /**
     * These fields are filled by the generated ViewBinder in onCreateView and nulled by its
     * unbind.
     */
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.faq_webView)
    WebView mFaqWebView;
    @Bind(R.id.disclaimer)
    TextView disclaimer;
    @Bind(R.id.terms_and_conditions_view)
    ScrollableTextView mTermsAndConditionView;

    /**
     * Used for the chooser launched by openCamera, which can return either a camera capture or a
     * picked file; FILE_REQUEST_CODE is for the plain picker.
     */
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int FILE_REQUEST_CODE = 102;
    private OnFragmentInteractionListener mListener;
    /**
     * URL loaded into the WebView, and also the reference origin that page permission requests are
     * checked against.
     */
    private String mFilePath;
    /**
     * Selects the WebView setup, the disclaimer text and the toolbar title.
     */
    private String from;
    /**
     * Pending callback from the WebView file chooser, at most one at a time; it is answered with a
     * result or null and then cleared.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * MediaStore entry the camera writes into; it becomes the result when the camera returns no
     * data URI.
     */
    public Uri mCapturedImageURI;
    /**
     * Picker intent built from the page's file chooser parameters; openCamera wraps it in a
     * chooser.
     */
    private Intent chooserIntent;
    private String mProductCode;

    public WebviewFragment() {
        // Required empty public constructor
    }

    /**
     * Creates an empty MediaStore image entry first so the camera app has a target URI to write
     * to. Both the camera and the wrapped picker report back under CAMERA_REQUEST_CODE. Without an
     * attached activity it returns and launches nothing.
     */
    private void openCamera() {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "image");

        if (getActivity() != null) {
            mCapturedImageURI = getActivity().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return;
        }

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        // chooserIntent must already have been set by onShowFileChooser before this runs.
        final Intent chooser = Intent.createChooser(chooserIntent, "");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        startActivityForResult(chooser, CAMERA_REQUEST_CODE);
    }

    /**
     * Chooses the disclaimer HTML by from; any other value shows nothing. The view is only made
     * visible for these two values, in onCreateView.
     */
    @OnClick(R.id.disclaimer)
    void disclaimerClicked() {
        if (from.equalsIgnoreCase("Cancer in India")) {
            Utilities.displayInfoDialogBoxHTML(getActivity(), getString(R.string.disclaimer_msg), getString(R.string.cc_cancer_in_india_disclaimer), getString(R.string.plan_icon), R.color.blue_icon_color);

        } else if (from.equalsIgnoreCase("Features and Benefits")) {
            Utilities.displayInfoDialogBoxHTML(getActivity(), getString(R.string.disclaimer_msg), getString(R.string.cc_why_go_for_cc_disclaimer), getString(R.string.plan_icon), R.color.blue_icon_color);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // results stays null on cancel, and a null value tells the WebView that no file
                // was chosen.
                Uri[] results = null;
                if (mUploadMessage == null) {
                    return;
                }

                if (resultCode == Activity.RESULT_OK) {
                    // A capture written to EXTRA_OUTPUT typically returns no data URI, so the
                    // pre-created URI is used as the result; a gallery pick carries data and goes
                    // through parseResult instead.
                    if ((intent == null || intent.getData() == null) && mCapturedImageURI != null) {
                        // If there is not data, then we may have taken a photo
                        results = new Uri[]{mCapturedImageURI};
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                    }
                }
                mUploadMessage.onReceiveValue(results);
                // Clearing the field lets the next onShowFileChooser see that no callback is
                // pending.
                mUploadMessage = null;
                return;

            case FILE_REQUEST_CODE:
                // onShowFileChooser exists only from API 21, so the callback is only ever set on
                // those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mUploadMessage == null) {
                        return;
                    }
                    mUploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    mUploadMessage = null;
                }
        }
    }

    /**
     * The version check keeps onAttachToContext from running twice on API 23 and up, where the
     * onAttach(Context) overload below also calls it.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Deprecated in API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The listener cast is rethrown with the host's name in the message. A context that is not an
     * Activity fails on the first cast instead, outside the try.
     */
    protected void onAttachToContext(Context context)
    {
        Activity activity = (Activity)context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Keys that are absent leave their fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("faq_url")) {
                mFilePath = getArguments().getString("faq_url");
            }
            if (getArguments().containsKey("from")) {
                from = getArguments().getString("from");
            }
        }
        if (getArguments() != null && getArguments().containsKey("PRODUCT_CODE")) {
            mProductCode = getArguments().getString("PRODUCT_CODE");
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, before any bound field is used.
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, view);
        mFaqWebView.getSettings().setJavaScriptEnabled(true);
        mFaqWebView.getSettings().setDomStorageEnabled(true);


        // When from is null, nothing is configured and no URL is loaded.
        if (from != null) {
            if (from.equalsIgnoreCase("Cancer in India") || from.equalsIgnoreCase("Features and Benefits")) {
                disclaimer.setVisibility(View.VISIBLE);
                mFaqWebView.getSettings().setBuiltInZoomControls(true);
                mFaqWebView.getSettings().setSupportZoom(true);

            }else if(from.equalsIgnoreCase("helth_concern_alarm")||from.equalsIgnoreCase("helth_concern_illness")||from.equalsIgnoreCase("helth_concern_treatment")||from.equalsIgnoreCase("helth_concern_india_compare")){
                mFaqWebView.getSettings().setLoadWithOverviewMode(true);
                mFaqWebView.getSettings().setUseWideViewPort(true);
            } else if (from.equalsIgnoreCase("Call Me Now")) {

                // The progress bar stays visible until onPageFinished hides it.
                progressBar.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                mFaqWebView.setLayoutParams(lp);
                mFaqWebView.getSettings().setAllowFileAccess(true);
                mFaqWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mFaqWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
                        return super.onJsAlert(view, url, message, result);
                    }
                });
                mFaqWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        progressBar.setVisibility(View.GONE);
                    }

                    // Every link is loaded in this same WebView rather than being handed off to
                    // another app.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                // setAcceptThirdPartyCookies exists only from API 21, so older versions get the
                // general cookie switch instead.
                if (Build.VERSION.SDK_INT < 21) {
                    CookieManager.getInstance().setAcceptCookie(true);
                } else {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(mFaqWebView, true);
                }

            } else {
                progressBar.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                mFaqWebView.setLayoutParams(lp);
                mFaqWebView.getSettings().setAllowFileAccess(true);
                mFaqWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mFaqWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
                        return super.onJsAlert(view, url, message, result);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onPermissionRequest(final PermissionRequest request) {
                        // Only requests from the same scheme, host and port as mFilePath get past
                        // this check.
                        if (!isPageOrigin(request.getOrigin())) {
                            request.deny();
                            return;
                        }
                        // Only audio and video capture are granted, together in one grant call.
                        // Other requested resources are not granted here.
                        List<String> granted = new ArrayList<>();
                        // For example, a request for audio, video and protected media grants audio
                        // and video only, while a request for protected media alone is denied.
                        for (String permission : request.getResources()) {
                            switch (permission) {
                                case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                                    granted.add(permission);
                                    break;
                                case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                                    granted.add(permission);
                                    break;
                            }
                        }
                        if (!granted.isEmpty()) {
                            request.grant(granted.toArray(new String[0]));
                        } else {
                            request.deny();
                        }
                    }

                    @TargetApi(21)
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        // Double check that we don't have any existing callbacks
                        if (mUploadMessage != null) {
                            // The earlier callback is answered with null so the WebView is not
                            // left waiting on it.
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        mUploadMessage = filePathCallback;
                        chooserIntent = fileChooserParams.createIntent();
                        try {
                            // If the helper returns true, the camera opens at once; otherwise the
                            // CAMERA_PERMISSION_REQUEST_CODE branch of onRequestPermissionsResult
                            // opens it once every permission is granted.
                            if (chooserIntent.getType() != null && chooserIntent.getType().contains("image")) {
                                if (FragmentExtKt.checkAndRequestPermission(WebviewFragment.this, CAMERA_PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    openCamera();
                                }
                            } else {
                                startActivityForResult(chooserIntent, FILE_REQUEST_CODE);
                            }

                        } catch (ActivityNotFoundException e) {
                            // When no app can handle the intent, the callback is dropped and false
                            // is returned.
                            mUploadMessage = null;
                            Toast.makeText(getActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        // Returning true means the stored callback will be answered later, from
                        // onActivityResult or onRequestPermissionsResult.
                        return true;
                    }
                });

                // Only onPageFinished is overridden here, to hide the progress bar.
                mFaqWebView.setWebViewClient(new CustomWebViewClient(getActivity()) {
                    @Override
                    public void onPageFinished(WebView view, final String url) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                if (Build.VERSION.SDK_INT < 21) {
                    CookieManager.getInstance().setAcceptCookie(true);
                } else {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(mFaqWebView, true);
                }
            }

            // The URL is loaded only after every setting and client above is in place.
            mFaqWebView.loadUrl(mFilePath);
        }


        return view;
    }


    /**
     * Ports are compared by their effective values. For example, an https page URL with no port
     * and an https origin on the same host with explicit port 443 both resolve to 443 and match.
     */
    private boolean isPageOrigin(Uri origin) {
        // With a null origin or no page URL, the request is treated as foreign.
        if (origin == null || mFilePath == null) {
            return false;
        }
        Uri page = Uri.parse(mFilePath);
        String scheme = page.getScheme();
        String host = page.getHost();
        // A page URL with no scheme or host, such as a relative path, never matches.
        if (scheme == null || host == null
                || !scheme.equalsIgnoreCase(origin.getScheme())
                || !host.equalsIgnoreCase(origin.getHost())) {
            return false;
        }
        return effectivePort(page) == effectivePort(origin);
    }

    /**
     * getPort returns -1 when the URI has no port. Known schemes map to their default port, and
     * other portless schemes stay -1, so they compare equal to each other.
     */
    private static int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            return 443;
        }
        if ("http".equalsIgnoreCase(uri.getScheme())) {
            return 80;
        }
        return -1;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the detached activity.
        mListener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any single denial sends null to the pending callback and shows a toast; only when all
        // are granted does the camera open.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                openCamera();
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                Toast.makeText(getActivity(), getString(R.string.camera_errror_msg), Toast.LENGTH_SHORT).show();
            }
        } else{
            // Other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mListener is set in onAttach, so it is available here.
        mListener.showBackInToolBar(true);
        if (from != null && !from.isEmpty()) {
            String className = from;
            // Two fixed words are removed case-insensitively and then the ends are trimmed. For
            // example, "Term Life Plan" becomes "Term  Plan", with the inner double space kept.
            className = className.replaceAll("(?i)Hdfc","");
            className = className.replaceAll("(?i)Life","");
            className = className.trim();
            if (className.equalsIgnoreCase("helth_concern_alarm")) {
                mListener.onToolbarText("Alarming Rise");
            } else if (className.equalsIgnoreCase("helth_concern_illness")) {
                mListener.onToolbarText("Illness on Rise");
            } else if (className.equalsIgnoreCase("helth_concern_treatment")) {
                mListener.onToolbarText("Treatment Cost Rise");
            } else if (className.equalsIgnoreCase("helth_concern_india_compare")) {
                mListener.onToolbarText("India Vs. World");
            } else if (className.equalsIgnoreCase("Call Me Now")) {
                mListener.onToolbarText(getString(R.string.callmenow));
            } else {
                // Keys with no mapping are shown as the stripped text itself.
                mListener.onToolbarText(className);
                return;
            }
        } else {
            // An absent or empty from clears the title.
            mListener.onToolbarText("");
        }

    }

    /**
     * The host activity implements this interface; the fragment calls it for the toolbar title and
     * the back button.
     */
    public interface OnFragmentInteractionListener {

        public void onToolbarText(String text);

        public void showBackInToolBar(boolean flag);

        public void openChromeTab(String from, String string);
    }

}

/*
 * Builds a scrollable FAQ list of collapsible entries inside the layout's llContainer, using the
 * parallel header and HTML-body lists passed to setData. Each entry gets a clickable header row
 * and a WebView holding its body. Clicking a header runs traverse, which opens that entry, closes
 * the others and scrolls to it, keeping the open row's id in prevClicked. Entries from index
 * morebtnThreshHold on start hidden behind a More button that launches DialogActivity, and a
 * hidden Less button hides them again. A body containing the critical_rider_definition link
 * reports taps on that link to the InteractionListener.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity;

import java.util.ArrayList;

public class CustomWebView extends LinearLayout implements View.OnClickListener {
    /**
     * Index at which the More button is inserted; entries at this index or later start hidden. It
     * is read from attribute index 1 in init with a default of 3, and a change through
     * setMoreBtnThreshHold only affects the next setData.
     */
    private int morebtnThreshHold = 3;
    /**
     * rlAccordianView, tvHeader and mWebView refer to the views of the entry built last, since
     * setView overwrites them on each loop pass.
     */
    private RelativeLayout rlAccordianView;
    private TextView tvHeader;
    private ArrayList<String> contentList;
    private ArrayList<String> headers;
    /**
     * Id of the header row that is currently expanded, or null when all rows are collapsed;
     * traverse compares it with the clicked id to decide between opening and closing.
     */
    private Integer prevClicked;
    private WebView mWebView;
    private View mView;
    private LinearLayout llContainer;
    private ScrollView scrollView;
    private TextView tvMore, tvLess;
    private LinearLayout llBtnMore, llBtnless;
    /**
     * Tag set on entries beyond the threshold and on the Less button, so that
     * changeVisibilityonMoreBtnClick can find them anywhere in the tree.
     */
    private static final int ACCORDIAN_VIEW = 100;
    private int accordianscount = 0;
    /**
     * A value of 1 makes every header bold; it is read from attribute index 0 and defaults to 0.
     */
    private int customFontStyle = 0;
    /**
     * Id shared by every entry's WebView; traverse uses it to recognise a content view that
     * follows a header row.
     */
    private static final int WEBVIEW_ID = -8;
    private static final int WEBVIEW_TAG = 101;
    /**
     * Null until setIneractionListener is called; while it is null, link taps fall through to the
     * default WebViewClient handling.
     */
    private InteractionListener interactionListener = null;

    public CustomWebView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CustomWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Starts DialogActivity with the FAQ flow extra; the More button calls this instead of
     * expanding the hidden entries in place.
     */
    private void openDialog() {
        Intent intent = new Intent(getContext(), DialogActivity.class);
        intent.putExtra("_flow_type", "_flow_faq");
        getContext().startActivity(intent);
    }
    /**
     * Walks the tree depth first. Views tagged ACCORDIAN_VIEW are shown or hidden according to
     * isShow, while WebViews tagged WEBVIEW_TAG are always hidden, so re-shown entries come back
     * collapsed.
     */
    private void changeVisibilityonMoreBtnClick(ViewGroup llContainer, boolean isShow) {
        int count = llContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = llContainer.getChildAt(i);
            if (view.getTag() != null && ((int) view.getTag()) == ACCORDIAN_VIEW) {
                if (isShow) {
                    accordianscount++;
                    view.setVisibility(VISIBLE);
                } else
                    view.setVisibility(GONE);
            } else if (view.getTag() != null && ((int) view.getTag()) == WEBVIEW_TAG) {
                view.setVisibility(GONE);
            }

            if (view instanceof ViewGroup) {
                changeVisibilityonMoreBtnClick((ViewGroup) view, isShow);
            }
        }
    }

    /**
     * Reads the styleable values by raw index, then inflates faq_linear with this view as root,
     * which attaches it, so llContainer and scrollView are found inside it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CustomWebView, defStyleAttr, 0);
            morebtnThreshHold = a.getInt(1, 3);
            customFontStyle = a.getInt(0, 0);
            a.recycle();
        }
        mView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.faq_linear, this);
        llContainer = mView.findViewById(R.id.llContainer);
        scrollView = mView.findViewById(R.id.scroll_view);
    }

    /**
     * Rebuilds every entry from headers and contentList; both must be set, and contentList must be
     * at least as long as headers. With a threshold of 3 and five headers, entries 0 to 2 are
     * visible, a More button comes before entry 3, entries 3 and 4 are tagged and hidden, and a
     * hidden Less button ends the list.
     */
    private void setView() {
        if (mView != null) {
            llContainer.removeAllViews();
            // Each header row gets an odd id (1, 3, 5, and so on) because id is advanced twice per
            // entry; onClick passes this id to traverse.
            int id = 1;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < headers.size(); i++) {
                // This is only reached when there are more headers than the threshold, so the More
                // button exists only in that case.
                if (i == morebtnThreshHold) {
                    View moreBtnLayout = inflater.inflate(R.layout.btn_more, llContainer, false);
                    tvMore = moreBtnLayout.findViewById(R.id.btn_more);
                    llBtnMore = moreBtnLayout.findViewById(R.id.llBtnMore);
                    llContainer.addView(llBtnMore);
                    llBtnMore.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openDialog();
                        }
                    });
                }
                View view = inflater.inflate(R.layout.faq_accordians, null);
                mWebView = view.findViewById(R.id.wvFaq);
                rlAccordianView = view.findViewById(R.id.rlAccordian);
                tvHeader = view.findViewById(R.id.tvHeader);
                tvHeader.setText(headers.get(i));
                if (customFontStyle == 1) {
                    tvHeader.setTypeface(tvHeader.getTypeface(), Typeface.BOLD);
                }
                // Wraps the body in a page that loads a font file relative to the base URL given
                // below and adds side margins and table borders.
                String pish = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont; " +
                        "src: url(\"font/sourcesanspro_regular.otf\")} body {font-family: MyFont; margin-right: 15px; margin-left: 15px;}" +
                        "table, th, td { border: 1px solid black; border-collapse: collapse; font-family: MyFont;}" +
                        "th, td { padding: 5px; }</style></head><body>";
                String pas = "</body></html>";
                String myHtmlString = pish + contentList.get(i) + pas;
                // Only bodies that contain the custom link get this client; returning true from it
                // stops the WebView from trying to load that link itself.
                if(contentList.get(i).contains("activity_dialog://critical_rider_definition")){
                    WebViewClient webClient = new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if(url.contains("activity_dialog://critical_rider_definition")){
                                if(interactionListener !=null){
                                    interactionListener.onCriticalRiderDefinitionClicked();
                                    return true;
                                }
                            }
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    };
                    mWebView.setWebViewClient(webClient);
                }
                mWebView.loadDataWithBaseURL("file:///android_res/", myHtmlString, "text/html; charset=utf-8", "utf-8", "about:blank");
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setDomStorageEnabled(true);
                mWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                mWebView.setVerticalScrollBarEnabled(false);
                mWebView.setHorizontalScrollBarEnabled(false);
                rlAccordianView.setId(id++);
                if (i >= morebtnThreshHold) {
                    rlAccordianView.setTag(ACCORDIAN_VIEW);
                    mWebView.setTag(WEBVIEW_TAG);
                }
                mWebView.setId(WEBVIEW_ID);
                id++;
                if (i >= morebtnThreshHold) {
                    rlAccordianView.setVisibility(View.GONE);
                }
                rlAccordianView.setOnClickListener(this);
                llContainer.addView(view);
                // The Less button is built once, after the last entry, and it starts hidden like
                // the entries it is tagged with.
                if (i == headers.size() - 1) {
                    View moreBtnLayout = inflater.inflate(R.layout.btn_more, null);
                    tvLess = moreBtnLayout.findViewById(R.id.btn_more);
                    llBtnless = moreBtnLayout.findViewById(R.id.llBtnMore);
                    tvLess.setText("Less");
                    tvLess.setVisibility(GONE);
                    llBtnless.setVisibility(GONE);
                    tvLess.setTag(ACCORDIAN_VIEW);
                    llBtnless.setTag(ACCORDIAN_VIEW);
                    // Hides the tagged entries and this button itself, then shows the More button
                    // again.
                    llBtnless.setOnClickListener(v -> {
                        changeVisibilityonMoreBtnClick(llContainer, false);
                        llBtnMore.setVisibility(View.VISIBLE);
                    });
                    llContainer.addView(llBtnless);
                }

            }
            // tvLess is only created when there is at least one header
            if (morebtnThreshHold > headers.size() && tvLess != null) {
                tvLess.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only header rows register this listener, so the id is one of the odd ids assigned in
        // setView.
        int id = view.getId();
        traverse(llContainer, id);
    }

    public void setData(ArrayList<String> headers, ArrayList<String> body) {
        this.headers = headers;
        this.contentList = body;
        setView();
    }

    public void setIneractionListener(InteractionListener listener){
        interactionListener = listener;
    }

    public void setMoreBtnThreshHold(int num) {
        morebtnThreshHold = num;
    }

    /**
     * Searches the tree recursively for the view with the given id and treats the next child of
     * the same parent as its content. Clicking the open row collapses it, and clicking any other
     * row expands it. While a row is open, every other row whose next sibling has WEBVIEW_ID is
     * collapsed and its icon reset, so only one entry stays open.
     */
    public void traverse(ViewGroup viewGroup, int id) {

        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view.getId() == id) {
                if (prevClicked != null && prevClicked == id) {
                    viewGroup.getChildAt(i + 1).setVisibility(GONE);
                    ((ImageView) viewGroup.getChildAt(i).findViewById(R.id.ivToggle)).setImageDrawable(viewGroup.getContext().getResources().getDrawable(R.drawable.ic_add));
                    prevClicked = null;
                } else {
                    viewGroup.getChildAt(i + 1).setVisibility(VISIBLE);
                    ((ImageView) viewGroup.getChildAt(i).findViewById(R.id.ivToggle)).setImageDrawable(viewGroup.getContext().getResources().getDrawable(R.drawable.ic_remove));
                    prevClicked = id;
                    // The scroll is posted so that it runs after the layout pass that follows the
                    // visibility change; rect starts empty, so its top becomes the row's offset
                    // inside scrollView.
                    view.post(() -> {
                        Rect rect = new Rect();
                        scrollView.offsetDescendantRectToMyCoords(view, rect);
                        scrollView.smoothScrollTo(0, rect.top);
                    });
                }
            } else if (prevClicked != null) {
                // The null check covers the last child, which has no next sibling, because
                // getChildAt returns null past the end.
                if (viewGroup.getChildAt(i + 1) != null && viewGroup.getChildAt(i + 1).getId() == WEBVIEW_ID) {
                    viewGroup.getChildAt(i + 1).setVisibility(GONE);
                    ((ImageView) viewGroup.getChildAt(i).findViewById(R.id.ivToggle)).setImageDrawable(viewGroup.getContext().getResources().getDrawable(R.drawable.ic_add));
                }
            }
            if (view instanceof ViewGroup) {
                traverse((ViewGroup) view, id);
            }
        }
    }
    /**
     * Callback for taps on the critical_rider_definition link inside an entry body.
     */
    public interface InteractionListener{
        void onCriticalRiderDefinitionClicked();
    }
}

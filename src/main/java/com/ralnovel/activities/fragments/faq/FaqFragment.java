/*
 * Displays a product's FAQs grouped by category. newInstance stores the product name in the
 * arguments, onCreate reads it back, and onCreateView inflates the layout, binds the views and
 * calls init. init maps the name to a CMS slug and asks the API client for that page, or offers a
 * retry dialog when offline. The reply comes back through EventBus, which the fragment joins in
 * onAttach and leaves in onDetach. onEvent(FaqObservableModel) stores the category-to-list map,
 * shows the first category and fills the expandable list, while onEvent(ErrorModel) offers a retry
 * that runs init again; tapping the header opens a category picker whose choice swaps the list's
 * adapter.
 */
package com.ralnovel.activities.fragments.faq;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.C2IApplicationActivity;
import com.ralnovel.activities.adapters.FaqAdapter;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.faq.FaqModel;
import com.ralnovel.activities.models.faq.FaqObservableModel;
import com.ralnovel.activities.models.homeAndCategory.CmsDataRequest;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.ExpandableLayoutListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the FAQs of the selected product
 */
public class FaqFragment extends Fragment implements FaqAdapter.IFaqClickHere {
    public static final String TAG = FaqFragment.class.getSimpleName();
    /**
     * Bound in onCreateView; its text shows the current category and a click on it opens the
     * category picker.
     */
    @Bind(R.id.title_header)
    EditText title_header;
    private FaqAdapter arrayAdapter;
    private View mRootView;
    private OnFragmentInteractionListener mListener;
    /**
     * Category titles from the last FAQ reply, in display order. It is null until the first reply
     * arrives, and the picker's indexes point into it.
     */
    private String[] faq_Headers_list = null;
    /**
     * Title of the category whose list is showing, used as the key into faqItemMapList.
     */
    private String mSelectedFaq;
    /**
     * Filled from the arguments in onCreate; the empty default matches none of the cases in
     * getFaqSlug.
     */
    private String productName = "";
    /**
     * Runs when a category is picked from the popup built in selectFAQ. which is an index into the
     * same faq_Headers_list array the popup was given, so for which = 1 the header shows
     * faq_Headers_list[1] and the list is rebuilt from that title's entry in the map.
     */
    private MaterialDialog.ListCallback callbackSelectFaq = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            title_header.setText(faq_Headers_list[which]);
            mSelectedFaq = faq_Headers_list[which];
            dialog.dismiss();
            setAdapter(faqItemMapList.get(mSelectedFaq));
        }
    };


    /**
     * Maps each category title to its FAQ entries; starts empty and is replaced as a whole by each
     * successful reply.
     */
    private Map<String, ArrayList<FaqModel>> faqItemMapList = new HashMap<>();

    public FaqFragment() {
        // Required empty public constructor
    }


    /**
     * Translates the product code into the CMS page slug; for example "CC" gives
     * "cancer-care-faq-page", and a code outside the four cases leaves the slug empty.
     */
    private String getFaqSlug() {
        String slug = "";
        switch (productName) {
            case "C2I":
                slug = "c2i-faq-page";
                break;
            case "C2R":
                slug = "click-2-retire-faq-page";
                break;
            case "CC":
                slug = "cancer-care-faq-page";
                break;
            case "EAHT":
                slug = "easy-heath-faq-page";
                break;
        }
        return slug;
    }

    /**
     * Builds the request from the slug, the CMS host saved in preferences and an empty list. When
     * online, it shows a progress dialog and starts the fetch, whose result arrives later through
     * one of the onEvent methods. When offline, it shows a retry dialog whose retry starts the
     * same request directly.
     */
    private void init() {


        CmsDataRequest FAQDataRequest = new CmsDataRequest(getFaqSlug(), SharedPreferenceUtils.getInstance(getContext()).getCmsMobileHost(), new ArrayList<>());

        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), "Please wait..", false);
            HdfcApiClient.getInstance(getActivity()).fetchFaqDetailsOfProducts(FAQDataRequest);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onRetry() {
                    HdfcApiClient.getInstance(getActivity()).fetchFaqDetailsOfProducts(FAQDataRequest);
                }

                @Override
                public void onCancel() {

                }
            }, false);
        }

    }


    /**
     * The key "product name" must match the one read back in onCreate.
     */
    public static FaqFragment newInstance(String productName) {
        FaqFragment fragment = new FaqFragment();
        Bundle args = new Bundle();
        args.putString("product name", productName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new adapter for each list instead of updating the old one. It finds the list view
     * through mRootView, so it can only run after onCreateView has set that field.
     */
    private void setAdapter(ArrayList<FaqModel> faqItemList) {
        arrayAdapter = new FaqAdapter(getActivity(), R.layout.view_row_faq, faqItemList, false, this);
        ExpandableLayoutListView expandableLayoutListView = (ExpandableLayoutListView) mRootView.findViewById(R.id.listview);
        expandableLayoutListView.setAdapter(arrayAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only below API 23 does this overload attach and register; from 23 on, that work is left
        // to the Context overload.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
            EventBus.getDefault().register(FaqFragment.this);

        }

    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
        // The guard stops a second register, which EventBus rejects, when the Activity overload
        // has already registered this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /*
    * Called when the fragment attaches to the context
    * */
    protected void onAttachToContext(Context context) {
        // The host must implement OnFragmentInteractionListener; otherwise attaching fails with a
        // ClassCastException naming the activity.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Ignores str and acts only when the host is C2IApplicationActivity, opening its fund
     * performance view; other hosts get no response.
     */
    @Override
    public void onClickHereClick(String str) {
        if (getActivity() instanceof C2IApplicationActivity) {
            ((C2IApplicationActivity) getActivity()).onFundPerformanceClicked();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read under the key that newInstance used; without arguments, productName stays
            // empty.
            productName = getArguments().getString("product name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_faq_c2p, container, false);
        // Views must be bound and mRootView set before init, because the reply handled in onEvent
        // writes title_header and fills the list through mRootView.
        ButterKnife.bind(this, mRootView);
        init();
        return mRootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach, so replies that arrive after detach are not
        // delivered here.
        EventBus.getDefault().unregister(this);

        mListener = null;
    }


    /**
     * Hides the progress dialog and shows the error detail with a retry that runs init again,
     * which rechecks the network and rebuilds the request.
     */
    public void onEvent(ErrorModel error) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), error.getDetail(), new ProceedToRetry() {
            @Override
            public void onRetry() {

                init();
            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /*
    * Event called by eventbus when the api has fetched the FAQ data
    * */
    public void onEvent(FaqObservableModel faqObservableModel) {
        DialogUtils.cancelProgressDialog();
        // A null reply only closes the dialog. Otherwise the first category becomes the default:
        // its title fills the header, becomes mSelectedFaq and picks the list to show.
        if (faqObservableModel != null) {

            faqItemMapList = faqObservableModel.getFaqItemMap();
            faq_Headers_list = faqObservableModel.getFaqCategory();
            title_header.setText(faq_Headers_list[0]);
            mSelectedFaq = faq_Headers_list[0];
            setAdapter(faqItemMapList.get(mSelectedFaq));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host's toolbar title on every resume, not only the first.
        mListener.onToolbarText("FAQs");
    }

    @OnClick(R.id.title_header)
    void selectFAQ() {
        // Shows the titles from the last reply; the picked index is handled by callbackSelectFaq.
        DialogUtils.listPopUp(getActivity(), faq_Headers_list, true, callbackSelectFaq);
    }


    /**
     * Host contract checked in onAttachToContext; the fragment uses it only to set the toolbar
     * title.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String title);
    }

}

/*
 * Shows a searchable list of fund products fetched through the API client and reports the tapped
 * product to the host activity. onCreateView either starts the fetch or rebuilds the list from
 * data the fragment already holds. The reply arrives asynchronously on EventBus as a
 * FundPerformanceProductListResponseModel, which fills mFundDataList and builds the adapter;
 * failures arrive as ErrorModel or String events. The fragment is registered on the bus from
 * onResume until onDestroyView. Typing in the search field swaps the adapter's data between the
 * full list and a name-filtered copy.
 */
package com.ralnovel.activities.fragments.fundList;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.FundListAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.c2iFundPerformance.FundListRequestModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.fundperformance.FundPerformanceProductListModel;
import com.ralnovel.activities.models.fundperformance.FundPerformanceProductListResponseModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FundListFragment extends Fragment implements TextWatcher{
    public static final String TAG = "FundListFragment";
    private FundListRequestModel mFundListRequestModel;

    @Bind(R.id.recyclerview)
    RecyclerView fundListRecyclerView;
    @Bind(R.id.search_fld)
    EditText mSearchFld;
    private HashMap<String,List<FundPerformanceProductListModel>> map;
    /**
     * Full product list. It is a field rather than view state, so when the view is recreated
     * onCreateView reuses it instead of fetching again. Each response appends its products here.
     */
    private ArrayList<FundListData> mFundDataList=new ArrayList<>();
    private FundListData fundListData;
    private onFragmentInteractionListener mListener;
    private FundListAdapter mFundListAdapter;
    /**
     * Reused buffer for search results; onTextChanged clears and refills it on every edit that
     * leaves text in the field.
     */
    ArrayList<FundListData> filteredList=new ArrayList<>();
    List<String> adapterList;

    public FundListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Before API 23 only this overload is called by the framework
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Shared by both onAttach overloads. The host activity must implement
     * onFragmentInteractionListener. The rethrown ClassCastException names the activity, so a
     * wrong host fails at attach time rather than later at mListener.showBackInToolBar in
     * onResume.
     */
    @SuppressWarnings("deprecation")
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (FundListFragment.onFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_list, container, false);
        // Must run before the fields are used below, because the binder is what assigns
        // fundListRecyclerView and mSearchFld.
        ButterKnife.bind(this, view);
        adapterList=new ArrayList<>();
        // With data already held, the adapter is rebuilt on the new recycler view and no request
        // is sent. Otherwise the list is filled later by
        // onEvent(FundPerformanceProductListResponseModel).
        if (mFundDataList == null || mFundDataList.isEmpty()) {
            callFundListApi();
        } else {
            initRecyclerView(mFundDataList);
        }
        // The new EditText gets this fragment as its watcher on every view creation, so filtering
        // keeps working after the view is rebuilt.
        mSearchFld.addTextChangedListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus delivery once the views are gone; onResume registers again when the fragment
        // returns.
        EventBus.getDefault().unregister(this);
        onDestroy();
    }

    /**
     * Shared error path: closes the loading dialog and offers retry with the server's detail text.
     * Retry refetches the list; cancel asks the host to go back.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), proceedToRetryCallback,false);
    }

    /**
     * Wraps a plain error string so it is handled exactly like an ErrorModel.
     */
    public void onEvent(String errorStr) {
        onEvent(new ErrorModel(errorStr));
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.showBackInToolBar(true);
        mListener.setToolbarText(getResources().getString(R.string.fund_performance_nav_item));
        AnalyticManager.trackScreen(getResources().getString(R.string.fund_performance_nav_item));
        // onResume runs on every return to the screen, and EventBus refuses to register the same
        // subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The result is not returned here: it comes back later as a bus event. While offline, no
     * request is sent and the retry dialog is shown instead.
     */
    private void callFundListApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            HdfcApiClient.getInstance(getActivity()).getFundsPerformance();
        }
        else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
        }
    }

    /**
     * Builds a new adapter over the given list and adds an item click listener to the recycler
     * view.
     */
    private void initRecyclerView(final List<FundListData> fundDataList){

        /*
        * Pass this Data List to Your Adapter.
        * */
        mFundListAdapter=new FundListAdapter(fundDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fundListRecyclerView.setLayoutManager(linearLayoutManager);
        fundListRecyclerView.setAdapter(mFundListAdapter);

        /*
        * Click Listener
        * */
        fundListRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    // Logs a screen view named after the tapped product, then passes the adapter's
                    // product id for that row to the host.
                    AnalyticManager.trackScreen("Fund Performance-" + fundDataList.get(position).getProductName());
                    mListener.onFundPerformanceScreen(mFundListAdapter.getProductId(position));

            }
        }));

    }

    /**
     * Used by both the offline dialog and the error dialog, so Retry always repeats the list
     * request.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            callFundListApi();
        }

        @Override
        public void onCancel() {
            mListener.onBackPressed();
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field restores the full list.
        if (s.toString().length()==0){
            mFundListAdapter.setData(mFundDataList);
        }else{
            // The match ignores case on both sides, so typing "eq" keeps a product named "Equity
            // Growth".
            filteredList.clear();
            for (FundListData data: mFundDataList){
                if (data.getProductName().toLowerCase().contains(s.toString().toLowerCase())){
                    filteredList.add(data);
                }
            }
            mFundListAdapter.setData(filteredList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Callbacks the host activity must provide; onAttachToContext enforces this with a cast.
     */
    public interface onFragmentInteractionListener {
        void onBackPressed();
        void showBackInToolBar(boolean bShow);
        void setToolbarText(String text);
        void onFundPerformanceScreen(String productCode);
    }


    /**
     * Product id and name pair shown in the list. As a non-static inner class, each instance keeps
     * a reference to the fragment that created it.
     */
    public class FundListData {
        String productId,productName;

        public FundListData(String mProductId, String mProductName) {
            this.productId = mProductId;
            this.productName = mProductName;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductId(String mProductId) {
            this.productId = mProductId;
        }

        public void setProductName(String mProductName) {
            this.productName = mProductName;
        }
    }

    /**
     * Converts each product in the response into a FundListData, appends it to mFundDataList,
     * builds the list, and only then closes the loading dialog.
     */
    public void onEvent(FundPerformanceProductListResponseModel productListModel) {
        for(int i=0;i<productListModel.getResponse().size();i++) {
            fundListData=new FundListData(productListModel.getResponse().get(i).getProductId(),productListModel.getResponse().get(i).getProductName());
            mFundDataList.add(fundListData);
        }
        initRecyclerView(mFundDataList);
        DialogUtils.cancelProgressDialog();
    }
}

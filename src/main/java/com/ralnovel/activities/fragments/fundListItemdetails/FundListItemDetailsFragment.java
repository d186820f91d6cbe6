/*
 * Shows unit prices for one fund product, whose code arrives in the fragment arguments under
 * PRODUCT_CODE. Every onCreateView sends a request for that product. The answer comes back on
 * EventBus as a FundListResponseModel, which fills the heading and the recycler view, or as an
 * error that opens a retry dialog. The fragment receives bus events from onResume until
 * onDestroyView. Retry sends the request again, while cancel pops the fragment back stack.
 */
package com.ralnovel.activities.fragments.fundListItemdetails;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.FundListItemsAdapter;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.c2iFundPerformance.FundListRequestModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundListResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FundListItemDetailsFragment extends Fragment{
    public static final String TAG = "FundListItemDetailsFragment";

    @Bind(R.id.fund_list_item_details_recycler_view)
    RecyclerView fundListItemRecyclerview;
    @Bind(R.id.fund_list_item_group_name_textview)
    TextView fundListPolicyName;
    /**
     * Stays null when the arguments lack PRODUCT_CODE, and is then sent as is in the request.
     */
    private String mProductId;

    public FundListItemDetailsFragment() {
        // Required empty public constructor
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("PRODUCT_CODE")) {
            mProductId = getArguments().getString("PRODUCT_CODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_list_item_details, container, false);
        ButterKnife.bind(this, view);
        // Unlike the list screen, nothing is cached here, so a recreated view always fetches
        // again.
        callFundPerformanceDetailsApi();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        onDestroy();
    }

    public void onEvent(FundListResponseModel ulipFundListResponseModel) {
        DialogUtils.cancelProgressDialog();
        // Needs a non-null response with at least one fund entry. A missing or empty result shows
        // the "does not exist" retry dialog instead.
        if(ulipFundListResponseModel.getResponse()!=null && !ulipFundListResponseModel.getResponse().getFundData().isEmpty()) {

            // Copies the entries into a list presized to their count before handing it to the
            // adapter.
            ArrayList<FundListResponseModel.FundData> fundDataList = new ArrayList<>(ulipFundListResponseModel.getResponse().getFundData().size());
            fundDataList.addAll(ulipFundListResponseModel.getResponse().getFundData());

            // The date comes from the first entry only; for a product "Growth Plan", the heading
            // reads "Unit Prices for Growth Plan as of " followed by that entry's NAV date.
            fundListPolicyName.setText("Unit Prices for " + ulipFundListResponseModel.getResponse().getProductName() + " as of " + fundDataList.get(0).getNavDate());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            fundListItemRecyclerview.setLayoutManager(linearLayoutManager);

            FundListItemsAdapter policyListAdapter = new FundListItemsAdapter(fundDataList);
            fundListItemRecyclerview.setAdapter(policyListAdapter);
        }
        else{
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.fund_details_does_not_exist), proceedToRetryCallback, false);
        }
    }

    /**
     * Closes the loading dialog and offers retry with the error detail; retry repeats the details
     * request.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), proceedToRetryCallback,false);
    }

    /**
     * String errors are wrapped so they share the ErrorModel handling.
     */
    public void onEvent(String errorStr) {
        onEvent(new ErrorModel(errorStr));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Guards against registering twice, which EventBus rejects, since onResume can run many
        // times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            callFundPerformanceDetailsApi();
        }

        @Override
        public void onCancel() {
            // Cancel leaves this screen by popping the back stack, but only while the fragment is
            // still attached to an activity.
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    /**
     * The result is not returned here: it arrives later as a bus event. When offline, the retry
     * dialog is shown and no request is sent.
     */
    private void callFundPerformanceDetailsApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            FundListRequestModel requestModel = new FundListRequestModel();
            requestModel.setProductId(mProductId);
            HdfcApiClient.getInstance(getActivity()).getC2iFundsList(requestModel);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
        }
    }
}

/*
 * Shows a list of funds in a recycler view and, when a row is tapped, asks for that fund's details
 * and passes them to the host activity. A list request is sent when the view is created with no
 * saved funds. Answers come back through the EventBus onEvent handlers, which rebuild the rows and
 * the adapter or open a retry dialog. The retry dialog's retry resends the list request, and its
 * cancel tells the host to go back. The host must implement onFragmentInteractionListener, and the
 * rows are saved as parcelables so a recreated fragment can show them without a new request.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.C2iFundListAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailRequestModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailResponseModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundListRequestModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundListResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class C2iFundListFragment extends Fragment {

    //Tag
    public static final String TAG = C2iFundListFragment.class.getSimpleName();

    //Butterknife
    @Bind(R.id.recyclerview)
    RecyclerView fundListRecyclerView;

    //Listener
    private onFragmentInteractionListener mListener;

    //Context
    Context mContext;

    //Instance variables
    private ArrayList<FundListData> mFundDataList = new ArrayList<>();
    private FundListResponseModel mFundListResponseModel;
    private C2iFundListAdapter mC2iFundListAdapter;
    private FundListRequestModel mFundListRequestModel;
    private FundDetailRequestModel mFundDetailRequestModel;
    /**
     * Taken from the tapped row and kept until the detail answer arrives, because that handler
     * reads them from these fields to hand to the host.
     */
    private String mFundName;
    private String mSifnNo;
    private FundListData fundListData;
    /**
     * Kept so a rebuilt list can remove the previous touch listener first; without that, each
     * rebuild would add another listener and one tap would send several detail requests.
     */
    private RecyclerItemClickListener mItemClickListener;
    View mRootView;
    // Set while the list or a detail request waits for its answer. onStop unregisters, so an
    // answer posted while stopped is missed; mAnswerMissed then has onResume close the loader and
    // ask for a list not yet shown. A missed detail is left to a new tap.
    private boolean mLoading;
    private boolean mAnswerMissed;



    /**
     * Shared by the offline dialog and the error dialog. Retry goes back through
     * startAPiCallForFunds, so a device that is still offline gets the dialog again.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            startAPiCallForFunds();
        }

        @Override
        public void onCancel() {
            mListener.onBackPressed();
        }
    };

    public C2iFundListFragment() {

    }

    /**
     * Shows the loader and sets mLoading before sending, so an onStop before the answer is
     * recorded as a missed answer.
     */
    private void callFundsPerformanceApi() {
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
        mLoading = true;
        mFundListRequestModel = new FundListRequestModel();
        mFundListRequestModel.setProductId("27");
        HdfcApiClient.getInstance(getActivity()).getC2iFundsList(mFundListRequestModel);
    }

    /**
     * Initializing the recycler view.
     *
     * @param dataList funds to display
     */
    private void initRecyclerView(List<FundListData> dataList) {
        // A new adapter is built on every call over the same list object, so each list answer
        // replaces the shown rows wholesale.
        mC2iFundListAdapter = new C2iFundListAdapter(dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fundListRecyclerView.setLayoutManager(linearLayoutManager);
        fundListRecyclerView.setAdapter(mC2iFundListAdapter);
        if (mItemClickListener != null) {
            fundListRecyclerView.removeOnItemTouchListener(mItemClickListener);
        }
        fundListRecyclerView.addOnItemTouchListener(mItemClickListener =
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The network is checked on each tap. When offline, only a message is
                        // shown: there is no retry dialog and mLoading is not changed.
                        if (Utilities.isNetworkAvailable(getActivity())) {
                            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
                            mLoading = true;
                            mFundName = mC2iFundListAdapter.getFundName(position);
                            mSifnNo = mC2iFundListAdapter.getSifnNo(position);
                            mFundDetailRequestModel = new FundDetailRequestModel();
                            mFundDetailRequestModel.setProductId("27");
                            mFundDetailRequestModel.setFundId(mC2iFundListAdapter.getFundId(position));
                            HdfcApiClient.getInstance(getActivity()).getC2iFundDetailData(mFundDetailRequestModel);
                        } else {
                            DialogUtils.displayMessage(getActivity(), getString(R.string.no_internet));
                        }
                    }
                })
        );
    }

    /**
     * Every list request passes through here. When offline, the retry dialog opens instead of a
     * request being sent.
     */
    private void startAPiCallForFunds() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            callFundsPerformanceApi();
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
        }
    }

    /**
     * Below API level 23 this overload also runs onAttachToContext. The Context overload runs it
     * at every level.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
     * Stores the context and requires the host activity to implement
     * onFragmentInteractionListener. Otherwise it throws a ClassCastException naming the activity.
     * The cast to Activity also fails if the context is not an Activity.
     */
    protected void onAttachToContext(Context context) {
        mContext = context;
        Activity activity = (Activity) context;
        try {
            mListener = (onFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the rows saved in onSaveInstanceState. If the key is absent this yields null,
        // which is why onCreateView checks for null.
        if (savedInstanceState != null) {
            mFundDataList = savedInstanceState.getParcelableArrayList("Fund_Performance");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_c2i_fund_list, container, false);
        ButterKnife.bind(this, mRootView);
        // A null or empty list sends a request, and any other list is shown at once. A list saved
        // before the first answer is therefore fetched again.
        if (mFundDataList == null || mFundDataList.isEmpty()) {
            startAPiCallForFunds();
        } else {
            initRecyclerView(mFundDataList);
        }

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears mLoading and closes the loader first. The detail goes to the host only if the answer
     * has a response and a fund was tapped; otherwise nothing more happens.
     */
    public void onEvent(FundDetailResponseModel mFundDetailResponseModel) {
        mLoading = false;
        DialogUtils.cancelProgressDialog();
        if (mFundDetailResponseModel.getResponse() != null && mFundName != null) {
            mListener.onFundListItemClicked(mFundDetailResponseModel.getResponse(), mFundName, mSifnNo);
        }
    }

    /**
     * Copies each fund's id, name and number into parcelable rows, then rebuilds the adapter. With
     * zero funds the list shows empty, and the next onCreateView or missed-answer onResume
     * requests it again.
     */
    public void onEvent(FundListResponseModel mResponseModel) {
        mLoading = false;
        mFundListResponseModel = mResponseModel;
        // Cleared first so a repeated answer, for example after a retry, replaces the rows instead
        // of appending duplicates.
        mFundDataList.clear();
        for (int i = 0; i < mFundListResponseModel.getResponse().getFundData().size(); i++) {
            fundListData = new FundListData(
                    mFundListResponseModel.getResponse().getFundData().get(i).getFundId(),
                    mFundListResponseModel.getResponse().getFundData().get(i).getFundName(),
                    mFundListResponseModel.getResponse().getFundData().get(i).getSfinNo());
            mFundDataList.add(fundListData);
        }
        initRecyclerView(mFundDataList);
        DialogUtils.cancelProgressDialog();
    }

    /**
     * Any error closes the loader and shows its detail text in the retry dialog. Retry always
     * resends the list request, whichever request failed.
     */
    public void onEvent(ErrorModel errorModel) {
        mLoading = false;
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), proceedToRetryCallback, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is guarded because onResume can run again without a matching onStop.
        // Unregistering in onStop means responses posted while stopped are not delivered here, so
        // the loader of an answer missed that way is closed and a missing list is asked for again.
        mListener.setToolbarText(getResources().getString(R.string.fund_performance_nav_item));
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (mAnswerMissed) {
            mAnswerMissed = false;
            DialogUtils.cancelProgressDialog();
            if (mFundDataList.isEmpty())
                startAPiCallForFunds();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when empty, because onCreateView treats an empty restored list like a missing
        // one.
        outState.putParcelableArrayList("Fund_Performance", mFundDataList);

    }

    @Override
    public void onStop() {

        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Records whether a request was still open, then clears mLoading so that only a new
        // request sets it again.
        mAnswerMissed = mLoading;
        mLoading = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Interface for the interaction callbacks
     * to the host activity
     */
    public interface onFragmentInteractionListener {
        /**
         * Receives the detail response along with the name and number of the tapped fund.
         */
        void onFundListItemClicked(FundDetailResponseModel.Response response, String fundName, String sifnNo);

        void setToolbarText(String toolBarText);

        /**
         * Called when the retry dialog is cancelled.
         */
        void onBackPressed();
    }

    /**
     * One row of the list, with id, name and number. It is parcelable so the whole list fits in
     * the saved instance state bundle.
     */
    public static class FundListData implements Parcelable{

        String fundId;
        String fundName;
        String sifnNo;

        /**
         * Reads the three strings in the same order that writeToParcel writes them. Changing one
         * order without the other would swap fields on restore.
         */
        protected FundListData(Parcel in) {
            fundId = in.readString();
            fundName = in.readString();
            sifnNo = in.readString();
        }

        public FundListData(String fundId, String fundName, String sifnNo) {
            this.fundId = fundId;
            this.fundName = fundName;
            this.sifnNo = sifnNo;
        }

        public String getFundId() {
            return fundId;
        }

        public String getFundName() {
            return fundName;
        }

        public String getSifnNo() {
            return sifnNo;
        }

        public void setFundId(String fundId) {
            this.fundId = fundId;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public void setSifnNo(String sifnNo) {
            this.sifnNo = sifnNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fundId);
            dest.writeString(fundName);
            dest.writeString(sifnNo);
        }

        /**
         * Rebuilds rows from a parcel, which is how the list saved in onSaveInstanceState is read
         * back in onCreate.
         */
        public static final Creator<FundListData> CREATOR = new Creator<FundListData>() {
            @Override
            public FundListData createFromParcel(Parcel in) {
                return new FundListData(in);
            }

            @Override
            public FundListData[] newArray(int size) {
                return new FundListData[size];
            }
        };
    }
}

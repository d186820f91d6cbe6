/*
 * Shows one fund's details from a response passed in the arguments: inception date, last update,
 * SFIN code, benchmark name and a list of performance rows. onCreate reads the parcelable
 * response, the fund name and the SFIN code. onCreateView binds the views, fills them through
 * initializeData when a response is present, and sets the toolbar title through the host activity.
 * Each performance entry becomes a FundDetailData row shown by C2iFundDetailsAdapter in a vertical
 * list.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.C2iFundDetailsAdapter;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailResponseModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class C2iFundDetailsFragment extends Fragment {

    public static final String TAG = C2iFundDetailsFragment.class.getSimpleName();
    @Bind(R.id.c2i_fund_detail_recycler)
    RecyclerView fundDetailRecyclerView;
    @Bind(R.id.inception_date)
    SohoGothicTextView inceptiondate;
    @Bind(R.id.sfin_code)
    SohoGothicTextView sfinCode;
    @Bind(R.id.updated_on_tv)
    SohoGothicTextView updatedOn;
    @Bind(R.id.benchmark_name)
    SohoGothicTextView benchmarkName;
    private onFragmentInteractionListener mListener;
    private View mRootView;
    private FundDetailResponseModel.Response mFundDetailResponse;
    private C2iFundDetailsAdapter c2iFundDetailsAdapter;
    private String mFundName;
    private String mSifnNo;
    private List<FundDetailData> mFundDetailDataList = new ArrayList<>();
    private FundDetailData mFundDetailData;


    public C2iFundDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
     * The host must implement the listener, otherwise attaching throws a ClassCastException;
     * onCreateView relies on it without a null check.
     */
    protected void onAttachToContext(Context context) {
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
        if (getArguments() != null) {
            // Missing keys leave these fields null: without a response initializeData is skipped,
            // and a null fund name reaches the toolbar as is.
            mFundDetailResponse = getArguments().getParcelable("c2i_fund_details");
            mFundName = getArguments().getString("Fund Key");
            mSifnNo = getArguments().getString("Sifn No");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_c2i_fund_details, container, false);
        ButterKnife.bind(this, mRootView);
        if (mFundDetailResponse != null) {
            initializeData(mFundDetailResponse);
        }
        // mListener was set during attach, which always precedes view creation.
        mListener.setToolbarText(mFundName);
        return mRootView;
    }

    private void initializeData(FundDetailResponseModel.Response mFundDetailResponse) {

        // The date string is parsed with one pattern and printed with the other. If parsing fails,
        // the error is logged, dateInception stays null and the inception text keeps the layout's
        // value.
        SimpleDateFormat informat = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat outformat = new SimpleDateFormat("dd-mm-yyyy");

        String dateInception = null;
        try {
            Date startdate = informat.parse(mFundDetailResponse.getDateOfInception());
            dateInception = outformat.format(startdate);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

        if (dateInception != null) {
            inceptiondate.setText(getString(R.string.date_of_inception) + " " + dateInception);
        }
        // The update line is written only when the response has a value; the SFIN and benchmark
        // lines are always written.
        if (mFundDetailResponse.getUpdatedOn() != null) {
            updatedOn.setText("Updated as on " + mFundDetailResponse.getUpdatedOn());
        }
        sfinCode.setText(getString(R.string.sfin_code) + " " + mSifnNo);
        benchmarkName.setText("#" + mFundDetailResponse.getBenchmarkName());

        // onCreateView can run again for the same fragment and re-enter here, so the list is
        // emptied first. Otherwise three performance entries would show as six rows on the second
        // pass.
        mFundDetailDataList.clear();
        for (int i = 0; i < mFundDetailResponse.getPerformanceData().size(); i++) {
            mFundDetailData = new FundDetailData(mFundDetailResponse.getPerformanceData().get(i).getPeriod(),
                    mFundDetailResponse.getPerformanceData().get(i).getReturnPercentage(),
                    mFundDetailResponse.getPerformanceData().get(i).getBenchmarkPercentage());

            mFundDetailDataList.add(mFundDetailData);
        }

        // A fresh adapter and layout manager are attached on each call, so the list shows exactly
        // the rows just built.
        c2iFundDetailsAdapter = new C2iFundDetailsAdapter(mFundDetailDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        fundDetailRecyclerView.setLayoutManager(layoutManager);
        fundDetailRecyclerView.setAdapter(c2iFundDetailsAdapter);

    }

    /**
     * Host contract; setToolbarText receives the fund name whenever the view is created.
     */
    public interface onFragmentInteractionListener {
        void setToolbarText(String text);

        void onBackPressed();
    }


    /**
     * One row of the performance list: period, fund return and benchmark return, copied as strings
     * from the response without formatting. As an inner class, each instance holds a reference to
     * the fragment that built it.
     */
    public class FundDetailData {
        public FundDetailData(String period, String returns, String benchmarkreturns) {
            this.period = period;
            this.returns = returns;
            this.benchmarkreturns = benchmarkreturns;

        }

        public String getBenchmarkreturns() {
            return benchmarkreturns;
        }

        public String getPeriod() {
            return period;
        }

        public String getReturns() {
            return returns;
        }

        String period;
        String returns;
        String benchmarkreturns;

        public void setBenchmarkreturns(String benchmarkreturns) {
            this.benchmarkreturns = benchmarkreturns;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setReturns(String returns) {
            this.returns = returns;
        }

    }
}

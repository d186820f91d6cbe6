/*
 * Shows three risk-preference cards and keeps one selection code for whichever card was tapped
 * last. On Next it saves that code into the application's policy details record and hands control
 * back to the host activity. The host is attached first and must implement the nested listener
 * interface. onCreate then loads the record for the application id in the arguments. onCreateView
 * binds the views and replays the saved choice through the same card handlers a tap would call.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Utilities;

public class RiskTolerance1Fragment extends Fragment {

    public static final String TAG = RiskTolerance1Fragment.class.getCanonicalName();
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    /**
     * Holds "max_gains", "min_loss" or "both_equally" once a card is chosen. The empty string
     * means no choice yet, which is what onNextClick tests.
     */
    private String mInvestorCareMore = "";
    private Long mApplicationId;
    /**
     * Loaded in onCreate, read in onCreateView to restore the choice, and written back in
     * onNextClick, so one record instance carries the saved value.
     */
    private C2I_PolicyPersonalDetails policyPersonalDetails;

    @Bind(R.id.maximising_gains_card_layout)
    PercentRelativeLayout mMaximisingGainsCardLayout;
    @Bind(R.id.minimising_loses_card_layout)
    PercentRelativeLayout mMinimisingLossesCardLayout;
    @Bind(R.id.both_equally_card_layout)
    PercentRelativeLayout mBothEquallyCardLayout;


    /*****************************Tracking Zine User Input****************************************/
    private void captureZineOneUserInput() {
        String trackingEventAction;

        // Maps the selection code to a readable analytics label. For example, "min_loss" sends
        // "Minimising Losses", while any other code returns before the tracking call and nothing
        // is logged.
        switch (mInvestorCareMore) {
            case "max_gains":
                trackingEventAction = "Maximising gains";
                break;

            case "min_loss":
                trackingEventAction = "Minimising Losses";
                break;

            case "both_equally":
                trackingEventAction = "Both Equally";
                break;

            default:
                return;

        }
        AnalyticManager.trackEvent(trackingEventAction, "Clicks Selection");
    }

    public static RiskTolerance1Fragment newInstance(Long applicationId) {
        RiskTolerance1Fragment fragment = new RiskTolerance1Fragment();
        Bundle args = new Bundle();
        // putLong takes a primitive, so applicationId must not be null. The key matches the one
        // onCreate reads back.
        args.putLong("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.image_risk_tolerance_interface)
    public void infoClicked() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.risk_tolerance), getString(R.string.risk_tolerance_info_text), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the listener is set from here. On API 23 and above this path skips it and
        // the Context overload below sets it instead.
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

    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with the host's description so the failure states which activity lacks the
            // interface.
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.risk_tolerance_back_btn)
    public void onBackPressed() {
        mListener.onBackPress();
    }

    @OnClick(R.id.both_equally_card_view)
    public void onBothEquallyCardClick() {
        // Each card handler sets its code, highlights its own card and paints the other two white.
        // Exactly one card stays highlighted after any sequence of taps.
        mInvestorCareMore = "both_equally";
        mBothEquallyCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_vl_blue));
        mMinimisingLossesCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mMaximisingGainsCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments neither the id nor the record is set, but onCreateView reads the
        // record, so the fragment is meant to be created through newInstance.
        if (getArguments() != null) {
            mApplicationId = getArguments().getLong("ApplicationId");
            policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_risk_tolerance1, container, false);
        if (mListener != null) {
            mListener.onToolbar("Risk Tolerance");
        }
        // Views are bound before the saved choice is replayed, because the card handlers recolor
        // the bound layouts.
        ButterKnife.bind(this, mRootView);
        // A saved "min_loss", for instance, runs onMinimisingLossesCardClick, which highlights
        // that card and sets the selection code, so Next succeeds without a new tap. A null or
        // unrecognised value leaves nothing selected.
        if(policyPersonalDetails.getCareAbout()!=null) {
            if (policyPersonalDetails.getCareAbout().equals("max_gains")) {
                onMaximisingGainsCardClick();
            } else if (policyPersonalDetails.getCareAbout().equals("min_loss")) {
                onMinimisingLossesCardClick();
            } else if (policyPersonalDetails.getCareAbout().equals("both_equally")) {
                onBothEquallyCardClick();
            }
        }
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.maximising_gains_card_view)
    public void onMaximisingGainsCardClick() {
        mInvestorCareMore = "max_gains";
        mMaximisingGainsCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_vl_blue));
        mMinimisingLossesCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mBothEquallyCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
    }

    @OnClick(R.id.minimising_loses_card_view)
    public void onMinimisingLossesCardClick() {
        mInvestorCareMore = "min_loss";
        mMinimisingLossesCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_vl_blue));
        mMaximisingGainsCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mBothEquallyCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
    }

    @OnClick(R.id.modify_card_view)
    public void onModifyClick() {
        mListener.modifyPress(mApplicationId);
    }

    @OnClick(R.id.risk_tolerance_next_btn)
    public void onNextClick() {

        // Empty means no card was chosen, so nothing is tracked or saved and a toast asks for a
        // choice instead.
        if (!mInvestorCareMore.isEmpty()) {
            captureZineOneUserInput();
            policyPersonalDetails.setCareAbout(mInvestorCareMore);
            // The choice is persisted before the host is told to move on, so the record is already
            // stored when the next step begins.
            C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), policyPersonalDetails);
            mListener.onCustomerDecisionFragmentCall(mApplicationId);
        } else {
            Toast.makeText(getActivity(), "Please select one option", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * The host activity must implement this interface, or onAttachToContext throws.
     */
    public interface OnFragmentInteractionListener {
        void onCustomerDecisionFragmentCall(Long applicationId);

        void onBackPress();

        void modifyPress(Long applicationId);

        void onToolbar(String title);
    }

}

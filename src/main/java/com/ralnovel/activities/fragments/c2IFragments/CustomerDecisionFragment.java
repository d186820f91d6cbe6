/*
 * Shows four mutually exclusive answers to what the investor does when an investment falls, and
 * saves the chosen one on an application's policy details. onCreate loads those details for the
 * application id passed through newInstance. onCreateView binds the views and re-highlights any
 * answer already stored. Each card click sets a key string in mInvestorDecision and paints one
 * card highlighted and the rest white. Next then tracks the choice, writes it back with a
 * recalculated risk score, persists it and asks the host activity to move on. The host must
 * implement OnFragmentInteractionListener, which is checked on attach and released on detach.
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

public class CustomerDecisionFragment extends Fragment {

    /**
     * getName gives the fully qualified class name, so the tag is unique across packages.
     */
    public static final String TAG = CustomerDecisionFragment.class.getName();

    /**
     * These fields are package-visible because the generated binder assigns them directly.
     */
    @Bind(R.id.sell_all_investment_card_layout)
    PercentRelativeLayout mSellAlllCardLayout;
    @Bind(R.id.sell_some_card_layout)
    PercentRelativeLayout mSellSomeCardLayout;
    @Bind(R.id.keep_invested_card_layout)
    PercentRelativeLayout mKeepInvestedCardLayout;
    @Bind(R.id.buy_more_card_layout)
    PercentRelativeLayout mBuyMoreCardLayout;

    private OnFragmentInteractionListener mListener;

    /**
     * Taken from the "ApplicationId" argument; getLong yields 0 if the key is missing.
     */
    private Long mApplicationId;

    private View mRootView;

    private C2I_PolicyPersonalDetails policyPersonalDetails;

    /**
     * An empty string means no card is chosen yet, and Next refuses to proceed in that state.
     * Otherwise it holds one of the four keys shared by the restore switch, the card handlers and
     * the analytics switch, so a key changed in one place must change in all.
     */
    private String mInvestorDecision = "";

    private float mRiskScore = 0;

    /**
     * Stores the id as a primitive long in the arguments bundle so it survives fragment
     * re-creation and is read back in onCreate.
     */
    public static CustomerDecisionFragment newInstance(Long applicationId) {
        CustomerDecisionFragment fragment = new CustomerDecisionFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    public CustomerDecisionFragment() {
        // Required empty public constructor
    }

    @OnClick(R.id.image_risk_tolerance_interface)
    public void infoClicked() {
        Utilities.displayInfoDialogBox(getActivity(),
                getString(R.string.risk_tolerance),
                getString(R.string.risk_tolerance_info_text),
                Utilities.getString(getActivity(), R.string.info_icon),
                R.color.blue_icon_color);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload below handles attachment, so this overload only
        // does the work on older releases to avoid running it twice.
        if (Build.VERSION.SDK_INT < 23) {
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
     * Called when the fragment attaches to the context
     */
    protected void onAttachToContext(Context context) {
        // The cast assumes the context is an Activity. A host that does not implement the listener
        // gets a ClassCastException naming it, so the error surfaces at attach time.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.risk_tolerance_back_btn)
    public void onBackPressed() {
        // mListener is set between attach and detach, so this relies on the click arriving while
        // the fragment is attached.
        mListener.onBackPress();
    }

    @OnClick(R.id.buy_more_card_view)
    public void onBuyMoreCardClick() {
        // Each selection handler follows the same pattern: set the key, then repaint all four
        // cards so exactly one shows the highlight color.
        mInvestorDecision = "buy_more";
        mSellAlllCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mSellSomeCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mKeepInvestedCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mBuyMoreCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_vl_blue));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The stored details are loaded here, before any view exists, because onCreateView
            // reads them to restore a previous answer.
            mApplicationId = getArguments().getLong("ApplicationId");

            policyPersonalDetails = C2I_PolicyPersonalDetailsManager.
                    load(getActivity(), mApplicationId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        mRootView = inflater.inflate(R.layout.fragment_customer_decision, container, false);

        // The toolbar title is set only when a host is attached; at this point mListener was
        // assigned by onAttach.
        if (mListener != null)
            mListener.onToolbar("Risk Tolerance");

        // Binding must precede the restore switch, since the selection handlers recolor the bound
        // card layouts.
        ButterKnife.bind(this, mRootView);

        //check if user is coming back to previous state
        if (policyPersonalDetails.getStepTakenWhenInvestmentGoesDown() != null) {
            // Replaying the matching click handler restores both the key and the highlight. For
            // example, a stored "sell_some" calls onSellSomeCardClick, which sets
            // mInvestorDecision to "sell_some" and highlights only that card. An unrecognised
            // stored value matches no case, leaving nothing selected.
            switch (policyPersonalDetails.getStepTakenWhenInvestmentGoesDown()) {
                case "sell_all":
                    onSellAllInvestmentCardClick();
                    break;
                case "buy_more":
                    onBuyMoreCardClick();
                    break;
                case "keep_all_invested":
                    onKeepInvestedCardClick();
                    break;
                case "sell_some":
                    onSellSomeCardClick();
                    break;
            }
        }

        return mRootView;
    }

    @OnClick(R.id.modify_card_view)
    public void onModifyClick() {
        // Hands the current application id to the host, which decides what modifying means.
        mListener.modifyPress(mApplicationId);
    }

    @OnClick(R.id.sell_all_investment_card_view)
    public void onSellAllInvestmentCardClick() {
        mInvestorDecision = "sell_all";
        mSellAlllCardLayout.setBackgroundColor(Utilities.getColor(getActivity(),
                R.color.hdfc_vl_blue));
        mSellSomeCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mKeepInvestedCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mBuyMoreCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
    }

    @OnClick(R.id.sell_some_card_view)
    public void onSellSomeCardClick() {
        mInvestorDecision = "sell_some";
        mSellAlllCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mSellSomeCardLayout.setBackgroundColor(Utilities.getColor(getActivity(),
                R.color.hdfc_vl_blue));
        mKeepInvestedCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mBuyMoreCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
    }

    @OnClick(R.id.keep_invested_card_view)
    public void onKeepInvestedCardClick() {
        mInvestorDecision = "keep_all_invested";
        mSellAlllCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mSellSomeCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        mKeepInvestedCardLayout.setBackgroundColor(Utilities.getColor(getActivity(),
                R.color.hdfc_vl_blue));
        mBuyMoreCardLayout.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.risk_tolerance_next_btn)
    void onNextBtnClick() {

        // The decision is saved only after a card is picked; otherwise a short toast asks for a
        // selection and nothing changes.
        if (!mInvestorDecision.isEmpty()) {
            captureZineOneUserInput();

            // The decision is set before calculateRiskScore so that the score reflects the new
            // answer, and the record is persisted after both.
            policyPersonalDetails.setStepTakenWhenInvestmentGoesDown(mInvestorDecision);
            mRiskScore = policyPersonalDetails.calculateRiskScore();
            C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), policyPersonalDetails);

            //move on to next fragment
            if (mListener != null)
                mListener.moveToMoreDetailsFragment(mApplicationId);
        } else {
            // The message is a literal rather than a string resource, so it is not localised.
            Toast.makeText(getActivity(), "Please select one option", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Maps the decision key to a readable event name and reports it with a fixed prefix.
     */
    private void captureZineOneUserInput() {

        String screenNamePrefix = "Clicks Selection";
        String screenName;

        switch (mInvestorDecision) {
            case "buy_more":
                screenName = "Buy More";
                break;
            case "keep_all_invested":
                screenName = "Keep invested";
                break;
            case "sell_all":
                screenName = "Sell all your investment";
                break;
            case "sell_some":
                screenName = "Sell Some";
                break;
            default:
                // An empty or unknown key returns without sending any event.
                return;
        }

        AnalyticManager.trackEvent(screenName, screenNamePrefix);

    }

    /**
     * Callbacks the hosting activity must provide: back navigation, the modify action, setting the
     * toolbar title, and advancing to the next step with the application id.
     */
    public interface OnFragmentInteractionListener {
        void onBackPress();

        void modifyPress(Long applicationId);

        void onToolbar(String toolbarTitle);

        void moveToMoreDetailsFragment(Long applicationId);
    }
}

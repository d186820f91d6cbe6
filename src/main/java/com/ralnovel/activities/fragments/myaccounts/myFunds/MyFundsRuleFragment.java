/*
 * Shows a list of rule texts for either a fund switch or a premium redirection, chosen by the
 * "from" argument, with back and next buttons that hand control to the host activity. onCreateView
 * inflates and binds the layout, picks the rule set, and appends one inflated row per rule to the
 * container. onResume sets the toolbar title from the same argument, and the next button passes
 * that value back to the host.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class MyFundsRuleFragment extends Fragment {

    public static final String TAG = "MyFundsRuleFragment";

    private OnFragmentInteractionListener mListener;

    /**
     * Holds the "from" argument; the strings "Fund Switch" and "Premium Redirection" select both
     * the rules and the title.
     */
    private String mCallFrom;

    @Bind(R.id.instructions_linear)
    LinearLayout mInstructionContainer;

    View rootView;

    public static MyFundsRuleFragment newInstance() {
        MyFundsRuleFragment fragment = new MyFundsRuleFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
     * Fails at attach time if the host doesn't implement the listener, naming the activity in the
     * message.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.back_btn, R.id.next_btn})
    void onCardClick(View v) {
        // Both buttons share this handler, so it dispatches on the view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.back_btn:
                mListener.onBackClick();
                break;
            case R.id.next_btn:
                mListener.onNextClick(mCallFrom);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mCallFrom = getArguments().getString("from");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fund_switch_rules, container, false);
        ButterKnife.bind(this, rootView);
        // Any other value adds no rows and leaves the container empty.
        if (mCallFrom.equals("Fund Switch")) {
            initSetupFundSwitch();
        } else if (mCallFrom.equals("Premium Redirection")) {
            initSetupPremiumRedirection();
        }
        return rootView;
    }

    private void initSetupFundSwitch() {
        List<String> mInfo = new ArrayList<>();
        mInfo.add(Utilities.getString(getActivity(), R.string.fund_switch_rule_1));
        mInfo.add(Utilities.getString(getActivity(), R.string.fund_switch_rule_2));
        mInfo.add(Utilities.getString(getActivity(), R.string.fund_switch_rule_3));
        mInfo.add(Utilities.getString(getActivity(), R.string.fund_switch_rule_5));
        mInfo.add(Utilities.getString(getActivity(), R.string.fund_switch_rule_6));
        setInfo(mInfo);
    }

    private void initSetupPremiumRedirection() {
        List<String> mInfo = new ArrayList<>();
        mInfo.add(Utilities.getString(getActivity(), R.string.premium_rule_1));
        mInfo.add(Utilities.getString(getActivity(), R.string.premium_rule_2));
        mInfo.add(Utilities.getString(getActivity(), R.string.premium_rule_3));
        setInfo(mInfo);
    }

    /**
     * Each string gets its own row, appended in list order. Inflating with a null parent means the
     * row's root layout parameters come from addView, not from the layout file.
     */
    private void setInfo(List<String> info) {
        for (int i = 0; i < info.size(); i++) {
            View infoRow = LayoutInflater.from(getActivity())
                    .inflate(R.layout.cancer_care_info_item, null, false);
            ((TextView) infoRow.findViewById(R.id.text_info)).setText(info.get(i));
            mInstructionContainer.addView(infoRow);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any value other than "Fund Switch", including "Premium Redirection", gives the premium
        // redirection title.
        mListener.setToolbarText(mCallFrom.equals("Fund Switch") ? "Fund Switch" : "Premium Redirection");
    }

    /**
     * Host callbacks: the toolbar title, going back, and going on with the original "from" value
     * so the host knows which flow to continue.
     */
    public interface OnFragmentInteractionListener {
        void setToolbarText(String text);

        void onBackClick();

        void onNextClick(String callFrom);
    }
}

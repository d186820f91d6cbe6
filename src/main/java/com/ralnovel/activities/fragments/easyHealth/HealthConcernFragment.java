/*
 * Shows a menu of four health-concern cards. Each tap asks the host listener to open a bundled
 * HTML asset, passing a screen tag along with it. The toolbar title is set again on every resume,
 * so it comes back when the user returns to this screen. The host must implement the listener,
 * which is held from attach to detach; there are no bound fields, since ButterKnife only attaches
 * click handlers.
 */
package com.ralnovel.activities.fragments.easyHealth;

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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

public class HealthConcernFragment extends Fragment {

    public static final String TAG = "HealthConcernFragment";
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    private String productCode;

    /**
     * Same API split as the Context overload below: forwarding here only before API 23 stops the
     * listener from being resolved twice on newer platforms.
     */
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
     * A host that does not implement the interface fails here, with its name in the message,
     * instead of failing at the first card tap.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                productCode = getArguments().getString("PRODUCT_CODE");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_health_concern, container, false);
        // Binding only wires the card click handlers; this class declares no view fields.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment comes to the front, for example after going back from an
        // asset page, so the title stays correct. It relies on mListener being set, which holds
        // between attach and detach.
        mListener.onToolbarText(getString(R.string.easy_health_title));
    }

    @OnClick(R.id.alarm_card_view)
    public void alarmRisingCriticalClicked() {
        mListener.onClickHealthConcerns("file:///android_asset/eh_alarm_rising_critical.html", "helth_concern_alarm");
    }

    @OnClick(R.id.illness_card_view)
    public void illnessClicked() {
        mListener.onClickHealthConcerns("file:///android_asset/eh_hc_why_illness.html", "helth_concern_illness");
    }

    @OnClick(R.id.rising_cost_card_view)
    public void treatmentClicked() {
        mListener.onClickHealthConcerns("file:///android_asset/eh_hc_treatment.html", "helth_concern_treatment");
    }

    @OnClick(R.id.india_compare_card_view)
    public void indiaCompareClicked() {
        mListener.onClickHealthConcerns("file:///android_asset/eh_hc_india_compare.html", "helth_concern_india_compare");
    }

    /**
     * The host's contract: onClickHealthConcerns is called from each card handler, and
     * onToolbarText on every resume.
     */
    public interface OnFragmentInteractionListener {
        void onClickHealthConcerns(String type, String screenTag);

        void onBackPressed();

        void onToolbarText(String title);
    }

}

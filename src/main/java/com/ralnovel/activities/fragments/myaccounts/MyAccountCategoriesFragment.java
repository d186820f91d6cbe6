/*
 * Shows the account menu with a policies card, a funds card and a disclaimer link, and forwards
 * card taps to the host activity. The host must implement OnFragmentInteractionListener. The
 * listener is captured on attach, used to set the toolbar title on each resume and cleared on
 * detach. The disclaimer opens a dialog whose label and text are read from shared preferences, and
 * its button callbacks do nothing.
 */
package com.ralnovel.activities.fragments.myaccounts;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.interfaces.DisclaimerButtonAction;

/**
 * Use the {@link MyAccountCategoriesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyAccountCategoriesFragment extends Fragment {


    public static final String TAG = "MyAccountCategoriesFragment";
    /**
     * Host activity cast to the listener in onAttachToContext. It is null before attach and after
     * onDetach, so the click and resume handlers assume the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    View rootView;

    public MyAccountCategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MyAccountCategoriesFragment.
     */
    public static MyAccountCategoriesFragment newInstance() {
        // Takes no arguments, so no Bundle is set on the fragment.
        MyAccountCategoriesFragment fragment = new MyAccountCategoriesFragment();
        return fragment;
    }

    @OnClick(R.id.tvDisclaimer)
    void disclaimerClicked() {
        // Label and message are read from the shared preference store on every click, so the
        // dialog shows whatever disclaimer is currently saved.
        String label = SharedPreferenceUtils.getInstance(getActivity()).getGenericDisclaimerLabel();
        String disclaimerContent = SharedPreferenceUtils.getInstance(getActivity()).getGenericDisclaimerMessage();
        // Both dialog buttons report to disclaimerButtonAction, whose callbacks are empty, so
        // pressing either one triggers no further action in this fragment.
        DialogUtils.dialogDisclaimer(getActivity(), label, disclaimerContent, getString(R.string.plan_icon), R.color.blue_icon_color,
                false, getString(R.string.cancel), getString(R.string.ok_text), false, disclaimerButtonAction);
    }

    DisclaimerButtonAction disclaimerButtonAction = new DisclaimerButtonAction() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onOkay() {

        }
    };


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload does the cast, so this check keeps the Activity
        // overload from repeating it there.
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

    /*
     * Shared by both onAttach variants; the host activity must implement the listener.
     */
    @SuppressWarnings("deprecation")
    protected void onAttachToContext(Context context) {
        // This cast sits outside the try, so a context that is not an Activity fails with a plain
        // ClassCastException instead of the message below.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.cardView2, R.id.cardViewPolicy})
    void onCardClick(View view) {
        // Dispatches on the clicked view's id; any other id falls through the switch with no
        // action.
        switch (view.getId()) {
            case R.id.my_funds_card_view:
                mListener.onMyFundsClick();
                break;
            case R.id.my_policy_card_view:
                mListener.onMyPoliciesClick();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_account_categories, container, false);
        // Binds the click handlers through the generated ViewBinder, which needs rootView to be
        // inflated already.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer references the host once it is detached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and resets the host toolbar title. It relies on mListener, which
        // onAttach sets before the lifecycle reaches onResume.
        mListener.setToolbarText(getString(R.string.my_account));
    }

    /**
     * Callbacks the host activity must implement; onCardClick chooses between the two click
     * methods by card id.
     */
    public interface OnFragmentInteractionListener {
        void onMyPoliciesClick();

        void onMyFundsClick();

        void setToolbarText(String toolbarText);
    }
}

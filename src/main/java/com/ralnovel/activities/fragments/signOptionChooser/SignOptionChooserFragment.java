/*
 * Shows the launch screen where a user who has not signed in chooses to sign in, sign up or skip.
 * Each click is logged to analytics and then handed to the hosting activity. The activity is
 * captured as the listener at attach time, so it must implement OnFragmentInteractionListener.
 * Clicks reach the fragment only after onCreateView binds the inflated layout.
 */
package com.ralnovel.activities.fragments.signOptionChooser;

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
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.utils.AppsFlyerEvents;

/*
 * This is the sign in option chooser fragment which is shown in case user
 * has not signed in so far
 * from here user can go for sign in, sign up or skip
 */
public class SignOptionChooserFragment extends Fragment implements SignOptionView {

    public static Fragment newInstance() {
        return new SignOptionChooserFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and up, the Context overload does the listener lookup, so this overload skips
        // it there.
        if (Build.VERSION.SDK_INT < 23) onAttachToContext(activity);
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // Assumes the host is an Activity. A host missing the listener interface fails here with a
        // clear message, not later on the first click.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticManager.trackScreen("Launch Screen");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_choose_signin_signup, container, false);
        // Attaches the generated click listeners. Without this call, none of the three buttons
        // respond.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.signin)
    void signinClick() {
        AnalyticManager.trackButtonClick("Sign In");
        // mListener is set during attach, so this relies on the fragment being attached when the
        // click arrives.
        mListener.onSignInClickCall();
    }

    @OnClick(R.id.signup)
    void signupClick() {
        AnalyticManager.trackButtonClick("Sign Up");
        mListener.onSignUpClickCall();
    }

    @OnClick(R.id.skip)
    void skipClick() {
        // Only the skip path sends this login-info event, reporting "No".
        AppsFlyerEvents.loginInfo(getActivity(),"No");
        AnalyticManager.trackButtonClick("Skip");
        mListener.onSkipClickCall();
    }

    public interface OnFragmentInteractionListener {
        public void onSkipClickCall();

        public void onSignInClickCall();

        public void onSignUpClickCall();

        /**
         * The host must implement this method even though no click in this fragment calls it.
         */
        public void onForgotPasswordCall();
    }

    public static final String TAG = "SignOptionChooserFragment";
    View rootView;
    private OnFragmentInteractionListener mListener;

}

/*
 * Finishes registration for a customer whose data came back from a login response. newInstance
 * stores that data in the arguments and onCreate reads it into mUserData, and the email and mobile
 * fields are prefilled from it. Tapping register hides the keyboard, logs an analytics event and
 * validates the form. With a network connection it sends a RegisterInputModel built from mUserData
 * plus the entered contact details; without one it shows a retry dialog. The outcome comes back
 * through the two onEvent handlers, which are reachable only while the fragment is registered on
 * the default EventBus between onResume and onPause. Success moves on through the host's
 * OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.customeridregistration;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.Message;
import com.ralnovel.activities.models.loginregister.RegisterInputModel;
import com.ralnovel.activities.models.loginregister.RegisterOutputModel;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import de.greenrobot.event.EventBus;

/**
 * Use the {@link CustomerIdSignUpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CustomerIdSignUpFragment extends Fragment
{

    public static final String TAG = "CustomerIdSignUpFragment";

    @Bind(R.id.emailInputLyt)
    TextInputLayout emailInputLyt;
    @Bind(R.id.telNoInputLyt)
    TextInputLayout telNoInputLyt;

    @Bind(R.id.user_terms)
    CheckBox userTerms;
    @Bind(R.id.user_email)
    SohoGothicEditText userEmail;
    @Bind(R.id.user_tel_no)
    SohoGothicEditText userMobileNo;

    /**
     * Null only if the fragment was created without arguments, in which case onViewCreated and
     * callRegisterApi would fail when they read it.
     */
    private LoginOutputModel.Message mUserData;

    /**
     * Set when the fragment attaches and cleared in onDetach. The host activity must implement the
     * interface.
     */
    private OnFragmentInteractionListener mListener;

    public CustomerIdSignUpFragment()
    {
        // Required empty public constructor
    }

    public static CustomerIdSignUpFragment newInstance(LoginOutputModel loginOutputModel)
    {
        CustomerIdSignUpFragment fragment = new CustomerIdSignUpFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate, or mUserData stays null.
        args.putParcelable("CUSTOMER_ID_REGISTRATION_MODEL", loginOutputModel.getResponse().getMessage());
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.user_conditions1)
    void onTermsConditionClick()
    {
        Utilities.displayInfoDialogBox(getActivity()
                , getString(R.string.conditions)
                , getString(R.string.terms_and_condition_text)
                , getString(R.string.plan_icon), R.color.blue_icon_color);
    }

    /**
     * Sends the registration request built from the customer data and the entered contact details
     */
    private void callRegisterApi()
    {
        // Both onEvent handlers cancel this dialog, so it stays up until one of them runs.
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.verifying_data), false);

        RegisterInputModel model = new RegisterInputModel();
        model.setIdentity("app");
        model.setFirstName(mUserData.getFirstName());
        model.setLastName(mUserData.getLastName());
        model.setState(mUserData.getState());
        model.setCity(mUserData.getCity());
        // Mobile and username come from the editable fields and everything else from mUserData, so
        // the user's edits to the prefilled values are what gets sent.
        model.setMobile(userMobileNo.getText().toString());
        model.setUsername(userEmail.getText().toString());
        model.setCustomerId(mUserData.getCustomerId());
        model.setDob(mUserData.getDob());
        model.setIsAgreed(userTerms.isChecked());
        model.setPassword(mUserData.getPassword());
        // Nothing is returned here. The onEvent handlers below are this fragment's only path for a
        // RegisterOutputModel or ErrorModel.
        HdfcApiClient.getInstance(getActivity()).userRegisterApi(model);
    }

    @OnClick({R.id.go_back_button, R.id.skip_button})
    public void onButtonClick(View view)
    {
        // Only back and skip are wired to this method, and any other id falls through doing
        // nothing.
        switch (view.getId())
        {
            case R.id.skip_button:
                mListener.onSkipClickCall();
                break;
            case R.id.go_back_button:
                mListener.onBackPressed();
                break;
        }
    }

    @OnClick(R.id.register_button)
    public void registerClick()
    {
        Utilities.hideKeyboard(getActivity());
        // The event is logged before validation, so every tap on register counts, including taps
        // that fail the checks.
        AppsFlyerEvents.registrationMethod(getActivity(), "Customer Id SignUp");
        // The network is checked only after the input passes, so an invalid form never opens the
        // retry dialog.
        if(validate())
        {
            if (Utilities.isNetworkAvailable(getActivity()))
                callRegisterApi();
            else
                showRetryDialog();
        }
    }

    /**
     * Showing retry dialog.
     */
    private void showRetryDialog()
    {
        DialogUtils.retryDialogBox(getActivity(), this.getString(R.string.no_internet), new ProceedToRetry()
        {
            @Override
            public void onRetry()
            {
                // Retry sends again with no network or input check. Validation already passed
                // before the dialog was shown.
                callRegisterApi();
            }

            // Cancel does nothing, which leaves the form as it was for another try.
            @Override
            public void onCancel()
            {
            }
        }, false);
    }

    /**
     * Validating user input
     * <p>
     * Validating mobile number & email for validity and that the terms are accepted
     *
     * @return true if validated successfully , false if not
     */
    private boolean validate()
    {
        // The checks run in this order: mobile, email, then terms. The first failure returns at
        // once, so the user sees one problem at a time.
        if (!Utilities.validateMobile(telNoInputLyt, true))
        {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateEmail(emailInputLyt))
        {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        // Unlike the field checks, a missing consent moves focus to the checkbox and shows a
        // toast.
        if (!userTerms.isChecked())
        {
            userTerms.requestFocus();
            Toast.makeText(getActivity(), "You need to agree with the terms and conditions ", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // From API 23 the Context overload below also runs, so this guard limits the Activity path
        // to older devices. onAttachToContext only assigns the same listener, so if both paths run
        // the second call is harmless.
        if (Build.VERSION.SDK_INT < 23)
        {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context)
    {
        // A host that does not implement the listener fails here at attach time. The message names
        // the host, instead of the failure coming later at the first click.
        Activity activity = (Activity) context;
        try
        {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mUserData = getArguments().getParcelable("CUSTOMER_ID_REGISTRATION_MODEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_customer_id_sign_up, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // This depends on mUserData from the arguments being set. It prefills both inputs, which
        // validate later checks.
        userEmail.setText(mUserData.getEmail());
        userMobileNo.setText(mUserData.getMobile());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Sets the bound fields back to null once the view is gone, so they are not used after
        // destruction.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // greenrobot EventBus throws if an object registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause()
    {
        // While paused the fragment gets no events, so a registration result posted in that window
        // does not reach these handlers.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Called when the registration api call has succeeded;
     * moves on to the OTP step.
     *
     * @param result registration response
     */
    public void onEvent(RegisterOutputModel result)
    {
        Logger.d(TAG, result.toString());
        DialogUtils.cancelProgressDialog();
        // The number passed on is read from the field at response time. The customer id is taken
        // from the same response message that is forwarded.
        mListener.onOtpFragmentCall(userMobileNo.getText().toString(), "Customer_Id_Registration", result.getResponse().getMessage(), result.getResponse().getMessage().getCustomerId());

    }

    /**
     * Error handling of the registration call
     */
    public void onEvent(ErrorModel errorModel)
    {
        Logger.d(TAG, errorModel.toString());
        DialogUtils.cancelProgressDialog();
        // The server's detail text is shown as is. The form keeps its input so the user can
        // correct it and register again.
        Toast.makeText(getActivity(), errorModel.getDetail(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Drops the reference to the host so the fragment does not keep a detached activity.
        mListener = null;
    }

    /**
     * Skip leads to onSkipClickCall, back leads to onBackPressed, and a successful registration
     * leads to onOtpFragmentCall.
     */
    public interface OnFragmentInteractionListener
    {
        void onSkipClickCall();

        void onBackPressed();

        void onOtpFragmentCall(String mobileNo, String identity, Message message, String customerId);
    }

}

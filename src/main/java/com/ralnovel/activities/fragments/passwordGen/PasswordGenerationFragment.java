/*
 * Screen where the user enters and confirms a new password after OTP verification. onCreate reads
 * the user name and OTP code from the arguments. onCreateView binds the views, creates the
 * presenter, attaches error-clearing text watchers and input filters, and blocks the selection
 * menu on the password field. The presenter is registered on the default EventBus in onResume and
 * unregistered in onStop, so change-password results reach it only in between. Submit runs
 * validate and then presenter.register; a successful result calls back navigateToLoginScreen,
 * which pops the back stack and asks the hosting activity to open login.
 */
package com.ralnovel.activities.fragments.passwordGen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordOutputModel;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

public class PasswordGenerationFragment extends Fragment implements PasswordGenView {

    public static final String TAG = PasswordGenerationFragment.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance; it is saved and restored through the
     * instance state bundle.
     */
    private static boolean isClicked;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.show_password)
    FontIconView showPassword;
    @Bind(R.id.password_textInputLayout)
    TextInputLayout passwordLayout;
    @Bind(R.id.cnfrmpassword_textInputLayout)
    TextInputLayout cnfrmpasswordtextInputLayout;
    @Bind(R.id.cnfmpassword)
    EditText cnfmpassword;
    View rootView;
    private String userName, otpCode;
    private OnFragmentInteractionListener mListener;
    private PasswordGenPresenter presenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check keeps this overload from repeating the work that onAttach(Context) does on
        // API 23 and above.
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
        // The host must be an Activity that implements OnFragmentInteractionListener, otherwise
        // attaching fails. A context that is not an Activity fails on this cast before the try.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, the presenter gets no results, so responses arriving then do not touch
        // the loader or views.
        EventBus.getDefault().unregister(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment can be paused and resumed without being stopped, and the presenter stays
        // registered then. EventBus rejects a second registration of the same subscriber, so the
        // check is needed.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            isClicked = savedInstanceState.getBoolean("isClicked");
        Bundle extras = getArguments();
        if (extras != null) {
            // A missing key leaves the value null, and that null is passed on to the
            // change-password request.
            if (extras.containsKey("userName"))
                userName = extras.getString("userName");
            if (extras.containsKey("otp"))
                otpCode = extras.getString("otp");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_password_generation, container, false);
        ButterKnife.bind(this, rootView);
        // A new presenter is created each time the view is built, and onResume registers it.
        presenter = new PasswordGenPresenterImpl(this);
        // Each field has its own watcher, which clears only that field's error on every edit.
        password.addTextChangedListener(new MyTextWatcher(passwordLayout));
        cnfmpassword.addTextChangedListener(new MyTextWatcher(cnfrmpasswordtextInputLayout));
        // Both fields use the same filter, so any text accepted in one can also be typed in the
        // other and still match.
        password.setFilters(new InputFilter[]{new CustomFilterWithRegex("['=<>();]")});
        cnfmpassword.setFilters(new InputFilter[]{new CustomFilterWithRegex("['=<>();]")});
        // Returning false from onCreateActionMode stops the text-selection action menu from
        // opening on the password field. Only the first field is covered; the confirmation field
        // is not.
        password.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isClicked", isClicked);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.submit)
    public void registerClick() {
        // The keyboard is hidden first; validate opens it again only when a check fails.
        Utilities.hideKeyboard(getActivity());
        if (validate()) {
            presenter.register(getActivity(), userName, otpCode, password.getText().toString());
        }
    }

    @OnClick(R.id.show_password)
    public void show_password() {
        // The icon colour holds the visibility state. Grey means the text is masked, so plain text
        // input is set and the icon turns blue; any other colour masks the text again and turns
        // the icon grey.
        if (showPassword.getCurrentTextColor() == Utilities.getColor(getActivity(), R.color.grey_icon_color)) {
            password.setInputType(InputType.TYPE_CLASS_TEXT);
            showPassword.setTextColor(Utilities.getColor(getActivity(), R.color.blue_icon_color));
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPassword.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its reference to this view.
        presenter.onDestroy();
    }

    @Override
    public void navigateToLoginScreen(ChangePasswordOutputModel changePasswordOutputModel) {
        // Shows the server message, then pops back stack entries down to and including the entry
        // whose id is 1, before the host opens login.
        Toast.makeText(getActivity(), changePasswordOutputModel.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
        getFragmentManager().popBackStack(1, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mListener.onLoginCall();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        Logger.i(TAG, errorModel.getDetail());
        Utilities.showApiError(getActivity(), errorModel);
    }

    @Override
    public void showError(String error) {
        // Plain-text errors are only logged and never shown to the user.
        Logger.i(TAG, error);
    }

    @Override
    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.update_password), false);
        Logger.i(TAG, "showLoader");
    }


    @Override
    public void hideLoader() {
        Logger.i(TAG, "hideLoader");
        DialogUtils.cancelProgressDialog();
    }

    /**
     * The checks run in order and stop at the first failure, which opens the keyboard and returns
     * false. A true result from nullCheck counts as a failure. Example: "abc12" and "abc13" pass
     * the first two checks and fail the equality check, which puts confirm_password_error on the
     * confirmation layout.
     */
    private boolean validate() {
        if (!Utilities.validatePassword(passwordLayout, Utilities.getString(getActivity(), R.string.password))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (Utilities.nullCheck(cnfrmpasswordtextInputLayout, this.getString(R.string.confirm_password))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!cnfmpassword.getText().toString().equals(password.getText().toString())) {
            cnfrmpasswordtextInputLayout.setError(this.getString(R.string.confirm_password_error));
            Utilities.showErrorMsg(cnfrmpasswordtextInputLayout);
            Utilities.showKeyboard(getActivity());
            return false;
        }
        return true;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onLoginCall();
    }

    /**
     * Attached to each password field to clear its layout's error as soon as the user edits it.
     */
    class MyTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clears the error on every change. When the layout holds exactly two children, the
            // one at index 1 is hidden as well.
            view.setError(null);
            if (view.getChildCount() == 2)
                view.getChildAt(1).setVisibility(View.GONE);
        }
    }
}

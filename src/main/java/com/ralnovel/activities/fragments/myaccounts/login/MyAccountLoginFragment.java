/*
 * Builds a login screen whose options come from the host's form model; the user picks one option,
 * types a value, and the screen validates it and asks the server for a code. setView inflates one
 * row per input field option and keeps a CustomLoginOptionView for each. The label and radio click
 * handlers walk that list, check and expand the tapped row, collapse every other row, and record
 * its json field value in mLoginOptionSelected. A login type and value saved in shared preferences
 * preselect a row. onProceedClick validates the text and calls the generate-code API, and the
 * reply comes back through the EventBus onEvent methods, registered in onResume and unregistered
 * in onDestroyView.
 */
package com.ralnovel.activities.fragments.myaccounts.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.formbuilder.FormValidator;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.GenerateCodeRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myAccount.formModel.ContainerModel;
import com.ralnovel.activities.models.myAccount.formModel.InputFieldOptionModel;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Use the {@link MyAccountLoginFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class MyAccountLoginFragment extends Fragment {

    public static final String TAG = "MyAccountLoginFragment";


    /**
     * Host callback, set on attach and cleared on detach; onResume and the success event both call
     * it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * One entry per input field option, in form order; the click handlers and getCustomViewByTag
     * search it.
     */
    private ArrayList<CustomLoginOptionView> mCustomLoginViewArrayList;
    /**
     * Json field value of the selected option. Null or empty means nothing is selected, which
     * keeps setView from enabling proceed.
     */
    private String mLoginOptionSelected;

    /**
     * Entered login value. It is restored from preferences in setView, overwritten with the field
     * text on each proceed, and passed to openOtpScreen.
     */
    private String mLoginValue;

    @Bind(R.id.tvLabel)
    TextView tvLabel;
    @Bind(R.id.btnProceed)
    Button btnProceed;
    @Bind(R.id.llLoginOptions)
    LinearLayout llLoginOptions;

    /**
     * Set in setView. onResume and onProceedClick read it, so both rely on onCreateView having run
     * first.
     */
    private ContainerModel containerModel;

    private static MyAccountLoginFragment fragment;

    public MyAccountLoginFragment() {
    }

    public static MyAccountLoginFragment getInstance() {
        if (fragment == null) {
            return new MyAccountLoginFragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    private void setView() {
        // Requires the host to be an AccountActivity; its login_screen container supplies the
        // heading, the button text and the list of options.
        containerModel = ((AccountActivity) getActivity()).getFormBuilderModel().getContainerByIdentifier("login_screen");
        tvLabel.setText(containerModel.getHeadingLabel());
        btnProceed.setText(containerModel.getButtonText());

        // The initial button state uses the selection already in memory, because the saved
        // preference is read only after the rows are built.
        if (TextUtils.isEmpty(mLoginOptionSelected)) {
            btnProceed.setAlpha(0.4f);
            btnProceed.setEnabled(false);
        } else {
            btnProceed.setAlpha(1.0f);
            btnProceed.setEnabled(true);
        }

        mCustomLoginViewArrayList = new ArrayList<>(containerModel.getInputFieldOptions().size());


        for (final InputFieldOptionModel inputFieldOption : containerModel.getInputFieldOptions()) {

            // Inflated with no parent, so the LinearLayout params and the 5dp margin on each side
            // are set by hand before the row is added.
            ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_holder_my_account_login_option, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(Utilities.dpToPx(5, getActivity()), Utilities.dpToPx(5, getActivity()), Utilities.dpToPx(5, getActivity()), Utilities.dpToPx(5, getActivity()));

            view.setLayoutParams(params);
            final RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioBtn);
            final TextView loginOptionTextViewLabel = (TextView) view.findViewById(R.id.tvLoginOptionLabel);
            final TextView tvRecommended = (TextView) view.findViewById(R.id.tvRecommendedLabel);
            final ImageView ivInfoIcon = (ImageView) view.findViewById(R.id.ivInfoIcon);
            final EditText loginEditText = (EditText) view.findViewById(R.id.etLogin);
            final TextView tvErrorMessage = (TextView) view.findViewById(R.id.tvErrorMessage);


            // Radio and label both carry the option's json field value as their tag, and the click
            // handlers match rows by that tag.
            radioButton.setTag(inputFieldOption.getJsonFieldValue());
            loginEditText.setTag(inputFieldOption.getJsonFieldValue());

            loginOptionTextViewLabel.setText(inputFieldOption.getPlaceHolderText());
            loginOptionTextViewLabel.setTag(inputFieldOption.getJsonFieldValue());
            loginEditText.setHint(inputFieldOption.getPlaceHolderText());
            loginEditText.setTag(inputFieldOption.getPlaceHolderText());

            // Any edit hides this row's error message, so a validation error shown by
            // onProceedClick clears as soon as the user types.
            loginEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tvErrorMessage.setVisibility(View.GONE);
                }
            });

            //set input type
            if (inputFieldOption.getInputType().equalsIgnoreCase("N")) {
                // Type codes compare case-insensitively: N gives a numeric keyboard, E the email
                // variation and anything else plain text. getInputType must not return null here.
                loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputFieldOption.getInputType().equalsIgnoreCase("E")) {
                loginEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else {
                loginEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // When maxLength is null no filters are set, so neither the length limit nor the regex
            // filter applies. setFilters replaces any filters the field already had.
            if (inputFieldOption.getMaxLength() != null) {
                loginEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputFieldOption.getMaxLength()), new CustomFilterWithRegex("")});
            }

            //set the recommended label(show tag) and info label
            if (inputFieldOption.getShowTag() != null && inputFieldOption.getShowTag()) {
                // A null showTag counts as false. The background call depends on the API level
                // because setBackground exists only from Jelly Bean onward.
                tvRecommended.setVisibility(View.VISIBLE);
                tvRecommended.setText(inputFieldOption.getTagText());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvRecommended.setBackground(Utilities.getDrawable(getActivity(), R.drawable.ic_recommended_background));
                } else {
                    tvRecommended.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.ic_recommended_background));
                }
            } else {
                tvRecommended.setVisibility(View.GONE);
            }

            // Like the tag, the info icon shows only when its flag is true. Tapping it opens an
            // info dialog with an empty title and the option's info text.
            if (inputFieldOption.getShowInfoIcon() != null && inputFieldOption.getShowInfoIcon()) {
                ivInfoIcon.setVisibility(View.VISIBLE);
                ivInfoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showNewInfoDialog(getActivity(), "", inputFieldOption.getInfoText());
                    }
                });
            } else {
                ivInfoIcon.setVisibility(View.GONE);
            }


            radioButton.setTag(inputFieldOption.getJsonFieldValue());
            // Every row starts unchecked; a row becomes selected only through the click handlers
            // or the restore step after the loop.
            mCustomLoginViewArrayList.add(new CustomLoginOptionView(radioButton, false, inputFieldOption, loginEditText, loginOptionTextViewLabel, tvRecommended, tvErrorMessage, btnProceed));

            //label click
            loginOptionTextViewLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i("TextView Login Option", "Clicked");

                    // Checks the row whose label tag matches the tapped label's tag and collapses
                    // every other row. Tags are compared with ==, so a match needs the same String
                    // object. Example: with rows A and B and A open, tapping B's label unchecks A
                    // and hides its field and error, then checks B, shows its field and shrinks
                    // its label to 75%.
                    for (CustomLoginOptionView view : mCustomLoginViewArrayList) {
                        if (view.tvLoginOptionLabel.getTag() == v.getTag()) {
                            view.radioButton.setChecked(true);
                            view.setClickFunctionality(true);
                            // Takes the value from the option captured for the tapped row, which
                            // is the row matched above.
                            mLoginOptionSelected = inputFieldOption.getJsonFieldValue();
                        } else {
                            view.radioButton.setChecked(false);
                            view.setClickFunctionality(false);

                        }
                    }


                }
            });

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i("RadioButton", "Clicked");

                    // Same pass as the label handler but keyed on radio tags, so tapping either
                    // the label or the radio selects the row.
                    for (CustomLoginOptionView view : mCustomLoginViewArrayList) {
                        if (view.radioButton.getTag() == v.getTag()) {
                            view.radioButton.setChecked(true);
                            view.setClickFunctionality(true);

                            mLoginOptionSelected = inputFieldOption.getJsonFieldValue();
                        } else {
                            view.radioButton.setChecked(false);
                            view.setClickFunctionality(false);

                        }
                    }


                }
            });
            llLoginOptions.addView(view);
        }

        // A non-empty saved type or value overrides what is in memory, so the previous login
        // choice is restored.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(getActivity()).getMyAccountLoginType())) {
            mLoginOptionSelected = SharedPreferenceUtils.getInstance(getActivity()).getMyAccountLoginType();
        }
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(getActivity()).getMyAccountLoginValue())) {
            mLoginValue = SharedPreferenceUtils.getInstance(getActivity()).getMyAccountLoginValue();
        }

        // Preselects the matching row and fills in its field. If no row matches the saved type, no
        // row is checked even though mLoginOptionSelected stays set.
        if (!TextUtils.isEmpty(mLoginOptionSelected)) {
            CustomLoginOptionView customView = getCustomViewByTag(mLoginOptionSelected);
            if (customView != null) {
                customView.radioButton.setChecked(true);
                customView.setClickFunctionality(true);
                customView.etLogin.setText(mLoginValue);
            }
        }

    }


    /**
     * Matches the json field value case-insensitively and returns the first match or null; for
     * example, a tag of ABC finds an option whose value is abc.
     */
    private CustomLoginOptionView getCustomViewByTag(String tag) {
        for (CustomLoginOptionView view : mCustomLoginViewArrayList) {
            if (view.inputFieldOption.getJsonFieldValue().equalsIgnoreCase(tag)) {
                return view;
            }
        }
        return null;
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
     * Shared by both onAttach variants; the host activity must implement the listener.
     */
    @SuppressWarnings("deprecation")
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs each time the view is created, so the screen is tracked again whenever the layout
        // is rebuilt.
        AnalyticManager.trackScreen("My Account Login");
        View rootView = inflater.inflate(R.layout.fragment_my_account_login, container, false);
        ButterKnife.bind(this, rootView);
        // setView uses the bound views, so it must come after ButterKnife.bind.
        setView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onResume and removal here, so events can still arrive while the
        // fragment is paused, until its view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * EventBus delivers to onEvent methods by parameter type. Only errors from the generate-code
     * endpoint show a dialog; any other error just dismisses the progress dialog.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        if (errorModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-generate-code/")) {
            // Both dialog callbacks are empty, so the user can only dismiss the error and tap
            // proceed again.
            DialogUtils.dialogBoxWithButton(getActivity(), errorModel.getDetail(), false, getString(R.string.okay), false, new ProceedToRetry() {
                @Override
                public void onRetry() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * When the generate-code call succeeds, the host receives the temporary token, the server
     * message and the submitted type and value, and opens the OTP screen.
     */
    public void onEvent(MyAccountResponseModel model) {
        DialogUtils.cancelProgressDialog();
        if (model.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-generate-code/")) {
            mListener.openOtpScreen(model.getResponse().getTemporaryToken(), model.getResponse().getMessage(), mLoginOptionSelected, mLoginValue);
        }
    }


    /**
     * A plain string event is wrapped in an ErrorModel and takes the same path as other errors.
     */
    public void onEvent(String model) {
        onEvent(new ErrorModel(model));
    }

    /**
     * Does nothing unless an option is selected and its row exists. It validates the field text
     * against that option's rules, where an empty message means valid, then calls the
     * generate-code API if the device is online; the reply arrives through onEvent.
     */
    @OnClick(R.id.btnProceed)
    void onProceedClick() {
        AnalyticManager.trackButtonClick("Proceed");
        Utilities.hideKeyboard(getActivity());
        String errorMessage;
        if (!TextUtils.isEmpty(mLoginOptionSelected)) {
            CustomLoginOptionView customView = getCustomViewByTag(mLoginOptionSelected);
            if (customView != null) {
                // A missing field yields an empty value, which still goes through validation.
                mLoginValue = (customView.etLogin != null) ? customView.etLogin.getText().toString() : "";
                // The selected json value also identifies which input field's validation rules
                // apply.
                errorMessage = FormValidator.getInstance(mLoginValue).validateForm(mLoginValue, containerModel.getInputFieldById(mLoginOptionSelected).getValidation());

                if (TextUtils.isEmpty(errorMessage)) {

                    customView.tvErrorMessage.setVisibility(View.GONE);

                    if (Utilities.isNetworkAvailable(getActivity())) {
                        // The progress dialog stays up until an onEvent handler cancels it.
                        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.validating), false);
                        HdfcApiClient.getInstance(getActivity()).myAccountGenerateCodeApi(new GenerateCodeRequestBody(mLoginOptionSelected, mLoginValue));
                    } else {
                        // Without a network, the retry callback reruns onProceedClick, which reads
                        // the field text again.
                        DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), retry, false);
                    }

                } else {
                    // The error stays visible until the next edit, when the row's TextWatcher
                    // hides it.
                    customView.tvErrorMessage.setVisibility(View.VISIBLE);
                    customView.tvErrorMessage.setText(errorMessage);
                }
            }
        }

    }

    /**
     * onCancel is empty, so cancelling the retry dialog leaves the form as it is.
     */
    ProceedToRetry retry = new ProceedToRetry() {
        @Override
        public void onRetry() {
            onProceedClick();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to the My Account string when the container gives no toolbar text.
        // containerModel is set in onCreateView, which runs before onResume.
        String toolbarText = (containerModel.getToolBarText() != null) ? containerModel.getToolBarText() : getString(R.string.my_account);
        mListener.setToolbarText(toolbarText);
        // The guard prevents registering the same subscriber twice, since a resume after a pause
        // without a view rebuild finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * openOtpScreen receives the token, the server message, the selected type and the entered
     * value.
     */
    public interface OnFragmentInteractionListener {

        void openOtpScreen(String token, String msg, String mOptionSelected, String mLoginValue);

        void setToolbarText(String toolbarText);
    }

    /**
     * Holds the views of one option row together with its option model, so selecting a row can
     * restyle it without searching the layout.
     */
    class CustomLoginOptionView {
        RadioButton radioButton;

        boolean isChecked;

        InputFieldOptionModel inputFieldOption;
        EditText etLogin;
        TextView tvLoginOptionLabel;

        TextView tvRecommendedLabel;

        TextView tvErrorMessage;

        Button proceedButton;

        public CustomLoginOptionView(RadioButton radioButton, boolean isChecked, InputFieldOptionModel inputFieldOption, EditText etLogin, TextView tvLoginOptionLabel, TextView tvRecommendedLabel, TextView tvErrorMessage, Button button) {
            this.radioButton = radioButton;
            this.isChecked = isChecked;
            this.inputFieldOption = inputFieldOption;
            this.etLogin = etLogin;
            this.tvLoginOptionLabel = tvLoginOptionLabel;
            this.tvRecommendedLabel = tvRecommendedLabel;
            this.tvErrorMessage = tvErrorMessage;
            this.proceedButton = button;
        }

        /**
         * A checked row shows its field and shrinks the label and tag to 75% with a
         * RelativeSizeSpan over the whole text. An unchecked row hides its field and error and
         * restores 100%. Only the checked branch touches the proceed button, because each click
         * pass checks the tapped row.
         */
        private void setClickFunctionality(boolean isChecked) {
            if (isChecked) {
                etLogin.setVisibility(View.VISIBLE);
                SpannableString labelText = new SpannableString(inputFieldOption.getPlaceHolderText());
                labelText.setSpan(new RelativeSizeSpan(0.75f), 0, labelText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvLoginOptionLabel.setText(labelText);
                if (inputFieldOption.getShowTag() != null && inputFieldOption.getShowTag()) {
                    SpannableString tagText = new SpannableString(inputFieldOption.getTagText());
                    tagText.setSpan(new RelativeSizeSpan(0.75f), 0, tagText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvRecommendedLabel.setText(tagText);
                }
                btnProceed.setAlpha(1.0f);
                btnProceed.setEnabled(true);
            } else {
                etLogin.setVisibility(View.GONE);
                tvErrorMessage.setVisibility(View.GONE);
                SpannableString labelText = new SpannableString(inputFieldOption.getPlaceHolderText());
                labelText.setSpan(new RelativeSizeSpan(1f), 0, labelText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvLoginOptionLabel.setText(labelText);
                if (inputFieldOption.getShowTag() != null && inputFieldOption.getShowTag()) {

                    SpannableString tagText = new SpannableString(inputFieldOption.getTagText());
                    tagText.setSpan(new RelativeSizeSpan(1f), 0, tagText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvRecommendedLabel.setText(tagText);
                }
            }
        }
    }
}

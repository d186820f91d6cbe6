/*
 * Collects a policy number and a date of birth and hands them to the host activity so it can fetch
 * policy details. The birth date can only be set through a date picker, whose listener writes a
 * formatted date into the field. validate trims both fields and marks empty ones with container
 * errors. fetchDetailsClicked sends the values on only when validation passes and the network is
 * up, and offers a retry otherwise. The host must implement OnFragmentInteractionListener, which
 * also drives the toolbar text, back button, current tab and the auto-debit registration page.
 */
package com.ralnovel.activities.fragments.quickPay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class QuickPayInitialFragment extends Fragment {
    @Bind(R.id.dob_edit)
    SohoGothicEditText dobEdit;
    @Bind(R.id.policy_number_edit)
    SohoGothicEditText policyNumberEdit;
    @Bind(R.id.policy_number_til)
    TextInputLayout policyNumberContainer;
    @Bind(R.id.tv_recommended)
    SohoGothicTextView recommendedTv;
    @Bind(R.id.dob_til)
    TextInputLayout dobContainer;
    private String title;
    /**
     * Birth dates are shown as day, abbreviated month and year, so the text passed to the host is
     * in this form too.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    /**
     * DatePicker months are zero-based, and Date's constructor takes years since 1900 with
     * zero-based months, so the values map straight across: 1990, 0, 5 becomes "05-Jan-1990" in an
     * English locale. Picking a date also clears any earlier empty-field error.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dobEdit.setText(sdf.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
            dobContainer.setError(null);
            dobContainer.setErrorEnabled(false);
        }
    };

    public QuickPayInitialFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment QuickPayInitialFragment.
     */
    public static QuickPayInitialFragment newInstance() {
        QuickPayInitialFragment fragment = new QuickPayInitialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any edit clears the policy number error, so it disappears as soon as the user types; the
     * birth-date field needs no watcher because the date listener clears its error.
     */
    private void setTextWatcher() {
        policyNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                policyNumberContainer.setError(null);
                policyNumberContainer.setErrorEnabled(false);
            }
        });
    }

    /**
     * Trims each non-empty field in place, then flags every field still empty, so whitespace-only
     * input such as "  " counts as empty. Both checks always run, so both errors can show at once.
     * The method returns true only when neither field is empty.
     */
    private boolean validate() {
        boolean isValidInput = true;

        if (!TextUtils.isEmpty(policyNumberEdit.getText().toString())) {
            policyNumberEdit.setText(policyNumberEdit.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(dobEdit.getText().toString())) {
            dobEdit.setText(dobEdit.getText().toString().trim());
        }

        if (policyNumberEdit.getText().toString().isEmpty()) {
            isValidInput = false;
            policyNumberContainer.setErrorEnabled(true);
            policyNumberContainer.setError("Please enter Policy Number");

        }
        if (dobEdit.getText().toString().isEmpty()) {
            isValidInput = false;
            dobContainer.setErrorEnabled(true);
            dobContainer.setError("Please enter Date of Birth");
        }

        return isValidInput;
    }

    @OnClick(R.id.dob_edit)
    void dobEditClicked() {
        // The picker opens at 1980 with today's month and day, and a max date of now blocks future
        // birth dates.
        GregorianCalendar calendar = new GregorianCalendar();
        // create a new date picker
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, 1980, calendar.get(GregorianCalendar.MONTH), calendar.get(GregorianCalendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        dialog.show();
    }

    @OnClick(R.id.fetch_details_button)
    void fetchDetailsClicked() {
        // Nothing happens when validation fails or when the fragment is detached and mListener is
        // null.
        if (validate()) {
            if (mListener != null) {
                Utilities.hideKeyboard(getActivity());
                if (Utilities.isNetworkAvailable(getActivity()))
                    mListener.moveToDetailsFragment(policyNumberEdit.getText().toString(), dobEdit.getText().toString());
                else {
                    // Retry re-runs this whole method, repeating validation and the network check;
                    // cancel leaves the form as it is.
                    DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet),
                            new ProceedToRetry() {
                                @Override
                                public void onRetry() {
                                    fetchDetailsClicked();
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, false);
                }
            }
        }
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_quick_pay_initial, container, false);
        ButterKnife.bind(this, mRootView);
        // Removing the key listener stops keyboard entry, so the field changes only through the
        // date picker.
        dobEdit.setKeyListener(null);
        ((GradientDrawable) recommendedTv.getBackground()).setCornerRadius(10);

        // title is kept for onRegisterButtonClick, which passes it along with the registration
        // URL.
        title = getString(R.string.policy_renewal_quick_pay);
        AnalyticManager.trackScreen("Quick Pay");

        // SRC_IN tints each field background with the light grey while keeping its shape.
        dobEdit.getBackground().setColorFilter(Utilities.getColor(getActivity(), R.color.hdfc_light_grey), PorterDuff.Mode.SRC_IN);
        policyNumberEdit.getBackground().setColorFilter(Utilities.getColor(getActivity(), R.color.hdfc_light_grey), PorterDuff.Mode.SRC_IN);
        setTextWatcher();
        // mListener is set at attach, which comes before view creation, so it is non-null here.
        mListener.onToolbarText(title);
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.btn_register_auto_debit)
    void onRegisterButtonClick() {
        // Hands the screen title and the auto-debit registration URL to the host to open in a tab.
        mListener.openChromeTab(title, getString(R.string.register_auto_pay_url));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back button and tab index 1 are set again on each resume, so they are restored when
        // the user returns to this screen.
        mListener.showBackInToolBar(true);
        mListener.setCurrentTab(1);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void moveToDetailsFragment(String policyNumber, String dateOfBirth);

        void openChromeTab(String title, String url);

        void onToolbarText(String title);

        void showBackInToolBar(boolean showBack);

        void setCurrentTab(int i);
    }
}

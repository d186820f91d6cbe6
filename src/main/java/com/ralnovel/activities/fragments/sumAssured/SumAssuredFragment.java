/*
 * Lets the user pick a sum assured for an application and then saves it and moves on to the
 * policy-term step. The amount is chosen either with a seek bar and a small decimal field, or,
 * after ticking a checkbox, with a larger free-entry field. onCreate loads the stored record and
 * the product's bounds. onCreateView binds views, installs filters and watchers, and restores an
 * earlier amount. Fields show the amount divided by 10,000,000, while mSumAssured holds the whole
 * amount. The watchers set flags that validSumAssured reads before moveToPolicyTerm saves the
 * record and calls the host listener.
 */
package com.ralnovel.activities.fragments.sumAssured;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SumAssuredFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    public static final String TAG = SumAssuredFragment.class.getSimpleName();

    /**
     * These are static, so every instance shares them. onCreate overwrites them from the product
     * record, and every conversion between progress and amount reads them, so they must be set
     * before the view is created.
     */
    private static Integer MIN_SUM_ASSURED;
    private static Integer MAX_SUM_ASSURED;

    /**
     * Locale.US fixes the decimal separator to a dot, which both the NumberInputFilter pattern and
     * Double.parseDouble expect. initSumAssuredSeekBarLayout lowers the fraction digits to two.
     */
    DecimalFormat df = new DecimalFormat("#,##0.###", new DecimalFormatSymbols(Locale.US));

    @Bind(R.id.sum_assured_seek_bar)
    SeekBar sumAssuredSeekBar;
    @Bind(R.id.value_set_seekbar)
    EditText valueSet;
    @Bind(R.id.second_text_lyt)
    RelativeLayout descTextView;
    @Bind(R.id.arrow_Click)
    FontIconView arrowClickImage;

    @Bind(R.id.seekbar_lyt)
    RelativeLayout seekbarLyt;
    @Bind(R.id.cover_more_check_box)
    CheckBox checkBox;

    @Bind(R.id.edittext_lyt)
    RelativeLayout edittextLyt;

    @Bind(R.id.sum_assured_edit_text)
    EditText sumAssuredInputValue;

    @Bind(R.id.sum_assured_initial_value_text_view)
    SohoGothicTextView sumAssuredMinValuetextView;
    @Bind(R.id.sum_assured_final_value_text_view)
    SohoGothicTextView sumAssuredMaxValuetextView;
    @Bind(R.id.sum_assured_error_text_view)
    SohoGothicTextView sumAssuredErrorTextView;
    @Bind(R.id.sum_assured_edit_container)
    TextInputLayout sumAssuredContainer;

    private OnFragmentInteractionListener mListener;

    /**
     * Each flag is set by the watcher of one input and is true only while that input holds a valid
     * value. validSumAssured reads the flag for whichever layout is visible.
     */
    private Boolean seekBarSumAssuredFlag = true;
    private Boolean editTextSumAssuredFlag = true;
    private Long applicationId;
    /**
     * Holds the full amount as a decimal string. It is used for analytics, for the saved record
     * and by onSaveInstanceState.
     */
    private String mSumAssured = "11";
    PersonalPolicyDetails resumeApplicationModel;
    ProductDetailsDB productDetails;

    public SumAssuredFragment() {
    }

    /**
     * Picks the input by which layout is visible: when edittextLyt is gone it reads the seek bar's
     * companion field, otherwise the free-entry field. In seek-bar mode intValue truncates the
     * BigDecimal product, so "1.25" becomes 12,500,000. In entry mode the product is rounded, so
     * "10.5" becomes 105,000,000. When the visible input's flag is false it returns false and
     * leaves mSumAssured untouched.
     */
    private boolean validSumAssured() {

        if (edittextLyt.getVisibility() == View.GONE) {

            if (!seekBarSumAssuredFlag) {

                return false;
            } else {
                mSumAssured = BigDecimal.valueOf(Double.parseDouble(valueSet.getText().toString())).multiply(BigDecimal.valueOf(10000000)).intValue() + "";
            }
        } else {

            if (!editTextSumAssuredFlag) {

                return false;
            } else {

                mSumAssured = String.valueOf(Math.round(Double.parseDouble(sumAssuredInputValue.getText().toString()) * 10000000));
            }
        }
        return true;
    }

    @OnClick(R.id.disclaimerClick)
    void disclaimerClicked() {
        Utilities.displayInfoDialogBox(getActivity(),
                getString(R.string.term_and_condition),
                getString(R.string.c2pp_disclaimer_text),
                getString(R.string.plan_icon), R.color.blue_icon_color);
    }

    @Override
    public void onAttach(Activity activity) {
        // Both overloads route to onAttachToContext, but this one does so only below API level M.
        super.onAttach(activity);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
     * Casts the host to the listener interface. A host that does not implement it fails here, at
     * attach time, with a message naming the activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.arrow_Click, com.facebook.R.id.title})
    void expandArrowClick() {
        // Toggles the description panel and switches the arrow glyph to match its new state.
        if (descTextView.getVisibility() == View.GONE) {
            descTextView.setVisibility(View.VISIBLE);
            arrowClickImage.setText(R.string.drop_up_icon);
        } else {
            descTextView.setVisibility(View.GONE);
            arrowClickImage.setText(R.string.drop_down_icon);
        }

    }

    @OnClick(R.id.sumassured_info_img)
    void sumAssuredInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.sum_assured),
                getString(R.string.c2pp_sum_assured_info),
                Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    /**
     * Seek bar progress runs from 0 to MAX_SUM_ASSURED minus MIN_SUM_ASSURED, so an amount is the
     * progress plus the minimum. For example, with a minimum of 5,000,000, a progress of 2,500,000
     * means 7,500,000 and shows as 0.75.
     */
    void initSumAssuredSeekBarLayout() {

        df.setMaximumFractionDigits(2);
        sumAssuredMinValuetextView.setText(Utilities.numberFormat(String.valueOf(MIN_SUM_ASSURED)));
        sumAssuredMaxValuetextView.setText(Utilities.numberFormat(String.valueOf(MAX_SUM_ASSURED)));
        sumAssuredSeekBar.setMax(MAX_SUM_ASSURED - MIN_SUM_ASSURED);
        valueSet.setText(String.valueOf((double) MIN_SUM_ASSURED / 10000000));
        sumAssuredSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {

                // Only user drags rewrite the text. The watcher below calls setProgress, and
                // ignoring those non-user changes stops the text from being written back again.
                if (fromUser) {

                    valueSet.setText(String.valueOf(df.format(((double) i + MIN_SUM_ASSURED) / 10000000)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        valueSet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {

                    String strSumAssured = s.toString().trim();
                    // Cleared first, so every branch except the in-range one leaves the seek-bar
                    // input marked invalid.
                    seekBarSumAssuredFlag = false;
                    // Empty text and a lone "." both pass NumberInputFilter, so they are handled
                    // here before parseDouble, which would throw on them.
                    if (strSumAssured.isEmpty()) {

                        sumAssuredSeekBar.setProgress(0);
                        sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                        sumAssuredErrorTextView.setText(getString(R.string.select_sum_assured));
                    } else if (!strSumAssured.equalsIgnoreCase(".")) {

                        // A value below the minimum pins the bar to its start and shows the
                        // minimum in the error.
                        if (Double.parseDouble(strSumAssured) < ((double) MIN_SUM_ASSURED / 10000000)) {

                            sumAssuredSeekBar.setProgress(0);
                            sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                            sumAssuredErrorTextView.setText(getString(R.string.sum_assured_should_not_lesser_than) + " " + Utilities.numberFormat(String.valueOf(MIN_SUM_ASSURED)));
                        } else if (Double.parseDouble(strSumAssured) > ((Double.parseDouble(productDetails.getMaxSumAssured()) / 10000000))) {

                            sumAssuredSeekBar.setProgress(MAX_SUM_ASSURED - MIN_SUM_ASSURED);
                            sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                            sumAssuredErrorTextView.setText(getString(R.string.sum_assured_should_not_greater_than) + " " + Utilities.numberFormat(productDetails.getMaxSumAssured()));
                        } else {

                            Logger.d(TAG, strSumAssured);
                            seekBarSumAssuredFlag = true;
                            sumAssuredErrorTextView.setVisibility(View.GONE);
                            // The cast truncates. For example, "0.75" with a minimum of 5,000,000
                            // gives 7,500,000 minus 5,000,000, a progress of 2,500,000.
                            sumAssuredSeekBar.setProgress((int) (Double.parseDouble(strSumAssured) * 10000000) - MIN_SUM_ASSURED);
                        }
                    } else {

                        sumAssuredSeekBar.setProgress(0);
                        sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                        sumAssuredErrorTextView.setText(getString(R.string.select_valid_sum_assured));
                    }
                }
            }
        });
    }

    @OnClick(R.id.move_to_policy_button)
    void moveToPolicyTerm() {

        Utilities.hideKeyboard(getActivity());

        // Nothing is tracked or saved unless the visible input is valid.
        if (validSumAssured()) {
            HashMap<String, String> attributeHash = new HashMap<>();
            attributeHash.put("Sum Assured", mSumAssured);
            AnalyticManager.trackEvent("Calculate Premium Page 1", attributeHash);
            AnalyticManager.trackEvent("Proceed 1", "Clicks");
            // mSumAssured is a whole-number string at this point, so Long.valueOf parses it.
            AnalyticManager.trackEvent("C2PP", "Sum Assured", "Value entered", Long.valueOf(mSumAssured));
            Logger.i(TAG, "mSumAssured final: " + mSumAssured);
            resumeApplicationModel.setSumAssuredAmount(Long.valueOf(mSumAssured));
            //clearing the premium related values before moving on
            resumeApplicationModel.setCc_premium_amount("0");
            resumeApplicationModel.setCc_tax("0");
            resumeApplicationModel.setCc_total_premium_amount("0");
            resumeApplicationModel.setCc_premium_frequency_code("FREQ_1");
            // The record is stored before the listener is told to move on.
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), resumeApplicationModel);
            mListener.onPolicyTermFragmentCall(applicationId);
        }
    }

    /**
     * Flips the checkbox and swaps the layouts directly. onCheckedChanged is registered on the
     * same checkbox, so setChecked also runs it and repeats the same switch.
     */
    @OnClick(R.id.cover_more_text_view)
    void setCheckBox() {

        if (checkBox.isChecked()) {

            checkBox.setChecked(false);
            // If the entry field is invalid on leaving entry mode, it is reset to the
            // R.string.eleven text before that text is copied into mSumAssured.
            if (!editTextSumAssuredFlag) {
                sumAssuredInputValue.setText(getString(R.string.eleven));
            }
            mSumAssured = String.valueOf(sumAssuredInputValue.getText().toString());
            seekbarLyt.setVisibility(View.VISIBLE);
            edittextLyt.setVisibility(View.GONE);
        } else {

            checkBox.setChecked(true);
            seekbarLyt.setVisibility(View.GONE);
            // Entering entry mode refreshes valueSet from the current progress.
            valueSet.setText(String.valueOf(df.format(((double) sumAssuredSeekBar.getProgress() + MIN_SUM_ASSURED) / 10000000)));
            edittextLyt.setVisibility(View.VISIBLE);
        }

        Logger.i(TAG, "mSumAssured: " + mSumAssured);
    }

    /**
     * Runs on every check change, including those from setChecked in setCheckBox and onResume.
     * Checked shows the entry field, unchecked shows the seek bar.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        if (b) {

            seekbarLyt.setVisibility(View.GONE);
            valueSet.setText(String.valueOf(df.format(((double) sumAssuredSeekBar.getProgress() + MIN_SUM_ASSURED) / 10000000)));
            edittextLyt.setVisibility(View.VISIBLE);
        } else {

            if (!editTextSumAssuredFlag) {
                sumAssuredInputValue.setText(getString(R.string.eleven));
            }
            mSumAssured = String.valueOf(sumAssuredInputValue.getText().toString());
            seekbarLyt.setVisibility(View.VISIBLE);
            edittextLyt.setVisibility(View.GONE);
        }

        Logger.i(TAG, "mSumAssured: " + mSumAssured);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // resumeApplicationModel, productDetails and both bounds are loaded only when the
        // arguments carry an ApplicationId. onCreateView and the watchers read them.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {

            applicationId = getArguments().getLong("ApplicationId");
            resumeApplicationModel = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
            productDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2PP");

            //Fetch Minimum and maximum Sum Assured value from Product details Table
            if (productDetails != null) {

                // Both bounds are parsed as int from the product's strings and stored in the
                // static fields that all instances share.
                MIN_SUM_ASSURED = Integer.parseInt(productDetails.getMinSumAssured());
                MAX_SUM_ASSURED = Integer.parseInt(productDetails.getMaxSumAssured());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sum_assured, container, false);
        // Binding must come before any view field is used. mListener was set earlier during
        // attach.
        ButterKnife.bind(this, view);
        mListener.onToolbarText(getString(R.string.calculate_premium));

        // restore the sum assured from the saved state
        if (savedInstanceState != null) {
            mSumAssured = savedInstanceState.getString("sumassured");
            Logger.i(TAG, "savedInstanceState mSumAssured: " + mSumAssured);
        }

        // The entry field accepts up to four integer and four fractional digits, and the seek-bar
        // field up to two and four. LengthFilter caps both at nine characters, and
        // CustomFilterWithRegex runs first in each chain.
        sumAssuredInputValue.setFilters(new InputFilter[] {
                new CustomFilterWithRegex(""), new NumberInputFilter(4, 4),
                new InputFilter.LengthFilter(9)
        });

        valueSet.setFilters(new InputFilter[] {
                new CustomFilterWithRegex(""), new NumberInputFilter(2, 4),
                new InputFilter.LengthFilter(9)
        });

        // The checkbox listener and the entry watcher are registered after the seek bar is set up,
        // so setup's setText calls do not reach them.
        initSumAssuredSeekBarLayout();
        checkBox.setOnCheckedChangeListener(this);
        sumAssuredInputValue.addTextChangedListener(new MyTextWatcher(sumAssuredContainer));

        // A saved positive amount moves the bar and the field to it. Setting valueSet's text fires
        // its watcher, which validates the amount and sets the progress again.
        if (resumeApplicationModel.getSumAssuredAmount() != null && resumeApplicationModel.getSumAssuredAmount() > 0) {

            sumAssuredSeekBar.setProgress(resumeApplicationModel.getSumAssuredAmount().intValue() - MIN_SUM_ASSURED);
            valueSet.setText(String.valueOf(Double.parseDouble(String.valueOf(resumeApplicationModel.getSumAssuredAmount())) / 10000000));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener.setMovingToLeadJourney(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only here, after onDestroy has already used it.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Amounts up to the maximum restore seek-bar mode. Larger ones tick the checkbox, which
        // switches to the entry field through onCheckedChanged, and then fill that field. For
        // example, 150,000,000 over a maximum of 100,000,000 shows 15.0 in the entry field.
        if (resumeApplicationModel != null && resumeApplicationModel.getSumAssuredAmount() != null) {
            if (resumeApplicationModel.getSumAssuredAmount() > 0 && resumeApplicationModel.getSumAssuredAmount() <= MAX_SUM_ASSURED) {
                checkBox.setChecked(false);
                sumAssuredSeekBar.setProgress(resumeApplicationModel.getSumAssuredAmount().intValue() - MIN_SUM_ASSURED);
                valueSet.setText("" + Double.parseDouble(String.valueOf(resumeApplicationModel.getSumAssuredAmount())) / 10000000);
            } else if (resumeApplicationModel.getSumAssuredAmount() > MAX_SUM_ASSURED) {
                checkBox.setChecked(true);
                sumAssuredInputValue.setText("" + Double.parseDouble(String.valueOf(resumeApplicationModel.getSumAssuredAmount())) / 10000000);
            }
        }
    }

    public interface OnFragmentInteractionListener {

        void onPolicyTermFragmentCall(long id);

        void onToolbarText(String text);

        void setMovingToLeadJourney(boolean moving);
    }

    /**
     * With (2, 4) the pattern is ^(\d{0,2}|\d{0,2}\.\d{0,4})$.
     */
    public class NumberInputFilter implements InputFilter {
        private Pattern mPattern;

        /**
         * before caps the integer digits and after caps the fractional digits. Both parts may be
         * empty, so "" and "." also match, and the watchers treat those as errors.
         */
        public NumberInputFilter(int before, int after) {
            mPattern = Pattern.compile("^(\\d{0," + before + "}|\\d{0," + before + "}\\.\\d{0," + after + "})$");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Tests the text the edit would produce, so an edit is allowed only when the result
            // fits. Returning "" drops the inserted characters and null keeps
            // them. A deletion still goes through because its replacement is empty either way.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches())
                return "";
            return null;
        }
    }

    class MyTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        /**
         * Reads the field directly rather than editable. The flag is cleared first and set only in
         * the last branch. Values below 10 are rejected. A valid entry is multiplied by 10,000,000
         * and rounded, so "12.5" gives 125,000,000. Beyond the filter's four integer digits, no
         * upper bound is checked here.
         */
        public void afterTextChanged(Editable editable) {

            String sum_assured = sumAssuredInputValue.getText().toString().trim();
            editTextSumAssuredFlag = false;

            if (sum_assured.isEmpty()) {

                Utilities.showErrorMsg(view);
                view.setError(getString(R.string.sum_assured) + " amount should not be empty.");
                view.getChildAt(0).requestFocus();
            } else if (sum_assured.equalsIgnoreCase(".")) {

                Utilities.showErrorMsg(view);
                view.setError(getString(R.string.sum_assured) + " amount is invalid.");
                view.getChildAt(0).requestFocus();
            } else if (Float.parseFloat(sum_assured) < 10) {

                Utilities.showErrorMsg(view);
                view.setError(getString(R.string.sum_assured) + " should not be less than 10 Crores.");
                view.getChildAt(0).requestFocus();
            } else {

                Utilities.removeErrorMsg(view);
                editTextSumAssuredFlag = true;
                Long sumAssuredValue = Long.parseLong(String.valueOf(Math.round(Double.parseDouble(sum_assured) * 10000000)));
                mSumAssured = String.valueOf(sumAssuredValue);
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreateView.
        outState.putString("sumassured", mSumAssured);
    }
}

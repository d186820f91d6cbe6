/*
 * Builds a labelled text-input field for a form control from one inflated LinearLayout: a header
 * TextView, the EditText, an optional action icon, plain info text and linkified info text. Typed
 * text flows through GenricTextWatcher to notifyDataChange, with decimal trimming and, for control
 * 141, character filtering. Focus changes swap the header between two prepared labels and run
 * per-control checks. Those checks post events on the default EventBus, or start a network lookup
 * through the API client, showing a progress dialog and, when offline, a retry dialog. For control
 * 141, aadharNumber holds the full digits, stored in shared preferences, while the field shows
 * only the last four.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsRequestBody;
import com.ralnovel.activities.models.errormodel.ClearEmpDataModel;
import com.ralnovel.activities.models.errormodel.EmpValidationErrorModel;
import com.ralnovel.activities.models.errormodel.IfscCodeValidationModel;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.EditTextControllerInfoClickedEvent;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEditTextController extends LabelledElementController {
    public static final String TAG = "CustomEditTextController";
    private EditText editText;
    private boolean isApplicationFinalized;
    private String inputType;
    private String placeholder;
    private LinearLayout parentLinearLayout;
    private TextView inputLayoutHeader;
    /**
     * Label used while focused, with the accent colour over its whole length.
     */
    private CharSequence focusInviewLabel;
    /**
     * Label used as hint and header while unfocused; a trailing "*" is drawn red.
     */
    private CharSequence focusOutviewLabel;
    private FontIconView mActionIv;
    private Context mContext;
    private TextInputLayout textInputLayout;
    /**
     * Full digits behind the masked display of control 141. createFieldView, the watcher and the
     * focus listener all read or write it.
     */
    private String aadharNumber = "";
    private String maskAadharNumber = "";
    private boolean lockInteraction;

    public CustomEditTextController(Context mContext, Control control, ControllerListener dataChangeListener, String datum, boolean isApplicationFinalized, long sectionId, String sectionTitle) {
        super(mContext, control, dataChangeListener, datum, sectionId, sectionTitle);
        this.mContext = mContext;
        this.inputType = control.getControlInputType();
        this.placeholder = control.getControlPlaceHolderText();
        this.isApplicationFinalized = isApplicationFinalized;
    }

    /**
     * This is a local check only, run when control 86 or 20032 loses focus. Non-empty text must
     * consist entirely of digits and be at most 10 long. For example, "12345678901" or "12A" posts
     * an error event; empty text posts nothing.
     */
    private void empValidationAPICall() {
        String enteredText = editText.getText().toString();
        if (!enteredText.isEmpty()) {
            if (!enteredText.matches("[0-9]{0,10}")) {
                EventBus.getDefault().post(new EmpValidationErrorModel("Employee Id should contain upto 10 digits", true, true));
            }
        }

    }

    /**
     * Non-empty text must be 10 or 11 letters or digits, or an error event is posted. With valid
     * text and a network, a progress dialog opens and the request is sent. Without a network, the
     * retry dialog is shown, and its positive button calls this method again.
     */
    private void getBankBranchDetails() {
        String ifscCode = editText.getText().toString();
        if (!ifscCode.isEmpty()) {
            if (!ifscCode.matches("[a-zA-Z0-9]{10,11}")) {
                EventBus.getDefault().post(new IfscCodeValidationModel("IFSC Code is invalid", true, true));
            } else {
                if (Utilities.isNetworkAvailable(mContext)) {
                    DialogUtils.displayProgressDialog(mContext, "Fetching Bank Details...", false);
                    HdfcApiClient.getInstance(mContext).getBankBranchDetails(new BankBranchDetailsRequestBody(ifscCode));
                } else {
                    retryDialog(mContext.getString(R.string.no_internet));
                }
            }
        }
    }

    /**
     * Text without "X" is taken as the full number. Text with "X" and more than four characters
     * counts every X, n, and keeps the first n stored digits followed by the typed rest. For
     * example, stored "123456789012" and typed "XXXXXXXX9013" give "123456789013". Shorter text
     * with X truncates the stored value to its length, which must be at least that long. A
     * 12-character result is shown as eight X plus its last four; anything else is returned as
     * typed.
     */
    private String getMaskedAadharNumber(String tempNumber) {
        if (!tempNumber.contains("X")) {
            this.aadharNumber = tempNumber;
        } else {
            int numberofX = 0;
            if (tempNumber.length() > 4) {
                int aadharLength = tempNumber.length();
                for (int i = 0; i < aadharLength; i++) {
                    char c = tempNumber.charAt(i);
                    if (c == 'X') numberofX++;
                }
                aadharNumber = aadharNumber.substring(0, numberofX) + tempNumber.substring(numberofX, aadharLength);
            } else {
                aadharNumber = aadharNumber.substring(0, tempNumber.length());
            }
        }
        SharedPreferenceUtils.getInstance(mContext).setAadharNumber(aadharNumber);
        maskAadharNumber = "";
        if (!aadharNumber.isEmpty() && aadharNumber.length() == 12) {
            for (int i = 0; i < aadharNumber.length() - 4; i++) {
                maskAadharNumber = maskAadharNumber.concat("X");
            }
            maskAadharNumber = maskAadharNumber + aadharNumber.substring(aadharNumber.length() - 4);
        } else {
            maskAadharNumber = tempNumber;
        }
        return maskAadharNumber;
    }

    private void retryDialog(String message) {
        // The progress dialog is closed first so it does not stay behind the retry prompt.
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialog(mContext, mContext.getString(R.string.retry), mContext.getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                if (dialogAction.equals(DialogAction.NEGATIVE)) {
                    materialDialog.dismiss();
                } else if (dialogAction.equals(DialogAction.POSITIVE)) {
                    materialDialog.dismiss();
                    getBankBranchDetails();
                }
            }
        }, message, false);
    }

    /**
     * Maps the control's one-letter input type; an unknown letter leaves the layout's input type
     * unchanged.
     */
    private void setInputType(@NonNull String type) {
        switch (type) {
            case "T":
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "N":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "E":
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "D":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;

        }
    }

    @Override
    protected View createFieldView() {
        Logger.i(TAG, "createFieldView " + getControl().getControlId());
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentLinearLayout = (LinearLayout) layoutInflater.inflate(R.layout.form_fontedtext_container, null);
        mActionIv = (FontIconView) parentLinearLayout.findViewById(R.id.form_popup_icon);
        inputLayoutHeader = (TextView) parentLinearLayout.findViewById(R.id.input_feild_header);
        textInputLayout = (TextInputLayout) parentLinearLayout.findViewById(R.id.input_feild_container);
        editText = (EditText) parentLinearLayout.findViewById(R.id.input_feild);
        String startText = getControl().getControlLabel();
        // The EditText takes the control id as its view id.
        editText.setId(getControl().getControlId().intValue());
        editText.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(startText)) {
            String title = startText.trim();
            SpannableString titleSpannableString = new SpannableString(title);
            titleSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            focusInviewLabel = titleSpannableString;
            // Only the last character is reddened, so the star shows red only when the label ends
            // with it, as in "Name *".
            if (title.contains("*")) {
                SpannableString focusOutLabel = new SpannableString(title);
                focusOutLabel.setSpan(new ForegroundColorSpan(Color.RED), title.length() - 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                focusOutviewLabel = focusOutLabel;
                editText.setHint(focusOutviewLabel);
                inputLayoutHeader.setText(focusOutviewLabel);
            } else {
                focusOutviewLabel = title;
                editText.setHint(focusOutviewLabel);
                inputLayoutHeader.setText(focusOutviewLabel);
            }
        }
        // The header starts collapsed and is expanded only when the control has prefilled data.
        com.ralnovel.activities.formbuilder.Utilities.collapseTextInpultLayoutHeader(inputLayoutHeader);
        if (!TextUtils.isEmpty(getControl().getControlPrefilledData())) {
            com.ralnovel.activities.formbuilder.Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
        }
        // For -12 the icon is shown and touches on the field are consumed. Returning true keeps
        // the EditText from taking focus, and each finger lift posts an info-click event carrying
        // the control id.
        if (getControl().getControlId() == -12) {
            mActionIv.setVisibility(View.VISIBLE);
            editText.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    EventBus.getDefault().post(new EditTextControllerInfoClickedEvent(getControl().getControlId()));
                }
                return true;
            });

        }
        if (!TextUtils.isEmpty(getControllerValue())) {
            boolean isAadharExist = false;
            if (getControl().getControlId() == 141)// masked aadhar
            {
                Logger.i("CreateFieldValue", "control value not null");
                isAadharExist = true;
                // The stored value is loaded first because getMaskedAadharNumber reads it when the
                // text contains X.
                aadharNumber = getControllerValue();
                Logger.i("CreateFieldValue", "aadharNumber loaded from control value");
                String maskAadharNumber = getMaskedAadharNumber(getControllerValue());
                editText.setText(maskAadharNumber);
            }
            if (!isAadharExist) {
                editText.setText(getControllerValue());
            }
            com.ralnovel.activities.formbuilder.Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
            inputLayoutHeader.setText(focusOutviewLabel);
        } else com.ralnovel.activities.formbuilder.Utilities.collapseTextInpultLayoutHeader(inputLayoutHeader);
        if (inputType != null) setInputType(inputType);
        if (getControl().getMaxLength() != null) {
            // Both filters are installed only when a max length is set, and setFilters replaces
            // any filters the layout had.
            InputFilter[] FilterArray = new InputFilter[2];
            FilterArray[0] = new InputFilter.LengthFilter(getControl().getMaxLength());
            FilterArray[1] = new CustomFilterWithRegex("");
            editText.setFilters(FilterArray);
        }
        editText.setEnabled(getControl().isInitialInteraction());
        // This uses the same lock rule as the checkbox: a control that cannot resume interaction
        // is disabled and locked once the application is finalized.
        if (!getControl().isResumeInteraction()) {
            if (isApplicationFinalized) {
                editText.setEnabled(false);
                lockInteraction = true;
            } else lockInteraction = false;
        } else {
            lockInteraction = false;
        }
        // The watcher and focus listener are added after the initial setText, so loading a value
        // does not call notifyDataChange.
        editText.addTextChangedListener(new GenricTextWatcher(editText));
        editText.setOnFocusChangeListener(new EditTextFocusChangeListener(editText));
        TextView infoTV = (TextView) parentLinearLayout.findViewById(R.id.info_text);
        if (!TextUtils.isEmpty(getControl().getInfoText())) {
            infoTV.setVisibility(View.VISIBLE);
            infoTV.setText(getControl().getInfoText());
        } else {
            infoTV.setVisibility(View.GONE);
        }
        TextView clickableInfoTV = (TextView) parentLinearLayout.findViewById(R.id.clickable_info_text);
        if (getControl().getClickableInfoText() != null) {
            String clickableText = getControl().getClickableInfoText().getInfoText();
            clickableInfoTV.setVisibility(View.VISIBLE);
            clickableInfoTV.setText(clickableText);
            if (!TextUtils.isEmpty(getControl().getClickableInfoText().getClickableText())) {
                // The clickable text is compiled as a regex, so its special characters act as
                // pattern syntax. Every match becomes a link, and the transform filter points each
                // one at the configured link.
                Pattern pattern = Pattern.compile(getControl().getClickableInfoText().getClickableText());
                Linkify.addLinks(clickableInfoTV, pattern, null, null, new Linkify.TransformFilter() {
                    @Override
                    public String transformUrl(final Matcher match, String url) {
                        return getControl().getClickableInfoText().getLink();
                    }
                });
                clickableInfoTV.setLinkTextColor(Color.parseColor("#2E7BAF"));
            }
        } else clickableInfoTV.setVisibility(View.GONE);
        return parentLinearLayout;
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        return null;
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> selectOptions) {

    }

    @Override
    public void setEnable(boolean enable) {
        // Ignored while locked, matching CheckboxController.setEnable.
        if (!lockInteraction) {
            Logger.i(TAG, "setEnable " + enable);
            getFieldView();
            editText.setEnabled(enable);
        }
    }

    @Override
    protected void setFeildValue(String fieldValue) {
        Logger.d(TAG, "Inside set field value " + fieldValue);
        // Null or empty values are ignored, so this cannot clear the field. A non-empty value
        // fires the watcher, which reports it.
        if (!TextUtils.isEmpty(fieldValue))
            editText.setText(fieldValue);
    }

    @Override
    protected void setFieldLabel(String fieldLabel) {
        inputLayoutHeader.setText(fieldLabel);
    }

    class GenricTextWatcher implements TextWatcher {
        private EditText mView;

        private GenricTextWatcher(EditText v) {
            mView = v;
        }

        /**
         * This runs only when both decimal lengths are set. The text is reformatted by
         * PerfectDecimal and the cursor moved to the end. The setText re-enters this method, which
         * stops once the text already equals its formatted form.
         */
        public void afterTextChanged(Editable editable) {
            if (getControl().getLengthBeforeDecimal() == null || getControl().getLengthAfterDecimal() == null)
                return;
            if (mView != null) {
                String stringAfterFocus = mView.getText().toString();
                if (stringAfterFocus.isEmpty()) return;
                String perfectDecimal = Utilities.PerfectDecimal(stringAfterFocus, getControl().getLengthBeforeDecimal(), getControl().getLengthAfterDecimal());
                if (!TextUtils.isEmpty(perfectDecimal) && !perfectDecimal.equals(stringAfterFocus)) {
                    mView.setText(perfectDecimal);
                    int pos = mView.getText().length();
                    mView.setSelection(pos);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (!s.toString().isEmpty()) {
                // Any non-empty input clears the error shown on the input layout.
                Utilities.removeErrorMsg(textInputLayout);
            }
            // For 141, text with characters other than digits, commas or X is cleaned and written
            // back, which re-enters this method. The current string, possibly still holding X, is
            // then reported.
            if (getControl().getControlId() == 141) {
                String currentString = s.toString();
                if (!currentString.matches("^[0-9,X]*$")) {
                    if (currentString.isEmpty()) return;
                    if (!currentString.matches("[X]\\d")) {
                        currentString = Utilities.removeAlphabate(currentString);
                    }
                    mView.setText(currentString);
                }
                notifyDataChange(currentString);
                return;
            }
            notifyDataChange(s.toString());
        }
    }

    class EditTextFocusChangeListener implements View.OnFocusChangeListener {
        private EditText mView;


        public EditTextFocusChangeListener(EditText view) {
            this.mView = view;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Logger.d("EditTextController", "hasFocus " + hasFocus);
            if (!hasFocus) {
                // Control 86 or 20032 posts a clear-data event with flags (true, true) before the
                // local ID check. Control 100066 posts it with (true, false) before the code
                // lookup.
                if (getControl().getControlId() == 86 || getControl().getControlId() == 20032)
                {
                    EventBus.getDefault().post(new ClearEmpDataModel(true, true));
                    empValidationAPICall();
                } else if (getControl().getControlId() == 100066) {//getBankBranchDetails
                    EventBus.getDefault().post(new ClearEmpDataModel(true, false));
                    getBankBranchDetails();
                }
                // On leaving the field, non-empty text is passed through getMaskedAadharNumber,
                // which updates the stored digits and shows the masked form.
                if (getId() == 141 && mView != null) {
                    String stringAfterFocus = mView.getText().toString();
                    if (!TextUtils.isEmpty(stringAfterFocus)) {
                        stringAfterFocus = getMaskedAadharNumber(stringAfterFocus);
                        if (!TextUtils.isEmpty(stringAfterFocus)) mView.setText(stringAfterFocus);
                    }

                }
                // The header collapses only when the field is empty. The unfocused label is
                // restored as both hint and header.
                if (TextUtils.isEmpty(editText.getText().toString()))
                    com.ralnovel.activities.formbuilder.Utilities.collapseTextInpultLayoutHeader(inputLayoutHeader);
                editText.setHint(focusOutviewLabel);
                inputLayoutHeader.setText(focusOutviewLabel);

            } else {
                // On focus the header expands with the focused label, and the hint is dropped so
                // it does not duplicate the header.
                com.ralnovel.activities.formbuilder.Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
                inputLayoutHeader.setText(focusInviewLabel);
                editText.setHint(null);
                // The full digits are saved and the field is cleared for retyping. Clearing fires
                // the watcher, which reports an empty value.
                if (getId() == 141 && mView != null) {
                    SharedPreferenceUtils.getInstance(mContext).setAadharNumber(aadharNumber);
                    mView.setText("");
                }
            }
        }

    }

}

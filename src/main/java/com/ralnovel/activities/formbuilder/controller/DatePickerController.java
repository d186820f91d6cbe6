/*
 * Shows a read-only text field that opens a DatePickerDialog on click and stores the picked day as
 * a dd-MMM-yyyy string. createFieldView builds the views, sets up the label spans and the lock
 * state, and creates simpleDateFormat and the starting date, so it must run before a click can
 * open the dialog. openDatePickerDialog seeds the dialog from the stored value, and setInputType
 * bounds it by the control's input type. dateSetListener then checks the pick with validateDate,
 * writes it to the field, posts MinorAge for an age under 18 and reports the value through
 * notifyDataChange.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.Utilities;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.MinorAge;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DatePickerController extends LabelledElementController implements View.OnClickListener ,View.OnFocusChangeListener {

    public static final String TAG = "DatePickerController";
    private Context context;
    /**
     * Label for the unfocused state, also used as the hint. It is the raw label, or the label with
     * its last character in red when the label contains an asterisk.
     */
    private CharSequence focusOutviewLabel;
    /**
     * Header label while focused, with the whole text in the accent colour; it stays null when the
     * control has no label.
     */
    private CharSequence focusInviewLabel;
    private TextInputLayout textInputLayout;
    private TextView inputLayoutHeader;
    private EditText editText;
    /**
     * Created in createFieldView; both parsing the stored value and formatting a picked date
     * depend on it.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Starting date for the dialog: the parsed stored value, or the current time when there is no
     * value or it fails to parse.
     */
    private Date date;
    private DatePickerDialog datePickerDialog;
    /**
     * True when the application is finalized and the control does not allow resumed interaction;
     * setEnable then leaves the field disabled.
     */
    private boolean lockInteraction;
    private boolean isApplicationFinalized;

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            Logger.i(TAG," Date: "+dayOfMonth+"-"+monthOfYear+"-"+year);
            // Date counts years from 1900 and months from zero, as DatePicker does for months.
            // Picking 5 March 2000 gives monthOfYear 2 and new Date(100, 2, 5), which is formatted
            // as 05-Mar-2000 at midnight.
            Date returnedDate = new Date(year-1900,monthOfYear,dayOfMonth);

            // Without an input type the selected date is ignored
            if(getControl().getControlInputType()==null)
                return;

            // The picked date is at midnight. With input type future, even today is before the
            // current time and is refused; with past or recentpast, today passes.
            if(!validateDate(getControl().getControlInputType(), returnedDate))
                return;

            editText.setText(simpleDateFormat.format(returnedDate));

            // A filled field shows its label in the expanded header instead of as the hint.
            Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
            inputLayoutHeader.setText(focusOutviewLabel);
            editText.setHint(null);


            // Age runs from the picked date to now. Below 18, a MinorAge(true) event goes to the
            // default EventBus; nothing is posted for older ages.
            String age = String.valueOf(com.ralnovel.activities.utils.Utilities.calculateAge
                    (returnedDate, new Date()));

            if(age != null && !age.isEmpty() && Integer.parseInt(age) < 18){
                EventBus.getDefault().post(new MinorAge(true));
            }

            // The same formatted string written into the field is reported as the new value.
            notifyDataChange(simpleDateFormat.format(returnedDate));


        }
    };

    /**
     * isApplicationFinalized is kept for createFieldView, where together with the control's resume
     * flag it decides lockInteraction.
     */
    public DatePickerController(Context context, Control control, ControllerListener viewListener, String label, boolean isApplicationFinalized, long groupId, String value) {
        super(context, control, viewListener, label, groupId, value);
        this.context = context;
        this.isApplicationFinalized = isApplicationFinalized;
    }

    /**
     * Builds a new dialog on every call. A stored value seeds it, with today as the fallback when
     * parsing fails. With no value, recentpast starts at the date field, which createFieldView
     * sets to now in that case; every other type starts at 1 January 1980 (month 0).
     */
    private void openDatePickerDialog (){

        if(getControllerValue()!=null && !getControllerValue().isEmpty()) {
            try {
                date = simpleDateFormat.parse(getControllerValue());
            } catch (ParseException e) {
                date = Calendar.getInstance().getTime();
            }
            datePickerDialog = new DatePickerDialog(getContext(), dateSetListener, date.getYear()+1900, date.getMonth(), date.getDate());
        }else{
            if("recentpast".equalsIgnoreCase(getControl().getControlInputType())){
                datePickerDialog = new DatePickerDialog(getContext(), dateSetListener, date.getYear()+1900, date.getMonth(), date.getDate());
            }else {
                datePickerDialog = new DatePickerDialog(getContext(), dateSetListener, 1980, 0, 1);
            }
        }

        // Bounds apply to the dialog just built, so this must follow its construction; a null
        // input type leaves the picker unbounded.
        if(getControl().getControlInputType()!=null)
            setInputType(getControl().getControlInputType());

        datePickerDialog.show();
    }

    /**
     * Only limits what the picker offers, while validateDate still checks the returned date.
     * universal and unknown types set no bound.
     */
    private void setInputType(@NonNull String inputType){

        switch (inputType.toLowerCase()) {

            case "universal":

                break;
            case "future":
                // The minimum is 20000 ms, that is 20 seconds, before the current time.
                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis()-20000);

                break;
            case "past":
            case "recentpast":
                // recentpast shares the past rule: the maximum is the current moment.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());

                break;
            default:

                break;

        }
    }

    /**
     * Returns false and shows a toast in two cases: a future control gets a date before now, or a
     * past or recentpast control gets a date after now. Every other type passes.
     */
    private boolean validateDate(String inputType, Date returnedDate){

        boolean validate = true;

        if(inputType.equalsIgnoreCase("future")) {
            if(returnedDate.before(Calendar.getInstance().getTime())) {
                Toast.makeText(getContext(), "You can not select past date", Toast.LENGTH_SHORT).show();
                validate = false;
            }
        }else if(inputType.equalsIgnoreCase("past")|| inputType.equalsIgnoreCase("recentpast")) {
            if(returnedDate.after(Calendar.getInstance().getTime())) {
                Toast.makeText(getContext(), "You can not select future date", Toast.LENGTH_SHORT).show();
                validate = false;
            }
        }

        return validate;
    }

    @Override
    protected View createFieldView() {

        Logger.i(TAG, "createFieldView " +getControl().getControlId());
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(getContext().LAYOUT_INFLATER_SERVICE);

        View containerView = inflater.inflate(R.layout.form_fontedtext_container,
                null);

        textInputLayout = (TextInputLayout) containerView.findViewById(R.id.input_feild_container);
        inputLayoutHeader = (TextView) containerView.findViewById(R.id.input_feild_header);

        // The key listener and focusability are removed below, so text only arrives through the
        // dialog or setFeildValue.
        editText = (EditText) textInputLayout.findViewById(R.id.input_feild);

        /*
        * Setting Date using Date Picker Dialog
        * */
        editText.setKeyListener(null);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.calendar_icon ,0);
        editText.setFocusable(false);

        String label = getControl().getControlLabel();

        if(!TextUtils.isEmpty(label)) {

            SpannableString ss = new SpannableString(label);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources()
                    .getColor(R.color.colorAccent));
            // Whole label in the accent colour, shown in the header while focused.
            ss.setSpan(foregroundColorSpan, 0, label.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            focusInviewLabel = ss;

            if(label.contains("*")) {
                SpannableString spannableString = new SpannableString(label);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                // Only the last character turns red. For "Birth Date*" (length 11) the span is 10
                // to 11, covering the asterisk.
                spannableString.setSpan(
                        colorSpan,
                        label.length() -1,
                        label.length() ,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                focusOutviewLabel = spannableString;
                editText.setHint(spannableString);
            } else {
                focusOutviewLabel = label;
                editText.setHint(label);
            }
        }

        // The header starts collapsed and prefilled data expands it. The value check below decides
        // the final state, collapsing the header again when there is no stored value.
        Utilities.collapseTextInpultLayoutHeader(inputLayoutHeader);

        if(!TextUtils.isEmpty(getControl().getControlPrefilledData())){
            Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
        }

        if(!TextUtils.isEmpty(getControllerValue())) {
            editText.setText(getControllerValue());
            Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
            inputLayoutHeader.setText(focusOutviewLabel);

        } else {
            Utilities
                    .collapseTextInpultLayoutHeader
                            (inputLayoutHeader);
        }

        // Enablement starts from the initial interaction flag. A finalized application without
        // resume interaction then forces it off and locks it.
        editText.setEnabled(getControl().isInitialInteraction());

        if(!getControl().isResumeInteraction() && isApplicationFinalized){
            editText.setEnabled(false);
            lockInteraction = true;
        } else {
            lockInteraction = false;
        }

        editText.setOnClickListener(this);

        // The format must exist before the stored value is parsed below and before any click opens
        // the dialog.
        simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        if(getControllerValue()!=null && !getControllerValue().isEmpty()) {
            try {
                date = simpleDateFormat.parse(getControllerValue());
            } catch (ParseException e) {
                date = Calendar.getInstance().getTime();
            }
        }else {
            date = Calendar.getInstance().getTime();
        }

        editText.setOnFocusChangeListener(this);

        // Clears the layout's error message once the text is non-empty.
        editText.addTextChangedListener(new GenricTextWatcher(textInputLayout));

        return containerView;
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        // Date fields carry no option list, so null is returned and setOptions ignores its input.
        return null;
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> controlDatumArrayList) {
    }

    @Override
    public void onClick(View view) {

        Date currentDate = new Date(System.currentTimeMillis());
        Logger.i(TAG, "Current Date: "+currentDate.toString());

        // currentDate is only logged; the dialog is rebuilt on each click.
        openDatePickerDialog();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        Logger.d("EditTextController", "hasFocus "+hasFocus);
        // Losing focus restores the unfocused label as hint and header, and collapses the header
        // only when the field is empty. Gaining focus expands it with the accent label and clears
        // the hint.
        if(!hasFocus){
            if(TextUtils.isEmpty(editText.getText().toString())){
                Utilities.collapseTextInpultLayoutHeader(inputLayoutHeader);
            }
            editText.setHint(focusOutviewLabel);
            inputLayoutHeader.setText(focusOutviewLabel);
        } else {
            Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
            inputLayoutHeader.setText(focusInviewLabel);
            editText.setHint(null);
        }
    }

    @Override
    public void setEnable(boolean isEnable) {

        // A locked field ignores enable requests.
        if(!lockInteraction){
            Logger.i(TAG, "setEnable "+isEnable);
            View view = getFieldView();
            editText.setEnabled(isEnable);
        }
    }

    @Override
    protected void setFeildValue(String value) {
        // An empty value leaves the current text in place; other values are written as given,
        // without parsing against dd-MMM-yyyy.
        if(!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    @Override
    protected void setFieldLabel(String label) {
        //NA
    }

    /**
     * Removes the error message from the wrapped TextInputLayout as soon as text is present;
     * clearing the text does not bring the error back.
     */
    class GenricTextWatcher implements TextWatcher {

        private TextInputLayout mView;

        private GenricTextWatcher(TextInputLayout view) {
            mView = view;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

            if(!s.toString().isEmpty())
                com.ralnovel.activities.utils.Utilities.removeErrorMsg(mView);

        }
    }
}

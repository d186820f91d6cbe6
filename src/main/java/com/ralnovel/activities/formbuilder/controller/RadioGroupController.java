/*
 * Shows a group of radio buttons built from the options and stores the checked option's name and
 * code. setOptions fills two parallel lists, option records and their names, and rebuilds the
 * buttons if the group already exists. Each button's id is its position, so a checked id indexes
 * the name list directly. createFieldView reads strings, so setOptions has to run first. A
 * finalized application locks the group unless the control allows resume interaction.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.NriValueChangedEvent;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RadioGroupController extends LabelledElementController implements RadioGroup.OnCheckedChangeListener {

    public static final String TAG = "RadioGroupController";

    private TextView radioHeading;
    private RadioGroup radioGroupContainer;
    private String value;
    private ArrayList<String> strings;
    private ArrayList<ControlDatum> controlDataList;

    private boolean lockInteraction;
    private boolean isApplicationFinalized;

    public RadioGroupController(Context context, Control control, ControllerListener controllerListener, String name, boolean isApplicationFinalized, long mSectionId, String processId) {
        super(context, control, controllerListener, name, mSectionId, processId);
        this.isApplicationFinalized = isApplicationFinalized;
    }

    /**
     * Orientation is horizontal for fewer than three options, e.g. two options sit in a row and
     * three stack. Button ids run 0..n-1, matching positions in strings, for check(index) and
     * getChildAt(index).
     */
    private void createRadioButton
            (ArrayList<String> strings) {
        Logger.i(TAG, "createRadioButton");
        radioGroupContainer.setOrientation(strings.size() < 3 ? RadioGroup.HORIZONTAL : RadioGroup.VERTICAL);
        radioGroupContainer.removeAllViews();

        // The listener is detached around clearCheck, so the -1 it reports does not empty the
        // stored value and code.
        if (radioGroupContainer.getCheckedRadioButtonId() != -1) {
            radioGroupContainer.setOnCheckedChangeListener(null);
            radioGroupContainer.clearCheck();
            radioGroupContainer.setOnCheckedChangeListener(this);
        }

        int id = 0;
        for (String string : strings) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setTypeface(Utilities.getTypeFace(getContext(), Typeface.NORMAL));
            radioButton.setId(id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                radioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2E7BAF")));
            }
            radioGroupContainer.addView(radioButton);
            radioButton.setText(string);
            id++;
        }
    }

    @Override
    protected View createFieldView() {
        Logger.i(TAG, "createFieldView :" + getControl().getControlId());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        RelativeLayout container = (RelativeLayout) inflater.inflate(R.layout.form_radiogroup_container, null);
        radioHeading = (TextView) container.findViewById(R.id.radio_title);
        if (getControl().getControlLabel() != null)
            radioHeading.setText(getControl().getControlLabel());
        radioGroupContainer = (RadioGroup) container.findViewById(R.id.radiogroup_container);
        createRadioButton(strings);
        // The stored value is restored before the listener is attached below, so restoring it does
        // not run onCheckedChanged or notify a change.
        if (getControllerValue() != null && strings.contains(getControllerValue())) {
            int id = strings.indexOf(getControllerValue());
            radioGroupContainer.check(id);
        }
        radioGroupContainer.setOnCheckedChangeListener(this);
        container.setEnabled(getControl().isInitialInteraction());

        for (int index = 0; index < radioGroupContainer.getChildCount(); index++) {
            View radioButton = radioGroupContainer.getChildAt(index);
            radioButton.setEnabled(getControl().isInitialInteraction());
        }
        // Recorded as lockInteraction, which makes later setEnable calls do nothing.
        boolean diableFlag = false;
        if (!getControl().isResumeInteraction() && isApplicationFinalized) {
            container.setEnabled(false);
            for (int index = 0; index < radioGroupContainer.getChildCount(); index++) {
                View radioButton = radioGroupContainer.getChildAt(index);
                radioButton.setEnabled(false);
            }
            diableFlag = true;
        }
        lockInteraction = diableFlag;
        return container;
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        return controlDataList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // An unchecked group stores an empty value and a null code.
        if (checkedId == -1) {
            setValueCode(null);
            setValue("");
        } else {
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            value = radioButton.getText().toString();
            notifyDataChange(value);
            /*
             * If Control has Code then store it in control data model
             */
            ControlDatum datum = new ControlDatum(value);

            String code = controlDataList.get(controlDataList.indexOf(datum)).getCode();
            // An empty code clears the earlier code.
            setValueCode(code != null && !code.isEmpty() ? code : null);
            Logger.i(TAG, value);

            // Only control id 12 posts this event, and only when the controller value equals "yes"
            // ignoring case.
            if (getControl().getControlId().equals(12l) && getControllerValue().equalsIgnoreCase("yes")) {
                EventBus.getDefault().post(new NriValueChangedEvent(value));
            }
        }
    }

    @Override
    public void setEnable(boolean enable) {
        // When unlocked, the container and every button get the same state.
        if (!lockInteraction) {
            getFieldView().setEnabled(enable);
            for (int index = 0; index < radioGroupContainer.getChildCount(); index++) {
                View radioButton = radioGroupContainer.getChildAt(index);
                radioButton.setEnabled(enable);
            }
        }
    }

    @Override
    protected void setFeildValue(String text) {
        // Text that is not among the options is ignored. Checking a button fires onCheckedChanged,
        // which stores the value and code.
        if (strings.contains(text)) {
            int id = strings.indexOf(text);
            ((RadioButton) radioGroupContainer.getChildAt(id)).setChecked(true);
        }
    }

    @Override
    protected void setFieldLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            // Only the last character is coloured red, e.g. "Gender *" (length 8) reddens index 7.
            if (label.contains("*")) {
                SpannableString ss = new SpannableString(label);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
                ss.setSpan(fcs, label.length() - 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                radioHeading.setText(ss);
            } else {
                radioHeading.setText(label);
            }
        }
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> options) {
        Logger.i(TAG, "setOptions");
        strings = new ArrayList<>();
        controlDataList = new ArrayList<>();
        Logger.d(TAG, options.toString());
        for (ControlDatum datum : options) {
            controlDataList.add(datum);
            strings.add(datum.getName());
        }
        // The group exists only after createFieldView; before that, createFieldView builds the
        // buttons from these lists.
        if (radioGroupContainer != null) {
            createRadioButton(strings);
        }
        /*
         * while setting options update code and set it to data model
         */
        if (getControllerValue() != null && strings.contains(getControllerValue())) {
            String code = controlDataList.get(controlDataList.indexOf(new ControlDatum(getControllerValue()))).getCode();
            // A missing or empty code leaves the earlier stored code unchanged.
            if (code != null && !code.isEmpty()) {
                setValueCode(code);
            }
        }
    }
}

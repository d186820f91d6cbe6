/*
 * Shows a form control as a vertical radio group with one radio button per option, each followed
 * by a "know more" text that opens that option's info dialog, plus a header info icon for the
 * control's own info. setOptions fills two parallel lists, the option objects and their names, and
 * createFieldView builds the buttons from them, so it expects setOptions to have run first. Each
 * button's id equals its option's index, so a name's index in strings is also the id to check.
 * When the checked button changes, onCheckedChanged stores the chosen name and that option's code
 * through the base class.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.NriValueChangedEvent;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RadioGroupInfoController  extends LabelledElementController implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "RadioGroupInfoController";
    private RadioGroup radioGroupContainer;
    /**
     * Option names in the same order as controlDataList, so index i here is both option i and
     * radio button id i.
     */
    private ArrayList<String> strings;
    private ArrayList<ControlDatum> controlDataList;
    /**
     * Name of the last checked option. createRadioButton uses it to re-check the same option after
     * rebuilding the buttons.
     */
    private String value;
    private boolean isApplicationFinalized;

    public RadioGroupInfoController(Context context, Control control, ControllerListener eventListener, String formName, boolean isApplicationFetched, long groupControlId, String mProductCode) {
        super(context, control, eventListener, formName, groupControlId, mProductCode);
        this.isApplicationFinalized = isApplicationFetched;
    }

    @Override
    protected View createFieldView() {
        Logger.i(TAG, "createFieldView :" + getControl().getControlId());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout container = (RelativeLayout)  inflater.inflate(R.layout.form_radiogroup_info_container, null);
        TextView typeOrCode = (TextView) container.findViewById(R.id.radio_title);
        String controlLabel = getControl().getControlLabel();
        // Colors only the final character red. With a label such as "Gender*", that character is
        // the asterisk.
        if(!TextUtils.isEmpty(controlLabel)) {
            if (controlLabel.contains("*")) {

                SpannableString ss = new SpannableString(controlLabel);
                ss.setSpan(new ForegroundColorSpan(Color.RED), controlLabel.length() - 1, controlLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                typeOrCode.setText(ss);
            } else {

                typeOrCode.setText(controlLabel);
            }
        }
        radioGroupContainer = (RadioGroup) container.findViewById(R.id.radiogroup_container);
        FontIconView infoIcon = (FontIconView) container.findViewById(R.id.radio_info_img);
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCustomInfoDialog(getContext(), "", getControl().getInfo(), Utilities.getString(getContext(), R.string.info_icon), R.color.blue_icon_color, new ProceedToRetry() {
                    @Override
                    public void onRetry() {

                    }
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        radioGroupContainer.setEnabled(getControl().isInitialInteraction());
        createRadioButton(controlDataList);
        // The stored value is checked only if it matches an option name. check takes a button id,
        // which here equals the option's index.
        if (getControllerValue() != null && strings.contains(getControllerValue())) {
            value = getControllerValue();
            radioGroupContainer.check(strings.indexOf(getControllerValue()));
        }
        // The listener is attached after the initial checks, so restoring a stored value while
        // building the view does not run onCheckedChanged.
        radioGroupContainer.setOnCheckedChangeListener(this);
        return container;
    }

    private void createRadioButton(final ArrayList<ControlDatum> dataList) {
        Logger.i(TAG, "createRadioButton");
        // Removes the old buttons so that a second call from setOptions replaces them rather than
        // adding to them.
        radioGroupContainer.removeAllViews();
        int counter = 0;
        // The previous selection is copied before the group is cleared, so it can be checked again
        // by index once the new buttons exist.
        String temp = value;
        if (radioGroupContainer.getCheckedRadioButtonId() != -1) {
            radioGroupContainer.clearCheck();
        }
        radioGroupContainer.setOrientation(LinearLayout.VERTICAL);
        for (final ControlDatum controlDatum : dataList) {
            RadioButton radioBtn = new RadioButton(getContext());
            radioBtn.setTypeface(Utilities.getTypeFace(getContext(), Typeface.NORMAL));
            // Ids run 0, 1, 2 in list order, matching each name's index in strings. The "know
            // more" texts get no id.
            radioBtn.setId(counter++);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setButtonTintList exists only from Lollipop onward, so older devices keep the
                // default tint.
                radioBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2E7BAF")));
            }
            // Adding the button first and then its text keeps each option's button at child
            // position 2*i.
            radioGroupContainer.addView(radioBtn);
            radioBtn.setText(controlDatum.getName());

            TextView textView = new TextView(getContext());
            textView.setPadding(Utilities.dpToPx(30,getContext()),0,0,0);
            textView.setTextColor(getContext().getResources().getColor(R.color.primary_blue));
            textView.setText(getContext().getString(R.string.know_more));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showCustomInfoDialog(getContext(), "", controlDatum.getInfo(), Utilities.getString(getContext(), R.string.info_icon), R.color.blue_icon_color, new ProceedToRetry() {
                        @Override
                        public void onRetry() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            radioGroupContainer.addView(textView);
        }
        // For example, if the previous value was "No" and "No" is now at index 1, check(1) selects
        // it again. If the name is gone, nothing is checked.
        if (strings.contains(temp)) {
            radioGroupContainer.check(strings.indexOf(temp));
        }
    }



    @Override
    public ArrayList<ControlDatum> getOptions() {
        return controlDataList;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, final int i) {
        // An id of -1 means the selection was cleared, for example by clearCheck, so the code
        // becomes null and the value becomes empty.
        if (i == -1) {
            setValueCode(null);
            setValue("");
        } else {
            RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(i);
            value = checkedRadioButton.getText().toString();
            notifyDataChange(value);
            // The option is found with indexOf on a ControlDatum built from the button text, so
            // the match depends on ControlDatum.equals. An empty code is stored as null.
            final ControlDatum tempData = new ControlDatum(value);
            String code = controlDataList.get(controlDataList.indexOf(tempData)).getCode();
            setValueCode(null != code && !code.isEmpty() ? code : null);

                Logger.i(TAG, value);
            // Control id 12 alone posts an NriValueChangedEvent, and only when getControllerValue
            // equals "yes" ignoring case.
            if (getControl().getControlId().equals(12L)) {

                if (getControllerValue().equalsIgnoreCase("yes")) {
                    EventBus.getDefault().post(new NriValueChangedEvent(value));
                }
            }
        }
    }

    @Override
    public void setEnable(boolean b) {
        // Only RadioButton children change state. The "know more" texts stay clickable whatever b
        // is.
        getFieldView().setEnabled(b);
        for (int idx = 0; idx < radioGroupContainer.getChildCount(); idx++) {
            View child = radioGroupContainer.getChildAt(idx);
            if (child instanceof RadioButton) {
                child.setEnabled(b);
            }
        }
    }

    @Override
    protected void setFieldLabel(String s) {
    }

    @Override
    protected void setFeildValue(String s) {
        // Setting the child checked inside the group runs onCheckedChanged, so the value and code
        // are recorded just as for a tap.
        if (strings.contains(s)) {
            // Each option occupies two children: the radio button and its "know more" text
            ((RadioButton) radioGroupContainer.getChildAt(strings.indexOf(s) * 2)).setChecked(true);
        }
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> list) {
        Logger.i(TAG, "setOptions");
        // New lists on each call, so a new option set fully replaces the earlier one.
        strings = new ArrayList<>();
        controlDataList = new ArrayList<>();
        Logger.d(TAG,list.toString());
        for (ControlDatum datum : list) {
            controlDataList.add(datum);
            strings.add(datum.getName());
        }
        // Before createFieldView has run there is no group to fill, and createFieldView builds the
        // buttons itself later.
        if (null != radioGroupContainer) {
            createRadioButton(list);
        }
        // Looks up the code for an already stored value so it is set before any tap. A null or
        // empty code leaves the current code unchanged.
        if (getControllerValue() != null && strings.contains(getControllerValue())) {
            final ControlDatum tempData = new ControlDatum(getControllerValue());
            String code = controlDataList.get(controlDataList.indexOf(tempData)).getCode();
            if (null != code && !code.isEmpty()) {
                setValueCode(code);
            }
        }
    }
}

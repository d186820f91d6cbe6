/*
 * Renders a form control as a single CheckBox whose checked state comes from the stored controller
 * value, and reports every toggle back through notifyDataChange. createFieldView builds the
 * widget, decides once whether interaction is locked, and registers the controller as its own
 * change listener. setEnable respects that lock, and setFeildValue reapplies a later value using
 * the same string normalisation. Control 5001 has asterisks stripped from its label and reports
 * "1"/"0" instead of "true"/"false".
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;

public class CheckboxController extends LabelledElementController implements CompoundButton.OnCheckedChangeListener {

    private CheckBox mCheckBox;
    private boolean isApplicationFinalized;
    /**
     * Set only in createFieldView; while true, setEnable does nothing, so a finalized control that
     * cannot resume interaction stays disabled.
     */
    private boolean lockInteraction;

    public CheckboxController(Context mContext, Control control, ControllerListener dataChangeListener, String controllerValue, boolean isApplicationFinalized, long sectionId, String sectionTitle) {
        super(mContext, control, dataChangeListener, controllerValue, sectionId, sectionTitle);
        this.isApplicationFinalized = isApplicationFinalized;
    }

    public static final String TAG = "CheckboxController";

    @Override
    protected View createFieldView() {
        Logger.i(TAG, "createFieldView : " + getControl().getControlId());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCheckBox = (CheckBox) inflater.inflate(R.layout.form_checkbox_container, null);
        // The enabled state starts from isInitialInteraction, but a control that cannot resume
        // interaction is forced off and locked once the application is finalized.
        mCheckBox.setEnabled(getControl().isInitialInteraction());
        if (!getControl().isResumeInteraction()) {
            if (isApplicationFinalized) {
                mCheckBox.setEnabled(false);
                lockInteraction = true;
            } else lockInteraction = false;
        } else {
            lockInteraction = false;
        }
        String value = getControllerValue();
        // Stored values may be "1"/"Yes" or "0"/"No". Boolean.valueOf accepts only "true" in any
        // case, so "Yes" would otherwise show unchecked. The controller value must be non-null
        // here or equals throws.
        if (value.equals("1") || value.equalsIgnoreCase("Yes")) value = "true";
        if (value.equals("0") || value.equalsIgnoreCase("No")) value = "false";
        // Any other string, e.g. "Y" or "", leaves the box unchecked.
        mCheckBox.setChecked(Boolean.valueOf(value));
        if (getControl().getControlLabel() != null) {
            String startTitle = getControl().getControlLabel();
            String title;
            // For 5001 every "*" is removed, so "Agree*" is shown as "Agree".
            if (getControl().getControlId() == 5001) {
                title = startTitle.replace("*", "");
            } else {
                title = getControl().getControlLabel();
            }
            mCheckBox.setText(title);
        }
        // The listener is attached after setChecked, so loading the initial state does not fire a
        // data change.
        mCheckBox.setOnCheckedChangeListener(this);
        return mCheckBox;
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        return null;
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> selectOptions) {
        Logger.i(TAG, "setOptions");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A check yields "1" for 5001 and "true" for every other control; an uncheck yields "0" or
        // "false". Both forms are read back correctly by createFieldView and setFeildValue.
        String checkedIntrugerValue = String.valueOf(isChecked ? 1 : 0);
        String checkedBooleanValue = String.valueOf(isChecked);
        notifyDataChange(getControl().getControlId() == 5001 ? checkedIntrugerValue : checkedBooleanValue);
        Logger.i(TAG, getControl().getControlId() + " : " + String.valueOf(isChecked));
    }

    @Override
    public void setEnable(boolean enable) {

        // Skipped entirely while locked, whatever enable is.
        if (!lockInteraction) {
            Logger.i(TAG, "setEnable " + getControl().getControlId() + " : " + enable);
            getFieldView().setEnabled(enable);
        }

    }

    @Override
    protected void setFeildValue(String fieldValue) {
        Logger.i(TAG, "setFeildValue : " + getControl().getControlId() + " : " + fieldValue);
        if (fieldValue.equals("1") || fieldValue.equalsIgnoreCase("Yes")) fieldValue = "true";
        if (fieldValue.equals("0") || fieldValue.equalsIgnoreCase("No")) fieldValue = "false";
        // Android calls onCheckedChanged when setChecked actually changes the state, so a
        // programmatic value here is also reported through notifyDataChange. mCheckBox exists only
        // after createFieldView.
        mCheckBox.setChecked(Boolean.parseBoolean(fieldValue));
    }


    @Override
    protected void setFieldLabel(String fieldLabel) {
        mCheckBox.setText(fieldLabel);
    }
}

/*
 * Shows a boolean form field as an on/off switch and reports each change of its checked state as
 * the text "true" or "false". createFieldView builds the switch and must run before setFeildValue
 * or setFieldLabel, because both use the switch it creates. If the application is finalized and
 * the control does not allow interaction on resume, the switch is disabled for good, and
 * lockInteraction turns later setEnable calls into no-ops.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;

public class SwitchController extends LabelledElementController implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "SwitchController";

    private Switch mSwitch;
    /**
     * Set once in createFieldView; while it is true, setEnable leaves the switch disabled.
     */
    private boolean lockInteraction;
    private boolean isApplicationFinalized;

    public SwitchController(Context context, Control control, ControllerListener listener, String value, boolean isApplicationFinal, long formDetailId, String formName) {
        super(context, control, listener, value, formDetailId, formName);
        isApplicationFinalized = isApplicationFinal;
    }

    @Override
    protected View createFieldView() {
        Logger.i(TAG, "createFieldView : " + getControl().getControlId());
        mSwitch = (Switch) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.form_switch_container, null);
        mSwitch.setEnabled(getControl().isInitialInteraction());
        // The switch starts from the control's initial-interaction flag, and this check can only
        // turn it off, never back on.
        if (!getControl().isResumeInteraction() && isApplicationFinalized) {
            mSwitch.setEnabled(false);
            lockInteraction = true;
        } else {
            lockInteraction = false;
        }
        // Boolean.valueOf is true only for "true" in any letter case, so null, empty or other text
        // leaves the switch off. The state is set before the listener is attached, so this first
        // state is not reported as a change.
        mSwitch.setChecked(Boolean.valueOf(getControllerValue()));
        if (getControl().getControlLabel() != null) {
            mSwitch.setText(getControl().getControlLabel());
        }
        mSwitch.setOnCheckedChangeListener(this);
        return mSwitch;
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> list) {
        Logger.i(TAG, "setOptions");
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        // A switch has no option list, so callers get null here.
        return null;
    }

    @Override
    protected void setFeildValue(String value) {
        Logger.i(TAG, "setFeildValue : " + getControl().getControlId() + " : " + value);
        // parseBoolean treats null or any text other than "true" as false. The listener is already
        // attached, so a state changed here is reported through onCheckedChanged.
        mSwitch.setChecked(Boolean.parseBoolean(value));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        notifyDataChange(String.valueOf(isChecked));
        Logger.i(TAG, getControl().getControlId() + " : " + String.valueOf(isChecked));
    }

    @Override
    public void setEnable(boolean isEnabled) {
        if (!lockInteraction) {
            Logger.i(TAG, "setEnable " + isEnabled);
            getFieldView().setEnabled(isEnabled);
        }
    }

    @Override
    protected void setFieldLabel(String sText) {
        if (!TextUtils.isEmpty(sText)) {
            if (sText.contains("*")) {
                SpannableString ss = new SpannableString(sText);
                // Colours only the final character red; for "Agree *" that character is the
                // asterisk.
                ss.setSpan(new ForegroundColorSpan(Color.RED), sText.length() - 1, sText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSwitch.setText(ss);
                return;
            }
            mSwitch.setText(sText);
        }
    }
}

/*
 * Shows a read-only text label in the form, coloured from the control's text colour when one is
 * set. It holds no value or options: the value and option setters do nothing and getOptions
 * returns null. Only its label and its enabled state can change after creation.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;

public class TextController extends LabelledElementController {
    private TextView textView;

    public TextController(Context context, Control control, ControllerListener listener, String value, long formDetailId, String formName) {
        super(context, control, listener, value, formDetailId, formName);
    }

    @Override
    protected View createFieldView() {
        textView = (TextView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.form_text_container, null);
        if (!TextUtils.isEmpty(getControl().getTextColor())) {
            // Color.parseColor accepts forms such as "#FF0000" or known colour names, and throws
            // IllegalArgumentException on anything else.
            textView.setTextColor(Color.parseColor(getControl().getTextColor()));
        }
        if (getControl().getControlLabel() != null) {
            textView.setText(getControl().getControlLabel());
        }
        return textView;
    }

    @Override
    public void setEnable(boolean isEnabled) {
        Logger.i(TAG, "setEnable " + isEnabled);
        // The return value is discarded; the enabled state is set on textView directly.
        getFieldView();
        textView.setEnabled(isEnabled);
    }

    @Override
    protected void setFeildValue(String value) {
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> list) {
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        return null;
    }

    @Override
    protected void setFieldLabel(String sText) {
        // Replaces the text that createFieldView set from the control label.
        textView.setText(sText);
    }
}

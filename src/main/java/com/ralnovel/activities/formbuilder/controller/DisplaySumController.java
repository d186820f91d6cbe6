/*
 * Shows a read-only label and value text for a sum; it takes no input and has no options.
 * createFieldView inflates the layout and shows the stored value. setFeildValue later replaces the
 * text and reports it through notifyDataChange, so it needs the view created first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;

public class DisplaySumController extends LabelledElementController {

    public static final String TAG = "DisplaySumController";

    /**
     * Only looked up when the control has a label, so it stays null otherwise.
     */
    private TextView mLabelText;
    private TextView mValueText;

    public DisplaySumController(Context context, Control control, ControllerListener viewListener, String label, long groupId, String value) {
        super(context, control, viewListener, label, groupId, value);
    }

    @Override
    protected void setFieldLabel(String fieldLabel) {
        //NA
    }

    @Override
    public void setEnable(boolean isEnable) {
        Logger.i(TAG, "setEnable "+getControl().getControlId() + " : "+isEnable);
        View view = getFieldView();
        // Enables or disables the whole container view, not just the value text.
        view.setEnabled(isEnable);
    }

    @Override
    protected View createFieldView() {

        Logger.i(TAG, "createFieldView : "+getControl().getControlId());

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(getContext().LAYOUT_INFLATER_SERVICE);

        RelativeLayout containerView = (RelativeLayout) inflater.inflate(R.layout.form_sum_container,
                null);

        String label = getControl().getControlLabel();

        if(!TextUtils.isEmpty(label)) {

            mLabelText = (TextView) containerView.findViewById(R.id.label);
            // A label containing an asterisk gets its last character in red; for "Total*" the span
            // is 5 to 6.
            if(label.contains("*")) {
                SpannableString spannableString = new SpannableString(label);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(
                        colorSpan,
                        label.length() -1,
                        label.length() ,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                mLabelText.setText(spannableString);
            } else {
                mLabelText.setText(label);
            }
        }

        mValueText = (TextView) containerView.findViewById(R.id.sum_text);

        // The initial value is only displayed; unlike setFeildValue, it does not call
        // notifyDataChange.
        if(getControllerValue()!= null){
            mValueText.setText(getControllerValue());
        }

        return containerView;
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        // No choices: getOptions returns null and setOptions only logs.
        return null;
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> controlDatumArrayList) {
        Logger.i(TAG, "setOptions");
    }

    @Override
    protected void setFeildValue(String value) {
        Logger.i(TAG, "setFeildValue : "+getControl().getControlId() + " : "+value);
        // Writes the text, then reports the same value as changed; mValueText must already have
        // been found by createFieldView.
        mValueText.setText(value);
        notifyDataChange(value);
    }
}

/*
 * Shows a static text label, optionally coloured from the control's text colour, with a trailing
 * red character when the label contains an asterisk. It holds no value and no options.
 * createFieldView must run before setFieldLabel or setEnable, which use the text view it finds.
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
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;

public class ImageLabelController extends LabelledElementController {

    private TextView textView;

    public ImageLabelController(Context context,
                                Control control, ControllerListener viewListener, String label, long groupId, String value) {
        super(context, control, viewListener, label, groupId, value);
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        // No options: null here, and setOptions ignores its input.
        return null;
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> controlDatumArrayList) {

    }

    @Override
    protected View createFieldView() {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(getContext().LAYOUT_INFLATER_SERVICE);

        View containerView = inflater.inflate(R.layout.form_image_label_container,
                null);

        textView = (TextView) containerView.findViewById(R.id.tv_text_label);

        if(!TextUtils.isEmpty(getControl().getTextColor())) {
            // Color.parseColor accepts forms such as #RRGGBB or a colour name and throws
            // IllegalArgumentException for anything else.
            textView.setTextColor(Color.parseColor(getControl().getTextColor()));
        }

        String label = getControl().getControlLabel();
        if(!TextUtils.isEmpty(label)) {
            // Only the final character turns red; for "Upload photo*" that is just the asterisk.
            if(label.contains("*")) {
                SpannableString spannableString = new SpannableString(label);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(
                        colorSpan,
                        label.length() -1,
                        label.length() ,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                textView.setText(spannableString);
            } else {
                textView.setText(label);
            }

        }

        return containerView;
    }

    @Override
    protected void setFieldLabel(String fieldLabel) {
        // The new label is set as plain text, so no red span is applied.
        textView.setText(fieldLabel);
    }

    @Override
    public void setEnable(boolean isEnable) {
        Logger.i(TAG, "setEnable " +isEnable);
        View view = getFieldView();
        // Only the text view changes state, not its container.
        textView.setEnabled(isEnable);
    }

    @Override
    protected void setFeildValue(String value) {
        //NA
    }
}

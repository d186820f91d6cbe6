/*
 * Shows the control label as read-only text in which the substring from getControlClickableText is
 * coloured and tappable. A tap opens an info dialog built from the control's data list: the first
 * entry's name is the header and the remaining entries form the message. The option, value and
 * label setters do nothing, so the text stays as createFieldView built it.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

public class ClickableTextController extends LabelledElementController {

    private TextView textView;

    public ClickableTextController(Context mContext, Control control, ControllerListener dataChangeListener, String datum, long sectionId, String sectionTitle) {
        super(mContext, control, dataChangeListener, datum, sectionId, sectionTitle);
    }

    @Override
    protected View createFieldView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        textView = (TextView) inflater.inflate(R.layout.form_text_container, null);
        String startText = getControl().getControlLabel();
        String clickableTitle = getControl().getControlClickableText();
        // If the label is null or lacks the clickable text, the inflated TextView is returned with
        // nothing set here. When the label is non-null, the clickable text must be non-null, or
        // contains throws.
        if (startText != null && startText.contains(clickableTitle)) {
            SpannableString clickableSpan = new SpannableString(startText);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The control data must hold at least one entry, or get(0) throws. With only
                    // one entry the message stays empty.
                    String header = getControl().getControlData().get(0).getName();
                    String popupMessage = "";
                    // With exactly two entries the second name is the whole message. Otherwise
                    // entries from index 1 are numbered, so names a, b, c give header "a" and
                    // message "1. b\n2. c\n".
                    if (getControl().getControlData().size() == 2) {
                        popupMessage += getControl().getControlData().get(1).getName();
                    } else {
                        for (int i = 1; i < getControl().getControlData().size(); i++)
                            popupMessage += i + ". " + getControl().getControlData().get(i).getName() + "\n";
                    }
                    Utilities.displayInfoDialogBox(getContext(), header, popupMessage, getContext().getString(R.string.info_icon), R.color.blue_icon_color);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // This keeps the default link drawing but removes the underline.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // Positions come from the first occurrence of the clickable text only; a later repeat
            // of it stays plain.
            clickableSpan.setSpan(clickableSpan1, startText.indexOf(clickableTitle), startText.indexOf(clickableTitle) + clickableTitle.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span covers the whole substring, e.g. "terms" inside "Read terms" spans 5
            // to 10.
            clickableSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#2E7BAF")), startText.indexOf(clickableTitle), startText.indexOf(clickableTitle) + clickableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setTextColor(Color.parseColor("#737373"));
            textView.setText(clickableSpan);
            // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent
            // highlight hides the pressed background.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        return textView;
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
        Logger.i(TAG, "setEnable " + enable);
        // The result of getFieldView is discarded here.
        getFieldView();
        textView.setEnabled(enable);

    }

    @Override
    protected void setFeildValue(String fieldValue) {

    }

    @Override
    protected void setFieldLabel(String fieldLabel) {

    }
}

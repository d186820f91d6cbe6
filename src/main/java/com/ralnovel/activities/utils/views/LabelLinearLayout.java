/*
 * RelativeLayout that, after each normal layout pass, moves its child with id label horizontally
 * toward the right edge. If no such child exists, findViewById returns null and this method fails.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;

public class LabelLinearLayout extends RelativeLayout {
    public LabelLinearLayout(Context context) {
        super(context);
    }

    public LabelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        final TextView textView = (TextView) findViewById(R.id.label);
        Log.d("label: ", textView.getX() + " : " + textView.getY());
        // 1.414 approximates the square root of 2. With layout width 300, label width 100, layout
        // padding 10 and label padding 10, the label lands at 300 - (int)(80 / 1.414) = 244, plus
        // 5, giving x = 249.
        textView.setX(getWidth() - (int)((textView.getWidth() - getPaddingLeft() * 2) / 1.414) + textView.getPaddingLeft()/2);
        Log.d("label 2: ", textView.getX() + " : " + textView.getY());
    }
}

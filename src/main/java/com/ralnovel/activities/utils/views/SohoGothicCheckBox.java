/*
 * CheckBox whose typeface is chosen by FontCache from a style value, taken from the custom
 * attribute or otherwise from android:textStyle.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.ralnovel.activities.R;

public class SohoGothicCheckBox extends CheckBox {

    public static final String TAG = "SohoGothicCheckBox";
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public SohoGothicCheckBox(Context context) {
        super(context);
        applyCustomFont(context, null);
    }

    public SohoGothicCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public SohoGothicCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray btnAttrs = context.obtainStyledAttributes(attrs, R.styleable.SohoGothicCheckBox);
        // Index 0 of the SohoGothicCheckBox styleable holds the custom style. A value of 0 means
        // unset and triggers the fallback below, where the null attribute set from the code
        // constructor gives Typeface.NORMAL.
        int textStyle = btnAttrs.getInt(0, 0);
        if (0 == textStyle) {
            //Fall back to android:textStyle from the XML
            textStyle = attrs != null ? attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL) : Typeface.NORMAL;
        }
        Typeface customFont = FontCache.selectTypeface(context, textStyle);
        setTypeface(customFont);

        // Recycled only after all reads, because a recycled TypedArray must not be used again.
        btnAttrs.recycle();
    }
}

/*
 * Switch whose label typeface comes from FontCache. It is chosen by the custom style attribute or,
 * when that is 0, by android:textStyle.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Switch;

import com.ralnovel.activities.R;

public class SohoGothicSwitch extends Switch {

    public static final String TAG = "SohoGothicSwitch";
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public SohoGothicSwitch(Context context) {
        super(context);
        applyCustomFont(context, null);

    }

    public SohoGothicSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public SohoGothicSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray btnAttrs = context.obtainStyledAttributes(attrs, R.styleable.SohoGothicSwitch);
        // Index 0 of the SohoGothicSwitch styleable. The custom value wins whenever it is
        // non-zero.
        int textStyle = btnAttrs.getInt(0, 0);
        // With no custom value, inflated switches use their android:textStyle. Switches created in
        // code have null attrs and use Typeface.NORMAL.
        if (0 == textStyle) {
            //Fall back to android:textStyle from the XML
            textStyle = attrs != null ? attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL) : Typeface.NORMAL;
        }
        Typeface customFont = FontCache.selectTypeface(context, textStyle);
        setTypeface(customFont);

        // Recycling ends use of the TypedArray, so all reads come before it.
        btnAttrs.recycle();
    }
}

/*
 * TextView that sets its typeface through FontCache from a style attribute at construction and
 * offers setTextFontStyle for changing it at runtime. The setup is skipped in the layout editor's
 * preview mode.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralnovel.activities.R;

public class SohoGothicTextView extends TextView {


    public static final String TAG = "SohoGothicTextView";
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public SohoGothicTextView(Context context) {
        super(context);
        // isInEditMode is true in layout preview tools, and skipping the setup there keeps the
        // default font in previews.
        if (!isInEditMode())
            applyCustomFont(context, null);
    }

    public SohoGothicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            applyCustomFont(context, attrs);
    }

    public SohoGothicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray txtViewAttrs = context.obtainStyledAttributes(attrs, R.styleable.SohoGothicTextView);
        // Index 0 of the SohoGothicTextView styleable. A value of 0 means unset and falls back to
        // android:textStyle, or to NORMAL when there are no attributes.
        int typefaceIndex = txtViewAttrs.getInt(0, 0);
        if (0 == typefaceIndex) {
            //Fall back to android:textStyle from the XML
            typefaceIndex = attrs != null ? attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL) : Typeface.NORMAL;
        }

        setTextFontStyle(context, typefaceIndex);

        txtViewAttrs.recycle();
    }

    /**
     * Public entry point for restyling after construction. The int is passed to FontCache
     * unchanged, so it takes the same values as the style attribute.
     */
    public void setTextFontStyle(Context context, int fontTypeface) {
        Typeface customFont = FontCache.selectTypeface(context, fontTypeface);
        setTypeface(customFont);
    }
}

/*
 * EditText that sets a FontCache typeface from a style attribute and appends one
 * CustomFilterWithRegex input filter during construction, keeping any filters already present.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.CustomFilterWithRegex;

public class SohoGothicEditText extends EditText {

    public static final String TAG = "SohoGothicEditText";
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public SohoGothicEditText(Context context) {
        super(context);
        applyCustomFont(context, null);
    }

    public SohoGothicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public SohoGothicEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    /**
     * Appends rather than replaces. With two existing filters, a three-slot array is built: the
     * old filters are copied to slots 0 and 1 and the new one goes in slot 2. A later plain
     * setFilters call from outside would drop it.
     */
    private void addFilter(InputFilter filter) {
        InputFilter[] oldFilters = this.getFilters();
        InputFilter[] newFilters;

        int oldFiltersCount = oldFilters.length;
        if (oldFilters.length == 0) {
            newFilters = new InputFilter[]{filter};
        } else {
            newFilters = new InputFilter[oldFiltersCount + 1];
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFiltersCount);
            newFilters[oldFiltersCount] = filter;
        }

        this.setFilters(newFilters);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray btnAttrs = context.obtainStyledAttributes(attrs, R.styleable.SohoGothicEditText);
        // Index 0 of the SohoGothicEditText styleable. A value of 0 falls back to
        // android:textStyle, or to NORMAL when the view is built from code.
        int textStyle = btnAttrs.getInt(0, 0);
        if (0 == textStyle) {
            //Fall back to android:textStyle from the XML
            textStyle = attrs != null ? attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL) : Typeface.NORMAL;
        }
        // Runs in every constructor, so each instance receives exactly one copy of this filter.
        addFilter(new CustomFilterWithRegex(""));
        Typeface customFont = FontCache.selectTypeface(context, textStyle);
        setTypeface(customFont);

        btnAttrs.recycle();
    }
}

/*
 * Button that gets its typeface from FontCache based on a style value and, unless turned off, a
 * rounded background tinted with a color attribute. All three constructors use the same setup, so
 * buttons made in code and buttons inflated from XML match.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Logger;

public class SohoGothicButton extends AppCompatButton {

    public static final String TAG = "SohoGothicButton";
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public SohoGothicButton(Context context) {
        super(context);
        applyCustomFont(context, null);

    }

    public SohoGothicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public SohoGothicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray btnAttrs = context.obtainStyledAttributes(attrs, R.styleable.SohoGothicButton);
        // Indices refer to the SohoGothicButton styleable. Index 2 is the style, 0 is the fill
        // color (red when absent), and 1 says whether the rounded background is used (true when
        // absent).
        int textStyle = btnAttrs.getInt(2, 0);
        int mColor = btnAttrs.getColor(0, context.getResources().getColor(R.color.red));
        Boolean shape = btnAttrs.getBoolean(1, true);
        // A value of 0 means the custom style was not set, so the standard android:textStyle is
        // read instead. Buttons created in code have no attributes and use NORMAL.
        if (0 == textStyle) {
            //Fall back to android:textStyle from the XML
            textStyle = attrs != null ? attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL) : Typeface.NORMAL;
        }
        Typeface customFont = FontCache.selectTypeface(context, textStyle);
        setTypeface(customFont);

        Logger.d("COLOR_CHECK", mColor +"");

        if(shape){
            // mutate() gives this button its own copy of the drawable, so setting the color does
            // not tint other views that share the resource. The cast below needs the resource to
            // inflate as a GradientDrawable.
            setBackground(ContextCompat.getDrawable(context, R.drawable.default_round_rect_button_background).mutate());
            GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
            gradientDrawable.setColor(mColor);
        }

        btnAttrs.recycle();
    }
}

/*
 * A TextView that, in every constructor, loads a typeface from the icon-font asset through
 * FontCache.getTypeface and sets it, so its text draws as icon glyphs. Loading is skipped in edit
 * mode. A RuntimeException while loading is logged under TAG and leaves the default typeface.
 */
package com.ralnovel.activities.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralnovel.activities.utils.views.FontCache;

/**
 * A TextView that draws its text with the app's icon font, so a glyph string such as the one for
 * "close" or "info" shows as an icon. Colour and size follow the normal text attributes.
 */
public class FontIconView extends TextView {

    public static final String TAG = "FontIconView";
    /**
     * Asset path of the icon font.
     */
    public static final String ICON_FONT = "fonts/icomoon.ttf";

    /**
     * All three constructors end in applyIconFont, so the font is set whether the view is built in
     * code or inflated from XML, with or without a default style.
     */
    public FontIconView(Context context) {
        super(context);
        applyIconFont(context);
    }

    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public FontIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyIconFont(context);
    }

    private void applyIconFont(Context context) {
        // Skipped in the layout editor preview, which then shows the plain glyph text.
        if (isInEditMode())
            return;
        try {
            Typeface iconFont = FontCache.getTypeface(context, ICON_FONT);
            setTypeface(iconFont);
        } catch (RuntimeException e) {
            // Without the font asset the glyph text is shown in the default typeface.
            Logger.e(TAG, "Icon font not loaded: " + e.getMessage());
        }
    }
}

/*
 * Loads typefaces from the app's assets and keeps each one in a static map keyed by asset path, so
 * each font file is read once per process. selectTypeface maps a style number to an asset path and
 * goes through that cache. overrideFont uses reflection to replace a static Typeface field with a
 * font loaded from assets.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.graphics.Typeface;

import com.ralnovel.activities.utils.Logger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FontCache {
    /**
     * The map is a plain HashMap with no locking, so two concurrent first loads of one name may
     * each create the typeface. Entries are never removed.
     */
    private static Map<String, Typeface> sCachedFonts = new HashMap<>();

    public static Typeface getTypeface(final Context context, final String name) {
        if(!sCachedFonts.containsKey(name)) {
            Typeface t = Typeface.createFromAsset(context.getAssets(), name);
            sCachedFonts.put(name, t);
        }
        return sCachedFonts.get(name);
    }

    public static void overrideFont(final Context context, final String defaultFontToOverride, final String customFontFileNameInAssets) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            // Looks up a field declared on Typeface by the given name. Setting it with a null
            // target works only for static fields. Any failure, such as an unknown field name or a
            // missing asset, is logged and otherwise ignored.
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Logger.e("FONT ISSUE", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontToOverride);
        }
    }

    /**
     * Typeface.NORMAL, BOLD and ITALIC are 0, 1 and 2, and 3 equals Typeface.BOLD_ITALIC but maps
     * to semi bold italic here. The codes 10 to 15 are custom. Code 13 shares the bold file with
     * BOLD, 15 loads the plain light file, and any unlisted value falls back to regular.
     */
    public static Typeface selectTypeface(Context context, int textStyle) {
        switch (textStyle) {
            case Typeface.BOLD: // bold
                return getTypeface(context, "fonts/SourceSansPro-Bold.ttf");
            case 10:// light
                return getTypeface(context, "fonts/SourceSansPro-Light.ttf");
            case 11:// bold italic
                return getTypeface(context, "fonts/SourceSansPro-BoldItalic.ttf");
            case 12:// black
                return getTypeface(context, "fonts/SourceSansPro-Black.ttf");
            case 13:// bold
                return getTypeface(context, "fonts/SourceSansPro-Bold.ttf");
            case 14:// semi bold
                return getTypeface(context, "fonts/SourceSansPro-SemiBold.ttf");
            case 15:// light italic
                return getTypeface(context, "fonts/SourceSansPro-Light.ttf");
            case Typeface.ITALIC: // italic
                return getTypeface(context, "fonts/SourceSansPro-Italic.ttf");
            case 3:// semi bold italic
                return getTypeface(context, "fonts/SourceSansPro-SemiBoldItalic.ttf");
            case Typeface.NORMAL: // regular
            default:
                return getTypeface(context, "fonts/SourceSansPro-Regular.ttf");
        }
    }
}

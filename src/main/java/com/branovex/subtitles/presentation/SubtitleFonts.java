/*
 * Resolves subtitle font requests to Android Typeface objects. Numeric font types 0 to 7 index
 * FONTS, a lazily filled cache: the four platform families are present from the start, and the
 * four asset fonts are loaded on first request and stored back into the array. Family names are
 * normalized and mapped to one of those types through GENERIC_FONT_FAMILIES, then checked against
 * CUSTOM_NORMAL_FONTS, with type 0 as the last resort. getVariant picks a styled form of a
 * typeface, preferring entries registered in VARIANTS.
 */
package com.branovex.subtitles.presentation;

import android.content.Context;
import android.graphics.Typeface;

import com.branovex.logutils.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SubtitleFonts {

    /**
     * Shared cache indexed by font type; slots 4 to 7 start null and are filled by get(int,
     * Context).
     */
    public static final Typeface[] FONTS = new Typeface[]{
            Typeface.DEFAULT,
            Typeface.SANS_SERIF,
            Typeface.MONOSPACE,
            Typeface.SERIF,
            null,
            null,
            null,
            null
    };

    /**
     * Asset paths for types 4 to 7, in that order; a change takes effect only if it is made before
     * that type is first loaded.
     */
    public static String DEFAULT_ASSET_FONT_SERIF_MONOSPACE = "fonts/texgyrecursor/texgyrecursor-regular.otf";
    public static String DEFAULT_ASSET_FONT_CASUAL = "fonts/MarckScript/MarckScript-Regular.ttf";
    public static String DEFAULT_ASSET_FONT_CURSIV = "fonts/LobsterTwo/LobsterTwo-Regular.ttf";
    public static String DEFAULT_ASSET_FONT_SMALL_CAPITALS = "fonts/Uberlin/Uberlin.ttf";

    /**
     * Maps a base Typeface to a Map from a boxed style int to the Typeface for that style; this
     * class only reads it.
     */
    public static Map VARIANTS = new HashMap();

    /**
     * Keys are lowercase with whitespace removed, as produced by get(String, Context); several
     * spellings share an index, e.g. monospaceserif and monospacedserif both give 4.
     */
    public static final Map GENERIC_FONT_FAMILIES = new HashMap();

    static {
        GENERIC_FONT_FAMILIES.put("default", 0);
        GENERIC_FONT_FAMILIES.put("monospace", 2);
        GENERIC_FONT_FAMILIES.put("sansserif", 1);
        GENERIC_FONT_FAMILIES.put("serif", 3);
        GENERIC_FONT_FAMILIES.put("monospacesansserif", 2);
        GENERIC_FONT_FAMILIES.put("monospacedsansserif", 2);
        GENERIC_FONT_FAMILIES.put("monospaceserif", 4);
        GENERIC_FONT_FAMILIES.put("monospacedserif", 4);
        GENERIC_FONT_FAMILIES.put("proportionalsansserif", 1);
        GENERIC_FONT_FAMILIES.put("proportionalserif", 3);
        GENERIC_FONT_FAMILIES.put("cursive", 6);
        GENERIC_FONT_FAMILIES.put("casual", 5);
        GENERIC_FONT_FAMILIES.put("smallcapitals", 7);
    }

    /**
     * Looked up with the family string exactly as passed, without normalization.
     */
    public static final Map CUSTOM_NORMAL_FONTS = new HashMap();


    private SubtitleFonts() {
    }


    /**
     * Out-of-range types throw. A missing asset falls back to Typeface.DEFAULT, and that fallback
     * is cached too, so the load is not retried.
     */
    public static Typeface get(int fontType, Context context) {
        if (fontType < 0 || fontType >= FONTS.length) {
            throw new IllegalArgumentException("Unknown font type: " + fontType + ". The font type needs to be 0 <= fontType <= " + (FONTS.length - 1));
        }
        Typeface typeface = FONTS[fontType];
        if (typeface != null) {
            return typeface;
        }
        // Lazily resolve the font and cache it in FONTS
        switch (fontType) {
            case 0:
                typeface = Typeface.DEFAULT;
                break;
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.MONOSPACE;
                break;
            case 3:
                typeface = Typeface.SERIF;
                break;
            case 4:
                typeface = maybeLoadFont(context, DEFAULT_ASSET_FONT_SERIF_MONOSPACE);
                break;
            case 5:
                typeface = maybeLoadFont(context, DEFAULT_ASSET_FONT_CASUAL);
                break;
            case 6:
                typeface = maybeLoadFont(context, DEFAULT_ASSET_FONT_CURSIV);
                break;
            case 7:
                typeface = maybeLoadFont(context, DEFAULT_ASSET_FONT_SMALL_CAPITALS);
                break;
            default:
                break;
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        FONTS[fontType] = typeface;
        return typeface;
    }

    /**
     * fontFamily must not be null. Example: "Monospace Serif" normalizes to "monospaceserif" and
     * yields type 4; "My Font" misses the generic table, is looked up unchanged in
     * CUSTOM_NORMAL_FONTS and, if absent, logs a warning and yields type 0.
     */
    public static Typeface get(String fontFamily, Context context) {
        String normalizedFontFamily = fontFamily.toLowerCase(Locale.getDefault()).replaceAll("\\s+", "");
        Integer fontIndex = (Integer)GENERIC_FONT_FAMILIES.get(normalizedFontFamily);
        if (fontIndex != null) {
            return get(fontIndex, context);
        } else {
            Typeface typeface = (Typeface)CUSTOM_NORMAL_FONTS.get(fontFamily);
            if (typeface != null) {
                return typeface;
            } else {
                Log.w("SubtitleFonts", "Unable to resolve font for family: " + fontFamily);
                return get(0, context);
            }
        }
    }

    /**
     * Returns a variant of the base typeface for the requested
     * style.
     */
    public static Typeface getVariant(Typeface base, int style) {
        // A null base skips both lookups; Typeface.create then gives the default family in the
        // requested style.
        if (base != null) {
            if (base.getStyle() == style) {
                return base;
            }
            Map variants = (Map) VARIANTS.get(base);
            if (variants != null) {
                Typeface variant = (Typeface) variants.get(style);
                if (variant != null) {
                    return variant;
                }
            }
        }
        return Typeface.create(base, style);
    }

    /**
     * Any load failure is logged and returned as null, so callers choose the fallback.
     */
    public static Typeface maybeLoadFont(Context context, String path) {
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception e) {
            Log.e("SubtitleFonts", "Unable to load subtitle font from " + path + ": " + e.getMessage(), e);
            return null;
        }
    }

}

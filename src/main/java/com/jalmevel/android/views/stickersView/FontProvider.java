/*
 * Maps display names of handwriting-style fonts to asset paths and hands out Typeface objects,
 * loading each asset on its first request and reusing it afterwards. The constructor fills the
 * name-to-path table, and getTypeface reads that table and fills the cache.
 */
package com.jalmevel.android.views.stickersView;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class FontProvider {

    private final Resources resources;
    /**
     * Cache of loaded typefaces keyed by display name, filled lazily by getTypeface.
     */
    private final Map<String, Typeface> typefaces;
    private final Map<String, String> fontNameToTypefaceFile;

    /**
     * Display names used as map keys; callers pass one of these to getTypeface.
     */
    public static final String DEFAULT_FONT_NAME = "Typed";
    public static final String FONT_STYLUS = "Stylus";
    public static final String FONT_BALLPOINT = "Ballpoint";
    public static final String FONT_CHALK = "Chalk";
    public static final String FONT_CRAYON = "Crayon";
    public static final String FONT_QUILLS = "Quills";
    public static final String FONT_ROLLERBALL = "Rollerball";
    public static final String FONT_FOUNTAIN_PEN = "Fountain pen";

    public FontProvider(Resources resources) {
        this.resources = resources;
        this.typefaces = new HashMap<>();
        this.fontNameToTypefaceFile = new HashMap<>();
        fontNameToTypefaceFile.put(DEFAULT_FONT_NAME, "fonts/Montserrat-Light.otf");
        fontNameToTypefaceFile.put(FONT_STYLUS, "fonts/kaushan.ttf");
        fontNameToTypefaceFile.put(FONT_BALLPOINT, "fonts/Blunt.ttf");
        fontNameToTypefaceFile.put(FONT_CHALK, "fonts/Chalk_it_up.ttf");
        fontNameToTypefaceFile.put(FONT_CRAYON, "fonts/kidscrayon.ttf");
        fontNameToTypefaceFile.put(FONT_QUILLS, "fonts/Baysoir.otf");
        fontNameToTypefaceFile.put(FONT_ROLLERBALL, "fonts/caveat.ttf");
        fontNameToTypefaceFile.put(FONT_FOUNTAIN_PEN, "fonts/OoohBaby-Regular.ttf");
    }

    /**
     * A null or empty name returns the system default without touching the cache. Any other name
     * loads from assets once: a first call with "Chalk" reads fonts/Chalk_it_up.ttf, and later
     * calls return that same instance.
     */
    public Typeface getTypeface(@Nullable String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        }

        if (typefaces.get(fontName) == null) {
            typefaces.put(fontName, Typeface.createFromAsset(resources.getAssets(), fontNameToTypefaceFile.get(fontName)));
        }

        return typefaces.get(fontName);
    }
}

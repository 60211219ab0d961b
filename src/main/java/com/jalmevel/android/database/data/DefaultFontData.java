/*
 * Builds, once when the class loads, one list of ContentValues rows for ten bundled fonts, each
 * flagged as already downloaded, and hands that same list to every caller of getDefaultData.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultFontData {
    /**
     * Filled only by the static block and returned by reference, so a caller that edits the list
     * or its rows changes what later callers get.
     */
    private static List<ContentValues> values = new ArrayList<>();
    public static final String MONTSERRAT_REGULAR_NAME = "montserrat_regular";
    public static final String MONTSERRAT_LIGHT_NAME = "montserrat_light";

    private static final String AUSTRAL = "austral_sans";
    private static final String CASLON = "big_caslon";
    private static final String DOCTOR_SOOS = "doctor_soos";
    private static final String KAWOSZEH_NAME = "kawoszeh";
    private static final String BARIOL_NAME = "bariol";
    private static final String BARIOL_BOLD_NAME = "bariol_bold";
    private static final String PETIT = "petit";
    private static final String SAVOYE = "savoye";

    static {
        addFont(BARIOL_NAME);
        addFont(BARIOL_BOLD_NAME);
        addFont(KAWOSZEH_NAME);
        addFont(MONTSERRAT_REGULAR_NAME);
        addFont(MONTSERRAT_LIGHT_NAME);
        addFont(AUSTRAL);
        addFont(CASLON);
        addFont(DOCTOR_SOOS);
        addFont(PETIT);
        addFont(SAVOYE);
    }

    /**
     * Appends one row per call, so the list order is the static block's call order.
     */
    private static void addFont(String name) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("is_downloaded", 1);
        initialValues.put("name", name);
        values.add(initialValues);
    }

    public static List<ContentValues> getDefaultData() {
        return values;
    }
}

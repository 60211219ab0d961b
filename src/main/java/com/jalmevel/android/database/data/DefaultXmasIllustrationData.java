/*
 * Exposes a static illustration row list that this class never fills, so it stays empty unless
 * callers add rows.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultXmasIllustrationData {

    private static List<ContentValues> values = new ArrayList<> ();

    public static List<ContentValues> getDefaultData() {
        return values;
    }
}

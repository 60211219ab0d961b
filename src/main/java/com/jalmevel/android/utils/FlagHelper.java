/*
 * Loads a country's flag image from the app assets as a Drawable, returning null and logging when
 * the file cannot be opened; the second method adds fixed 32 by 24 dp bounds for callers that draw
 * it directly.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.jalmevel.android.objecttypes.Country;

import java.io.IOException;
import java.io.InputStream;

public class FlagHelper {

    private final static String TAG = "FlagHelper";
    private Context context;

    public FlagHelper(Context context) {
        this.context = context;
    }

    public Drawable getFlagFromCountry(Country country) {
        // A country code "GB" maps to the asset flags/gb.png.
        String assetUri = "flags/" + country.getCountryCode().toLowerCase() + ".png";

        Drawable d = null;
        InputStream is;
        try {
            is = context.getAssets().open(assetUri);
            d = Drawable.createFromStream(is, null);
            is.close();
        } catch (IOException e) {
            Log.d(TAG, "Flag not found " + country.getCountryName());
        }

        return d;
    }

    public Drawable getFlagFromCountryWithBounds(Country country) {
        Drawable flag = getFlagFromCountry(country);
        if (flag != null) {
            // A new Drawable has empty bounds and draws nothing until sized; both sides go through
            // DisplayUtils to become pixels.
            flag.setBounds(0, 0, DisplayUtils.convertDpToPixel(32), DisplayUtils.convertDpToPixel(24));
        }

        return flag;
    }
}

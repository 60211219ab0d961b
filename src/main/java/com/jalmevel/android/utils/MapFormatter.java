/*
 * Builds the one-line caption shown with a map from a MapData record, using string resources from
 * the given context. Text is picked by priority: custom info text, then location with the photo
 * date, then location alone, then the card-sent date, and finally an empty string.
 * getMapInfoTextIgnorePrevious applies only the two location steps, and getMapInfoFromAddress
 * makes a similar choice for a raw address and date.
 */
package com.jalmevel.android.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.data.MapData;

public class MapFormatter {

    private Context context;

    public MapFormatter(Context context) {
        this.context = context;
    }

    @NonNull
    public String getMapInfoText(MapData mapData) {
        String infoText;
        // Custom text wins outright and is returned without formatting.
        if (!StringUtils.isEmpty(mapData.getInfoText())) {
            infoText = mapData.getInfoText();
        } else if (!StringUtils.isEmpty(mapData.getLocation()) && !StringUtils.isEmpty(mapData.getPhotoTakenDate())) {
            // The date-and-location format takes the location as its first argument and the date
            // as its second.
            infoText = String.format(getString(R.string.map_info_text_date_loc), mapData.getLocation(), mapData.getPhotoTakenDate());
        } else if (!StringUtils.isEmpty(mapData.getLocation())) {
            infoText = String.format(getString(R.string.map_info_text_loc), mapData.getLocation());
        } else {
            // Falls through to the sent-date text, which may itself be empty.
            infoText = getNoMapInfoText(mapData);
        }

        return infoText;
    }

    /**
     * @return description string which ignores custom text field.
     */
    @NonNull
    public String getMapInfoTextIgnorePrevious(MapData mapData) {
        // Stays empty when there is no location, even if a date or custom text is present.
        String infoText = "";

        if (!StringUtils.isEmpty(mapData.getLocation()) && !StringUtils.isEmpty(mapData.getPhotoTakenDate())) {
            infoText = String.format(getString(R.string.map_info_text_date_loc), mapData.getLocation(), mapData.getPhotoTakenDate());
        } else if (!StringUtils.isEmpty(mapData.getLocation())) {
            infoText = String.format(getString(R.string.map_info_text_loc), mapData.getLocation());
        }

        return infoText;
    }

    @NonNull
    public String getNoMapInfoText(MapData mapData) {
        String infoText = "";

        // Only the card-sent date is used here; location and photo date are ignored.
        if (!StringUtils.isEmpty(mapData.getCardSentDate())) {
            infoText = String.format(getString(R.string.map_info_text_date), mapData.getCardSentDate());
        }

        return infoText;
    }

    @NonNull
    public String getMapInfoFromAddress(String address, String date) {
        if (!StringUtils.isEmpty(address) && !StringUtils.isEmpty(date)) {
            return String.format(getString(R.string.map_info_text_date_loc), address, date);
        }
        if (!StringUtils.isEmpty(address)) {
            return String.format(getString(R.string.map_info_text_loc), address);
        }
        // Reached whenever the address is empty, so the date-only format gets whatever date holds.
        return String.format(getString(R.string.map_info_text_date), date);
    }

    @NonNull
    private String getString(int resId) {
        return context.getString(resId);
    }
}

/*
 * Parses a JSON object holding three image URLs (medium, high, extraHigh) and picks one for the
 * device's screen size class. A parse failure sets isValid to false. An empty input leaves every
 * URL null while isValid stays true.
 */
package com.solretix.shared.userinterfaces;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONObject;

public class ImageUrl implements Serializable {
    public String extraHighUrl;
    public String highUrl;
    public boolean isValid;
    public String mediumUrl;

    /**
     * getString throws when a key is missing, so fields read before the failing key keep their
     * values; e.g. with no "high" key, medium and extraHigh stay set and high stays null.
     */
    public ImageUrl(String str) {
        this.isValid = true;
        if (!str.equals("")) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                this.mediumUrl = jSONObject.getString("medium");
                this.extraHighUrl = jSONObject.getString("extraHigh");
                this.highUrl = jSONObject.getString("high");
            } catch (Exception unused) {
                this.isValid = false;
            }
        }
    }

    public String getExtraHigh() {
        return this.extraHighUrl;
    }

    public String getHigh() {
        return this.highUrl;
    }

    public String getMedium() {
        return this.mediumUrl;
    }

    public String getUrl(Context context) {
        // Screen size class: 1 small, 2 normal, 3 large, 4 xlarge
        int deviceScreenSize = context.getResources().getConfiguration().screenLayout & 15;
        if (deviceScreenSize == 1) {
            return this.mediumUrl;
        }
        if (deviceScreenSize == 2) {
            return this.highUrl;
        }
        // Sizes 3 and 4 both map to extraHigh; undefined (0) and any other value fall back to
        // highUrl.
        if (deviceScreenSize != 3) {
            return deviceScreenSize != 4 ? this.highUrl : this.extraHighUrl;
        }
        return this.extraHighUrl;
    }
}

/*
 * Wraps the user settings object read from the "settings" key. The getter is named getUserSettings
 * rather than after the key.
 */
package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.user.UserSettingsServerObject;

public class UserSettingsResponse {
    @SerializedName("settings")
    private UserSettingsServerObject settings;

    public UserSettingsServerObject getUserSettings() {
        return settings;
    }
}

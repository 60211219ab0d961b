// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. A few of the device's
// settings as they are when it is made (ADB, developer options, auto time, screen-off timeout), kept
// here; the SDK that would send them cannot be reached.
package com.solretix.shared.collector.nativedataobjects;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsData {
    private final String adbEnabled;
    private final String developmentSettingsEnabled;
    private final String autoTime;
    private final String screenOffTimeout;

    public SettingsData(Context context) {
        ContentResolver resolver = context.getContentResolver();
        adbEnabled = Settings.Global.getString(resolver, Settings.Global.ADB_ENABLED);
        developmentSettingsEnabled = Settings.Global.getString(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
        autoTime = Settings.Global.getString(resolver, Settings.Global.AUTO_TIME);
        screenOffTimeout = Settings.System.getString(resolver, Settings.System.SCREEN_OFF_TIMEOUT);
    }

    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("AdbEnabled", adbEnabled);
            json.putOpt("DevelopmentSettingsEnabled", developmentSettingsEnabled);
            json.putOpt("AutoTime", autoTime);
            json.putOpt("ScreenOffTimeout", screenOffTimeout);
        } catch (JSONException ignored) {
        }
        return json;
    }
}

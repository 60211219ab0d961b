/*
 * Builds settings from an Android Context and turns them into JSON under one optional
 * "SettingsData" key, logging each build through the shared event logger.
 */
package com.solretix.shared.collector.nativedataobjects;

import android.content.Context;

import com.solretix.shared.utils.CardinalEvent;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserData implements Serializable {
    public SettingsData settingsData;
    public CardinalEvent cardinalEvent = CardinalEvent.getInstance();

    public UserData(Context context){
        this.settingsData = new SettingsData(context);
    }
    public SettingsData getSettingsData(){
        return this.settingsData;
    }

    public JSONObject getJSON() {

        JSONObject jsonObject = new JSONObject();
        try {
            if (this.settingsData != null) {
                // putOpt leaves the key out when the settings JSON is null, so the result may be
                // empty.
                jsonObject.putOpt("SettingsData", this.settingsData.getJSON());
            }

        } catch (JSONException e) {
            cardinalEvent.logError("DD03 :", e.getLocalizedMessage());
        }
        // Runs even after a JSONException, so this event does not prove the object is complete.
        CardinalEvent.getInstance().logEvent("DD03", "JSON created");
        return jsonObject;
    }
}

package com.jalmevel.android.network.entities.server_objects.panel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Filled only by deserialization. The camelCase keys match the field names, and panelContent stays
 * an untyped JSONObject.
 */
public class PanelSO {
    @SerializedName("panelId")
    String panelId;

    @SerializedName("name")
    String name;

    @SerializedName("handle")
    String handle;

    @SerializedName("panelContent")
    JSONObject panelContent;

    public String getPanelId() {
        return panelId;
    }

    public String getName() {
        return name;
    }

    public String getHandle() {
        return handle;
    }

    public JSONObject getPanelContent() {
        return panelContent;
    }
}

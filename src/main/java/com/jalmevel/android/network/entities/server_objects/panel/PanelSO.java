package com.jalmevel.android.network.entities.server_objects.panel;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Filled only by deserialization. The camelCase keys match the field names, and panelContent stays
 * an untyped JsonObject.
 */
public class PanelSO {
    @SerializedName("panelId")
    String panelId;

    @SerializedName("name")
    String name;

    @SerializedName("handle")
    String handle;

    @SerializedName("panelContent")
    JsonObject panelContent;

    public String getPanelId() {
        return panelId;
    }

    public String getName() {
        return name;
    }

    public String getHandle() {
        return handle;
    }

    public JsonObject getPanelContent() {
        return panelContent;
    }
}

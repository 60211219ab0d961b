/*
 * Gson fills the panel list from the reply's "panels" array; a missing key leaves it null.
 */
package com.jalmevel.android.network.entities.responses.panel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper for several panels
 */
public class PanelsResponse {

    @SerializedName("panels")
    private List<ApiPanel> panels;

    public List<ApiPanel> getPanels() {
        return panels;
    }

}

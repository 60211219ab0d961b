/*
 * Holds six style strings for the status bar, toolbar and tabs. Gson can fill it from JSON, where
 * each @SerializedName key maps to one field, or code can fill it through the nested Builder. The
 * private constructor copies every Builder field once, so a built theme does not change when the
 * same Builder is edited afterwards. Only getters are exposed, so the values are read-only once
 * built.
 */
package com.jalmevel.android.objecttypes.homescreen;

import com.google.gson.annotations.SerializedName;

public class ApplicationTheme {

    @SerializedName("status")
    private String statusColor;

    @SerializedName("tab_background")
    private String tabBackgroundColor;

    @SerializedName("tab_text_selected")
    private String tabTextSelected;

    @SerializedName("tab_text_unselected")
    private String tabTextUnselected;

    @SerializedName("toolbar_background")
    private String toolbarColor;

    @SerializedName("toolbar_text")
    private String toolbarText;

    public String getStatusColor() {
        return statusColor;
    }

    public String getTabBackgroundColor() {
        return tabBackgroundColor;
    }

    public String getTabTextSelected() {
        return tabTextSelected;
    }

    public String getTabTextUnselected() {
        return tabTextUnselected;
    }

    public String getToolbarColor() {
        return toolbarColor;
    }

    public String getToolbarText() {
        return toolbarText;
    }


    /**
     * Any Builder field left unset is copied as null, so callers of the getters must handle null
     * for every part that was never given.
     */
    private ApplicationTheme(Builder builder) {
        statusColor = builder.statusColor;
        toolbarColor = builder.toolbarColor;
        tabBackgroundColor = builder.tabBackgroundColor;
        tabTextSelected = builder.tabTextSelected;
        tabTextUnselected = builder.tabTextUnselected;
        toolbarText = builder.toolbarText;
    }

    /**
     * The fields are public, so they can be assigned directly as well as through the setters. Each
     * setter returns this, so calls can be chained before build().
     */
    public static final class Builder {
        public String statusColor;
        public String toolbarColor;
        public String toolbarText;
        public String tabBackgroundColor;
        public String tabTextSelected;
        public String tabTextUnselected;

        public Builder() {
        }

        /**
         * Each call makes a new theme from the Builder's current values, so one Builder can
         * produce several themes.
         */
        public ApplicationTheme build() {
            return new ApplicationTheme(this);
        }

        public Builder statusColor(String val) {
            statusColor = val;
            return this;
        }

        public Builder tabBackgroundColor(String val) {
            tabBackgroundColor = val;
            return this;
        }

        public Builder tabTextSelected(String val) {
            tabTextSelected = val;
            return this;
        }

        public Builder tabTextUnselected(String val) {
            tabTextUnselected = val;
            return this;
        }

        public Builder toolbarColor(String val) {
            toolbarColor = val;
            return this;
        }

        public Builder toolbarText(String val) {
            toolbarText = val;
            return this;
        }
    }
}

/*
 * Gson-mapped reply for home screen panel content: a status string and a "meta" object parsed into
 * the nested PanelsContentMeta. That object holds the per-language string dictionaries, the Panel
 * list, a base image URL and a content version number, each reached through a getter.
 */
package com.jalmevel.android.objecttypes.homescreen;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PanelsContentResponse {
    @SerializedName("status")
    private String status;

    /**
     * The JSON key "meta" lands in a field called result, which getResult returns.
     */
    @SerializedName("meta")
    private PanelsContentMeta result;

    public String getStatus() {
        return status;
    }

    public PanelsContentMeta getResult() {
        return result;
    }

    public static class PanelsContentMeta {
        @SerializedName("strings")
        private List<LanguageDictionary> dictionaries;

        @SerializedName("panels")
        private ArrayList<Panel> panels;

        @SerializedName("baseImageURL")
        private String baseImageURL;

        /**
         * Primitive int, so a missing "contentVersion" reads as 0.
         */
        @SerializedName("contentVersion")
        private int contentVersion;

        /**
         * @return  List of LanguageDictionaries which would be used to load the strings used by the
         *          product panels.
         * @see LanguageDictionary
         * @see Panel
         */
        public List<LanguageDictionary> getDictionaries() {
            return dictionaries;
        }

        public ArrayList<Panel> getPanels() {
            return panels;
        }

        public String getBaseImageUrl() {
            return baseImageURL;
        }

        public int getContentVersion() {
            return contentVersion;
        }
    }
}

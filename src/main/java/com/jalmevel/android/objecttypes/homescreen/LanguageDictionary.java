package com.jalmevel.android.objecttypes.homescreen;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * POJO Container for localisation strings. Each locale will have its
 * own LanguageDictionary object.
 *
 * Strings dictionary is part of the panel response sent from the API.
 */
public class LanguageDictionary {
    @SerializedName("lang")
    private String lang;

    /**
     * Held by reference, so changes to the map passed in show through getMap.
     */
    @SerializedName("map")
    private Map<String, String> map;

    public LanguageDictionary(String lang, Map<String, String> map) {
        this.lang = lang;
        this.map = map;
    }

    public String getLanguage() {
        return lang;
    }

    public Map<String, String> getMap() {
        return map;
    }
}

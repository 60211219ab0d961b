/*
 * Stores a survey's localization settings: a localized flag, the current locale and a list of
 * locale strings. fromJson fills the fields from a JSON object, and toJson writes them into an
 * object that the caller supplies, so this class never creates the outer JSON itself. getLocales
 * hides a null list behind an empty one.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyLocale implements Serializable {

    public boolean localized = false;

    public String currentLocale;

    public List locales;

    public SurveyLocale() {

    }

    /**
     * localized falls back to false when missing, and current_locale is read with optString, which
     * gives its default string rather than null, so a later toJson writes that key back; locales
     * is replaced only when the key is present.
     */
    public void fromJson(JSONObject localeObject) throws JSONException {
        setLocalized(localeObject.optBoolean("localized", false));
        setCurrentLocale(localeObject.optString("current_locale"));
        if (localeObject.has("locales")) {
            parseLocales(localeObject.getJSONArray("locales"));
        }
    }

    /**
     * Null fields are skipped, so writing a fresh instance puts only the localized flag into the
     * object.
     */
    public void toJson(JSONObject surveyLocaleJson) throws JSONException {
        if (surveyLocaleJson == null) {
            return; // avoid NPE
        }
        surveyLocaleJson.put("localized", localized);
        if (locales != null) {
            surveyLocaleJson.put("locales", locales);
        }
        if (currentLocale != null) {
            surveyLocaleJson.put("current_locale", currentLocale);
        }
    }

    public boolean isLocalized() {
        return localized;
    }

    /**
     * Returns an immutable empty list when locales was never set, so callers can iterate without a
     * null check but cannot add to that result.
     */
    public List getLocales() {
        return locales == null ? Collections.emptyList() : locales;
    }

    /**
     * Each element is read with getString and collected in array order; the new list replaces any
     * previous one rather than being merged with it.
     */
    public void parseLocales(JSONArray localesArray) throws JSONException {
        ArrayList<String> locales = new ArrayList<>();
        for (int i = 0; i < localesArray.length(); i++) {
            locales.add(localesArray.getString(i));
        }
        setLocales(locales);
    }

    public void setCurrentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public String getCurrentLocale() {
        return currentLocale;
    }

    public void setLocalized(boolean localized) {
        this.localized = localized;
    }

    public void setLocales(List locales) {
        this.locales = locales;
    }

}

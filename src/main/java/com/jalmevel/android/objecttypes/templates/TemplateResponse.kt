/*
 * Holds one Gson-parsed response carrying templates, groups, caption and message templates, fonts,
 * viewports and translation dictionaries. The setters are private, so outside code can't assign
 * the lists and Gson fills them by reflection. Any key missing from the JSON leaves its list null.
 */
package com.jalmevel.android.objecttypes.templates

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.objecttypes.translations.LanguageDictionary

class TemplateResponse {
    @SerializedName("templates")
    var templates: List<Template>? = null
        private set

    @SerializedName("groups")
    var groups: List<TemplateGroup>? = null
        private set

    @SerializedName("captions")
    var captions: List<CaptionTemplate>? = null
        private set

    /**
     * The "messages" key is parsed into the same CaptionTemplate type as captions.
     */
    @SerializedName("messages")
    var messages: List<CaptionTemplate>? = null
        private set

    @SerializedName("fonts")
    var fonts: List<Font>? = null
        private set

    @SerializedName("viewports")
    var viewports: List<ViewportSpec>? = null
        private set

    @SerializedName("translations")
    var dictionaries: List<LanguageDictionary>? = null
        private set
}

/*
 * Gson fills this from one response body, reading each top-level JSON array into its own nullable
 * list; nothing here checks or links the lists.
 */
package com.jalmevel.android.modules.network.data.responses.cms

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.template.ApiCaptionTemplate
import com.jalmevel.android.modules.network.data.entities.template.ApiFont
import com.jalmevel.android.modules.network.data.entities.template.ApiTemplate
import com.jalmevel.android.modules.network.data.entities.template.ApiTemplateGroup
import com.jalmevel.android.modules.network.data.entities.template.ApiViewportSpec
import com.jalmevel.android.modules.network.data.entities.translation.ApiLanguageDictionary

/**
 * Gson writes these vals by reflection after construction, so an absent key leaves its list null
 * while an empty array gives an empty list.
 */
class TemplatesResponse {

    @SerializedName("templates")
    val templates: List<ApiTemplate>? = null

    @SerializedName("groups")
    val groups: List<ApiTemplateGroup>? = null

    @SerializedName("messages")
    val messages: List<ApiCaptionTemplate>? = null

    @SerializedName("captions")
    val captions: List<ApiCaptionTemplate>? = null

    @SerializedName("fonts")
    val fonts: List<ApiFont>? = null

    @SerializedName("viewports")
    val viewports: List<ApiViewportSpec>? = null

    /**
     * The JSON key is "translations", not the property name.
     */
    @SerializedName("translations")
    val dictionaries: List<ApiLanguageDictionary>? = null
}

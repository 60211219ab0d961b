/*
 * Describes a server panel with an id, a handle, display content with calls to action, and
 * optional child panels of the same type. Every type here is Serializable.
 */
package com.jalmevel.android.network.entities.responses.panel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * nestedPanels makes the structure recursive, and it may be null despite its empty default.
 */
data class ApiPanel(
        @SerializedName("panelId") val uuid: String = "",
        @SerializedName("handle") val handle: String = "",
        @SerializedName("content") val content: Content = Content(),
        @SerializedName("nestedPanels") val nestedPanels: List<ApiPanel>? = emptyList()
) : Serializable {

    /**
     * The JSON key imageBackgroundUrl maps to imageUrl, and the key text maps to texts.
     */
    data class Content(
            @SerializedName("cta") val cta: List<CallToAction> = emptyList(),
            @SerializedName("imageBackgroundUrl") val imageUrl: String? = "",
            @SerializedName("videoUrl") val videoUrl: String? = "",
            @SerializedName("text") val texts: List<String> = emptyList(),
            @SerializedName("type") val type: String? = "",
            @SerializedName("requiredPromo") val requiredPromo: String? = ""
    ) : Serializable

    /**
     * Has no defaults, so Kotlin callers must pass all four values.
     */
    data class CallToAction(
            @SerializedName("title") val title: String?,
            @SerializedName("type") val type: String?,
            @SerializedName("meta") val meta: String?,
            @SerializedName("deeplink") val deeplink: String?
    ) : Serializable
}

/*
 * Holds an add-on product's display content, Serializable so it can travel with its product.
 * Title, text and checkoutDescription are var so that translation can replace them.
 */
package com.jalmevel.android.network.entities.responses.add_on_products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddOnProductContent(
    @SerializedName("highlight") val highlight: Boolean = false,
    @SerializedName("text") var text: List<String> = emptyList(),
    @SerializedName("title") var title: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("animation") val animation: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("checkoutDescription") var checkoutDescription: String = ""
) : Serializable

/*
 * Deprecated Gson holder for product display data: raw override objects, parsed display info, and
 * text editor configurations keyed by string.
 */
package com.jalmevel.android.network.entities.responses.product

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo

@Deprecated("Use the network module version")
class ProductDisplayInfoResponse {
    /**
     * The private setters keep both lists read-only to callers, while Gson still fills them by
     * reflection, and they stay null when the key is absent.
     */
    @SerializedName("overridedDisplayInfo") var overridedDisplayInfo: List<JsonObject>? = null; private set
    @SerializedName("productDisplayInfo") var productsDisplayInfo: List<ProductDisplayInfo>? = null; private set
    @SerializedName("textEditorConfigurations") val textEditorConfigurations: Map<String, TextEditorConfigurations> = mapOf()
 }

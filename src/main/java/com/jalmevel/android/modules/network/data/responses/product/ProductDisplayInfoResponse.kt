/*
 * Holds per-product display info, overrides kept as raw JSON objects, and text editor settings
 * looked up by string key.
 */
package com.jalmevel.android.modules.network.data.responses.product

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.product.display_info.ApiProductDisplayInfo
import com.jalmevel.android.modules.network.data.entities.product.display_info.ApiTextEditorConfigurations

class ProductDisplayInfoResponse {
    /**
     * Gson writes these fields through reflection, so the private setters only stop other Kotlin
     * code from reassigning them.
     */
    @SerializedName("productDisplayInfo")
    var productsDisplayInfo: List<ApiProductDisplayInfo>? = null
        private set

    /**
     * Kept as raw JsonObject, so the entries are not bound to any typed model here.
     */
    @SerializedName("overridedDisplayInfo")
    var overridedDisplayInfo: List<JsonObject>? = null
        private set

    /**
     * Defaults to an empty map when the key is absent.
     */
    @SerializedName("textEditorConfigurations")
    val textEditorConfigurations: Map<String, ApiTextEditorConfigurations> = emptyMap()
}

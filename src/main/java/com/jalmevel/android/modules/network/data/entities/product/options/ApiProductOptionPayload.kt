/*
 * Holds a product option's display payload, filled by Gson from the JSON keys named in each
 * annotation; every field is nullable and stays null when its key is absent. After parsing, a
 * Translator can rewrite the title in place.
 */
package com.jalmevel.android.modules.network.data.entities.product.options

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import java.io.Serializable

data class ApiProductOptionPayload(



        @SerializedName("title") var title : String? = null,
        @SerializedName("hex") var hex : String? = null,
        @SerializedName("handle") var handle : String? = null,
        @SerializedName("iconUrl") var iconUrl : String? = null,
        @SerializedName("cardCount") var cardCount : Int? = null,
        @SerializedName("originalCreditPrice") var originalCreditPrice : Int? = null,
        @SerializedName("discountPercentage") var discountPercentage : Int? = null,
        @SerializedName("uuid") var uuid : String? = null,
        @SerializedName("fields") var fields : List<ApiMessageField>? = null


) : Translatable, Serializable {

    /**
     * Only the title goes through the translator; handle, uuid, hex and the other values keep
     * their received form.
     */
    override fun translate(manager: Translator) {
        title = manager.translate(title)
    }
}

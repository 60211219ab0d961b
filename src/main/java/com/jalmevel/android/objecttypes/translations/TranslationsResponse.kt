/*
 * Gson-mapped translations payload: language dictionaries, settable only inside the class, plus a
 * content version defaulting to 0.
 */
package com.jalmevel.android.objecttypes.translations

import com.google.gson.annotations.SerializedName

@Deprecated("Use the network module version")
class TranslationsResponse {
    @SerializedName("translation_dictionaries")
    var dictionaries: List<LanguageDictionary>? = null
        private set

    @SerializedName("content_version")
    val contentVersion: Int? = 0
}

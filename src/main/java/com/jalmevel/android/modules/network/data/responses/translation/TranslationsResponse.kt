/*
 * Holds a content version and language dictionaries read by Gson; absent keys keep the initial 0
 * and empty list.
 */
package com.jalmevel.android.modules.network.data.responses.translation

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.translation.ApiLanguageDictionary

class TranslationsResponse {

    @SerializedName("content_version")
    val contentVersion: Int? = 0

    @SerializedName("translation_dictionaries")
    val dictionaries: List<ApiLanguageDictionary>? = emptyList()
}

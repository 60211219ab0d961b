/*
 * Gson maps this payload: the sale list and, under the key "strings", the language dictionaries.
 */
package com.jalmevel.android.objecttypes.promotions

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.objecttypes.translations.LanguageDictionary

class SaleResponse constructor() {

    /**
     * Outside code can only read these; a list missing from the JSON stays null.
     */
    @SerializedName("strings")
    var dictionaries: List<LanguageDictionary>? = null
        private set

    @SerializedName("sales")
    var sales: List<Sale>? = null
        private set
}

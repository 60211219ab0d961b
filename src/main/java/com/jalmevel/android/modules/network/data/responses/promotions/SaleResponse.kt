/*
 * Pairs sales with string dictionaries sent in the same response; both lists stay null when their
 * key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.promotions

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.sale.ApiSale
import com.jalmevel.android.modules.network.data.entities.translation.ApiLanguageDictionary

class SaleResponse {

    /**
     * The JSON key is "strings", not the property name.
     */
    @SerializedName("strings")
    var dictionaries: List<ApiLanguageDictionary>? = null
        private set

    @SerializedName("sales")
    var sales: List<ApiSale>? = null
        private set
}

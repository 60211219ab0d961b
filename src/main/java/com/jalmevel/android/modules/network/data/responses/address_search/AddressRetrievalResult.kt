/*
 * Holds retrieved addresses read from the capitalised "Items" key; Gson matches keys
 * case-sensitively, so "items" would not bind.
 */
package com.jalmevel.android.modules.network.data.responses.address_search

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.address_search.ApiRetrievedAddress

data class AddressRetrievalResult (
        @SerializedName(value = "Items") val items: List<ApiRetrievedAddress>
)

/*
 * Paging state for a gift response: whether another page follows, with nullable cursor and page
 * strings.
 */
package com.jalmevel.android.modules.network.data.responses.gift

import com.google.gson.annotations.SerializedName

data class ApiGiftPageInfo(

    @SerializedName("hasNextPage")
    val hasNextPage: Boolean,
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("page")
    val page: String?

)

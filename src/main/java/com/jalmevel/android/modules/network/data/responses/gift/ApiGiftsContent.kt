/*
 * Bundles one page of gifts with their tags and paging info, each field nullable in case the
 * server omits it.
 */
package com.jalmevel.android.modules.network.data.responses.gift

import com.google.gson.annotations.SerializedName

data class ApiGiftsContent(

    @SerializedName("gifts")
    val gifts: List<ApiGift>? = emptyList(),
    @SerializedName("tags")
    val giftTags: List<ApiGiftTag>? = emptyList(),
    @SerializedName("pageInfo")
    val pageInfo: ApiGiftPageInfo?
)

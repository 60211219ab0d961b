/*
 * Converts a network gift tag into its UI model, replacing any missing field with a fixed default
 * so the UI never receives null.
 */
package com.jalmevel.android.repositories.mapper.gifts

import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftTag
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import javax.inject.Inject

class ApiGiftTagToUiMapper @Inject constructor(
): DataMapper<ApiGiftTag, GiftTagUi> {

    /**
     * Empty strings cover missing text fields, a missing count becomes -1 rather than 0, and fixed
     * hex colors fill missing colors.
     */
    override fun map(obj: ApiGiftTag) =
        GiftTagUi(
            uuid = obj.uuid ?: "",
            text = obj.name ?: "",
            slug = obj.slug ?: "",
            count = obj.giftsCount ?: -1,
            bgColor = obj.color ?: "#EFEEEF",
            textColor = obj.textColor ?: "#838181",
        )
}

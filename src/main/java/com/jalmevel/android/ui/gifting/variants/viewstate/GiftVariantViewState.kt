/*
 * Defines the picker's only screen state: a title and the variants to list, with an empty list by
 * default.
 */
package com.jalmevel.android.ui.gifting.variants.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.gifting.data.GiftVariantUi

sealed class GiftVariantViewState: ViewState {
    data class Content(val title: String, val giftVariants: List<GiftVariantUi> = listOf()): GiftVariantViewState()
}

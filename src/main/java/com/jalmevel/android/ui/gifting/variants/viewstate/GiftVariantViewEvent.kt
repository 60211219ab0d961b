/*
 * Defines the one-off event that tells the variant picker to close, with a flag for whether a
 * variant was picked.
 */
package com.jalmevel.android.ui.gifting.variants.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class GiftVariantViewEvent: ViewEvent {
    data class DismissPicker (val variantSelected: Boolean): GiftVariantViewEvent()
}

/*
 * Defines the one action the variant picker sends to its view model: a tapped variant, carried in
 * the action.
 */
package com.jalmevel.android.ui.gifting.variants.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.gifting.data.GiftVariantUi

sealed class GiftVariantViewAction: ViewAction {
    class OnGiftVariantSelected(val giftVariant: GiftVariantUi): GiftVariantViewAction()
}

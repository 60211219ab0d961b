/*
 * Lists the user inputs the gift details screen sends as ViewAction values; six are singletons
 * that carry no data.
 */
package com.jalmevel.android.ui.gifting.details.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.gifting.data.GiftUi

sealed class GiftDetailsViewAction : ViewAction {

    object OnAddButtonClicked : GiftDetailsViewAction()
    object OnGiftVariantSelected : GiftDetailsViewAction()
    object OnGiftVariantsUiBlockClicked : GiftDetailsViewAction()
    object OnProductDetailsTapped : GiftDetailsViewAction()
    object OnDeliveryDetailsTapped : GiftDetailsViewAction()
    object OnBackButtonClicked : GiftDetailsViewAction()
    /**
     * Only action with data: it carries the suggested GiftUi that was tapped.
     */
    data class OnSuggestedGiftTapped(val gift: GiftUi) : GiftDetailsViewAction()
}

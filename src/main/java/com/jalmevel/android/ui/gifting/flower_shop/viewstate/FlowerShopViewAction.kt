/*
 * Declares, as one sealed ViewAction hierarchy, every input the flower shop screen can report, so
 * a handler can match them in an exhaustive when.
 */
package com.jalmevel.android.ui.gifting.flower_shop.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.gifting.data.FlowerShopStep
import com.jalmevel.android.ui.gifting.data.GiftUi

sealed class FlowerShopViewAction : ViewAction {
    /**
     * Inputs with no payload are singleton objects, so each one has a single instance.
     */
    object OnCloseClicked : FlowerShopViewAction()
    /**
     * Data classes carry the tapped gift, and sometimes its list position, and compare by value.
     */
    data class OnGiftSelected(val gift: GiftUi, val position: Int) : FlowerShopViewAction()
    object OnRetryLoadingFlowersListClicked : FlowerShopViewAction()
    object OnFlowerShopScroll : FlowerShopViewAction()
    object OnFlowersListShowMoreClicked : FlowerShopViewAction()
    data class OnTopPickAddToOrderTapped(val gift: GiftUi) : FlowerShopViewAction()
    data class OnTopPickTapped(val gift: GiftUi) : FlowerShopViewAction()
    data class OnAddGiftToOrder(val gift: GiftUi, val position: Int) : FlowerShopViewAction()
    data class OnStepToolTipTap(val step: FlowerShopStep) : FlowerShopViewAction()
    data class OnHeaderCTATapped(val tagToLaunch: String) : FlowerShopViewAction()
    object OnLetterBoxPanelTapped : FlowerShopViewAction()
}

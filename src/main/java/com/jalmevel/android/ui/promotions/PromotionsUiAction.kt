/*
 * Defines the closed set of commands a promotions screen can be told to carry out: toggling input
 * state, clearing the code field, showing error or info dialogs, and opening membership or add-on
 * flows. Singleton objects carry no data, while data classes carry the promotion or flags the
 * target step needs.
 */
package com.jalmevel.android.ui.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog

/**
 * Sealed, so all subtypes live here and an exhaustive when over this type must gain a branch for
 * each new case.
 */
sealed class PromotionsUiAction {
    /**
     * One action covers both directions: show true enables, false disables.
     */
    data class EnableSubmitButton(val show: Boolean) : PromotionsUiAction()
    data class ShowKeyboard(val show: Boolean) : PromotionsUiAction()
    object ClearCodeText : PromotionsUiAction()
    object ShowNoInternetDialog : PromotionsUiAction()
    object ShowDuplicatePromoCodeDialog : PromotionsUiAction()
    object ShowPromotionInvalidDialog : PromotionsUiAction()
    object ShowPromotionExpiredDialog : PromotionsUiAction()
    object ShowAlreadyActivatedAnotherCode : PromotionsUiAction()
    object ShowB2BCodeAlreadyRedeemed : PromotionsUiAction()
    object ShowPromotionLimitExceededDialog : PromotionsUiAction()
    object ShowB2BCurrencyMismatchDialog : PromotionsUiAction()
    object ShowAlreadyActiveDifferentCodeDialog : PromotionsUiAction()
    object ShowAlreadyMemberDialog : PromotionsUiAction()
    data class ShowMembershipPayWall(val membershipOptions: MembershipActivityOptions, val promotion: Promotion) : PromotionsUiAction()
    /**
     * promoCode may be null, and finishPromotionsActivity is true unless a caller passes false to
     * keep the current screen open.
     */
    data class NavigateToMembershipPromotionActivity(val promoCode: String?, val finishPromotionsActivity: Boolean = true) : PromotionsUiAction()
    data class ShowAddOnProductRecipientScreen(val promotion: Promotion) : PromotionsUiAction()
    data class ShowB2BRemainingBalanceDialog(val promotion: Promotion) : PromotionsUiAction()
    /**
     * creditBalance is 0 whenever a caller omits it.
     */
    data class ShowPromotionsDialog(
        val promotion: Promotion,
        val type: PromotionsDialog.Type,
        val creditBalance: Int = 0
    ) : PromotionsUiAction()
}

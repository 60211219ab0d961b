/*
 * Declares what a promotions screen must offer to whatever drives it: keyboard and code-field
 * control, a dialog for each promotion outcome, navigation away from the screen, and toggles for
 * the submit button, loading view and current promotions list. No state or call order is defined
 * here.
 */
package com.jalmevel.android.ui.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog

interface PromotionsView {

    fun showKeyboard()

    fun hideKeyboard()

    fun clearCode()

    fun showPromotionInvalidDialog()

    fun showPromotionExpiredDialog()

    fun showPromotionAlreadyActiveDialog()

    fun showPromotionLimitExceededDialog()

    fun showPromotionsDialog(promotion: Promotion, type: PromotionsDialog.Type)

    /**
     * Overload that also passes a credit total along with the promotion and dialog type.
     */
    fun showPromotionsDialog(promotion: Promotion, type: PromotionsDialog.Type, totalCredit: Int)

    fun startSignInActivity()

    fun finishActivity()

    fun enableSubmitButton(enable: Boolean)

    fun setCode(code: String)

    fun setLoadingViewVisible(visible: Boolean)

    fun setCurrentPromosVisible(visible: Boolean)

    fun setCurrentPromos(promotions: List<Promotion>)
}

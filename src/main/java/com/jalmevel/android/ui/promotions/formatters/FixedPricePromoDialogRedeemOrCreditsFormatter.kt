/*
 * Shows the same fixed-price redeem texts, but this variant always displays the negative button.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class FixedPricePromoDialogRedeemOrCreditsFormatter(promotion: Promotion) :
    FixedPricePromoDialogRedeemFormatter(
        promotion
    ) {
    override fun showNegativeButton(): Boolean {
        return true
    }
}

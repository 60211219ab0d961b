/*
 * Formats the dialog for a promotion that grants free credit. The message goes through an extended
 * replaceValues, which also inserts the partner name and the total credit passed in at
 * construction. The title and positive button are taken raw, and the negative button is hidden.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class FreeCreditPromotionFormatter(promotion: Promotion, private val totalCredit: Int) :
    BasePromotionFormatter(promotion) {

    /**
     * This value skips replaceValues, so any placeholder in the title text stays as written. A
     * null payload or text gives an empty string.
     */
    override val title: String
        get() = promotion.payload?.texts?.activatedTitle ?: ""

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.activatedMessage)

    override val positiveButton: String
        get() = promotion.payload?.texts?.activatedPositive ?: ""

    override val defaultImageResource: Int
        @DrawableRes
        get() = R.drawable.badge_promo_free_credit

    /**
     * The value falls back to 0 when the payload or its credit amount is missing.
     */
    override val creditCost: Int
        get() = promotion.payload?.creditAmount ?: 0

    /**
     * The base substitutions run first, then three placeholders are replaced. For example, with
     * totalCredit = 5, "{totalCredit}" becomes "5". A missing partner makes "{partner}" empty.
     */
    override fun replaceValues(input: String?): String {
        val result = super.replaceValues(input)
        val partnerName = promotion.payload?.partner ?: ""

        return result
            .replace("{partner}", partnerName)
            .replace("{totalCredit}", totalCredit.toString())
            .replace("{totalCreditString}", getCreditString(totalCredit))
    }

    override fun showNegativeButton(): Boolean {
        return false
    }
}

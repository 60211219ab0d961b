/*
 * Builds the texts shown to confirm a special bundle purchase from the payload's confirmed texts,
 * each passed through replaceValues. Title and message then get extra placeholders filled from the
 * purchased bundle and the user's currency, and the negative button is shown.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.credits.AddCreditViewModel
import java.util.Currency

class SpecialBundleConfirmationFormatter(val context: Context, promotion: Promotion, val bundlePurchased: AddCreditViewModel?) :
    SpecialBundlePromotionFormatter(promotion) {

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.confirmedPositive)
    }

    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.confirmedNegative)
    }

    override val title: String get() {
        // Half the purchased bundle's credit count; with no bundle the default of 2 gives 1 free
        // product.
        val freeCreditsCount = (bundlePurchased?.numberOfCredits ?: 2) / 2

        return replaceValues(promotion.payload?.texts?.confirmedTitle)
            .replace("{freeProductCount}", freeCreditsCount.toString())
    }

    override val blurb: String get() {
        val freeCreditsCount = (bundlePurchased?.numberOfCredits ?: 2) / 2

        // Currency.getInstance needs a valid ISO 4217 code in the account's currency string,
        // otherwise it throws.
        val currency = Currency.getInstance(TNAccountManager().userCurrencyString).symbol
        val monetarySaving = context.resources.getString(R.string.save_amount_short,
                currency, bundlePurchased?.amountSaved)

        // Placeholders are filled only after replaceValues has run, and every literal occurrence
        // of each is substituted.
        return replaceValues(promotion.payload?.texts?.confirmedMessage)
            .replace("{freeProductCount}", freeCreditsCount.toString())
            .replace("{monetarySaving}", monetarySaving)
    }

    override fun showNegativeButton(): Boolean {
        return true
    }
}

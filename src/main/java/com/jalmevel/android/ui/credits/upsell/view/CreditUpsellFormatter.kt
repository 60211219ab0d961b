/*
 * Builds the display strings and icon for a credit upsell BundleEntity, with amounts in the user's
 * currency. The subtitle and the saving treat price plus monetarySaving as the undiscounted price,
 * and their output carries HTML tags.
 */
package com.jalmevel.android.ui.credits.upsell.view

import com.jalmevel.android.R
import com.jalmevel.android.core.base.BaseStringFormatter
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import javax.inject.Inject

class CreditUpsellFormatter @Inject constructor(
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val accountManager: TNAccountManager
) : BaseStringFormatter() {

    fun getTitle(bundle: BundleEntity): String {
        return subscriptionRepository.changeToCardsIfRequired("${bundle.offerCredits} credits")
    }

    fun getSubtitle(bundle: BundleEntity): String {
        val savingAmount = bundle.monetarySaving
        val savingPrice = bundle.price.plus(savingAmount)
        val taxAmount = bundle.tax
        // The struck-through price is the undiscounted one. The current price is given net of tax,
        // with the tax passed separately.
        return "<strike>" + getPriceWithCurrency(accountManager.userCurrencyString, savingPrice) +
                "</strike> " +
                getPriceWithCurrency(
                    accountManager.userCurrencyString, bundle.price.minus(taxAmount), taxAmount, false, true
                )
    }

    fun getPrice(obj: BundleEntity): String {
        val price = obj.price
        val taxValue = obj.tax
        return getPriceWithCurrency(accountManager.userCurrencyString, price, taxValue)
    }

    fun getPricePerCredit(obj: BundleEntity): String {
        return getPriceWithCurrency(accountManager.userCurrencyString, obj.pricePerCredit) + " each"
    }

    fun getSaving(bundle: BundleEntity): String {
        // Gives the saved share of the undiscounted price, truncated. For example, a saving of 2.5
        // on a price of 7.5 gives 2.5/10 = 25%.
        return "<b>Save " + (((bundle.monetarySaving).toDouble() / (bundle.price.plus(bundle.monetarySaving))) * 100).toInt() + "%</b>"
    }

    fun getIcon(bundle: BundleEntity): Int {
        val credits = bundle.offerCredits
        // Picks one of five icons by offer credits: up to 10, 11 to 20, 21 to 40, 41 to 100, or
        // above 100. For example, 25 credits gives ic_bundles_3.
        return if (credits < 11) {
            R.drawable.ic_bundles_1
        } else if (credits in 11..20) {
            R.drawable.ic_bundles_2
        } else if (credits in 21..40) {
            R.drawable.ic_bundles_3
        } else if (credits in 41..100) {
            R.drawable.ic_bundles_4
        } else {
            R.drawable.ic_bundles_5
        }
    }
}

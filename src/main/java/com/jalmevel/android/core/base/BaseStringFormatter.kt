/*
 * Builds price display strings by converting integer amounts through PriceUtils and putting the
 * symbol of an ISO 4217 currency code in front.
 */
package com.jalmevel.android.core.base

import com.jalmevel.android.core.utils.PriceUtils

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

abstract class BaseStringFormatter {

    fun getCurrencySymbol(currencyCode: String): String {
        val currency = Currency.getInstance(currencyCode)
        // USD always uses the US locale, so its symbol does not change with the device locale.
        val locale = if (currencyCode == "USD") Locale.US else Locale.getDefault()
        return try {
            currency.getSymbol(locale)
        } catch (e: Exception) {
            currency.symbol
        }
    }

    fun getPriceWithCurrency(
        ISO4217Currency: String,
        price: Int = 0,
        containsTax: Int = 0,
        hideTax: Boolean = false,
        hideTaxAmount: Boolean = false,
    ): String = run {
        // A zero price gives an empty string, so no price is shown at all.
        if (price == 0) return ""
        val costCurrencyValue = PriceUtils.convertToMonetaryPrice(price)
        val taxCurrencyValue = PriceUtils.convertToMonetaryPrice(containsTax)
        val currencySymbol = getCurrencySymbol(ISO4217Currency)
        // hideTax wins over hideTaxAmount; with a nonzero tax and only hideTaxAmount set, the
        // result is symbol, price, then " + tax".
        val taxText = when {
            taxCurrencyValue == BigDecimal.ZERO || hideTax -> ""
            hideTaxAmount -> " + tax"
            else -> " + $currencySymbol$taxCurrencyValue tax"
        }

        "$currencySymbol$costCurrencyValue$taxText"
    }
}

/*
 * Builds checkout copy and call-to-action text from a cost calculation, the selected payment
 * method and optional product details. Most text goes through translateAndSetValues: a key is
 * translated by the application translator, then every {token} in the result is replaced with a
 * value derived from costCalculation, productOption or the payment method. Money values are
 * prefixed with a currency symbol taken from the account's currency string. No state is cached, so
 * each property is rebuilt on every read. Subclasses override copy to pick their own template
 * keys.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.utils.isNotTranslated
import java.math.BigDecimal

open class FlowPayBaseFormatter(
    val isActiveTrailerOrMember: Boolean,
    val costCalculation: CostCalculationResult,
    private val paymentMethodViewModel: PaymentMethodViewModel,
    val productOption: ProductOption?,
    val productDisplayInfo: ProductDisplayInfo?
) : FlowPayFormatter {
    /**
     * By default no extra copy is shown.
     */
    override val extraCopy: String get() {
        return ""
    }

    /**
     * This is built from fixed markup rather than a translation key, with only the formatted price
     * appended.
     */
    override val copy: String get() {
        return "<b>You're about to buy an item</b><br>That's ".plus(getPriceString())
    }

    override val CTA: String get() {
        // This flag only affects the None branch below.
        val canUseCredits = costCalculation.consumableType.isCardProduct()
        return translateAndSetValues(
            when (paymentMethodViewModel.type) {
                PaymentMethodType.Credits -> "CHECKOUT_CTA_SEND"
                PaymentMethodType.CreditCard -> "CHECKOUT_CTA_CREDIT_CARD"
                PaymentMethodType.PayPal -> ""
                PaymentMethodType.GooglePay -> ""
                PaymentMethodType.AddPaymentMethod -> ""
                // When no method is chosen, the button says send only if the balance covers the
                // cost and the item is a card product. For example, if isUserNeedsToBuyCredits is
                // false but the consumable is not a card product, the key is CHECKOUT_CTA_PAY.
                PaymentMethodType.None -> if (hasEnoughCredits() && canUseCredits) "CHECKOUT_CTA_SEND" else "CHECKOUT_CTA_PAY"
            }
        )
    }

    fun getStringTranslator(): Translator =
        ApplicationController.getInstance().translationManagerObject

    fun hasCredits(): Boolean {
        // Only a strictly positive balance counts, so a balance of zero returns false.
        return costCalculation.currentUserCredits > 0
    }

    fun hasEnoughCredits(): Boolean {
        // This relies on the calculation's own flag rather than comparing the credit counts here.
        return !costCalculation.isUserNeedsToBuyCredits
    }


    fun isUSUser(): Boolean {
        return TNAccountManager().isUSUser
    }

    private fun getCheckoutProductName(): String {
        return getProductName(
            costCalculation.consumableType,
            costCalculation.numberOfProductInOrder
        )
    }

    private fun getCreditWord(quantity: Int): String {
        return getProductName(Consumable.Credits, quantity)
    }

    /**
     * The result can be negative. For example, a balance of 3 credits with a cost of 5 gives -2.
     */
    private fun getCreditsLeftAmount(): Int {
        return costCalculation.currentUserCredits - costCalculation.costInCredits
    }

    private fun getCardsLeft(): Int {
        val creditsLeft: Int = getCreditsLeftAmount()
        // For greeting cards, the remaining credits are halved with integer division, so 5 credits
        // left gives 2 cards.
        return if (costCalculation.consumableType == Consumable.GreetingCard) creditsLeft / 2 else creditsLeft
    }

    /**
     * Any consumable other than GreetingCard is named as a postcard here.
     */
    private fun getCardsLeftWord(): String {
        return getProductName(
            if (costCalculation.consumableType == Consumable.GreetingCard) Consumable.GreetingCard else Consumable.Postcard,
            getCardsLeft()
        )
    }

    private fun getNetCostString(): String {
        val currencyString = TNAccountManager().userCurrencyString
        return getCurrencySymbol(currencyString) + costCalculation.netCost.toString()
    }

    private fun getPriceString(): String {
        // With a positive tax, the CHECKOUT_NET_COST_PLUS_TAX template gets both its net cost and
        // tax filled in. Otherwise the price shown is the cost of the credits the user must buy,
        // with the currency symbol in front.
        return if (shouldShowTax()) {
            translationManagerReplace(
                getStringTranslator().translate("CHECKOUT_NET_COST_PLUS_TAX"),
                getNetCostString(),
                getTaxString()
            )
        } else {
            val currencyString = TNAccountManager().userCurrencyString
            getCurrencySymbol(currencyString) + costCalculation.costOfCreditsUserNeedsToBuy.toString()
        }
    }

    private fun getProductName(type: Consumable, quantity: Int): String {
        // A quantity above 1 picks the plural form, so both 0 and 1 use the singular key. In the
        // postcard case, a usable product title is passed to translate in place of a key.
        val stringKey = when (type) {
            Consumable.Postcard -> {
                // Prefer the product's own title when it is usable, otherwise fall back to the generic key
                val title = if (quantity > 1) productDisplayInfo?.productPluralTitle else productDisplayInfo?.productTitle
                // The title wins only when it is present, not blank and not flagged by
                // isNotTranslated.
                if (title != null && title.isNotBlank() && !title.isNotTranslated()) {
                    title
                } else if (quantity > 1) "CHECKOUT_PRODUCT_POSTCARDS" else "CHECKOUT_PRODUCT_POSTCARD"
            }

            Consumable.GreetingCard -> if (quantity > 1) "CHECKOUT_PRODUCT_GREETING_CARDS" else "CHECKOUT_PRODUCT_GREETING_CARD"
            Consumable.Credits -> if (quantity > 1) "CHECKOUT_PRODUCT_CREDITS" else "CHECKOUT_PRODUCT_CREDIT"
            else -> "item"
        }
        return getStringTranslator().translate(stringKey)
    }

    private fun getStrikeThroughCostString(): String {
        var costString = ""

        // A null or zero strike-through cost leaves the string empty, which removes the
        // {originalCost} token. compareTo ignores scale, so 0.00 also counts as zero.
        if (costCalculation.strikeThroughCost != null && costCalculation.strikeThroughCost!!.compareTo(BigDecimal.ZERO) != 0) {
            val currencyString = TNAccountManager().userCurrencyString
            costString = getCurrencySymbol(currencyString) + costCalculation.strikeThroughCost
        }
        return costString
    }

    fun shouldShowTax(): Boolean {
        // The tax is shown only when it is present and strictly greater than zero.
        return costCalculation.tax != null && costCalculation.tax!!.compareTo(BigDecimal.ZERO) > 0
    }

    private fun getTaxString(): String {
        val currencyString = TNAccountManager().userCurrencyString
        return getCurrencySymbol(currencyString) + costCalculation.tax.toString()
    }

    @JvmName("translationManagerReplace1")
    private fun translationManagerReplace(
        toTranslate: String,
        netCost: String,
        taxString: String
    ): String {
        // The placeholders are matched case-insensitively, so {NETCOST} is replaced as well.
        return toTranslate
            .replace("{netCost}", netCost, true)
            .replace("{tax}", taxString, true)
    }

    private fun replacePlaceHolders(bodyMsg: String): String {
        var bodyMsg = bodyMsg

        // Replacements run in the listed order on the growing string, so text inserted by an
        // earlier step is also scanned by later steps. Every value is computed even when its token
        // is absent from the template. A payment method without a card ending replaces
        // {cardEnding} with an empty string.
        bodyMsg = bodyMsg
            .replace(
                "{productAmount}",
                costCalculation.numberOfProductInOrder.toString(),
                true
            )
            .replace("{productName}", getCheckoutProductName(), true)
            .replace("{price}", getPriceString(), true)
            .replace("{netCost}", getNetCostString(), true)
            .replace("{originalCost}", getStrikeThroughCostString(), true)
            .replace("{costInCredits}", costCalculation.costInCredits.toString(), true)
            .replace(
                "{costInCreditsWord}",
                getCreditWord(costCalculation.costInCredits),
                true
            )
            .replace(
                "{requiredCredits}",
                costCalculation.creditsUserNeedsToBuy.toString(),
                true
            )
            .replace(
                "{requiredCreditsWord}",
                getCreditWord(costCalculation.creditsUserNeedsToBuy),
                ignoreCase = true
            )
            .replace("{tax}", getTaxString(), true)
            .replace("{creditsLeftAmount}", getCreditsLeftAmount().toString(), true)
            .replace(
                "{creditsLeftWord}",
                getCreditWord(getCreditsLeftAmount()),
                ignoreCase = true
            )
            .replace(
                "{currentCreditsWord}",
                getCreditWord(costCalculation.currentUserCredits),
                ignoreCase = true
            )
            .replace(
                "{currentCreditsAmount}",
                costCalculation.currentUserCredits.toString(),
                true
            )
            .replace("{cardsLeftAmount}", getCardsLeft().toString(), true)
            .replace("{cardsLeftWord}", getCardsLeftWord(), ignoreCase = true)
            .replace("{freeCreditsAmount}", costCalculation.freeCreditsAmount.toString(), true)
            .replace(
                "{gcPackSize}",
                productOption?.payload?.cardCount.toString(),
                true
            )
            .replace(
                "{gcPackOriginalCost}",
                productOption?.payload?.originalCreditPrice.toString(),
                true
            )
            .replace("{discountedPrice}", productOption?.creditCost.toString(), true)
            .replace("{cardEnding}", paymentMethodViewModel.paymentMethod?.cardEnding ?: "", true)
        return bodyMsg
    }

    fun translateAndSetValues(toTranslate: String): String {
        // The translator is looked up again on every call. The translated text then has all known
        // placeholders filled.
        val translatedOrOriginalText: String = getStringTranslator().translate(toTranslate)
        return replacePlaceHolders(translatedOrOriginalText)
    }
}

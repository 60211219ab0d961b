/*
 * Turns payment, credit-pack and membership-plan data into display text for the credits and
 * membership screens, filling Android string resources and putting a currency symbol in front of
 * amounts. Price output goes through getCurrencySymbol(), which reads the currency code taken from
 * the account manager when the formatter is built and falls back to GBP. Several credit-pack
 * methods read an AddCreditViewModel and show loading text for a negative credit count. Plan
 * methods choose their wording from the MembershipPlan payload's display period and return plain
 * strings, HTML-parsed spans or a SpannableStringBuilder that can hold a struck-through original
 * price.
 */
package com.jalmevel.android.ui.credits.formatters

import android.content.res.Resources
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.utils.PriceUtils
import java.math.BigDecimal
import java.util.Currency

open class CreditsFormatter(@JvmField var resources: Resources, var account: TNAccountManager) {

    /**
     * Read only once, at construction, so a later change to the account's currency is not picked
     * up here; getCurrencySymbol() replaces null with GBP the first time it runs.
     */
    var currencyCode: String? = account.userCurrencyString

    fun getPaymentInfoString(data: PaymentDetails): String {
        // The symbol and the price are joined directly with no space, so a symbol of £ and a price
        // of 4.99 give "£4.99".
        val totalPrice = getCurrencySymbol() + data.totalPrice
        val template = resources.getString(R.string.add_payment_almost_there)
        return String.format(template, totalPrice)
    }

    fun getPaymentSubscriptionInfoString(data: PaymentDetails): String {
        val totalPrice = getCurrencySymbol() + data.totalPrice
        // Lifetime is checked before annual, so a plan that reports both uses the lifetime
        // template; any plan that is neither uses the monthly one.
        val templateId = when {
            data.isLifetimeSubscription -> R.string.total_price_membership_lifetime
            data.isAnnualSubscription -> R.string.total_price_membership_annual
            else -> R.string.total_price_membership_monthly
        }
        val template = resources.getString(templateId)
        return String.format(template, totalPrice)
    }

    fun getPriceAndTaxString(data: PaymentDetails): String {
        // toPlainString keeps BigDecimal from printing exponent notation, which plain toString()
        // can produce for some scales.
        val tax = getCurrencySymbol() + data.tax.toPlainString()
        val price = getCurrencySymbol() + data.price.toPlainString()
        return resources.getString(R.string.hint_price_and_tax, price, tax)
    }

    open fun getTitle(): String? {
        return resources.getString(R.string.slider_dialog_want_save_money)
    }


    open fun getNumberOfCreditsString(data: AddCreditViewModel): Spanned? {
        var text: String
        // Any negative count is treated as data not loaded yet and shown as fixed text, without
        // using a resource.
        if (data.numberOfCredits < 0) {
            return SpannableString.valueOf("Loading..")
        } else {
            // The quantity string picks the plural form for the count, and String.format then puts
            // the same count into that form before the HTML is parsed.
            text = resources.getQuantityString(R.plurals.slider_number_of_credits_plurals, data.numberOfCredits)
            text = String.format(text, data.numberOfCredits)
            return Html.fromHtml(text)
        }
    }


    fun getNumberOfCreditStringNew(credits: Int, showValueInCards: Boolean): Spanned {

        val payload = if (showValueInCards) {
            resources.getQuantityString(R.plurals.slider_number_of_cards_plurals_new, credits)
        } else {
            resources.getQuantityString(R.plurals.slider_number_of_credits_plurals_new, credits)
        }
        // The plural form is chosen by credits, and credits is also the value put into the
        // template.
        val formatPayload = String.format(payload, credits)
        return Html.fromHtml(formatPayload)
    }

    fun getNumberOfCreditStringNew(data: AddCreditViewModel, showValueInCards: Boolean): Spanned {
        var title = resources.getString(R.string.credits_pack_title, data.numberOfCredits)
        if (showValueInCards) {
            // A card is worth two credits
            title = resources.getString(R.string.credits_pack_cards_title, data.numberOfCredits / 2, data.numberOfCredits)
        }
        return Html.fromHtml(title)
    }


    fun getTotalString(data: AddCreditViewModel): String {
        var text: String = ""
        if (data.numberOfCredits < 0) {
            return "Loading.."
        } else {
            // compareTo is used instead of equals because BigDecimal.equals also compares scale,
            // so a tax of 0.00 would not equal ZERO; a null tax throws here because of the !!
            // operator.
            if (data.tax!!.compareTo(BigDecimal.ZERO) == 0) {
                val total = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.totalPrice)
                text = resources.getString(R.string.total, total)
            } else {
                // When there is tax, the net price and the tax are formatted separately and both
                // go into the with-tax template, not the total price.
                val netTotal = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.netPrice)
                val taxTotal = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.tax)
                text = resources.getString(R.string.total_with_tax, netTotal, taxTotal)
            }
        }
        return text
    }


    fun getTotalStringNew(data: AddCreditViewModel, isOffer: Boolean): String {
        // Offer wording depends on the account: US or AU accounts get a template with only the
        // amount, and all other accounts also get the credit count as a string.
        return if (data.tax!!.compareTo(BigDecimal.ZERO) == 0) {
            val total = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.totalPrice)
            when {
                !isOffer -> resources.getString(R.string.total_new, total)
                account.isUsOrAu -> resources.getString(R.string.offer_total_new_us, total)
                else -> resources.getString(R.string.offer_total_new, data.numberOfCredits.toString(), total)
            }
        } else {
            // In the taxed case, every template here receives only the net price.
            val netTotal = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.netPrice)
            resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.tax)
            when {
                !isOffer -> resources.getString(R.string.total_with_tax_new, netTotal)
                account.isUsOrAu -> resources.getString(R.string.offer_with_tax_new_us, netTotal)
                else -> resources.getString(R.string.offer_with_tax_new, data.numberOfCredits.toString(), netTotal)
            }
        }

    }

    fun getCreditsConfirmation(data: AddCreditViewModel): String {
        // The count is passed twice, once to choose the plural form and once as the format
        // argument.
        return resources.getQuantityString(R.plurals.card_number_of_credits_plurals, data.numberOfCredits, data.numberOfCredits)
    }

    fun getEachString(data: AddCreditViewModel): String {
        // Only exactly -1 shows loading text; other values, including other negatives, go on to
        // format the per-credit price.
        return if (data.numberOfCredits == -1) {
            "Loading.."
        } else {
            val cost = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.pricePerCredit)
            resources.getString(R.string.each_just, cost)
        }
    }


    fun getEachStringNew(data: AddCreditViewModel, showValueInCards: Boolean): Spanned {
        val cost = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.pricePerCredit)
        return if (showValueInCards) {
            // A card is priced at two credits, so a per-credit price of 0.05 is shown as 0.10 per
            // card next to the per-credit cost.
            val costCard = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.pricePerCredit!!.multiply(BigDecimal.valueOf(2)))
            Html.fromHtml(resources.getString(R.string.just_per_card, costCard, cost))
        } else {
            Html.fromHtml(resources.getString(R.string.just_per_credit, cost))
        }
    }


    fun getCurrencySymbol(): String {
        // The fallback is stored in the field, so later calls keep using GBP until currencyCode is
        // set again.
        if (currencyCode == null) {
            currencyCode = "GBP"
        }
        return getCurrencySymbol(currencyCode)
    }

    fun getOriginalWithDiscount(data: AddCreditViewModel): Spanned {
        var text: String? = ""
        // With zero tax the discounted total is shown beside the original price; otherwise the net
        // price and the original price are filled into one template, which is then placed inside
        // the with-tax wrapper.
        if (data.tax!!.compareTo(BigDecimal.ZERO) == 0) {
            val total = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.totalPrice)
            text = resources.getString(R.string.total_new_discount, total, getOriginalPrice(data))
            return Html.fromHtml(text)
        } else {
            val netTotal = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.netPrice)
            val taxTotal = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.tax)
            text = resources.getString(R.string.total_new_discount_no_total, netTotal, getOriginalPrice(data))
            text = resources.getString(R.string.total_with_tax_new, text)
            return Html.fromHtml(text)
        }
    }

    fun getOriginalPrice(data: AddCreditViewModel): String? {
        // Returns null when the total equals the original price by compareTo, meaning there is no
        // discount to show; otherwise the tax on the original price is removed, so an original of
        // 12.00 with 2.00 tax is shown as 10.00.
        return if (data.totalPrice!!.compareTo(data.originalPrice) == 0) {
            null
        } else {
            val originalPrice = data.originalPrice!!.subtract(data.originalPriceTax)
            resources.getString(R.string.payment_text_cost, getCurrencySymbol(), originalPrice)
        }
    }


    fun getCurrencySymbol(currencyCode: String?): String {
        // Currency.getInstance throws for a null or unrecognised ISO 4217 code, and symbol is
        // given for the default locale, so the same code can show different symbols on different
        // devices.
        return Currency.getInstance(currencyCode).symbol
    }

    fun getShortAmountSavedString(data: AddCreditViewModel): String {
        val amountSaved: String
        // For a pack that is still loading this returns an empty string, not the loading text that
        // the other methods use.
        if (data.numberOfCredits < 0) {
            amountSaved = ""
        } else {
            val offerSavedMoneyString = R.string.save_short
            amountSaved = resources.getString(offerSavedMoneyString, getCurrencySymbol(), data.amountSaved)
        }
        return amountSaved
    }

    fun getNumberOfCreditsLog(credits: Int, addPlus: Boolean): String {
        // Only a count of exactly 1 is singular, so 0 gives "0 cards", 5 with addPlus gives "+5
        // cards", and -3 without it gives "-3 cards".
        if (credits != 1) {
            return (if (addPlus) "+" else "") + credits + " cards"
        } else {
            return (if (addPlus) "+" else "") + credits + " card"
        }
    }

    fun getPlanPeriod(plan: MembershipPlan): String {
        // Once returns "once" with no leading space or slash, while the other periods start with "
        // /"; a null or unlisted period falls back to the monthly text, and a null payload throws.
        return when (plan.payload!!.priceDisplayPeriod) {
            MembershipPlan.Payload.PricingDisplayPeriod.Once -> "once"
            MembershipPlan.Payload.PricingDisplayPeriod.Monthly -> " /month"
            MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> " /year"
            else -> " /month"
        }
    }

    /**
     * Joins the symbol to an amount that the caller has already formatted, adding nothing else.
     */
    fun getPlanDiscount(monetaryCost: String) = getCurrencySymbol() + monetaryCost

    /**
     * The default currency is worked out when the call is made, so it reflects currencyCode at
     * that moment; the nullable flags are compared with true, so null behaves like false.
     */
    fun getPlanPricePremiumScreenFromPayment(price: Int, taxAmount: Int, plan: MembershipPlan?, showOriginalPrice: Boolean? = false, isUnlimitedMember: Boolean? = false, currency: String? = getCurrencySymbol()): SpannableStringBuilder {

        val priceString = SpannableStringBuilder()

        if (plan?.payload == null) return priceString

        // The price and tax are integer amounts, so a price of 1099 with 100 tax gives a net of
        // 999 before it goes through PriceUtils.convertToMonetaryPrice.
        val netPrice = price - taxAmount
        val originalPrice = plan.originalCost

        // The original cost is shown struck through only when requested and only when it is higher
        // than the net price, followed by a space before the current price.
        if ((showOriginalPrice == true) && originalPrice > netPrice) {
            val span = SpannableString(currency + PriceUtils.convertToMonetaryPrice(originalPrice))
            span.setSpan(StrikethroughSpan(), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceString.append(span)
                    .append(" ")
        }

        // The monthly branch and the fallback branch produce the same text: unlimited members see
        // " /quarter" for a 3-month plan and " /year" for any other, and everyone else sees "
        // /month".
        when (plan.payload!!.priceBillingDisplayPeriod) {
            MembershipPlan.Payload.PricingDisplayPeriod.Once -> priceString.append(currency).append(PriceUtils.convertToMonetaryPrice(netPrice).toString()).append(" one time")
            MembershipPlan.Payload.PricingDisplayPeriod.Monthly -> {
                if (isUnlimitedMember == true) {
                    var lessPeriod = " /year"
                    if (plan.validMonths == 3) {
                        lessPeriod = " /quarter"
                    }
                    priceString.append(currency).append(PriceUtils.convertToMonetaryPrice(netPrice).toString()).append(lessPeriod)
                } else {
                    priceString.append(currency).append(PriceUtils.convertToMonetaryPrice(netPrice).toString()).append(" /month")
                }
            }
            MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> priceString.append(currency).append(PriceUtils.convertToMonetaryPrice(netPrice).toString()).append(" /year")
            else -> {
                if (isUnlimitedMember == true) {
                    var lessPeriod = " /year"
                    if (plan.validMonths == 3) {
                        lessPeriod = " /quarter"
                    }
                    priceString.append(currency).append(PriceUtils.convertToMonetaryPrice(netPrice).toString()).append(lessPeriod)
                } else {
                    priceString.append(currency).append(PriceUtils.convertToMonetaryPrice(netPrice).toString()).append(" /month")
                }
            }
        }

        return priceString
    }

    fun getPlanPriceFroTrial(plan: MembershipPlan?): String {

        if (plan?.payload == null) return ""

        // A null isTrial throws here; a paid trial takes priority and shows its price with
        // validDays, then a month count is used, then a day count, and a trial with none of these
        // returns an empty string.
        if (plan.payload!!.isTrial!!) {
            if (plan.serverMonetaryCost > 0) {
                val price = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryCost)
                return resources.getString(R.string.membership_tab_paid_trial_membership_price_other, price, plan.validDays.toString())
            } else if (plan.validMonths > 0) {
                return resources.getQuantityString(R.plurals.membership_tab_trial_membership_price, plan.validMonths, plan.validMonths)
            } else if (plan.validDays > 0) {
                return resources.getQuantityString(R.plurals.membership_tab_trial_membership_price_days, plan.validDays, plan.validDays)
            }
        }
        return ""
    }


    fun getPlanPricePerPeriod(plan: MembershipPlan, showPeriod: Boolean): String {
        // A positive preGCPlanPrice is used instead of the server cost, and the server tax is
        // taken off either one; for example, 1200 with no tax stays 1200.
        val price = ((if (plan.payload != null && plan.payload!!.preGCPlanPrice!! > 0) plan.payload!!.preGCPlanPrice else plan.serverMonetaryCost)!! - plan.serverMonetaryTax)

        when (plan.payload!!.priceDisplayPeriod) {
            MembershipPlan.Payload.PricingDisplayPeriod.Once -> {
                val p = price
                return getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(p) + (if (showPeriod) "\none time" else "")
            }

            MembershipPlan.Payload.PricingDisplayPeriod.Monthly -> {
                // validMonths must be nonzero, because integer division by zero throws
                // ArithmeticException, and the division rounds down: 1200 over 12 months gives
                // 100, while 1000 over 3 gives 333.
                val p = price / plan.validMonths
                return getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(p) + (if (showPeriod) "\nper month" else "")
            }

            MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> {
                val p = price
                return getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(p) + (if (showPeriod) "\nper year" else "")
            }

            else -> {
                val p = price / plan.validMonths
                return getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(p) + (if (showPeriod) "\nper month" else "")
            }
        }
    }

    fun getPlanTax(plan: MembershipPlan, stars: Boolean): String {
        // With stars, the net amount (cost minus tax) comes first with no currency symbol,
        // followed by "+ Tax" and the tax with the symbol; for a cost of 1099 and tax of 100, the
        // converted amounts of 999 and 100 are used.
        return (if (stars) "** " + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryCost - plan.serverMonetaryTax) + " " else "") + "+ Tax " + getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryTax)
    }

}

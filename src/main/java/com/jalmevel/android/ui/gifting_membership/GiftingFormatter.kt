/*
 * Builds display strings for the gifting and membership screens. It prefixes integer money amounts
 * with the user's currency symbol, and it fills {placeholder} tokens in translated templates with
 * plural day, month and card counts. The context and translator come from the application
 * singleton when the object is built. The currency is looked up again on each price call, so
 * output follows the account's current currency.
 */
package com.jalmevel.android.ui.gifting_membership

import android.content.Context
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.utils.PriceUtils
import java.util.Currency
import java.util.Locale

class GiftingFormatter {

    private val context: Context
    private val translationManager: Translator
    private val accountManager: TNAccountManager = TNAccountManager()

    init {
        context = ApplicationController.getAppContext()
        translationManager = ApplicationController.getInstance().translationManagerObject
    }

    //region Formatted Data Translated ==============================================================================================
    //region Private Functions ======================================================================================================

    private fun getCurrencySymbol(): String {
        // Currency.getInstance throws if the account's currency string is null or not a supported
        // ISO 4217 code, and symbol depends on the default locale.
        return Currency.getInstance(accountManager.userCurrencyString).symbol
    }

    /**
     * With amount true it returns the adverb ("annually", "monthly") for terms text, and with
     * false the noun ("year", "month"). A null payload, a null period or any other period falls
     * through to monthly.
     */
    private fun getMembershipPlanPeriodAmount(membership: MembershipPlan, amount: Boolean = false): String {
        return when(membership.payload?.priceBillingDisplayPeriod){
            MembershipPlan.Payload.PricingDisplayPeriod.Once -> "once"
            MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> if(amount) "annually" else "year"
            else -> if(amount) "monthly" else "month"
        }
    }
    //endregion

    fun getApplicableTax(tax: Int): String {
        // The leading space lets the caller append this straight after a price, giving "
        // <symbol><amount> VAT".
        return " ${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(tax)} VAT"
    }

    fun getCostPerCard(addOnProduct: AddOnProduct):String {
        // Integer division truncates: a cost of 1000 over 3 cards prices each card at 333. If
        // freeCards is 0, this throws ArithmeticException.
        return "That\u2019s ${getPriceWithCurrency(addOnProduct.monetaryCost / addOnProduct.freeCards)}/card"
    }

    fun getMembershipRecipientTermsConditions(plan: MembershipPlan):String {
        /** price + tax (if any) */

        val translatedTerms = getSimpleTranslation("MEMBERSHIP_GIFTING_RECIPIENT_TC")
        // serverMonetaryCost includes tax, so a cost of 1200 with tax 200 shows the net 1000 plus
        // "200 Tax". With no tax, the full cost is shown alone.
        val price = if (plan.serverMonetaryTax > 0)
            getPriceWithCurrency(plan.serverMonetaryCost - plan.serverMonetaryTax) + " + " + getPriceWithCurrency(plan.serverMonetaryTax) + " Tax"
        else
            getPriceWithCurrency(plan.serverMonetaryCost)

        // validDays wins whenever it is positive, and validMonths is used only otherwise. The text
        // is lowercased with the default locale so it fits mid-sentence.
        val valid = if (plan.validDays > 0)
            context.resources.getQuantityString(R.plurals.day_quantity, plan.validDays, plan.validDays).lowercase(Locale.getDefault())
        else
            context.resources.getQuantityString(R.plurals.month_quantity, plan.validMonths, plan.validMonths).lowercase(Locale.getDefault())

        // Passing true picks the adverb form, for example "annually".
        val billing = getMembershipPlanPeriodAmount(plan, true)

        // replace swaps every copy of each token. A template without a token is left as is.
        return translatedTerms
            .replace("{plan_price}", price)
            .replace("{plan_valid_time}", valid)
            .replace("{plan_period}",billing)
    }

    fun getMembershipRecipientTitle(plan: MembershipPlan): String {
        /** valid */
        val translatedTitle = getSimpleTranslation("MEMBERSHIP_GIFTING_RECIPIENT_TITLE")

        val valid = if (plan.validDays > 0)
            context.resources.getQuantityString(R.plurals.day_quantity, plan.validDays, plan.validDays).lowercase(Locale.getDefault())
        else
            context.resources.getQuantityString(R.plurals.month_quantity, plan.validMonths, plan.validMonths).lowercase(Locale.getDefault())

        return translatedTitle.replace("{plan_valid_time}", valid)
    }

    fun getMonthlyPriceWithCurrency(monthlyCost: Int, strikeTroughCost: Int):String {
        // The struck-through amount is divided by 12 as a yearly figure turned monthly, so 6000
        // shows as 500 (truncated). monthlyCost is shown unchanged.
        return if(strikeTroughCost > 0) "<strike>${getPriceWithCurrency(strikeTroughCost / 12)}</strike> ${getPriceWithCurrency(monthlyCost)}/month"
        else "${getPriceWithCurrency(monthlyCost)}/month"
    }

    fun getPlanBenefit(translationKey: String, plan: MembershipPlan): String {
        /** valid, cards, roll-over */

        val translatedBenefits = getSimpleTranslation(translationKey)

        val valid = if (plan.validDays > 0)
            context.resources.getQuantityString(R.plurals.day_quantity, plan.validDays, plan.validDays).lowercase(Locale.getDefault())
        else
            context.resources.getQuantityString(R.plurals.month_quantity, plan.validMonths, plan.validMonths).lowercase(Locale.getDefault())

        // A missing payload gives 0 cards, which still goes through the plural lookup.
        val planCards = plan.payload?.creditAmount ?: 0
        val cards = context.resources.getQuantityString(R.plurals.cards_amount, planCards, planCards)

        val rollOver = plan.payload?.rollOverMonthsNumber ?: 0
        // Roll-over uses the month plural and is lowercased, while the cards string above keeps
        // its case.
        val rollOverMonths = context.resources.getQuantityString(R.plurals.month_quantity, rollOver, rollOver).lowercase(Locale.getDefault())

        return translatedBenefits
            .replace("{plan_valid_time}", valid)
            .replace("{plan_cards}", cards)
            .replace("{plan_roll_over}",rollOverMonths)
    }

    /**
     * This is the shared price format that the other methods in this class build on.
     */
    fun getPriceWithCurrency(cost: Int): String {
        return "${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(cost)}"
    }

    fun getRecipientConfirmationSubtitle(plan: MembershipPlan): String {
        /** valid */
        val translatedSubtitle =
            "You\u2019ve unlocked your {plan_valid_time} membership. Why not get started now?"

        val valid = if (plan.validDays > 0)
            context.resources.getQuantityString(R.plurals.day_quantity, plan.validDays, plan.validDays).lowercase(Locale.getDefault())
        else
            context.resources.getQuantityString(R.plurals.month_quantity, plan.validMonths, plan.validMonths).lowercase(Locale.getDefault())

        return translatedSubtitle.replace("{plan_valid_time}", valid)
    }

    fun getSimpleTranslation(preFormattedText: String): String {
        // The key is passed unchanged; what comes back for an unknown key depends on the
        // Translator.
        return translationManager.translate(preFormattedText)
    }
    //endregion ======================================================================================================================
}

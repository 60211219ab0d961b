/*
 * Builds display strings for the family-plan paywall from one MembershipPlan. Each public method
 * fetches a translation by key through getSimpleTranslation, then replaces literal {placeholder}
 * tokens with plan values. These values are prices prefixed by the user's currency symbol, an
 * account count one above sharingCapacity, and plural resource strings. A token missing from the
 * translation leaves the text unchanged. Dependencies come from the ApplicationController
 * singleton at construction.
 */
package com.jalmevel.android.ui.family_plan

import android.content.Context
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.utils.PriceUtils
import java.util.Currency
import java.util.Locale

/**
 * Keeps no per-plan state; every call reads the plan passed in, so one instance can format any
 * plan.
 */
class FamilyPlanFormatter {

    /**
     * Set once in init; context is used only to resolve plural resources.
     */
    private val context: Context
    private val translationManager: Translator
    /**
     * A fresh TNAccountManager per formatter, read only for the user's currency code.
     */
    private val accountManager: TNAccountManager

    /**
     * Runs at construction, so ApplicationController must already hold its app context and
     * translation manager.
     */
    init {
        context = ApplicationController.getAppContext()
        translationManager = ApplicationController.getInstance().translationManagerObject
        accountManager = TNAccountManager()
    }

    /**
     * Recomputed on each access, so a changed currency code shows on the next string.
     * Currency.getInstance throws IllegalArgumentException for an unknown code, and the symbol
     * follows the default locale.
     */
    private val currencySymbol: String
        get() = Currency.getInstance(accountManager.userCurrencyString).symbol

    //region header
    fun getHeaderSubtitle(defaultPlan: MembershipPlan): String =
        getSimpleTranslation("FAMILY_PLAN_PAYWALL_HEADER_SUBTITLE")
            .replace("{calculated_month_cost}", "$currencySymbol" + PriceUtils.convertToMonetaryPrice(defaultPlan.payload?.calculatedMonthCost))
    //endregion

    //region comparison
    fun getComparisonSubtitle(defaultPlan: MembershipPlan): String =
        getSimpleTranslation("FAMILY_PLAN_PAYWALL_COMPARISON_SUBTITLE")
            .replace("{family_plan_discount}", defaultPlan.payload?.planDiscountText ?: "")
            .replace("{individual_accounts}", (defaultPlan.sharingCapacity + 1).toString())

    /**
     * Counts the owner plus everyone the plan can share with: sharingCapacity 3 gives "4".
     */
    fun getComparisonIndividualTitle(defaultPlan: MembershipPlan): String =
        getSimpleTranslation("FAMILY_PLAN_PAYWALL_COMPARISON_INDIVIDUAL_TITLE")
            .replace("{individual_accounts}", (defaultPlan.sharingCapacity + 1).toString())

    fun getComparisonIndividualSubtitle(defaultPlan: MembershipPlan): String {
        return getSimpleTranslation("FAMILY_PLAN_PAYWALL_COMPARISON_INDIVIDUAL_PRICE")
            .replace("{plan_price}", "$currencySymbol" + (if (defaultPlan.validMonths > 1) {
                // Multi-month plans divide the payload's total individual cost by validMonths,
                // e.g. 240 over 12 gives 20; a missing payload or cost passes null on.
                PriceUtils.convertToMonetaryPrice(defaultPlan.payload?.calculatedIndividualAccountsCost?.div(defaultPlan.validMonths))
            } else {
                // When validMonths is 1 or less, the payload is ignored and the plan's own server
                // cost is shown.
                PriceUtils.convertToMonetaryPrice(defaultPlan.serverMonetaryCost)
            }))
    }

    fun getComparisonFamilyPlanTitle(): String =
        getSimpleTranslation("FAMILY_PLAN_PAYWALL_COMPARISON_FAMILY_PLAN_TITLE")

    fun getComparisonFamilyPlanSubtitle(defaultPlan: MembershipPlan): String {
        return getSimpleTranslation("FAMILY_PLAN_PAYWALL_COMPARISON_FAMILY_PLAN_PRICE")
            .replace("{plan_price}", "$currencySymbol" + (if (defaultPlan.validMonths > 1) {
                // Same monthly split as the individual price, but from serverMonetaryCost: 120
                // over 12 months gives 10 before formatting.
                PriceUtils.convertToMonetaryPrice(defaultPlan.serverMonetaryCost / defaultPlan.validMonths)
            } else {
                PriceUtils.convertToMonetaryPrice(defaultPlan.serverMonetaryCost)
            }))
    }

    /**
     * Appends an untranslated " OFF"; yields an empty string when payload or discount text is
     * null.
     */
    fun getComparisonFamilyPlanDiscount(defaultPlan: MembershipPlan): String =
        defaultPlan.payload?.planDiscountText?.let { "$it OFF" } ?: ""
    //endregion

    //region how it works
    fun getHowItWorksSubtitle(defaultPlan: MembershipPlan): String =
        getSimpleTranslation("FAMILY_PLAN_PAYWALL_HOW_IT_WORKS_SUBTITLE")
            .replace("{plan_cards}", context.resources.getQuantityString(R.plurals.cards_amount,
                defaultPlan.payload?.creditAmount ?: 0,
                defaultPlan.payload?.creditAmount ?: 0)
            )
            .replace("{plan_sharable_number}", defaultPlan.sharingCapacity.toString())
    //endregion

    //region faq
    fun getFaqTranslation(key: String, defaultPlan: MembershipPlan): String =
        getSimpleTranslation(key)
            .replace("{plan_cards}", context.resources.getQuantityString(R.plurals.cards_amount,
                defaultPlan.payload?.creditAmount ?: 0,
                defaultPlan.payload?.creditAmount ?: 0)
            )
            .replace("{plan_sharable_number}", defaultPlan.sharingCapacity.toString())
            .replace("{plan_roll_over}", context.resources.getQuantityString(R.plurals.month_quantity,
                defaultPlan.payload?.rollOverMonthsNumber ?: 0,
                defaultPlan.payload?.rollOverMonthsNumber ?: 0).lowercase(Locale.getDefault())
            )
    //endregion

    //region floating button
    fun getFloatingButtonTitle(defaultPlan: MembershipPlan): String =
        getSimpleTranslation("FAMILY_PLAN_PAYWALL_FLOATING_BUTTON_TITLE")
            .replace("{plan_price}", "$currencySymbol" + (if (defaultPlan.validMonths > 1) {
                // Same monthly figure as the comparison card's family-plan price, so both stay
                // equal.
                PriceUtils.convertToMonetaryPrice(defaultPlan.serverMonetaryCost / defaultPlan.validMonths)
            } else {
                PriceUtils.convertToMonetaryPrice(defaultPlan.serverMonetaryCost)
            }))
    //endregion

    //region other methods
    fun getSimpleTranslation(preFormattedText: String): String = translationManager.translate(preFormattedText)
    //endregion
}

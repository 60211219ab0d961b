/*
 * Turns membership plans, add-on products, subscriptions and promotions into display text for
 * paywall, checkout and member-tab screens. Most methods fetch a template from the shared
 * translation manager or from Android resources, then fill `{placeholder}` tokens with prices,
 * period words and card counts through chained String.replace calls. A token with no matching
 * replace stays in the output unchanged. Each price is the account currency symbol followed by a
 * PriceUtils-formatted amount. getMembershipPlanPrice is the central price routine, and most
 * footer, description and terms methods call it with different flag combinations. The class holds
 * only two vals, captured at construction; account data such as the currency code is read again
 * through a fresh TNAccountManager on every call.
 */
package com.jalmevel.android.ui.paywall

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.member_tab.MemberTabUiState.MemberTabChart.ChartBannerType
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.toSpannedBulletedList
import java.util.Currency
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Stateless apart from the two captured references below, so one instance can be shared, and
 * callers may invoke its methods in any order.
 */
class MembershipFormatter {
    /**
     * Captured once from the application singleton; every plural and string resource lookup in
     * this class goes through it. Some methods instead call ApplicationController.getInstance()
     * directly for the same resources.
     */
    private val context = ApplicationController.getInstance()
    /**
     * The translation manager that resolves every uppercase key in this class into template text
     * before placeholders are substituted.
     */
    private val translationManager = ApplicationController.getInstance().translationManagerObject

    /**
     * With forceSingular the singular day string is used, with the count as its format argument,
     * whatever the count is. Otherwise Android's quantity rules pick the plural form: for example,
     * 7 gives the "other" form in English and 1 gives the "one" form.
     */
    private fun getDayString(days: Int, forceSingular: Boolean = false) =
            if (forceSingular) context.resources.getString(R.string.day_one, days)
            else context.resources.getQuantityString(R.plurals.day_quantity, days, days)

    /**
     * Gives the suffix shown after a price. Callers pass their notShowPeriod flag as showPeriod,
     * so a true value drops the suffix entirely. A missing payload or a null display period falls
     * through to the monthly suffix.
     */
    private fun getMembershipPlanPeriod(membership: MembershipPlan, showPeriod: Boolean): String {
        return if (showPeriod) {
            ""
        } else {
            when (membership.payload?.priceDisplayPeriod) {
                MembershipPlan.Payload.PricingDisplayPeriod.Once -> " once"
                MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> " /year"
                else -> " /month"
            }
        }
    }

    /**
     * Plural month text with the count as its argument, for example the "other" form for 12.
     */
    private fun getMonthString(months: Int) = context.resources.getQuantityString(R.plurals.month_quantity, months, months)

    /**
     * Uses the same mode selection as getMembershipPlanPrice, but it starts from the payload's
     * preGCPlanPrice rather than the server cost and never adds a struck-through previous price.
     * Example: preGCPlanPrice 4999 with tax 500 formats 4499; a tax suffix for 500 is appended
     * only when showTax is set. A missing preGCPlanPrice counts as 0, and the payload itself must
     * be non-null because of the !! below.
     */
    private fun getPreGCPlanPrice(plan: MembershipPlan, forceFull: Boolean = false, notShowPeriod: Boolean = false, showTax: Boolean = false, isUpgrade: Boolean = false, showBillingPrice: Boolean = false, userMembershipId: String = ""): String {
        val preGCPlanPrice = plan.payload?.preGCPlanPrice ?: 0
        // For upgrades, the tax is the changed-plan tax for the user's current membership id, so
        // the deducted amount matches what that user would actually be charged.
        val tax = if (isUpgrade) {
            plan.getChangedMonetaryTax(userMembershipId)
        } else {
            plan.serverMonetaryTax
        }
        val amount = preGCPlanPrice - tax
        val currency = getCurrencySymbol()
        val period = plan.payload!!.priceDisplayPeriod
        val taxFormatted = if (tax > 0 && showTax) " + $currency${PriceUtils.convertToMonetaryPrice(tax)} tax" else ""
        // forceFull and showBillingPrice produce the same string here: the whole net amount with
        // the optional tax suffix and no period suffix.
        return if (forceFull) {
            currency + PriceUtils.convertToMonetaryPrice(amount) + taxFormatted
        } else if (showBillingPrice) {
            currency + PriceUtils.convertToMonetaryPrice(amount) + taxFormatted
        } else {
            when (period) {
                MembershipPlan.Payload.PricingDisplayPeriod.Once, MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> {
                    currency + PriceUtils.convertToMonetaryPrice(amount) + getMembershipPlanPeriod(plan, notShowPeriod)
                }
                MembershipPlan.Payload.PricingDisplayPeriod.Monthly -> {
                    // Monthly plans show the total divided by validMonths. A plan with 0 valid
                    // months yields an empty string rather than dividing by zero.
                    if (plan.validMonths == 0) {
                        ""
                    } else {
                        // Integer division truncates. For example, 11999 over 12 months shows 999
                        // per month.
                        currency + PriceUtils.convertToMonetaryPrice(amount / plan.validMonths) + getMembershipPlanPeriod(plan, notShowPeriod)
                    }
                }
            }
        }
    }

    /**
     * The header key is chosen by priority: a paid trial beats RAF, and RAF beats the default
     * free-trial key. The card count comes from the trial plan's creditAmount, and paidTrialCost
     * fills {trialCostSimple}.
     */
    fun freeTrialCheckoutHeader(freeTrialMembership: MembershipPlan, productHandle: String, isRaf: Boolean = false, isPaidTrial: Boolean, paidTrialCost: String): String {
        val key = when {
            isPaidTrial -> "PAID_TRIAL_CHECKOUT_HEADER_TITLE"
            isRaf -> "FREE_TRIAL_CHECKOUT_TITLE_RAF"
            else -> "FREE_TRIAL_CHECKOUT_HEADER_TITLE_V2"
        }
        val translation = translationManager.translate(key)
        val creditAmount = freeTrialMembership.payload?.creditAmount ?: 0
        // In the greeting-card flow one greeting card uses two credits. So 6 credits become 3 and
        // use the greeting-card plural, while a single credit stays 1 and uses the generic card
        // plural.
        val amount = if (productHandle == "GC" && creditAmount > 1) {
            creditAmount / 2
        } else {
            creditAmount
        }
        val card = ApplicationController.getInstance().resources.getQuantityString(if (productHandle == "GC" && creditAmount > 1) {
            R.plurals.free_greeting_card_amount
        } else {
            R.plurals.free_cards_amount
        }, amount, amount)
        // Placeholders are filled first. For paid trials every " free" in the finished header is
        // then removed, ignoring case, including any " free" that came from the plural card text.
        return translation.replace("{cardAmount}", card).replace("{trialCostSimple}", paidTrialCost).let {
            if (isPaidTrial) {
                it.replace(" free", "", ignoreCase = true)
            } else {
                it
            }
        }
    }

    /**
     * Builds a short trial price from a Float. With forceStandardPriceFormat, or for prices of 1
     * or more, the output is the currency symbol plus Float.toString, for example 1.5f gives the
     * symbol followed by "1.5".
     */
    fun get99pPriceString(trialPlanPrice: Float, forceStandardPriceFormat: Boolean = false): String {
        val currencySymbol = Currency.getInstance(TNAccountManager().userCurrencyString).symbol
        val price = trialPlanPrice.toString()
        if (forceStandardPriceFormat) {
            return currencySymbol + price
        }
        // The postfix applies only below 1 and only for the three symbols listed. For any other
        // symbol the postfix stays empty and the standard format is used.
        val currencyPostfix = when {
            trialPlanPrice < 1f -> when (currencySymbol) {
                "\u0024",
                "\u20ac" -> "c"
                "\u00A3" -> "p"
                else -> ""
            }
            else -> ""
        }
        // When a postfix applies, the symbol is dropped and the price becomes hundredths truncated
        // by toInt. For example, 0.5f becomes "50" followed by the postfix letter.
        val (_price, _currencySymbol) = if (currencyPostfix.isNotEmpty())
            (trialPlanPrice * 100).toInt().toString() to ""
        else
            price to currencySymbol

        return "$_currencySymbol$_price$currencyPostfix"
    }

    /**
     * Fills the change-plan footer subtitle template through getCheckoutFooterText, using the
     * user's current plan id for changed-cost placeholders.
     */
    fun getChangePlanCheckoutFooterSubtitle(membership: MembershipPlan?, userMembershipPlanId: String?) =
            getCheckoutFooterText(translationManager.translate("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_SUBTITLE"), membership, userMembershipPlanId)

    /**
     * Same as the subtitle above, but for the title template.
     */
    fun getChangePlanCheckoutFooterTitle(membership: MembershipPlan?, userMembershipPlanId: String?) =
            getCheckoutFooterText(translationManager.translate("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_TITLE"), membership, userMembershipPlanId)

    /**
     * Picks the member-tab chart banner sentence by banner type. Only the parameters that the
     * chosen branch reads matter; the rest keep their defaults.
     */
    fun getChartBannerText(type: ChartBannerType, daysRemaining: Int = 0, expiringCredits: Int = 0, isLegacy: Boolean = false, paidTrial: Boolean = true, cardCost: String = "", credits: Int = 0): String {
        return when (type) {
            ChartBannerType.GREEN -> {
                // With no expiring credits, a fixed zero-credits message is shown. Otherwise the
                // day count and card count are formatted into the message, for example 5 days and
                // 2 cards.
                if (expiringCredits == 0) {
                    context.resources.getString(R.string.membership_tab_zero_credits)
                } else {
                    val dayString = context.resources.getQuantityString(R.plurals.day_quantity, daysRemaining, daysRemaining)
                    val cardsWithQuantity = context.resources.getQuantityString(R.plurals.membership_cards_with_quantity, expiringCredits, expiringCredits)
                    context.resources.getString(R.string.membership_tab_chart_message_orange_new, dayString, cardsWithQuantity)
                }
            }
            ChartBannerType.TEAL -> {
                // The teal zero-credit text appears only for a non-paid trial with no remaining
                // credits. A paid trial gets the paid-trial message whatever its credits.
                if (!paidTrial && credits <= 0) {
                    context.resources.getString(R.string.membership_tab_zero_credits_teal)
                } else {
                    context.resources.getString(R.string.paid_trial_membership_tab_chart_message_teal)
                }
            }
            else -> {
                // Every other banner type ends here: legacy members get a fixed message, and the
                // rest get a message that embeds the caller-formatted cardCost.
                if (isLegacy) {
                    context.resources.getString(R.string.membership_tab_chart_message_green_us)
                } else {
                    context.resources.getString(R.string.membership_tab_chart_message_green, cardCost)
                }
            }
        }
    }

    /**
     * The key variable holds already translated CTA text, chosen by priority: paid trial, then
     * plan change, then free trial, then the default join text.
     */
    fun getCheckoutCta(membershipPlan: MembershipPlan, isFreeTrial: Boolean, isPlanChange: Boolean, isPaidTrial: Boolean): String {
        val key = when {
            isPaidTrial -> translationManager.translate("PAID_TRIAL_PAYWALL_JOIN")
            isPlanChange -> translationManager.translate("MEMBERSHIP_UPGRADE_CHECKOUT_CTA")
            isFreeTrial -> translationManager.translate("MEMBERSHIP_FREE_TRIAL_CHECKOUT_CTA")
            else -> translationManager.translate("PAYWALL_JOIN_BUTTON_NEW")

        }
        // {planPrice} is the net billing amount without a period suffix, while {trialCost} uses
        // the gross serverMonetaryCost with tax included. For example, a cost of 1099 with tax 100
        // fills 999 and 1099 respectively.
        val planPrice = getMembershipPlanPrice(membershipPlan, notShowPeriod = true, showBillingPrice = true)
        val price = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(membershipPlan.serverMonetaryCost)
        return key.replace("{planPrice}", planPrice).replace("{trialCost}", price)
    }

    /**
     * Shared filler for footer templates. Each placeholder is computed from the same plan, whether
     * or not the template uses it, and a null plan turns every price and period into an empty or
     * fallback value. The {validTime} value uses 0 months when the plan is null.
     */
    fun getCheckoutFooterText(preFormattedText: String, membership: MembershipPlan?, userMembershipId: String? = null): String {
        return preFormattedText
                .replace("{membership_price}", getMembershipPlanPrice(membership, forceFull = true))
                .replace("{membership_change_cost}", getMembershipChangePlanPrice(membership, userMembershipId))
                .replace("{membership_original_change_cost}", getMembershipOriginalChangePlanPrice(membership))
                .replace("{planPeriodAdverb}", getMembershipPlanPeriodAdverb(membership))
                .replace("{planPeriodAdverb2}", getMembershipPlanPeriodAdverb(membership, true))
                .replace("{planPeriod}", getMembershipPlanPeriodNoun(membership))
                .replace("{membership_renewal_price}", getMembershipPlanRenewalPrice(membership))
                .replace("{validTime}", context.resources.getQuantityString(R.plurals.month_quantity, membership?.validMonths
                        ?: 0, membership?.validMonths ?: 0))
    }

    /**
     * Shows the gifting product's price excluding tax, followed by a tax suffix only when
     * applicable tax is positive. For example, cost 1299 with tax 200 shows 1099 plus a suffix for
     * 200. A null product gives a zero price and no suffix.
     */
    fun getCheckoutSubitle(giftingProduct: AddOnProduct?) =
            "That’s {monetary_price}{monetary_tax} in total"
                    .replace("{monetary_price}", getCurrencySymbol() + PriceUtils.convertToMonetaryPrice((giftingProduct?.monetaryCost ?: 0) - (giftingProduct?.applicableTax
                            ?: 0)))
                    .replace("{monetary_tax}", if ((giftingProduct?.applicableTax ?: 0) > 0) " +${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(giftingProduct?.applicableTax)} tax" else "")



    /**
     * Puts the recipient's name into the product's checkout description. A missing description or
     * name becomes an empty string.
     */
    fun getCheckoutTitle(giftingProduct: AddOnProduct?): String {
        return (giftingProduct?.content?.checkoutDescription ?: "").replace("{recipient_name}", giftingProduct?.recipientData?.name ?: "")
    }

    /**
     * Java's Currency.getInstance rejects an unknown ISO code with IllegalArgumentException, and
     * the symbol it returns depends on the default locale. So the same code can render differently
     * on devices with different locales.
     */
    fun getCurrencySymbol() = Currency.getInstance(TNAccountManager().userCurrencyString).symbol

    fun getPriceWithCurrency(price: Int): String = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(price)

    /**
     * Recomputed on every read, so it follows any change in the account currency.
     */
    val zeroPrice: String
        get() = getPriceWithCurrency(0)

    /**
     * The credit count picks the plural and is also its argument. The greeting-card flow only
     * switches to the greeting-card resource and does not halve the count.
     */
    fun getCardsAmountCopy(plan: MembershipPlan, isGcFlow: Boolean): String {
        val credits = plan.payload?.creditAmount ?: 0
        return context.resources.getQuantityString(if (isGcFlow) R.plurals.greeting_card_amount else R.plurals.cards_amount, credits, credits)
    }

    /**
     * The tier title is uppercased before substitution. The card count uses the plan's
     * creditAmount, or 0 when the payload is missing.
     */
    fun getDowngradeCheckoutTitle(preFormattedText: String, changeMembership: MembershipPlan): String {
        val translated = translationManager.translate(preFormattedText)
        val title = translationManager.translate(changeMembership.payload?.titleKey)
        val amount = changeMembership.payload?.creditAmount ?: 0
        val cardsAmount = context.resources.getQuantityString(R.plurals.cards_amount, amount, amount)
        return translated.replace("{membershipTier}", title.toUpperCase()).replace("{cardAmountFullCopy}", cardsAmount)
    }


    /**
     * {upgrade_price} and {membership_price_now} get the same value: the changed cost for the
     * user's current membership, with tax, and with the original change cost struck through when
     * one exists. {membership_price} is the plan's regular full price with tax.
     */
    fun getDowngradeMembershipCheckoutDescription(preFormattedText: String, changeMembership: MembershipPlan, userMembershipId: String): String {
        val translated = translationManager.translate(preFormattedText)
        return translated.replace("{planPeriod2}", getMembershipPlanPeriodAdverb(changeMembership, true))
                .replace("{planPeriod}", getMembershipPlanPeriodAdverb(changeMembership))
                .replace("{planPeriodNoun}", getMembershipPlanPeriodNoun(changeMembership))
                .replace("{upgrade_price}", getMembershipPlanPrice(changeMembership, forceFull = true, showTax = true, isUpgrade = true, showPreviousPrice = true, userMembershipId = userMembershipId))
                .replace("{membership_price}", getMembershipPlanPrice(changeMembership, forceFull = true, showTax = true))
                .replace("{membership_price_now}", getMembershipPlanPrice(changeMembership, forceFull = true, showTax = true, isUpgrade = true, showPreviousPrice = true, userMembershipId = userMembershipId))

    }

    /**
     * Fills downgrade offer copy for the plan the user would move to. A null newPlan leaves the
     * per-card price null and most values empty or "null".
     */
    fun getDowngradeMembershipOfferTextCopy(textCopy: String, newPlan: MembershipPlan?, userSubscription: UserSubscription?): String {
        val text = getSimpleTranslation(textCopy)
        val currency = getCurrencySymbol()
        // Per-card price is the original cost divided by the plan's total cards. For example, 5988
        // over 5 credits times 12 months is 5988 / 60, which gives 99 after integer division. When
        // newPlan is non-null, its payload and creditAmount must be present.
        val perCardPrice = newPlan?.let { it.originalCost / it.payload?.creditAmount?.times(it.validMonths)!! }
        val amountPerCard = "$currency${PriceUtils.convertToMonetaryPrice(perCardPrice)}"
        val originalAmount = "${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(newPlan?.originalCost)}"

        // A scheduled plan change's payment date takes precedence. Otherwise the next regular
        // payment date is used for {renewal_date}.
        val previousDate = if (userSubscription?.scheduledPlanChange?.scheduledPayment != null) userSubscription.scheduledPlanChange?.scheduledPayment?.billingDate else userSubscription?.nextPayment?.billingDate
        val renewalDate = DateFormatter(previousDate).formatTimeInMillis(-1, "MMM dd, yyyy")

        return text.replace("{planCreditAmount}", newPlan?.payload?.creditAmount?.toString()
                ?: "")
                .replace("{cardAmount}", amountPerCard)
                .replace("{cardText}", ApplicationController.getInstance().resources.getQuantityString(R.plurals.membership_cards, newPlan?.payload?.creditAmount
                        ?: 0))
                .replace("{original_price}", originalAmount)
                .replace("{renewal_date}", renewalDate)
                .replace("{rollOverMonthsNumber}", newPlan?.payload?.rollOverMonthsNumber.toString())
    }


    /**
     * B2B members get their own downgrade subtitle key; everyone else shares the change-plan
     * subtitle.
     */
    fun getDowngradePlanCheckoutFooterSubtitle(membership: MembershipPlan?, isB2BMember: Boolean, userMembershipPlanId: String?) =
            getCheckoutFooterText(translationManager.translate(if (isB2BMember) "MEMBERSHIP_DOWNGRADE_B2B_CHECKOUT_FOOTER_SUBTITLE" else "MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_SUBTITLE"), membership, userMembershipPlanId)

    /**
     * Same B2B split as the subtitle above, but for the footer title keys.
     */
    fun getDowngradePlanCheckoutFooterTitle(membership: MembershipPlan?, isB2BMember: Boolean, userMembershipPlanId: String?) =
            getCheckoutFooterText(translationManager.translate(if (isB2BMember) "MEMBERSHIP_DOWNGRADE_B2B_CHECKOUT_FOOTER_TITLE" else "MEMBERSHIP_DOWNGRADE_CHECKOUT_FOOTER_TITLE"), membership, userMembershipPlanId)

    /**
     * The template key is chosen with the trialler flag checked before the paid-member flag, so a
     * caller that sets both gets the trialler copy.
     */
    fun getFamilyPlanCheckoutDescription(plan: MembershipPlan, userMembershipId: String?, isTrialler:Boolean = false, isPaidMember: Boolean = false): Spanned {
        val translated = translationManager.translate(if (isTrialler) "FAMILY_PLAN_CHECKOUT_SUBTITLE_TRIALLER" else if (isPaidMember) "FAMILY_PLAN_CHECKOUT_SUBTITLE_MEMBER" else "FAMILY_PLAN_CHECKOUT_SUBTITLE_NO_MEMBER")
        // Plans with no whole months express their free period in days, for example 14 days.
        // Otherwise the count is given in months.
        val freeValidTime = if (plan.validMonths == 0) getDayString(plan.validDays) else getMonthString(plan.validMonths)
        val toLowerCase = translationManager.translate(plan.payload?.planCheckoutTitle ?: "").toLowerCase()
        val amount = plan.payload?.creditAmount ?: 0
        val card = context.resources.getQuantityString(R.plurals.membership_free_cards_with_quantity, amount, amount)
        val creditAmount = plan.payload?.creditAmount ?: 0
        // Here the halving happens whenever there is more than one credit, with no product check.
        // So 4 credits read as 2 greeting cards.
        val freeCards = if (creditAmount > 1) creditAmount / 2 else creditAmount
        val freeCardsQuantity = ApplicationController.getInstance().resources.getQuantityString(if (creditAmount > 1) {
            R.plurals.free_greeting_card_amount
        } else {
            R.plurals.free_cards_amount
        }, freeCards, freeCards)
        // For paid members, isUpgrade makes the price use the changed cost and tax. No membership
        // id is passed, so the default empty id is used for that lookup.
        val planPrice = getMembershipPlanPrice(plan, showTax = true, isUpgrade = isPaidMember, showBillingPrice = true)
        val planPriceWithOriginal = getMembershipPlanPriceWithOriginalPrice(plan).toString()
        val text = translated.replace("{membership_change_cost}", getMembershipChangePlanPrice(plan, userMembershipId))
                .replace("{freeTrialValidTime}", freeValidTime)
                .replace("{planPeriodNoun}", getMembershipPlanPeriodNoun(plan))
                .replace("{planPeriodAdverb}", getMembershipPlanPeriodAdverb(plan))
                .replace("{planPeriodAdverb2}", getMembershipPlanPeriodAdverb(plan, true))
                .replace("{planPrice}", planPrice)
                .replace("{planPriceWithOriginal}", planPriceWithOriginal)
                .replace("{freeTrialCardAmount}", freeCardsQuantity)
                .replace("{cardAmount}", card)
                .replace("{sharableCapacity}", plan.sharingCapacity.toString())

        // The original price is shown only when it exceeds the net cost. For example, originalCost
        // 5999 against cost 4999 minus tax 0 fills it; otherwise the token is blanked.
        val withOriginal = if (plan.originalCost > (plan.serverMonetaryCost - plan.serverMonetaryTax)) text.replace("{originalPrice}", getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.originalCost)) else text.replace("{originalPrice}", "")
        return withOriginal.toSpannedBulletedList()
    }

    /**
     * Returns empty for a free plan, or when there is no current membership id to price the change
     * against. Otherwise it fills the monthly change-price template.
     */
    fun getFamilyPlanCheckoutSubtitleMonthlyPrice(plan: MembershipPlan, userMembershipId: String? = null): String {
        return when {
            (plan.serverMonetaryCost == 0) -> ""
            userMembershipId.isNullOrEmpty() -> ""
            else -> getMembershipChangePlanMonthlyPrice(translationManager.translate("FAMILY_PLAN_CHECKOUT_SUBTITLE_MONTHLY_PRICE"), plan, userMembershipId)
        }
    }

    /**
     * For trial plans, plan prices come from the linked plan, the plan the trial leads into, when
     * one exists. The period words and {planCost} still come from the plan passed in.
     */
    fun getFormattedTermsConditions(membership: MembershipPlan, preFormattedText: String?, isUpgrade: Boolean = false, userMembershipId: String = ""): String {
        val linkedPlan = (if (membership.payload?.isTrial == true) membership.linkedPlan else null)
                ?: membership
        val membershipPlanPeriodNoun = getMembershipPlanPeriodNoun(membership)
        val membershipPlanPeriodAdverb = getMembershipPlanPeriodAdverb(membership)
        val membershipPlanPeriodAdverb2 = getMembershipPlanPeriodAdverb(membership, true)

        // Returns early from the whole function with the filled text. Only a null template reaches
        // the empty-string return below.
        preFormattedText?.let { text ->
            return text
                    .replace("{planCost}", getMembershipPlanPrice(membership, notShowPeriod = true, isUpgrade = isUpgrade, userMembershipId = userMembershipId).toString())
                    .replace("{membership_price}", getMembershipPlanPrice(linkedPlan, forceFull = true, showTax = true).toString())
                    .replace("{discounted_membership_price}", getMembershipPlanPrice(linkedPlan, forceFull = true, showTax = true, isUpgrade = isUpgrade, userMembershipId = userMembershipId))
                    .replace("{planPeriodAmount}", membershipPlanPeriodNoun)
                    .replace("{planPeriod}", membershipPlanPeriodAdverb)
                    .replace("{pre_gifting_card_plan_price}", getPreGCPlanPrice(linkedPlan, forceFull = true, showTax = true, isUpgrade = isUpgrade, userMembershipId = userMembershipId))
                    .replace("{planPeriod2}", membershipPlanPeriodAdverb2)
        }
        return ""
    }

    /**
     * Fills the trial checkout description: trial length and cards come from the trial plan, while
     * prices and plan cards come from the plan selected after the trial.
     */
    fun getFreeTrialCheckoutDescription(freeTrialMembership: MembershipPlan, actualSelectedPlan: MembershipPlan, isRaf: Boolean = false, isPaidTrial: Boolean = false, productHandle: String = "PC"): Spanned {
        val key = when {
            isPaidTrial -> "PAID_TRIAL_CHECKOUT_DESCRIPTION"
            isRaf -> "FREE_TRIAL_CHECKOUT_TITLE_RAF_DESCRIPTION"
            else -> "FREE_TRIAL_CHECKOUT_DESCRIPTION"
        }
        val translation = translationManager.translate(key)
        // As in the family description, a trial with 0 months is described in days, for example 7
        // days; otherwise it is given in months.
        val freeValidTime = if (freeTrialMembership.validMonths == 0) getDayString(freeTrialMembership.validDays) else getMonthString(freeTrialMembership.validMonths)
        val planValidTime = translationManager.translate(actualSelectedPlan.payload?.planCheckoutTitle
                ?: "").toLowerCase()
        val selectedPlanAmount = actualSelectedPlan.payload?.creditAmount ?: 0
        val selectedPlanCards = context.resources.getQuantityString(R.plurals.membership_free_cards_with_quantity, selectedPlanAmount, selectedPlanAmount)
        val creditAmount = freeTrialMembership.payload?.creditAmount ?: 0
        // As in the header, greeting-card trials with more than one credit count two credits per
        // card, so 6 credits read as 3.
        val displayAmount = if (productHandle == "GC" && creditAmount > 1) {
            creditAmount / 2
        } else {
            creditAmount
        }
        val freeTrialCardAmount = ApplicationController.getInstance().resources.getQuantityString(if (productHandle == "GC" && creditAmount > 1) {
            R.plurals.free_greeting_card_amount
        } else {
            R.plurals.free_cards_amount
        }, displayAmount, displayAmount).let {
            if (isPaidTrial) {
                // Unlike the header, this removal is case-sensitive and touches only the
                // card-count text, not the whole template.
                it.replace(" free", "")
            } else {
                it
            }
        }
        val planPrice = getMembershipPlanPrice(actualSelectedPlan, showTax = true, showBillingPrice = true)
        val text = translation
                .replace("{freeTrialValidTime}", freeValidTime)
                .replace("{planPeriod}", planValidTime)
                .replace("{planPrice}", planPrice)
                .replace("{planPriceWithOriginal}", getMembershipPlanPriceWithOriginalPrice(actualSelectedPlan).toString())
                .replace("{freeTrialCardAmount}", freeTrialCardAmount)
                .replace("{cardAmount}", selectedPlanCards)
        // The original price is shown only when it exceeds the selected plan's net cost; otherwise
        // the token is blanked.
        val withOriginal = if (actualSelectedPlan.originalCost > (actualSelectedPlan.serverMonetaryCost - actualSelectedPlan.serverMonetaryTax)) text.replace("{originalPrice}", getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(actualSelectedPlan.originalCost)) else text.replace("{originalPrice}", "")
        // {trialCost} is filled only for paid trials, using the trial plan's gross cost.
        // Free-trial templates keep the token as is.
        val withTrialCostPrice = if (isPaidTrial) withOriginal.replace("{trialCost}", getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(freeTrialMembership.serverMonetaryCost)) else withOriginal
        return withTrialCostPrice.toSpannedBulletedList()
    }

    /**
     * The trial plan's full net price, with no period suffix and no tax suffix.
     */
    fun getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership: MembershipPlan) = getMembershipPlanPrice(freeTrialMembership, forceFull = true)

    fun getFreeTrialCheckoutFooterSubtitle() = translationManager.translate("FREE_TRIAL_CHECKOUT_FOOTER_SUBTITLE")

    /**
     * The template key depends on whether the user is new and on a free trial. Plans with 0 months
     * show the day count with the forced singular string.
     */
    fun getFreeTrialCheckoutHeaderSubtitle(freeTrialMembership: MembershipPlan, isNewAndFreeTrial: Boolean): String {
        val translated = translationManager.translate(if (isNewAndFreeTrial) "FREE_TRIAL_CHECKOUT_HEADER_SUBTITLE_NO_PREMIUM" else "FREE_TRIAL_CHECKOUT_HEADER_SUBTITLE")
        return translated.replace("{freeTrialValidTime}", if (freeTrialMembership.validMonths == 0) getDayString(freeTrialMembership.validDays, true) else getMonthString(freeTrialMembership.validMonths))
    }

    fun getFreeTrialCheckoutPaymentMethod(): String = translationManager.translate("FREE_TRIAL_CHECKOUT_PAYMENT_METHOD")

    fun getFreeTrialCheckoutPaymentMethodChange(): String = translationManager.translate("FREE_TRIAL_CHECKOUT_PAYMENT_METHOD_CHANGE")

    fun getFreeTrialCheckoutPlansTitle() = translationManager.translate("FREE_TRIAL_CHECKOUT_PLANS_TITLE")

    /**
     * A zero server cost shows "FREE". Without a current membership, the plan's full price is
     * shown; otherwise the changed price for that membership is shown.
     */
    fun getFreeTrialCheckoutSubtitlePrice(plan: MembershipPlan, userMembershipId: String? = null): String {
        return when {
            (plan.serverMonetaryCost == 0) -> "FREE"
            userMembershipId.isNullOrEmpty() -> getMembershipPlanPrice(plan, forceFull = true)
            else -> getMembershipChangePlanPrice(plan, userMembershipId)
        }
    }

    fun getFreeTrialCheckoutViewPlans() = translationManager.translate("FREE_TRIAL_CHECKOUT_VIEW_PLANS")

    /**
     * Uses the changed cost for the user's current plan with tax included. No tax is deducted
     * here, and a null membership passes null to PriceUtils.
     */
    fun getIncentiveCheckoutDialogFooterTitle(membership: MembershipPlan?, userMembershipPlanId: String?): String {
        return getSimpleTranslation("MEMBERSHIP_INCENTIVE_CHECKOUT_FOOTER_TITLE")
                .replace("{membership_price}", getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(membership?.getChangedMonetaryCost(userMembershipPlanId)))
    }

    /**
     * Plans longer than one month show the changed cost split per month, for example 6000 over 12
     * months gives 500. One-month plans show the whole changed cost. Tax stays included.
     */
    fun getIncentiveCheckoutFooterSubtitle(membership: MembershipPlan, userMembershipPlanId: String?): String {
        val planPrice = getSimpleTranslation("MEMBERSHIP_INCENTIVE_CHECKOUT_FOOTER_SUBTITLE")
        val changedPlanPrice = membership.getChangedMonetaryCost(userMembershipPlanId)
        return planPrice
                .replace("{planPeriodAdverb}", getMembershipPlanPeriodAdverb(membership, true))
                .replace("{plan_price}", getCurrencySymbol() + if (membership.validMonths > 1) PriceUtils.convertToMonetaryPrice(changedPlanPrice / (membership.validMonths)) else PriceUtils.convertToMonetaryPrice(changedPlanPrice))
    }

    /**
     * Reads the reward from the first change-plan cost entry only.
     */
    fun getIncentiveOfferCheckoutRewards(preFormattedText: String, changeMembership: MembershipPlan): String {
        val translated = translationManager.translate(preFormattedText)
        val cardReward = changeMembership.changePlanCosts.firstOrNull()?.rewards?.creditAmount
                ?: 0
        // A missing or zero reward hides the rewards line entirely, instead of showing a zero
        // reward.
        if (cardReward == 0) return ""
        return translated.replace("{card_reward}", cardReward.toString())
    }

    fun getIncentiveOfferCheckoutTitle(preFormattedText: String, changeMembership: MembershipPlan): String {
        val translated = translationManager.translate(preFormattedText)
        val membershipTier = translationManager.translate(changeMembership.payload?.titleKey)
        return translated.replace("{membershipTier}", membershipTier.toUpperCase())
    }

    /**
     * Reuses the uppercase tier substitution, then fills {card_reward} with the first change-plan
     * reward, or "0" when there is none.
     */
    fun getIncentiveScreensText(key: String, plan: MembershipPlan): String =
        getIncentiveOfferCheckoutTitle(key, plan)
            .replace("{card_reward}", (plan.changePlanCosts.firstOrNull()?.rewards?.creditAmount ?: 0).toString())

    /**
     * Passes "PC" as the product and skips the _V2 key suffix, so the key is translated exactly as
     * given.
     */
    fun getIncentiveBenefitText(key: String, plan: MembershipPlan): String =
        getMembershipPlanBenefit(key, plan, "PC", addStringKeyV2Postfix = false)

    /**
     * Trial members and members whose credits are not membership credits get the offer
     * description; the others get the screen title copy.
     */
    fun getIncentiveOfferScreenTitle(isInTrial: Boolean, plan: MembershipPlan, hasNoMembershipCreditsButCredits: Boolean): String =
        getIncentiveScreensText(
            if (isInTrial || hasNoMembershipCreditsButCredits) "INCENTIVE_OFFER_DESCRIPTION" else "INCENTIVE_OFFER_SCREEN_TITLE",
            plan
        )

    /**
     * Overwrites each entry of the passed array with the translated text for that key plus
     * "_INVITEE", then returns the same array. The caller's input keys are lost after the call.
     */
    fun getInvitePlanBenefits(plan: MembershipPlan, strings: Array<String>): Array<String> {
        val creditAmount = plan.payload?.creditAmount ?: 0
        // A missing payload or roll-over count falls back to 1, while a missing credit amount
        // falls back to 0.
        val rollOver = plan.payload?.rollOverMonthsNumber ?: 1

        strings.forEachIndexed { index, key ->
            Timber.d("Membership benefit key: ${key}_INVITEE")
            val benefit = translationManager.translate("${key}_INVITEE")
                    .replace("{cardAmount}", creditAmount.toString())
                    .replace("{cardsType}", context.resources.getQuantityString(R.plurals.membership_cards, plan.payload?.creditAmount
                            ?: 0))
                    .replace("{rollOverMonthsNumber}", rollOver.toString())

            strings[index] = benefit
        }
        return strings
    }

    /**
     * A balance of exactly zero selects the zero-credits title, and any other balance selects the
     * other title. The card wording depends on whether the order has more than one product.
     */
    fun getMemberCreditUpsell(userCurrentCredits: Int, creditsUserNeedsToBuy: Int, numberOfProductInOrder: Int): String {
        val tranlatedTitle = translationManager.translate(if (userCurrentCredits == 0) "CREDIT_UPSELL_FOR_MEMBERS_ZERO_CREDITS_TITLE" else "CREDIT_UPSELL_FOR_MEMBERS_NEGATIVE_CREDITS_TITLE")
        val cardQuantity = if (numberOfProductInOrder > 1) "these cards" else "this card"
        val creditText = context.resources.getQuantityString(R.plurals.credit_amount, creditsUserNeedsToBuy, creditsUserNeedsToBuy)
        return tranlatedTitle.replace("{card_quantity_string}", cardQuantity).replace("{credit_amount}", creditText)
    }

    /**
     * Formats the two already-formatted dates into the date-range resource.
     */
    fun getMemberTabChartDateRange(from: String, to: String) = context.resources.getString(R.string.membership_tab_date_range, from, to)

    fun getMemberTabChartTitle(isTrail: Boolean) = context.resources.getString(if (isTrail) R.string.membership_tab_chart_title_trail else R.string.membership_tab_chart_title)

    /**
     * Case-sensitive: only handles containing uppercase FAMILY get white header text.
     */
    fun getMemberTabHeaderTextColor(handle: String) = if (handle.contains("FAMILY")) R.color.white else R.color.tn_black

    /**
     * Matches lowercase substrings in a fixed order, and the first match wins. For example,
     * "GOLD_FAMILY" resolves to the gold drawable. Unknown handles fall back to the platinum
     * header.
     */
    fun getMembershipBackground(handle: String): Int {
        val pHandle = handle.toLowerCase()
        return when {
            pHandle.contains("platinum") -> {
                R.drawable.payment_screen_header_platinum
            }
            pHandle.contains("gold") -> {
                R.drawable.payment_screen_header_gold
            }
            pHandle.contains("silver") -> {
                R.drawable.payment_screen_header_silver
            }
            pHandle.contains("bronze") -> {
                R.drawable.payment_screen_header_bronze
            }
            pHandle.contains("family") -> {
                R.drawable.payment_screen_header_platinum
            }
            // These two branches return color resources, not drawables, so the caller must handle
            // both kinds of resource id.
            pHandle.contains("plus") -> {
                R.color.tn_teal
            }
            pHandle.contains("premium") -> {
                R.color.tn_premium_plan_blue
            }
            else -> {
                R.drawable.payment_screen_header_platinum
            }
        }
    }

    /**
     * Derives a per-month change price. The net changed cost is clamped at zero, tax is added back
     * only when showTax is set, and the result is divided by validMonths.
     */
    fun getMembershipChangePlanMonthlyPrice(preFormattedText: String, plan: MembershipPlan?, userMembershipId: String?, showTax: Boolean = false): String {
        if (plan == null) {
            return ""
        }
        val changedPrice = plan.getChangedMonetaryCost(userMembershipId)
        val tax = plan.getChangedMonetaryTax(userMembershipId)
        val amount = changedPrice - tax

        // Stops a credit larger than the new plan's cost from showing a negative price.
        var price = when {
            amount > 0 -> amount
            else -> 0
        }

        if (tax > 0 && showTax) {
            price += tax
        }

        // Example: changed cost 3600 with tax 600 over 12 months shows 250 per month, or 300 with
        // showTax. Plans of one month or less show serverMonetaryCost instead of the changed
        // amount.
        return preFormattedText.replace("{plan_price}", getCurrencySymbol() + if (plan.validMonths > 1) PriceUtils.convertToMonetaryPrice(price / (plan.validMonths)) else PriceUtils.convertToMonetaryPrice(plan.serverMonetaryCost))
    }

    /**
     * The price of switching from the given membership to this plan, excluding tax and floored at
     * zero. For example, a changed cost of 500 with tax 600 shows 0. The tax suffix is added only
     * with showTax.
     */
    fun getMembershipChangePlanPrice(plan: MembershipPlan?, userMembershipId: String?, showTax: Boolean = false): String {
        if (plan == null) {
            return ""
        }
        val changedPrice = plan.getChangedMonetaryCost(userMembershipId)
        val tax = plan.getChangedMonetaryTax(userMembershipId)
        val amount = changedPrice - tax

        val price = when {
            amount > 0 -> amount
            else -> 0
        }

        val currency = getCurrencySymbol()
        val taxFormatted = if (tax > 0 && showTax) " + $currency${PriceUtils.convertToMonetaryPrice(tax)} tax" else ""

        return currency + PriceUtils.convertToMonetaryPrice(price) + taxFormatted
    }

    /**
     * Builds the pay-button text by checking cases in order: trial on the V2 screen, trial,
     * downgrade, upgrade, period switch, then the default. The first true case decides.
     */
    fun getMembershipCheckoutText(planToBuy: MembershipPlan?, cardEnding: String, isCreditCard: Boolean = false, isUpgrade: Boolean = false, isSwitchPeriod: Boolean = false, trialV2Screen: Boolean = false, hasMethodIcon: Boolean = false): String {
        val isTrial = planToBuy?.payload?.isTrial == true
        val isDowngrade = planToBuy?.changePlanCosts?.firstOrNull()?.payload?.isDowngrade == true
        return when {
            isTrial && trialV2Screen -> {
                var trialString = translationManager.translate("CHECKOUT_MEMBERSHIP_TRIAL_V2")
                val paywallCTAKey = planToBuy?.payload?.contentOverride?.paywallCTAKey
                // A non-empty CTA key in the plan's content override replaces the default V2 trial
                // text before {currency} is filled.
                if (paywallCTAKey.isNullOrEmpty().not()) {
                    trialString = translationManager.translate(paywallCTAKey)
                }

                trialString.replace("{currency}", getCurrencySymbol())
            }
            isTrial -> {
                val trialString = translationManager.translate("CHECKOUT_MEMBERSHIP_TRIAL")
                trialString.replace("{currency}", getCurrencySymbol())
            }
            // The downgrade text is returned directly from the function. For credit cards, "CARD
            // *" and the last digits are appended with no separator.
            isDowngrade -> {
                var text = translationManager.translate("CHECKOUT_MEMBERSHIP_DOWNGRADE")
                if (isCreditCard) {
                    text += "CARD *$cardEnding"
                }
                return text
            }
            // An upgrade paid by a non-card method gets an empty string.
            isUpgrade -> {
                val text = translationManager.translate("CHECKOUT_MEMBERSHIP_INCENTIVE")
                if (isCreditCard) {
                    text + "CARD *$cardEnding"
                } else ""
            }
            isSwitchPeriod -> "Continue"
            isTrial -> "Pay"
            else -> {
                val text = translationManager.translate("CHECKOUT_MEMBERSHIP_INCENTIVE")
                if (isCreditCard) {
                    text + "CARD *$cardEnding"
                } else if (hasMethodIcon) {
                    ""
                } else "Pay with CARD"
            }
        }
    }

    /**
     * Trial plans get the translated header with tier, month count and plan cost filled in. Every
     * other plan gets the tier title followed by " Membership" and an HTML line break.
     */
    fun getMembershipCheckoutTitle(membership: MembershipPlan, isUpgrade: Boolean = false, userMembershipId: String = ""): String {
        return when {
            membership.payload?.isTrial == true -> {
                translationManager.translate("MEMBERSHIP_FREE_TRIAL_CHECKOUT_HEADER")
                        .replace("{tier}", membership.translatedTitle ?: "")
                        .replace("{validTime}", ApplicationController.getAppContext().resources.getQuantityString(R.plurals.month_quantity, membership.validMonths, membership.validMonths))
                        .replace("{planCost}", getMembershipPlanPrice(membership, notShowPeriod = true, isUpgrade = isUpgrade, userMembershipId = userMembershipId))
            }
            else -> {
                membership.translatedTitle + " Membership<br>"
            }
        }
    }

    /**
     * Shows the original and discounted prices, both with tax included. The plan length word is
     * "month" whenever validDays is positive, and "year" otherwise.
     */
    fun getMembershipDiscountCheckoutSubitle(plan: MembershipPlan): String {
        val translated = getSimpleTranslation("MEMBERSHIP_DISCOUNT_CHECKOUT_SUBTITLE")
        val originalAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.originalCost)
        val discountedAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryCost)
        return translated
                .replace("{original_price}", originalAmount)
                .replace("{discounted_price}", discountedAmount)
                .replace("{planPeriod}", getMembershipPlanPeriodAdverb(plan))
                .replace("{plan_length}", if (plan.validDays > 0) "month" else "year")
    }

    /**
     * A missing plan or discount text fills {plan_discount} with an empty string.
     */
    fun getMembershipDiscountCheckoutTitle(plan: MembershipPlan?): String {
        val mainText = getSimpleTranslation("MEMBERSHIP_DISCOUNT_CHECKOUT_TITLE")
        val discountAmount = "${plan?.payload?.planDiscountText ?: ""}"
        return mainText
                .replace("{plan_discount}", discountAmount)
    }

    /**
     * isV3 switches only the template key; the substitution is the same.
     */
    fun getMembershipDiscountTitle(plan: MembershipPlan, isV3: Boolean = false): String {
        val mainText = getSimpleTranslation(if (isV3) "MEMBERSHIP_DISCOUNT_V3_PAYWALL_TITLE" else "MEMBERSHIP_DISCOUNT_TITLE")
        return mainText.replace("{plan_discount}", plan.payload?.planDiscountText ?: "")
    }

    /**
     * Terms for the V3 discount paywall, with gross original and discounted costs and the billing
     * period adverb.
     */
    fun getMembershipDiscountTc(plan: MembershipPlan): String {
        val originalAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.originalCost)
        val discountedAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryCost)
        return getSimpleTranslation("MEMBERSHIP_DISCOUNT_V3_PAYWALL_TC")
                .replace("{original_price}", originalAmount)
                .replace("{discounted_price}", discountedAmount)
                .replace("{planPeriod}", getMembershipPlanPeriodAdverb(plan))
    }

    /**
     * A missing roll-over count is shown as 0.
     */
    fun getMembershipDiscountBenefit(key: String, plan: MembershipPlan): String {
        return getSimpleTranslation(key)
                .replace("{plan_discount}", plan.payload?.planDiscountText ?: "")
                .replace("{rollOver}", (plan.payload?.rollOverMonthsNumber ?: 0).toString())
    }

    /**
     * Fills only the original price and the net discounted price. Tax is shown separately, as
     * getMembershipDiscountFloatingButtonTax builds it.
     */
    fun getMembershipDiscountFloatingButtonPrice(plan: MembershipPlan): String {
        val translated = getSimpleTranslation("MEMBERSHIP_PLAN_DISCOUNT_CHECKOUT_PRICE_V3")
        val originalPrice = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.originalCost)
        val discountedPrice = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryCost - plan.serverMonetaryTax)
        val taxSubtitle = if (plan.serverMonetaryTax > 0) {
            "${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(plan.serverMonetaryTax)}"
        } else ""
        return translated
                .replace("{original_price}", originalPrice)
                .replace("{discounted_price}", discountedPrice)
    }

    /**
     * Returns "+ " followed by the formatted tax and " tax" when the tax is positive, and an empty
     * string otherwise.
     */
    fun getMembershipDiscountFloatingButtonTax(plan: MembershipPlan): String {
        val tax = plan.serverMonetaryTax
        val taxFormatted = if (tax > 0) getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryTax) else ""
        return if (taxFormatted.isNotEmpty()) "+ $taxFormatted tax" else ""
    }

    /**
     * Card payment switches the key. Any plan whose validDays is a positive multiple of 30 uses
     * the month key instead, whatever the payment method; for example, 30 or 60 days do, and 7
     * days do not.
     */
    fun getMembershipFloatingCheckoutTitle(plan: MembershipPlan, productHandle: String, payingWithCard: Boolean = false): String {
        val key = when {
            payingWithCard -> "MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_TITLE_FOR_CARD"
            else -> "MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_TITLE"
        }

        val attributeKey = if (plan.validDays > 0 && plan.validDays % 30 == 0) "MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_TITLE_MONTH" else key
        val translated = translationManager.translate(attributeKey)
        val creditAmount = plan.payload?.creditAmount ?: 0
        // Greeting-card trials count two credits per card, so 6 credits show as 3. The raw credit
        // count still fills {freeCredits}.
        val displayAmount = if (productHandle == "GC" && creditAmount > 1) {
            creditAmount / 2
        } else {
            creditAmount
        }
        // Always uses the free-cards plural, even when the count was halved for greeting cards.
        val freeCards = ApplicationController.getInstance().resources.getQuantityString(R.plurals.free_cards_amount, displayAmount, displayAmount)
        val freeCredits = creditAmount.toString()


        return translated
                .replace("{freeCardsCopy}", freeCards)
                .replace("{freeCards}", freeCards)
                .replace("{freeCredits}", freeCredits)
                .replace("{currency}", getCurrencySymbol())
    }

    /**
     * The V4 variant uses the 2021 trial key by default and adds day-count substitution. The same
     * month-key override applies.
     */
    fun getMembershipFloatingCheckoutTitleV4(plan: MembershipPlan, productHandle: String, payingWithCard: Boolean = false): String {
        val key = when {
            payingWithCard -> "MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_TITLE_FOR_CARD"
            else -> "trial_paywall_2021_payment_text"
        }
        val attributeKey = if (plan.validDays > 0 && plan.validDays % 30 == 0) "MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_TITLE_MONTH" else key
        val translated = translationManager.translate(attributeKey)
        val creditAmount = plan.payload?.creditAmount ?: 0

        val displayAmount = if (productHandle == "GC" && creditAmount > 1) {
            creditAmount / 2
        } else {
            creditAmount
        }
        val freeCards = ApplicationController.getInstance().resources.getQuantityString(R.plurals.free_cards_amount, displayAmount, displayAmount)
        val freeCredits = creditAmount.toString()


        // The whole three-part card phrase is replaced as one unit before the individual tokens,
        // so templates using that exact phrase get the plural card text in its place.
        return translated
                .replace("{trial_day_count}", plan.validDays.toString())
                .replace("{trial_card_count} free {trial_cards_no_count_no_context_conjugated}", freeCards)
                .replace("{freeCardsCopy}", freeCards)
                .replace("{freeCards}", freeCards)
                .replace("{freeCredits}", freeCredits)
                .replace("{currency}", getCurrencySymbol())
    }


    /**
     * Looks only at the first change-plan cost. It returns empty when the list is empty or that
     * entry's original cost is not positive.
     */
    fun getMembershipOriginalChangePlanPrice(plan: MembershipPlan?): String {
        if (plan == null) {
            return ""
        }
        val currency = getCurrencySymbol()
        return if (plan.changePlanCosts.isNotEmpty() && plan.changePlanCosts[0].originalChangePlanCost > 0) {
            currency + PriceUtils.convertToMonetaryPrice(plan.changePlanCosts[0].originalChangePlanCost)
        } else {
            ""
        }
    }

    /**
     * Resolves one benefit line. An empty key yields an empty string. Otherwise the key gets the
     * _V2 suffix when addStringKeyV2Postfix is set, and any literal "_V2" left in the translated
     * text is removed.
     */
    fun getMembershipPlanBenefit(preFormattedText: String, plan: MembershipPlan, productHandle: String, addStringKeyV2Postfix: Boolean = true, userMembershipId: String = "", includeOwnerToSharingCapacity: Boolean = false): String {
        if (StringUtils.isEmpty(preFormattedText)) {
            return ""
        }
        val postfix = if (addStringKeyV2Postfix) "_V2" else ""
        val translated = translationManager.translate("$preFormattedText$postfix").replace("_V2", "")
        val postcardAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.payload?.cardCost)
        // The greeting-card price is twice the per-card cost, for example 150 becomes 300.
        val greetingCardAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.payload?.cardCost?.times(2))
        // Fractions become whole percentages, for example 0.15 becomes 15.
        val productDiscount = (plan.payload?.productsDiscount?.times(100))?.roundToInt()
        val creditAmount = plan.payload?.creditAmount ?: 0
        val postCardDiscount = (plan.payload?.postcardDiscount?.times(100))?.roundToInt()
        val discountSuffix = "%"
        // {cardCost} is the greeting-card price for greeting-card flows with more than one credit.
        // Otherwise a non-zero postcard discount is shown as a percentage, for example 15%, and
        // the postcard price is used when the discount is zero.
        val cardCost = if (productHandle == "GC" && creditAmount > 1) {
            greetingCardAmount
        } else if (postCardDiscount != 0) {
            "$postCardDiscount${discountSuffix}"
        } else {
            postcardAmount
        }
        val rollOverMonths = context.resources.getQuantityString(R.plurals.month_quantity, plan.payload?.rollOverMonthsNumber
                ?: 0, plan.payload?.rollOverMonthsNumber ?: 0).toLowerCase()
        val membershipPlanPrice = getMembershipPlanPrice(plan, forceFull = true)
        val membershipPlanRenewalPrice = getMembershipPlanRenewalPrice(plan)
        // The owner can be counted in the member count, so a sharing capacity of 3 shows as 4.
        var sharingCapacity = plan.sharingCapacity
        if (includeOwnerToSharingCapacity) {
            sharingCapacity += 1
        }

        // In the postcard flow, any template containing {cardCost} is replaced by one generic
        // benefit that shows the postcard price and percent off. None of the other placeholders
        // are filled in that case.
        if (translated.contains("{cardCost}") && productHandle == "PC") {
            return translationManager.translate("MEMBERSHIP_V4_PLAN_GENERIC_PC_BENEFIT_2_V2")
                    .replace("{cardDiscount}", postcardAmount)
                    .replace("{percentOff}", postCardDiscount.toString())
        }

        return translated
                .replace("{rollOverMonthsNumber}", plan.payload?.rollOverMonthsNumber.toString())
                .replace("{cardCost}", cardCost)
                .replace("{cardCostOnly}", cardCost)
                .replace("{greetingCardCost}", greetingCardAmount)
                .replace("{postcardCost}", postcardAmount)
                .replace("{productsDiscount}", productDiscount.toString())
                .replace("{pcAmount}", plan.payload?.creditAmount?.toString() ?: "")
                .replace("{gcAmount}", (creditAmount / 2).toString())
                .replace("{cardAmount}", plan.payload?.creditAmount?.toString() ?: "")
                .replace("{membersCount}", sharingCapacity.toString())
                .replace("{cardsType}", context.resources.getQuantityString(R.plurals.membership_cards, plan.payload?.creditAmount
                        ?: 0))
                .replace("{rollOver}", rollOverMonths)
                .replace("{membership_price}", membershipPlanPrice)
                .replace("{membership_change_cost}", getMembershipChangePlanPrice(plan, userMembershipId))
                .replace("{membership_renewal_price}", membershipPlanRenewalPrice)
    }

    /**
     * The discounted price is net of tax, with the tax appended in words when positive. For
     * example, cost 4999 with tax 500 shows 4499 plus 500 tax.
     */
    fun getMembershipPlanDiscountSubtitle(plan: MembershipPlan, isV3: Boolean = false): String {
        val translated = getSimpleTranslation(if (isV3) "MEMBERSHIP_PLAN_DISCOUNT_CHECKOUT_SUBTITLE_V3" else "MEMBERSHIP_PLAN_DISCOUNT_CHECKOUT_SUBTITLE")
        val originalAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.originalCost)
        val discountedAmount = getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.serverMonetaryCost - plan.serverMonetaryTax)
        val taxSubtitle = if (plan.serverMonetaryTax > 0) {
            "${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(plan.serverMonetaryTax)}"
        } else ""
        return translated
                .replace("{original_price}", originalAmount)
                .replace("{discounted_price}", if (taxSubtitle.isNotEmpty()) "$discountedAmount + $taxSubtitle tax" else discountedAmount)
    }

    /**
     * A null plan or missing credit count uses 0 for the plural.
     */
    fun getMembershipPlanDiscountTitle(plan: MembershipPlan?): String {
        val mainText = getSimpleTranslation("MEMBERSHIP_PLAN_DISCOUNT_CHECKOUT_TITLE")
        val cardAmount = context.resources.getQuantityString(R.plurals.cards_amount, plan?.payload?.creditAmount
                ?: 0, plan?.payload?.creditAmount ?: 0)
        return mainText.replace("{card_number}", cardAmount)
    }

    /**
     * Reads the billing period, not the display period that the price suffix uses. Only an
     * explicit true for annually gives "annually", and anything that is not once or yearly reads
     * "monthly".
     */
    fun getMembershipPlanPeriodAdverb(membership: MembershipPlan?, annually: Boolean? = false): String =
            when (membership?.payload?.priceBillingDisplayPeriod) {
                MembershipPlan.Payload.PricingDisplayPeriod.Once -> "once"
                MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> if (annually == true) "annually" else "yearly"
                else -> "monthly"
            }

    /**
     * Noun form of the billing period; a null plan or period gives "month".
     */
    fun getMembershipPlanPeriodNoun(membership: MembershipPlan?): String =
            when (membership?.payload?.priceBillingDisplayPeriod) {
                MembershipPlan.Payload.PricingDisplayPeriod.Once -> "once"
                MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> "year"
                else -> "month"
            }

    /**
     * Central price formatter. The net amount is cost minus tax, using the changed cost and tax
     * for the user's membership when isUpgrade is set. forceFull shows the whole amount,
     * optionally after a struck previous price. showBillingPrice shows the whole amount. Otherwise
     * the display period decides between the whole amount and a per-month split. A null plan gives
     * "".
     */
    fun getMembershipPlanPrice(plan: MembershipPlan?, forceFull: Boolean = false, notShowPeriod: Boolean = false, showTax: Boolean = false, isUpgrade: Boolean = false, showBillingPrice: Boolean = false, showPreviousPrice: Boolean = false, isTrialPaywallV3: Boolean = false, userMembershipId: String = ""): String {
        if (plan == null) {
            return ""
        }
        val planAmount = if (isUpgrade) {
            plan.getChangedMonetaryCost(userMembershipId)
        } else {
            plan.serverMonetaryCost
        }
        val serverMonetaryTax = if (isUpgrade) {
            plan.getChangedMonetaryTax(userMembershipId)
        } else {
            plan.serverMonetaryTax
        }
        val originalCost = plan.originalCost
        val amount = planAmount - serverMonetaryTax
        val currency = getCurrencySymbol()
        // The payload must be present. The when below lists all three display periods without an
        // else branch, so every period value has a formatting rule.
        val period = plan.payload!!.priceDisplayPeriod
        // Example: tax 500 with showTax appends " + " followed by the symbol, the formatted 500
        // and " tax". Zero tax, or showTax false, appends nothing.
        val tax = if (serverMonetaryTax > 0 && showTax) " + $currency${PriceUtils.convertToMonetaryPrice(serverMonetaryTax)} tax" else ""
        var withPreviousPrice = ""
        // The previous price is wrapped in HTML strike tags, so callers must render this string as
        // HTML for the strike to show.
        if (forceFull) {
            // A change-plan original cost takes precedence. The trial-paywall V3 path strikes the
            // plan's original cost only when it exceeds the net amount, for example 5999 over
            // 4999.
            if (showPreviousPrice && plan.changePlanCosts.isNotEmpty() && plan.changePlanCosts[0].originalChangePlanCost > 0) {
                withPreviousPrice = "<strike>" + currency + PriceUtils.convertToMonetaryPrice(plan.changePlanCosts[0].originalChangePlanCost) + "</strike> "
            } else if (isTrialPaywallV3) {
                if (originalCost > amount) {
                    withPreviousPrice = "<strike>" + currency + PriceUtils.convertToMonetaryPrice(originalCost) + "</strike> "
                }
            }

            return withPreviousPrice + currency + PriceUtils.convertToMonetaryPrice(amount) + tax
        } else if (showBillingPrice) {
            return currency + PriceUtils.convertToMonetaryPrice(amount) + tax
        } else {
            return when (period) {
                MembershipPlan.Payload.PricingDisplayPeriod.Once, MembershipPlan.Payload.PricingDisplayPeriod.Yearly -> {
                    currency + PriceUtils.convertToMonetaryPrice(amount) + getMembershipPlanPeriod(plan, notShowPeriod)
                }
                MembershipPlan.Payload.PricingDisplayPeriod.Monthly -> {
                    // A monthly plan with 0 months yields an empty string. Otherwise the amount is
                    // divided per month with integer division, for example 12000 over 12 months
                    // gives 1000 followed by " /month".
                    if (plan.validMonths == 0) {
                        ""
                    } else {
                        currency + PriceUtils.convertToMonetaryPrice(amount / (plan.validMonths)) + getMembershipPlanPeriod(plan, notShowPeriod)
                    }

                }
            }
        }
    }

    /**
     * Fills the per-card price from the payload's cardCost; a missing payload passes null to
     * PriceUtils.
     */
    fun getMembershipPlanPricePerCardString(plan: MembershipPlan): String {
        val currency = getCurrencySymbol()
        val perCardPrice = currency + PriceUtils.convertToMonetaryPrice(plan.payload?.cardCost)
        return translationManager.translate("FREE_TRIAL_CHECKOUT_PRICE_PER_CARD")
                .replace("{pricePerCard}", perCardPrice)
    }

    /**
     * The gross server cost split evenly over validMonths with integer division, for example 11988
     * over 12 gives 999.
     */
    fun getMembershipPlanPricePerMonthString(plan: MembershipPlan): String {
        val currency = getCurrencySymbol()
        val perMonthPrice = currency + PriceUtils.convertToMonetaryPrice((plan.serverMonetaryCost / (plan.validMonths)))
        return translationManager.translate("FREE_TRIAL_CHECKOUT_PRICE_PER_MONTH")
                .replace("{pricePerMonth}", perMonthPrice)
    }

    /**
     * Returns a Spanned in which the original price is struck through with a span, not HTML tags,
     * and is shown only when it exceeds the net cost. The net price follows after a space.
     */
    fun getMembershipPlanPriceWithOriginalPrice(plan: MembershipPlan): Spanned {
        val originalCost = plan.originalCost
        val amount = plan.serverMonetaryCost - plan.serverMonetaryTax
        val currency = getCurrencySymbol()
        val builder = SpannableStringBuilder()
        if (originalCost > amount) {
            // show original price
            val originalPrice = SpannableString(getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(originalCost))
            originalPrice.setSpan(StrikethroughSpan(), 0, originalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder
                    .append(originalPrice)
                    .append(" ")
        }

        builder.append(currency + PriceUtils.convertToMonetaryPrice(amount))
        return builder
    }

    /**
     * Uses the payload's renewal price converted with toInt. A null plan or missing renewal price
     * gives an empty string.
     */
    fun getMembershipPlanRenewalPrice(plan: MembershipPlan?): String {
        if (plan == null) {
            return ""
        }
        val currency = getCurrencySymbol()
        return plan.payload?.renewalPlanPrice?.let { "" + currency + PriceUtils.convertToMonetaryPrice(it.toInt()) }
                ?: ""
    }

    /**
     * Fills promotion copy from the plan's original cost reduced by the coupon percentage. A null
     * plan leaves the prices null and the card text at 0.
     */
    fun getMembershipPromotionTextCopy(textCopy: String, promotion: Promotion?, plan: MembershipPlan?): String {
        val text = getSimpleTranslation(textCopy)
        val currency = getCurrencySymbol()
        val originalAmount = "$currency${PriceUtils.convertToMonetaryPrice(plan?.originalCost)}"
        // Example: a 20% coupon on 4999 gives 0.8 × 4999 = 3999.2, which toInt truncates to 3999.
        // A missing percentage counts as 0, so the price stays unchanged.
        val discountedPrice = plan?.let { ((100 - (promotion?.payload?.coupon?.discountPercentage
                ?: 0)) / 100f * it.originalCost).toInt() }
        val discountedAmount = "${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(discountedPrice)}"
        // The discounted price is spread over all cards in the term, for example 3999 over 4
        // credits times 12 months gives 83. When plan is non-null, its payload and creditAmount
        // must be present.
        val perCardPrice = plan?.let { discountedPrice!! / it.payload?.creditAmount?.times(it.validMonths)!! }
        val amountPerCard = "${getCurrencySymbol()}${PriceUtils.convertToMonetaryPrice(perCardPrice)}"
        return text.replace("{discount_percentage}", promotion?.payload?.coupon?.discountPercentage.toString())
                .replace("{planCreditAmount}", plan?.payload?.creditAmount?.toString() ?: "")
                .replace("{cardAmount}", amountPerCard)
                .replace("{cardText}", ApplicationController.getInstance().resources.getQuantityString(R.plurals.membership_cards, plan?.payload?.creditAmount
                        ?: 0))
                .replace("{original_price}", originalAmount)
                .replace("{discounted_price}", discountedAmount)
                .replace("{rollOverMonthsNumber}", plan?.payload?.rollOverMonthsNumber.toString())
    }

    /**
     * The credit count fills {cardAmount} and selects the plural form of the card word, which has
     * no format argument.
     */
    fun getMembershipTabAccountCredits(credits: Int): String {
        return translationManager.translate("MEMBERSHIP_HEADER_ACCOUNT_CREDITS")
                .replace("{cardAmount}", credits.toString())
                .replace("{cardText}", ApplicationController.getInstance().resources.getQuantityString(R.plurals.membership_cards, credits))
    }

    /**
     * Case-sensitive checks in a fixed order, with FAMILY first. Unmatched handles get the silver
     * banner.
     */
    fun getMembershipTabHeaderBg(handle: String) =
            when {
                handle.contains("FAMILY") -> R.drawable.ic_family_plan_privacy_section
                handle.contains("PLATINUM") -> R.drawable.payment_screen_header_platinum
                handle.contains("GOLD") -> R.drawable.membership_flash_sale_banner_gold
                handle.contains("SILVER") -> R.drawable.membership_flash_sale_banner_silver
                handle.contains("BRONZE") -> R.drawable.membership_flash_sale_banner_bronze
                else -> R.drawable.membership_flash_sale_banner_silver
            }

    /**
     * The member-since date comes from the subscription's creation timestamp, formatted as month
     * and year.
     */
    fun getMembershipTabHeaderSubtitle(membershipPlan: MembershipPlan, userMembership: UserSubscription): String {
        val membershipDate = DateFormatter(userMembership.createdAt).currentDateOnlyMonthYearSuffix
        return translationManager.translate("MEMBERSHIP_HEADER_SUBTITLE")
                .replace("{membershipTier}", translationManager.translate(membershipPlan.payload?.titleKey))
                .replace("{membershipDate}", membershipDate)
    }

    /**
     * A new TNAccountManager is created on each call to read the stored first name.
     */
    fun getMembershipTabHeaderTitle() = translationManager.translate("MEMBERSHIP_HEADER_TITLE")
            .replace("{userName}", TNAccountManager().userFirstName)

    /**
     * Unlimited members get fixed HTML copy and skip translation. Plans that can be shared use the
     * family credits template.
     */
    fun getMembershipTabPlanCredits(membershipPlan: MembershipPlan, isUnlimitedMember: Boolean = false): String {
        if (isUnlimitedMember) {
            return "<b>You get:</b> unlimited cards"
        }
        val translatedText = if (membershipPlan.sharingCapacity > 0) translationManager.translate("FAMILY_MEMBERSHIP_HEADER_MEMBERSHIP_CREDITS") else translationManager.translate("MEMBERSHIP_HEADER_MEMBERSHIP_CREDITS")
        val membershipTier = translationManager.translate(membershipPlan.payload?.titleKey)
        var creditAmount = membershipPlan.payload?.creditAmount ?: 0
        // The premium plan group is always shown as one card, whatever creditAmount the payload
        // holds.
        if (membershipPlan.planGroupHandle == "PREMIUM") creditAmount = 1

        return translatedText.replace("{membershipTier}", membershipTier)
                .replace("{cardAmount}", creditAmount.toString())
                .replace("{cardText}", ApplicationController.getInstance().resources.getQuantityString(R.plurals.membership_cards, creditAmount))
    }

    /**
     * A null method gives an empty string. Matching is case-insensitive, and any type other than
     * the listed wallets is shown as a card with its last digits.
     */
    fun getPaymentMethodType(paymentMethod: PaymentMethod?): String {
        if (paymentMethod == null) {
            return ""
        }

        return when {
            paymentMethod.paymentType.equals("PayPal", ignoreCase = true) -> context.getString(R.string.payment_method_paypal)
            // Both wallet type names map to the same label.
            paymentMethod.paymentType.equals("GooglePay", ignoreCase = true) || paymentMethod.paymentType.equals("AndroidPay", ignoreCase = true) -> context.getString(R.string.payment_method_googlepay)
            else -> context.getString(R.string.payment_method_card_company, "Card", paymentMethod.cardEnding)
        }
    }

    /**
     * Uses the scheduled change's payment date when present, otherwise the next billing date. The
     * tier shown is that of the pending plan's linked plan.
     */
    fun getPendingDowngradeDescription(userMembership: UserSubscription?, pendingPlan: MembershipPlan?): String {
        val billingDate = if (userMembership?.scheduledPlanChange?.scheduledPayment != null) userMembership.scheduledPlanChange?.scheduledPayment?.billingDate else userMembership?.nextPayment?.billingDate
        val displayDate = DateFormatter(billingDate).formatTimeInMillis(-1, "MMM dd, yyyy")
        return "Your new ${translationManager.translate(pendingPlan?.linkedPlan?.payload?.titleKey)} membership will begin on $displayDate. We hope this works better for you!"
    }

    fun getPendingDowngradeTitle(firstName: String) = "Hey $firstName,"

    fun getPlantATreeDescription(): String {
        return translationManager.translate("MEMBERSHIP_V4_PAYWALL_PLANT_A_TREE")
    }

    fun getSimpleTranslation(preFormattedText: String) =
            translationManager.translate(preFormattedText)

    fun getString(id: Int) = context.getString(id)

    /**
     * Same substitutions as getDowngradeMembershipCheckoutDescription without
     * {membership_price_now}, returned as Spanned, so HTML such as the strike tags in
     * {upgrade_price} is interpreted.
     */
    fun getUpgradeMembershipCheckoutDescription(preFormattedText: String, changeMembership: MembershipPlan, userMembershipId: String): Spanned {
        val translated = translationManager.translate(preFormattedText)
        return translated
                .replace("{planPeriod2}", getMembershipPlanPeriodAdverb(changeMembership, true))
                .replace("{planPeriod}", getMembershipPlanPeriodAdverb(changeMembership))
                .replace("{planPeriodNoun}", getMembershipPlanPeriodNoun(changeMembership))
                .replace("{upgrade_price}", getMembershipPlanPrice(changeMembership, forceFull = true, showTax = true, isUpgrade = true, showPreviousPrice = true, userMembershipId = userMembershipId))
                .replace("{membership_price}", getMembershipPlanPrice(changeMembership, forceFull = true, showTax = true))
                .toSpanned()
    }

    /**
     * Chooses the subtitle by result type. For the default paywall, the EU flag is checked before
     * the US flag, so a caller that sets both gets the EU/UK key. Unmatched results use the
     * premium upsell key.
     */
    fun getUpsellSubtitleBasedOnPaywallType(paywallType: MembershipPaywallUseCase.Result, isEu: Boolean, isUk: Boolean, isUs: Boolean): String {
        val key = when {
            paywallType is MembershipPaywallUseCase.Result.TrialPaywall -> "PREMIUM_UPSELL_CHECKOUT_SUBTITLE"
            paywallType is MembershipPaywallUseCase.Result.DiscountedPaywall -> "DISCOUNTED_PREMIUM_UPSELL_CHECKOUT_SUBTITLE"
            paywallType is MembershipPaywallUseCase.Result.DefaultPaywall && isEu -> "DEFAULT_PAYWALL_UPSELL_CHECKOUT_SUBTITLE_EU_UK"
            paywallType is MembershipPaywallUseCase.Result.DefaultPaywall && isUs -> "DEFAULT_PAYWALL_UPSELL_CHECKOUT_SUBTITLE_US"
            paywallType is MembershipPaywallUseCase.Result.DefaultPaywall -> "DEFAULT_PAYWALL_UPSELL_CHECKOUT_SUBTITLE"
            else -> "PREMIUM_UPSELL_CHECKOUT_SUBTITLE"
        }

        return getSimpleTranslation(key)
    }

    /**
     * Title counterpart of the subtitle method. The default paywall has a single title key
     * whatever the region.
     */
    fun getUpsellTitleBasedOnPaywallType(paywallType: MembershipPaywallUseCase.Result, isEu: Boolean): String {
        val key = when {
            paywallType is MembershipPaywallUseCase.Result.TrialPaywall -> "PREMIUM_UPSELL_CHECKOUT_TITLE"
            paywallType is MembershipPaywallUseCase.Result.DiscountedPaywall -> "DISCOUNTED_PREMIUM_UPSELL_CHECKOUT_TITLE"
            paywallType is MembershipPaywallUseCase.Result.DefaultPaywall -> "DEFAULT_PAYWALL_UPSELL_CHECKOUT_TITLE"
            else -> "PREMIUM_UPSELL_CHECKOUT_TITLE"
        }

        return getSimpleTranslation(key)
    }


    /**
     * Fills card-count placeholders with English words. A zero credit amount, or empty text,
     * returns the text unchanged, or an empty string for null.
     */
    fun replacePlaceHolderText(text: String?, membership: MembershipPlan, currentProduct: String?, capital: Boolean): String {
        val creditAmount = membership.payload?.creditAmount ?: 0
        if (creditAmount == 0 || StringUtils.isEmpty(text)) {
            return text ?: ""
        }
        val product = currentProduct ?: ""
        // Greeting cards take two credits each, so 5 credits give 2 greeting cards.
        val recipientAmount = creditAmount / 2
        val cardAtom = if (creditAmount > 1) "cards" else "card"
        // Postcard products and greeting-card or unknown products all read "Postcard(s)". Any
        // other product reads the generic "card(s)".
        val plurality = if (product == "PC") {
            if (creditAmount > 1) "Postcards" else "Postcard"
        } else cardAtom
        val cardsType = if (product == "GC" || product.isEmpty()) {
            if (creditAmount > 1) "Postcards" else "Postcard"
        } else {
            plurality
        }
        // Example: with 5 credits, "{gcAmount} {greetingcards}" becomes "2 Greeting cards" and
        // "{pcAmount} {postcards}" becomes "5 Postcards". A single credit gives 0 greeting cards,
        // labelled in the singular.
        var output = text!!.replace("{cardAmount}", creditAmount.toString())
                .replace("{cardsType}", cardsType)
                .replace("{gcAmount}", recipientAmount.toString())
                .replace("{pcAmount}", creditAmount.toString())

                .replace("{greetingcards}", if (recipientAmount > 1) "Greeting cards" else "Greeting card")
                .replace("{postcards}", if (creditAmount > 1) "Postcards" else "Postcard")
        // Uppercasing runs after all substitutions, so the inserted numbers and words are
        // uppercased too.
        if (capital) {
            output = output.toUpperCase()
        }
        return output
    }

    /**
     * Looks up the translation manager on each call instead of using the captured field; the
     * result is the same key translation.
     */
    fun translate(translationKey: String) = ApplicationController.getInstance().translationManagerObject.translate(translationKey)


}

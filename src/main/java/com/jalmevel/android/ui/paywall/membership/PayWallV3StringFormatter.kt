/*
 * Builds the text shown on the membership paywall, the membership tab and the membership upsell
 * dialogs from plan and membership entities. The output is plain strings, HTML-styled fragments, a
 * spannable title with an icon, or DialogData. Most prices go through the inherited
 * getPriceWithCurrency with the account's currency string, usually after subtracting the plan's
 * tax and sometimes dividing by months or card credits. Market-specific values depend on the
 * account manager's region flags, checked in a fixed order per method. The class holds no state
 * beyond its injected dependencies and the application resources.
 */
package com.jalmevel.android.ui.paywall.membership

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.content.res.ResourcesCompat
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.BaseStringFormatter
import com.jalmevel.android.core.utils.DateTimeUtils
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.StringToSpannable
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.utils.translate
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class PayWallV3StringFormatter @Inject constructor(
    @ApplicationContext context: Context,
    private val accountManager: TNAccountManager,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
) : BaseStringFormatter() {
    /**
     * Taken from the application context, not an activity, and read only when
     * getSpannableWithImage looks up a drawable.
     */
    private val resources = context.resources

    fun getDiscountPlanMonthlyPrice(plan: MembershipPlanEntity): String {
        // The struck-through old price appears only when originalCost is positive and originalCost
        // plus tax differs from monetaryCost. For example, originalCost 1200, tax 0, monetaryCost
        // 960 and validMonths 12 pass 100 as the old per-month price.
        val originalCostStringWithCurrencyAndPeriod = if (plan.originalCost > 0 && plan.monetaryTax + plan.originalCost != plan.monetaryCost) {
            getPriceWithCurrency(
                ISO4217Currency = accountManager.userCurrencyString,
                price = plan.originalCost / plan.validMonths,
            )
        } else {
            ""
        }

        // The current per-month price excludes tax. With the numbers above, (960 - 0) / 12 passes
        // 80.
        val priceStringWithCurrencyAndPeriod = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = (plan.monetaryCost - plan.monetaryTax) / plan.validMonths,
        )

        // The discounted form wraps the old price in a strike-through tag and shows the new price
        // bold in a red font. The undiscounted form is only the bold per-month price.
        return if (originalCostStringWithCurrencyAndPeriod.isNotEmpty()) {
            "<strike>$originalCostStringWithCurrencyAndPeriod</strike> <b><font color=\"#BA3828\">$priceStringWithCurrencyAndPeriod/month</font></b>"
        } else {
            "<b>$priceStringWithCurrencyAndPeriod/month</b>"
        }
    }

    fun getDefaultPaywallPlanMonthlyPrice(plan: MembershipPlanEntity): String {
        // A nonzero tax switches the output to a split form, base price plus tax per month.
        val containsTax = plan.monetaryTax != 0

        val priceStringWithCurrencyAndPeriod = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = (plan.monetaryCost - plan.monetaryTax) / plan.validMonths,
        )

        // For example, monetaryCost 1200, tax 200 and validMonths 1 pass 1000 as the base and 200
        // as the tax, each formatted separately.
        return if (containsTax) {
            "$priceStringWithCurrencyAndPeriod + ${
                getPriceWithCurrency(
                    ISO4217Currency = accountManager.userCurrencyString,
                    price = plan.monetaryTax / plan.validMonths,
                )
            } tax/month"
        } else {
            "$priceStringWithCurrencyAndPeriod/month"
        }
    }

    /**
     * Same split as the monthly method, but the amounts are not divided by validMonths, so the
     * whole plan cost is shown in parentheses.
     */
    fun getDefaultPaywallPlanYearlyPrice(plan: MembershipPlanEntity): String {
        val containsTax = plan.monetaryTax != 0

        val priceStringWithCurrencyAndPeriod = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = (plan.monetaryCost - plan.monetaryTax),
        )

        return if (containsTax) {
            "(Billed yearly at $priceStringWithCurrencyAndPeriod + ${
                getPriceWithCurrency(
                    ISO4217Currency = accountManager.userCurrencyString,
                    price = plan.monetaryTax,
                )
            } tax)"
        } else {
            "(Billed yearly at $priceStringWithCurrencyAndPeriod)"
        }
    }

    fun getMembershipPaywallPlanTitle(plan: MembershipPlanEntity): String{
        // Only a validMonths of exactly 12 counts as annual; any other count is labelled Monthly.
        return if (plan.validMonths==12) "Annual" else "Monthly"
    }

    fun getMembershipPaywallPlanSubtitle(plan: MembershipPlanEntity): String{
        return "${plan.payload?.creditAmount.toString()} cards upfront"
    }

    /**
     * Unlike the card prices, this uses the full monetaryCost including tax. The period word
     * follows the same 12-month rule as the title.
     */
    fun getMembershipPaywallPlanSubtitlePrice(plan: MembershipPlanEntity): String{
        return "${getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = (plan.monetaryCost ),
        )} / ${if (plan.validMonths==12) "year" else "month"}"
    }

    /**
     * A plan counts as discounted only when its original cost is strictly greater than its current
     * cost; equal values are not a discount.
     */
    private fun isPlanDiscounted(plan: MembershipPlanEntity): Boolean =
        plan.originalCost > plan.monetaryCost

    /**
     * Returns null for undiscounted plans so callers can hide the old per-card price. Otherwise it
     * divides the pre-tax original cost by the plan's card credits.
     */
    fun getMembershipPaywallOldPlanCardPrice(plan: MembershipPlanEntity): String?{
        if(!isPlanDiscounted(plan)){
            return null
        }
        else{
            return "${getPriceWithCurrency(
                ISO4217Currency = accountManager.userCurrencyString,
                price = (plan.originalCost - plan.monetaryTax)/(plan.payload?.creditAmount ?: 0),
            )}"
        }
    }

    /**
     * Also null when undiscounted; the old subtitle price is the full originalCost, tax not
     * removed.
     */
    fun getMembershipPaywallOldPlanSubtitlePrice(plan: MembershipPlanEntity): String?{
        if(!isPlanDiscounted(plan)){
            return null
        }
        else{
            return "${getPriceWithCurrency(
                ISO4217Currency = accountManager.userCurrencyString,
                price = (plan.originalCost),
            )}"
        }
    }


    /**
     * Per-card price: the pre-tax cost split across the plan's card credits. For example,
     * monetaryCost 3000, tax 0 and creditAmount 10 pass 300.
     */
    fun getMembershipPaywallPlanCardPrice(plan: MembershipPlanEntity): String{
            val priceFormatted =  getPriceWithCurrency(
                ISO4217Currency = accountManager.userCurrencyString,
                price = (plan.monetaryCost - plan.monetaryTax)/(plan.payload?.creditAmount ?: 0),
            )
            return "$priceFormatted per card"
    }

    /**
     * The banner is suppressed for discounted plans and for any plan that is not 12 months, so
     * only an undiscounted annual plan gets one.
     */
    fun getMembershipPaywallPlanBanner(plan: MembershipPlanEntity, isGc: Boolean): String?{
        if(isPlanDiscounted(plan)){
            return null
        }
        if(plan.validMonths ==12){
            val currentCardType = if (isGc) "GC" else "PC"
            // when(true) picks the first true flag in the order US, UK, CA, AU, EU, and falls back
            // to ROW when none is set.
            val market = when(true){
                accountManager.isUSUser -> "US"
                accountManager.isUkUser -> "UK"
                accountManager.isCanadaUser -> "CA"
                accountManager.isAuUser -> "AUS"
                accountManager.isEuUser -> "EU"
                else ->  "ROW"
            }
            // The saving percentage is not computed here; it comes from a translated key built
            // from market and card type. A UK user outside the GC flow looks up
            // single_card_purchase_perc_UK_PC.
            return "Best value - save ${"single_card_purchase_perc_${market}_${currentCardType}".translate()}"

        }

        return null
    }


    fun getUnlimitedPlanTotalPrice(plan: MembershipPlanEntity, forceAnnual: Boolean = false): String {

        runBlocking { subscriptionRepository.isPaywallAnnualOfferEnabled() }
        // Same strike-through condition as getDiscountPlanMonthlyPrice, but the old price is the
        // whole originalCost, not a monthly share.
        val originalCostStringWithCurrencyAndPeriod = if (plan.originalCost > 0 && plan.monetaryTax + plan.originalCost != plan.monetaryCost) {
            getPriceWithCurrency(
                ISO4217Currency = accountManager.userCurrencyString,
                price = plan.originalCost,
            )
        } else {
            ""
        }

        // The tax amount is also passed as containsTax, so the base formatter receives both the
        // pre-tax price and the tax.
        val priceStringWithCurrencyAndPeriod = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = (plan.monetaryCost - plan.monetaryTax),
            containsTax = plan.monetaryTax,
        )

        // Forcing annual gives a bare /year suffix. Otherwise the plan payload's displayPeriod is
        // used, or an empty string, and the return adds the word billed in front of it.
        val SelectedPeriod = if (forceAnnual) {
            "/year"
        } else {
            plan.payload?.displayPeriod ?: ""
        }

        return if (originalCostStringWithCurrencyAndPeriod.isNotEmpty()) {
            "Billed at <strike>$originalCostStringWithCurrencyAndPeriod</strike> $priceStringWithCurrencyAndPeriod ${if (!forceAnnual) "billed $SelectedPeriod" else SelectedPeriod}"
        } else {
            "Billed at $priceStringWithCurrencyAndPeriod ${if (!forceAnnual) "billed $SelectedPeriod" else SelectedPeriod}"
        }
    }

    fun getDiscountedPaywallTitle(): Spannable {
        // The two trailing spaces are needed because getSpannableWithImage puts the icon over the
        // last character. One space carries the crown image and the other separates it from the
        // title.
        val iconStr = "  "
        val titleStr = "Become a Member$iconStr"
        return getSpannableWithImage(titleStr, R.drawable.ic_crown_lock)
    }

    private fun getSpannableWithImage(
        text: String,
        icon: Int,
    ): Spannable {
        // The image span covers only the final character, from lastIndex to length. This assumes
        // the text is not empty. The drawable is sized to 60 by 60 pixels and aligned to the text
        // baseline.
        val string = SpannableString(text)
        val drawable = ResourcesCompat.getDrawable(resources, icon, null)
        val imageSize = 60
        drawable?.setBounds(0, 0, imageSize, imageSize)
        string.setSpan(ImageSpan(drawable!!, ImageSpan.ALIGN_BASELINE), text.lastIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    fun getMembershipPrice(
        membership: UserMembershipEntity,
        plan: MembershipPlanEntity?,
    ): String? {
        // A null plan yields an empty string rather than null.
        if (plan != null){
            val planFrequency = if (plan.validMonths == 12) "YEARLY" else "MONTHLY"

            return when {
                // A paused collection takes priority: only the frequency and the paused label are
                // shown, with no price.
                membership.collectionPause != null -> "$planFrequency - Plan paused"
                else -> {
                    // The price prefers the cost on the membership's own plan and falls back to
                    // the next payment amount. The currency prefers the membership payload over
                    // the account's currency.
                    val price = (membership.userMembershipPlan?.monetaryCost) ?: (membership.nextPayment?.amount)
                    val currency = membership.payload?.currency ?: accountManager.userCurrencyString
                    val planPeriod = if (plan.validMonths == 12) "/ year" else "/ month"
                    val formattedPrice = price?.let { getPriceWithCurrency(currency, it) }
                    "$planFrequency - $formattedPrice $planPeriod"
                }
            }
        }else return ""
    }

    /**
     * Null when there is no pause or no resume timestamp. Otherwise the timestamp is multiplied by
     * 1000, formatted as day, short month and year, and followed by a line break and a teal resume
     * link.
     */
    fun getMembershipResumeDate(membership: UserMembershipEntity): String? =
        membership.collectionPause?.resumesAt?.let {
            "${
                DateTimeUtils.formatTimestampToDate(
                    it.toLong() * 1000,
                    "dd MMM yyyy",
                )
            }<br><font color=\"#37b1bf\">Resume plan now</font>"
        }

    fun getHeaderImageUrl(isProductFlow: Boolean, plan : MembershipPlanEntity): String {
        // Product flow selects the new-user header image and other flows the regular one. A
        // missing name becomes empty, so the result is then the base image path with no file name.
        return (if (isProductFlow) plan.payload?.newUserHeaderImage else plan.payload?.headerImage).orEmpty().ifEmpty { "" }
            .let { imageName -> "https://cdn.example/shared/Premium/Images/$imageName" }
    }

    /**
     * With no used features the dialog lists three fixed perks. Otherwise it lists each used
     * feature after a crown icon token. The text goes through StringToSpannable, and then the
     * feature names are passed to makeSectionOfTextBold.
     */
    fun getDialogDataForUnlockedFeatures(usedFeatures: List<String>): DialogData =
        DialogData(
            title = "Are you sure?",
            descriptionSpannable = if (usedFeatures.isEmpty()) {
                "Become a member now to save 20% and keep enjoying exclusive features on future orders, like: \n\n" +
                    "{R.drawable.ic_crown_lock} Custom stamp     \n\n" +
                    "{R.drawable.ic_crown_lock} Custom map       \n\n" +
                    "{R.drawable.ic_crown_lock} Custom stickers\n"
            } else {
                "Become a member now to save 20% and keep enjoying exclusive features on future orders. You've used:" +
                    usedFeatures.joinToString("") { "\n\n{R.drawable.ic_crown_lock} $it" }
            }.let { message ->
                StringToSpannable(ApplicationController.getAppContext(), message).toSpannable()
            }.let { message ->
                StringToSpannable.makeSectionOfTextBold(message, usedFeatures)
            },
            negativeCta = "Continue without membership",
            positiveCta = "Become a member",
            animation = "lottie-animations/animation_membership_welcome.json",
        )

    /**
     * With no used features the message is the intro-offer warning and the negative button keeps
     * the continue wording. With features, the negative button offers removing them, and usePurple
     * selects the purple crown token and is forwarded to DialogData.
     */
    fun getDialogDataForLockedFeatures(usedFeatures: List<String>, usePurple : Boolean = false): DialogData =
        DialogData(
            title = "Are you sure?",
            descriptionSpannable =
                if (usedFeatures.isEmpty()) {
                    "This is an intro offer and can not be claimed after you've sent your first card."
                } else {
                    "You've used membership-exclusive features. Become a member now and keep the premium features:" +
                        usedFeatures.joinToString("") {if (usePurple) "\n\n{R.drawable.ic_crown_lock_purple} $it" else "\n\n{R.drawable.ic_crown_lock} $it" }
                }.let { message ->
                    StringToSpannable(ApplicationController.getAppContext(), message)
                        .toSpannable()
                }.let { message -> StringToSpannable.makeSectionOfTextBold(message, usedFeatures) },
            negativeCta = if (usedFeatures.isEmpty()) "Continue without membership" else "Remove premium features",
            positiveCta = "Become a member",
            usePurple = usePurple,
        )

    fun getPaymentCtaText(data: MembershipPaymentData): String {
        // A non-empty card ending produces a masked card label; an empty one gives the generic pay
        // text.
        return if (data.cardEnding.isNotEmpty()) {
            "Pay with card ***${data.cardEnding}"
        } else {
            "PAY NOW"
        }
    }

    fun getMembershipTabPlanTitle(plan: MembershipPlanEntity): String{
        return if (plan.validMonths==12) "Annual" else "Monthly"
    }

    fun getMembershipTabStartDate(membership: UserMembershipEntity): String{
        return DateTimeUtils.formatTimestampToDate(
            membership.validFrom * 1000,
            "dd MMM yyyy",
        )
    }

    fun getMembershipTabRenewalDate(membership: UserMembershipEntity): String {
        val nextPayment = membership.nextPayment ?: return ""
        // A missing next payment and a billing date of zero both give an empty string instead of a
        // formatted date.
        if (nextPayment.billingDate == 0L) return ""

        return DateTimeUtils.formatTimestampToDate(
            nextPayment.billingDate * 1000,
            "dd MMM yyyy",
        )
    }
    fun getMembershipTabRenewalPrice(membership: UserMembershipEntity, plan: MembershipPlanEntity): String {
        val nextPayment = membership.nextPayment ?: return ""
        // A zero amount hides the renewal price. This path formats with
        // PriceUtils.convertToMonetaryPrice, not the currency-aware formatter, so no currency is
        // attached.
        if (nextPayment.amount == 0) return ""

        val displayAmount = PriceUtils.convertToMonetaryPrice(nextPayment.amount)
        return if (plan.validMonths == 12) "$displayAmount / yearly" else "$displayAmount / monthly"
    }
    fun getMembershipTabPaymentMethod(method: PaymentMethod): String{
        // The match ignores case, and both Google payment type names map to the same label. A null
        // or unrecognised type yields an empty string.
        return when(method.paymentType?.lowercase()) {
            "androidpay", "googlepay" -> "GooglePay"
            "paypal" -> "PayPal"
            "card" -> "Card ****${method.cardEnding}"
            else -> ""
        }
    }

    fun getMembershipIntroDismissCta(isProductFlow: Boolean, isPc: Boolean): String{
        // The GC price set applies only in the product flow and when the card is not PC. Every
        // other combination uses the lower-priced set.
        val isGcFlow = isPc == false && isProductFlow == true
        val singleBuyPrice = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = when(true){
                // Markets are checked in the order UK, US, EU, CA, AU, which differs from the
                // banner's order, so a user with several region flags can resolve differently in
                // the two methods.
                accountManager.isUkUser -> if (isGcFlow) 598 else 399
                accountManager.isUSUser -> if (isGcFlow) 690 else 499
                accountManager.isEuUser -> if (isGcFlow) 598 else 399
                accountManager.isCanadaUser -> if (isGcFlow) 998 else 550
                accountManager.isAuUser -> if (isGcFlow) 998 else 550
                else ->  if (isGcFlow) 690 else 499
            },
        )

        // The wording depends only on the flow: outside the product flow it offers a single card,
        // inside it prices each card.
        return if(!isProductFlow){
            "Or buy a single card for $singleBuyPrice"
        }
        else{
            "Or buy each card for $singleBuyPrice"
        }

    }

    fun getMembershipIntroContinueCta(): String{
        // runBlocking holds the calling thread until the repository returns the paywall type. Only
        // the first element of the returned pair is compared, and it must equal that exact type
        // string to select the isEla prices.
        val isEla = runBlocking {
            subscriptionRepository.membershipPaywallType().first == "membership2024_v1_monthly_only"
        }
        val singleBuyPrice = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = when(true){
                accountManager.isUkUser -> if (isEla) 357 else 300
                accountManager.isUSUser -> if (isEla) 440 else 375
                accountManager.isEuUser -> if (isEla) 357 else 300
                accountManager.isCanadaUser -> if (isEla) 522 else 450
                accountManager.isAuUser -> if (isEla) 522 else 450
                else ->  if (isEla) 440 else 375
            },
        )

        return "Join now for $singleBuyPrice per card"
    }

    fun getPayPalPaymentCtaText(): String = ""

    fun getGPayPaymentCtaText(): String = ""

    /**
     * The list version of isPlanDiscounted: true if any plan's original cost exceeds its current
     * cost, and false for an empty list.
     */
    fun isAnyPlanDiscounted(plans : List<MembershipPlanEntity>) = plans.any {it.originalCost>it.monetaryCost}

}

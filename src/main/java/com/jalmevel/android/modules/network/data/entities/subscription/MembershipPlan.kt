/*
 * Models one subscription plan as read from server JSON, using Gson's @SerializedName to map each
 * key onto a field. It also carries fields the client fills in after parsing, such as selection
 * flags, grouping, resolved components and linked or scheduled plans. The nested types hold the
 * plan's display payload, its change-plan prices, paywall rules, trial benefits and content
 * overrides, and every one of them is Serializable so the whole object graph can go through Java
 * serialization. After parsing, translate runs the plan's text keys through a Translator: it
 * writes translated strings onto the plan and overwrites the payload's key fields in place. The
 * change-cost getters look up a price for switching from a given membership and fall back to the
 * plan's own price. Each nested type declares its own equals, hashCode and toString, and the
 * top-level equality covers only a chosen subset of fields.
 */
package com.jalmevel.android.modules.network.data.entities.subscription

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import java.io.Serializable

/**
 * Object representing a Membership Plan.
 */
data class MembershipPlan(
        @SerializedName("planId")
        var subscriptionId: String? = "",
        @SerializedName("handle")
        var handle: String? = "",
        @SerializedName("validDays")
        val validDays: Int = 0,
        @SerializedName("validMonths")
        val validMonths: Int = 0,
        @SerializedName("recurring")
        var isRecurring: Boolean = false,
        @SerializedName("monetaryCost")
        val serverMonetaryCost: Int = 0,
        @SerializedName("monetaryTax")
        val serverMonetaryTax: Int = 0,
        @SerializedName("originalCost")
        val originalCost: Int = 0,
        @SerializedName("payload")
        var payload: Payload? = null,
        @SerializedName("componentIds")
        var components: Array<String> = emptyArray(),
        @SerializedName("creditCost")
        val creditCost: Int = 0,
        @SerializedName("discountText")
        var discountText: String? = "",
        @Deprecated("Use changePlanInfo instead")
        @SerializedName("changePlanCosts")
        var changePlanCosts: List<ChangePlanCosts> = emptyList(),
        @SerializedName("changePlanInfo")
        var changePlanInfo: List<ChangePlanCosts> = emptyList(),
        @SerializedName("scheduledPlanId")
        var scheduledPlanId: String? = "",
        @SerializedName("scheduledPlanSetId")
        val scheduledPlanSetId: String? = "",
        @SerializedName("sharingCapacity")
        val sharingCapacity: Int = 0,
        var order: Int? = 0,
        /** these fields will be translated **/
        var translatedTitle: String? = null,
        var translatedDescription: String? = null,

        /** these fields will be set after being parsed **/
        var planGroupHandle: String? = null,
        var planGroupPriority: Int = 0,
        var sortId: Int = 0,
        var isSelected: Boolean = false,
        var isPopular: Boolean = false,
        var isDisabled: Boolean = false,

        var currentProductHandle: String? = "PC",
        var componentsObjects: List<TnPremiumComponent> = emptyList(),
        var linkedPlan: MembershipPlan? = null,
        var scheduledPlan: MembershipPlan? = null) : Translatable, Serializable {

    /** The plan's full price: its monetary cost plus tax, in minor units. */
    val fullPriceTotal: Int
        get() = serverMonetaryCost + serverMonetaryTax

    // Cost of changing from the given membership, falling back to the plan's own cost
    fun getChangedMonetaryCost(userMembershipId: String?): Int {
        // The empty check only short-circuits the lookup. With an empty list the search below
        // would find nothing and fall back to serverMonetaryCost anyway, so both branches give the
        // same answer for a missing entry.
        return if (changePlanCosts.isNotEmpty()) {
            // firstOrNull returns the first entry whose subscriptionId equals the argument, and a
            // null argument matches an entry whose subscriptionId is null. Example: entries [A:
            // 500, B: 700] with id "B" give 700, while id "C" gives serverMonetaryCost. Only
            // changePlanCosts is searched here, not changePlanInfo.
            changePlanCosts.firstOrNull { it.subscriptionId == userMembershipId }?.monetaryCost ?: serverMonetaryCost
        } else {
            // No per-membership prices exist, so the plan's own server cost applies.
            serverMonetaryCost
        }
    }

    // Works the same way as getChangedMonetaryCost but for tax: same list, same first-match
    // predicate and same fallback. A caller adding cost and tax for one id therefore gets both
    // values from the same entry, or both from the plan itself.
    fun getChangedMonetaryTax(userMembershipId: String?): Int {
        return if (changePlanCosts.isNotEmpty()) {
            // Example: entries [A: tax 100] with id "A" give 100, while id "B" gives
            // serverMonetaryTax.
            changePlanCosts.firstOrNull { it.subscriptionId == userMembershipId }?.monetaryTax ?: serverMonetaryTax
        } else {
            // No per-membership prices exist, so the plan's own server tax applies.
            serverMonetaryTax
        }
    }

    // Compares only the identity, period, price, payload, component and discount fields.
    // originalCost, changePlanCosts, changePlanInfo, the scheduled ids, sharingCapacity, order,
    // the translated text and all client-set fields are ignored. Two plans that differ only in
    // those fields therefore compare equal, and changing isSelected or isPopular never changes a
    // plan's equality or hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Handles a null argument, because other?.javaClass is then null and unequal. It also
        // rejects objects of any other class.
        if (javaClass != other?.javaClass) return false

        // Smart cast; it is safe only because the class check above has already passed.
        other as MembershipPlan

        // Nullable strings compare with ==, so two null ids count as equal.
        if (subscriptionId != other.subscriptionId) return false
        if (handle != other.handle) return false
        if (validDays != other.validDays) return false
        if (validMonths != other.validMonths) return false
        if (isRecurring != other.isRecurring) return false
        if (serverMonetaryCost != other.serverMonetaryCost) return false
        if (serverMonetaryTax != other.serverMonetaryTax) return false
        // Delegates to Payload.equals, which compares all of the payload's own fields.
        if (payload != other.payload) return false
        // components is an array, so contentEquals compares the elements in order. Plain != would
        // compare array references, and two parsed copies would never match.
        if (!components.contentEquals(other.components)) return false
        if (creditCost != other.creditCost) return false
        if (discountText != other.discountText) return false

        return true
    }

    // Folds exactly the fields used by equals, in the same order, using the multiplier 31, so
    // equal plans always hash equally. Any field added to or removed from equals must change here
    // too.
    override fun hashCode(): Int {
        // A null subscriptionId contributes 0 as the seed.
        var result = subscriptionId?.hashCode() ?: 0
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + validDays
        result = 31 * result + validMonths
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + isRecurring.hashCode()
        result = 31 * result + serverMonetaryCost
        result = 31 * result + serverMonetaryTax
        result = 31 * result + (payload?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals used in equals, so arrays with the same
        // elements hash the same.
        result = 31 * result + components.contentHashCode()
        result = 31 * result + creditCost
        result = 31 * result + (discountText?.hashCode() ?: 0)
        return result
    }

    // Reads the raw keys from the payload, stores the translated title and description on the
    // plan, then overwrites the payload's text fields in place. Because the keys are replaced by
    // their translations, a second call passes the previous output back to the translator as if it
    // were a key.
    override fun translate(manager: Translator) {
        // Reads payload.titleKey without replacing it, so the payload's titleKey stays an
        // untranslated key.
        translatedTitle = manager.translate(payload?.titleKey)
        // This line must run before description is overwritten further down. Otherwise
        // translatedDescription would be the translation of text that has already been translated.
        translatedDescription = manager.translate(payload?.description)
        // When payload is null the block is skipped, and only the two plan-level fields above are
        // assigned.
        payload?.apply {
            // Each assignment replaces the key with its translated text on the same Payload
            // instance, so every holder of this payload sees the change.
            planCheckoutTitle = manager.translate(planCheckoutTitle)
            planDiscountText = manager.translate(planDiscountText)
            paymentPeriod = manager.translate(paymentPeriod)
            descriptionKey = manager.translate(descriptionKey)
            description = manager.translate(description)
            planCheckoutDescription = manager.translate(planCheckoutDescription)
            planCheckoutTC = manager.translate(planCheckoutTC)
            // A null benefit list is skipped. Each benefit object is changed in place, which also
            // changes its equals and hashCode.
            freeTrialBenefits?.forEach {
                it.benefitTitle = manager.translate(it.benefitTitle)
                it.benefitDescription = manager.translate(it.benefitDescription)
            }
            // Paid-trial benefits get the same title and description treatment as the free-trial
            // ones.
            paidTrialBenefits?.forEach {
                it.benefitTitle = manager.translate(it.benefitTitle)
                it.benefitDescription = manager.translate(it.benefitDescription)
            }
            // Also do sub field translations for trialPaywall2021_v1
            trialPaywall2021_v1?.apply {
                // Inside this nested apply, titleKey resolves to the TrialPaywall2021_v1 field,
                // which shadows the Payload field of the same name. Only the trial paywall's title
                // is rewritten here.
                titleKey = manager.translate(titleKey)
                promoTextKey = manager.translate(promoTextKey)
                // Each benefit's text and tooltip keys are replaced in place. A null list is
                // skipped.
                planBenefits?.forEach {
                    it.textKey = manager.translate(it.textKey)
                    it.tooltipTextKey = manager.translate(it.tooltipTextKey)
                }
            }
        }
    }

    // Arrays are printed through contentToString so their elements appear, not the array's
    // identity. linkedPlan is printed through its own toString, so its fields show up nested
    // inside this text.
    override fun toString(): String {
        return "MembershipPlan(subscriptionId=$subscriptionId, handle=$handle, validDays=$validDays, validMonths=$validMonths, isRecurring=$isRecurring, serverMonetaryCost=$serverMonetaryCost, serverMonetaryTax=$serverMonetaryTax, originalCost=$originalCost, payload=$payload, components=${components.contentToString()}, creditCost=$creditCost, discountText=$discountText, changePlanCosts=$changePlanCosts, changePlanInfo=$changePlanInfo, scheduledPlanId=$scheduledPlanId, scheduledPlanSetId=$scheduledPlanSetId, sharingCapacity=$sharingCapacity, order=$order, translatedTitle=$translatedTitle, translatedDescription=$translatedDescription, planGroupHandle=$planGroupHandle, planGroupPriority=$planGroupPriority, sortId=$sortId, isSelected=$isSelected, isPopular=$isPopular, isDisabled=$isDisabled, currentProductHandle=$currentProductHandle, componentsObjects=$componentsObjects, linkedPlan=$linkedPlan)"
    }

    /**
     * Web payloads for each version of the MembershipPlan.
     */
    data class Payload(
            @SerializedName("titleKey")
            var titleKey: String? = "",
            @SerializedName("order")
            val upgradeOrder: Int? = -1,

            /** the default linked subscription id of this plan */
            @SerializedName("defaultPlanSetId")
            var defaultPlanSetId: String? = "",
            @SerializedName("beforePrice")
            var beforePrice: String? = "",
            @SerializedName("originalPrice")
            var originalPrice: Int? = 0,
            @SerializedName("period")
            var displayPeriod: String? = "monthly",
            @SerializedName("offersDescription")
            var description: String? = "",
            @SerializedName("paywallConditions")
            var paywallConditions: ArrayList<PaywallConditions>? = null,
            @SerializedName("animationHandle")
            var animationHandle: String? = "",
            @SerializedName("paymentPeriod")
            var paymentPeriod: String? = "",
            @SerializedName("planDiscount")
            var planDiscount: String? = "",
            @SerializedName("isMostPopular")
            var isMostPopular: Boolean? = false,
            @SerializedName("descriptionKey")
            var descriptionKey: String? = "",
            @SerializedName("planCheckoutDescription")
            var planCheckoutDescription: String? = "",
            @SerializedName("planCheckoutTC")
            var planCheckoutTC: String? = "",
            @SerializedName("planCheckoutColor")
            var planCheckoutColor: String? = "",
            @SerializedName("creditAmount")
            val creditAmount: Int? = 0,
            @SerializedName("showMembersTab")
            var showMembersTab: Boolean? = false,
            @SerializedName("showCreditPackUpsell")
            var showCreditPackUpsell: Boolean? = true,
            @SerializedName("cardCost")
            val cardCost: Int? = 0,
            @SerializedName("productsDiscount")
            val productsDiscount: Float? = 0f,
            @SerializedName("rollOverMonthsNumber")
            val rollOverMonthsNumber: Int? = 0,
            @SerializedName("alternatePeriodPlans")
            val alternatePeriodPlans: Array<String>? = emptyArray(),
            @SerializedName("showCreditDiscountsInCheckout")
            var showCreditDiscountsInCheckout: Boolean? = false,
            @SerializedName("bannerPercentage")
            var bannerPercentage: Int? = 0,
            @SerializedName("planBenefits")
            var planBenefits: Array<String>? = emptyArray(),
            @SerializedName("weight")
            var weight: Int? = 0,
            @SerializedName("hideInPaywall")
            var hideInPaywall: Boolean? = false,
            /**
             * True if this plan is trial.
             */
            @SerializedName("isTrial")
            var isTrial: Boolean? = false,
            @SerializedName("postcardDiscount")
            val postcardDiscount: Float? = 0f,
            /** free trial benefits **/
            @SerializedName("freeTrialBenefits")
            var freeTrialBenefits: List<FreeTrialBenefit>? = ArrayList(),
            /** paid trial benefits **/
            @SerializedName("paidTrialBenefits")
            var paidTrialBenefits: List<FreeTrialBenefit>? = ArrayList(),
            @SerializedName("planCheckoutTitle")
            var planCheckoutTitle: String? = "",
            @SerializedName("planDiscountText")
            var planDiscountText: String? = "",
            @SerializedName("planBonusText")
            var planBonusText: String? = "",
            @SerializedName("paymentPeriodDisplay")
            var paymentPeriodDisplay: String? = "",
            @SerializedName("contentOverride")
            var contentOverride: ContentOverride? = null,
            @SerializedName("calculatedMonthCost")
            var calculatedMonthCost: Int? = 0,
            @SerializedName("calculatedSavingsPercentage")
            var calculatedSavingsPercentage: Int? = 0,
            @SerializedName("calculatedIndividualAccountsCost")
            var calculatedIndividualAccountsCost: Int? = 0,
            var isFamilyPlan: Boolean? = false,
            @SerializedName("renewalPlanPrice")
            var renewalPlanPrice: Int? = 0,
            @SerializedName("preGCPlanPrice")
            var preGCPlanPrice: Int? = 0,
            @SerializedName("nonMemberCardCostGC")
            var nonMemberCardCostGC: Int? = 0,
            @SerializedName("nonMemberCardCostPC")
            var nonMemberCardCostPC: Int? = 0,
            @SerializedName("trialPaywall2021_v1")
            var trialPaywall2021_v1: TrialPaywall2021_v1?,
            @SerializedName("headerImage")
            var headerImage: String? = "",
            @SerializedName("newUserHeaderImage")
            var newUserHeaderImage: String? = "",
            @SerializedName("checkoutBannerImageName")
            var checkoutBannerImageName: String? = "") : Serializable {

        // The three billing periods that the payload's free-form period strings are mapped onto.
        enum class PricingDisplayPeriod {
            Monthly, Yearly, Once
        }

        // Matches paymentPeriodDisplay exactly and case-sensitively. Any other value, including
        // null, the default "" or "Monthly", falls back to Monthly. Example: "yearly" gives
        // Yearly, while "annual" gives Monthly.
        val priceBillingDisplayPeriod: PricingDisplayPeriod
            get() = when (paymentPeriodDisplay) {
                "monthly" -> PricingDisplayPeriod.Monthly
                "yearly" -> PricingDisplayPeriod.Yearly
                "once" -> PricingDisplayPeriod.Once
                else -> PricingDisplayPeriod.Monthly
            }

        // Same mapping as priceBillingDisplayPeriod, but it reads displayPeriod, whose default
        // "monthly" also gives Monthly. The two getters read different fields and can disagree,
        // e.g. displayPeriod "monthly" with paymentPeriodDisplay "once".
        val priceDisplayPeriod: PricingDisplayPeriod
            get() = when (displayPeriod) {
                "monthly" -> PricingDisplayPeriod.Monthly
                "yearly" -> PricingDisplayPeriod.Yearly
                "once" -> PricingDisplayPeriod.Once
                else -> PricingDisplayPeriod.Monthly
            }

        // Unlike MembershipPlan.equals, this compares every constructor property, in declaration
        // order.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Covers null and any object of another type in one check.
            if (other !is Payload) return false

            if (titleKey != other.titleKey) return false
            if (upgradeOrder != other.upgradeOrder) return false
            if (defaultPlanSetId != other.defaultPlanSetId) return false
            if (beforePrice != other.beforePrice) return false
            if (originalPrice != other.originalPrice) return false
            if (displayPeriod != other.displayPeriod) return false
            if (description != other.description) return false
            // Compared through ArrayList equality, which checks elements in order using
            // PaywallConditions.equals.
            if (paywallConditions != other.paywallConditions) return false
            if (animationHandle != other.animationHandle) return false
            if (paymentPeriod != other.paymentPeriod) return false
            if (planDiscount != other.planDiscount) return false
            if (isMostPopular != other.isMostPopular) return false
            if (descriptionKey != other.descriptionKey) return false
            if (planCheckoutDescription != other.planCheckoutDescription) return false
            if (planCheckoutTC != other.planCheckoutTC) return false
            if (planCheckoutColor != other.planCheckoutColor) return false
            if (creditAmount != other.creditAmount) return false
            if (showMembersTab != other.showMembersTab) return false
            if (showCreditPackUpsell != other.showCreditPackUpsell) return false
            if (cardCost != other.cardCost) return false
            // Casting both sides to Any? makes the comparison use boxed Float.equals instead of
            // IEEE ==. Under Float.equals, NaN equals NaN and 0.0f differs from -0.0f, which
            // matches the bit-based Float.hashCode used in hashCode.
            if (productsDiscount as Any? != other.productsDiscount as Any?) return false
            if (rollOverMonthsNumber != other.rollOverMonthsNumber) return false
            if (alternatePeriodPlans != other.alternatePeriodPlans) return false
            if (showCreditDiscountsInCheckout != other.showCreditDiscountsInCheckout) return false
            if (bannerPercentage != other.bannerPercentage) return false
            if (planBenefits != other.planBenefits) return false
            if (weight != other.weight) return false
            if (hideInPaywall != other.hideInPaywall) return false
            if (isTrial != other.isTrial) return false
            // Same boxed comparison as productsDiscount, for the same reason.
            if (postcardDiscount as Any? != other.postcardDiscount as Any?) return false
            // List equality compares benefits in order using FreeTrialBenefit.equals, so the same
            // benefits in a different order are unequal.
            if (freeTrialBenefits != other.freeTrialBenefits) return false
            if (paidTrialBenefits != other.paidTrialBenefits) return false
            if (planCheckoutTitle != other.planCheckoutTitle) return false
            if (planDiscountText != other.planDiscountText) return false
            if (planBonusText != other.planBonusText) return false
            if (paymentPeriodDisplay != other.paymentPeriodDisplay) return false
            // Uses ContentOverride.equals, which also compares its nested v2 object.
            if (contentOverride != other.contentOverride) return false
            if (calculatedMonthCost != other.calculatedMonthCost) return false
            if (calculatedSavingsPercentage != other.calculatedSavingsPercentage) return false
            if (calculatedIndividualAccountsCost != other.calculatedIndividualAccountsCost) return false
            if (isFamilyPlan != other.isFamilyPlan) return false
            if (renewalPlanPrice != other.renewalPlanPrice) return false
            if (preGCPlanPrice != other.preGCPlanPrice) return false
            if (nonMemberCardCostGC != other.nonMemberCardCostGC) return false
            if (nonMemberCardCostPC != other.nonMemberCardCostPC) return false
            // Uses TrialPaywall2021_v1.equals, which includes its benefit list.
            if (trialPaywall2021_v1 != other.trialPaywall2021_v1) return false
            if (headerImage != other.headerImage) return false
            if (newUserHeaderImage != other.newUserHeaderImage) return false
            if (checkoutBannerImageName != other.checkoutBannerImageName) return false

            return true
        }

        // Folds the fields in the same order as equals with the multiplier 31, and each null field
        // contributes 0. Keep this list in step with equals.
        override fun hashCode(): Int {
            var result = titleKey?.hashCode() ?: 0
            result = 31 * result + (upgradeOrder?.hashCode() ?: 0)
            result = 31 * result + (defaultPlanSetId?.hashCode() ?: 0)
            result = 31 * result + (beforePrice?.hashCode() ?: 0)
            result = 31 * result + (originalPrice?.hashCode() ?: 0)
            result = 31 * result + (displayPeriod?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (paywallConditions?.hashCode() ?: 0)
            result = 31 * result + (animationHandle?.hashCode() ?: 0)
            result = 31 * result + (paymentPeriod?.hashCode() ?: 0)
            result = 31 * result + (planDiscount?.hashCode() ?: 0)
            result = 31 * result + (isMostPopular?.hashCode() ?: 0)
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + (planCheckoutDescription?.hashCode() ?: 0)
            result = 31 * result + (planCheckoutTC?.hashCode() ?: 0)
            result = 31 * result + (planCheckoutColor?.hashCode() ?: 0)
            result = 31 * result + (creditAmount?.hashCode() ?: 0)
            result = 31 * result + (showMembersTab?.hashCode() ?: 0)
            result = 31 * result + (showCreditPackUpsell?.hashCode() ?: 0)
            result = 31 * result + (cardCost?.hashCode() ?: 0)
            // Float.hashCode is derived from the float's bits, so 0.0f and -0.0f hash differently,
            // consistent with the boxed comparison in equals.
            result = 31 * result + (productsDiscount?.hashCode() ?: 0)
            result = 31 * result + (rollOverMonthsNumber?.hashCode() ?: 0)
            // contentHashCode hashes the array's elements. A null array contributes 0.
            result = 31 * result + (alternatePeriodPlans?.contentHashCode() ?: 0)
            result = 31 * result + (showCreditDiscountsInCheckout?.hashCode() ?: 0)
            result = 31 * result + (bannerPercentage?.hashCode() ?: 0)
            result = 31 * result + (planBenefits?.contentHashCode() ?: 0)
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + (hideInPaywall?.hashCode() ?: 0)
            result = 31 * result + (isTrial?.hashCode() ?: 0)
            result = 31 * result + (postcardDiscount?.hashCode() ?: 0)
            result = 31 * result + (freeTrialBenefits?.hashCode() ?: 0)
            result = 31 * result + (paidTrialBenefits?.hashCode() ?: 0)
            result = 31 * result + (planCheckoutTitle?.hashCode() ?: 0)
            result = 31 * result + (planDiscountText?.hashCode() ?: 0)
            result = 31 * result + (planBonusText?.hashCode() ?: 0)
            result = 31 * result + (paymentPeriodDisplay?.hashCode() ?: 0)
            result = 31 * result + (contentOverride?.hashCode() ?: 0)
            result = 31 * result + (calculatedMonthCost?.hashCode() ?: 0)
            result = 31 * result + (calculatedSavingsPercentage?.hashCode() ?: 0)
            result = 31 * result + (calculatedIndividualAccountsCost?.hashCode() ?: 0)
            result = 31 * result + (isFamilyPlan?.hashCode() ?: 0)
            result = 31 * result + (renewalPlanPrice?.hashCode() ?: 0)
            result = 31 * result + (preGCPlanPrice?.hashCode() ?: 0)
            result = 31 * result + (nonMemberCardCostGC?.hashCode() ?: 0)
            result = 31 * result + (nonMemberCardCostPC?.hashCode() ?: 0)
            result = 31 * result + (trialPaywall2021_v1?.hashCode() ?: 0)
            result = 31 * result + (headerImage?.hashCode() ?: 0)
            result = 31 * result + (newUserHeaderImage?.hashCode() ?: 0)
            result = 31 * result + (checkoutBannerImageName?.hashCode() ?: 0)
            return result
        }

        // Arrays go through contentToString, and a null array prints as "null". Nested objects and
        // lists print through their own toString.
        override fun toString(): String {
            return "Payload(titleKey=$titleKey, upgradeOrder=$upgradeOrder, defaultPlanSetId=$defaultPlanSetId, beforePrice=$beforePrice, originalPrice=$originalPrice, displayPeriod=$displayPeriod, description=$description, paywallConditions=$paywallConditions, animationHandle=$animationHandle, paymentPeriod=$paymentPeriod, planDiscount=$planDiscount, isMostPopular=$isMostPopular, descriptionKey=$descriptionKey, planCheckoutDescription=$planCheckoutDescription, planCheckoutTC=$planCheckoutTC, planCheckoutColor=$planCheckoutColor, creditAmount=$creditAmount, showMembersTab=$showMembersTab, showCreditPackUpsell=$showCreditPackUpsell, cardCost=$cardCost, productsDiscount=$productsDiscount, rollOverMonthsNumber=$rollOverMonthsNumber, alternatePeriodPlans=${alternatePeriodPlans?.contentToString()}, showCreditDiscountsInCheckout=$showCreditDiscountsInCheckout, bannerPercentage=$bannerPercentage, planBenefits=${planBenefits.contentToString()}, weight=$weight, hideInPaywall=$hideInPaywall, isTrial=$isTrial, postcardDiscount=$postcardDiscount, freeTrialBenefits=$freeTrialBenefits, paidTrialBenefits=$paidTrialBenefits, planCheckoutTitle=$planCheckoutTitle, planDiscountText=$planDiscountText, planBonusText=$planBonusText, paymentPeriodDisplay=$paymentPeriodDisplay, contentOverride=$contentOverride, calculatedMonthCost=$calculatedMonthCost, calculatedSavingsPercentage=$calculatedSavingsPercentage, calculatedIndividualAccountsCost=$calculatedIndividualAccountsCost, isFamilyPlan=$isFamilyPlan, renewalPlanPrice=$renewalPlanPrice, preGCPlanPrice=$preGCPlanPrice, nonMemberCardCostGC=$nonMemberCardCostGC, nonMemberCardCostPC=$nonMemberCardCostPC, trialPaywall2021_v1=$trialPaywall2021_v1, headerImage=$headerImage, newUserHeaderImage=$newUserHeaderImage, checkoutBannerImageName=$checkoutBannerImageName)"
        }
    }

    // One change-plan price entry, keyed by subscriptionId. getChangedMonetaryCost and
    // getChangedMonetaryTax match that key against the user's membership id.
    data class ChangePlanCosts(
            @SerializedName("subscriptionId")
            var subscriptionId: String? = "",
            @SerializedName("monetaryCost")
            var monetaryCost: Int = 0,
            @SerializedName("monetaryTax")
            var monetaryTax: Int = 0,
            @SerializedName("rewards")
            var rewards: Reward? = null,
            @SerializedName("originalChangePlanCost")
            var originalChangePlanCost: Int = 0,
            @SerializedName("payload")
            var payload: Payload? = null) : Serializable {

        /**
         * Not a data class and declares no equals or hashCode, so two Reward instances compare and
         * hash by identity.
         */
        class Reward(
                @SerializedName("creditAmount")
                var creditAmount: Int? = 0,
                @SerializedName("creditExpiry")
                var creditExpiry: CreditExpiry? = null) : Serializable {

            /**
             * How long the reward's credit stays valid, in months.
             */
            data class CreditExpiry(
                    @SerializedName("months")
                    var months: Int = 0) : Serializable {

                /**
                 * Written out by hand in the same form a data class would generate.
                 */
                override fun toString(): String {
                    return "CreditExpiry(months=$months)"
                }

                /**
                 * Two expiries are equal exactly when their month counts match.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is CreditExpiry) return false

                    if (months != other.months) return false

                    return true
                }

                /**
                 * The hash is the month count itself: months = 12 hashes to 12, and equal expiries
                 * always hash equally.
                 */
                override fun hashCode(): Int {
                    return months
                }
            }
        }

        /**
         * Inside ChangePlanCosts, the name Payload resolves to this nested class and not to
         * MembershipPlan.Payload. The payload field above therefore has this type. It is a plain
         * class without equals, so it compares by identity.
         */
        class Payload(
                @SerializedName("isDowngrade")
                var isDowngrade: Boolean = false,
                @SerializedName("priority")
                var priority: Int = 0) : Serializable

        /**
         * rewards and payload print with the default Object toString, since neither class declares
         * one.
         */
        override fun toString(): String {
            return "ChangePlanCosts(subscriptionId=$subscriptionId, monetaryCost=$monetaryCost, monetaryTax=$monetaryTax, rewards=$rewards, originalChangePlanCost=$originalChangePlanCost, payload=$payload)"
        }

        /**
         * Compares all six properties. rewards and payload fall back to the equality of their own
         * classes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangePlanCosts) return false

            if (subscriptionId != other.subscriptionId) return false
            if (monetaryCost != other.monetaryCost) return false
            if (monetaryTax != other.monetaryTax) return false
            if (rewards != other.rewards) return false
            if (originalChangePlanCost != other.originalChangePlanCost) return false
            if (payload != other.payload) return false

            return true
        }

        /**
         * Folds the same six properties as equals, with the multiplier 31. The Int fields are
         * added directly.
         */
        override fun hashCode(): Int {
            var result = subscriptionId?.hashCode() ?: 0
            result = 31 * result + monetaryCost
            result = 31 * result + monetaryTax
            result = 31 * result + (rewards?.hashCode() ?: 0)
            result = 31 * result + originalChangePlanCost
            result = 31 * result + (payload?.hashCode() ?: 0)
            return result
        }
    }

    // Display rules for a paywall, found in the plan payload's paywallConditions list.
    data class PaywallConditions(
            @SerializedName("countries")
            val countries: List<String> = ArrayList(),
            @SerializedName("showOnlyToNewUsers")
            val isShowOnlyToNewUsers: Boolean = false,
            @SerializedName("showPaywallBeforeCreditCheck")
            val isShowPaywallBeforeCreditCheck: Boolean = false,
            @SerializedName("showExitButton")
            val showExitButton: Boolean = false) : Serializable {
        /**
         * Folds the same four fields as equals. Booleans contribute 1231 or 1237.
         */
        override fun hashCode(): Int {
            var result = countries.hashCode()
            result = 31 * result + isShowOnlyToNewUsers.hashCode()
            result = 31 * result + isShowPaywallBeforeCreditCheck.hashCode()
            result = 31 * result + showExitButton.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaywallConditions) return false

            // The countries lists compare element by element in order. Example: ["US","CA"] is not
            // equal to ["CA","US"].
            if (countries != other.countries) return false
            if (isShowOnlyToNewUsers != other.isShowOnlyToNewUsers) return false
            if (isShowPaywallBeforeCreditCheck != other.isShowPaywallBeforeCreditCheck) return false
            if (showExitButton != other.showExitButton) return false

            return true
        }

        /**
         * Lists every field, with countries printed through the list's own toString.
         */
        override fun toString(): String = "PaywallConditions(countries=$countries, isShowOnlyToNewUsers=$isShowOnlyToNewUsers, isShowPaywallBeforeCreditCheck=$isShowPaywallBeforeCreditCheck, showExitButton=$showExitButton)"

    }

    /**
     * Class for paywall benefits.
     */
    data class FreeTrialBenefit(
            @SerializedName("benefitIcon")
            var benefitIcon: String? = "",
            @SerializedName("benefitTitle")
            var benefitTitle: String? = "",
            @SerializedName("benefitDescription")
            var benefitDescription: String? = "") : Serializable {

        /**
         * Prints the raw fields. After translate, title and description show translated text, not
         * keys.
         */
        override fun toString(): String {
            return "FreeTrialBenefit(benefitIcon=$benefitIcon, benefitTitle=$benefitTitle, benefitDescription=$benefitDescription)"
        }

        /**
         * Equality covers icon, title and description. Because translate rewrites title and
         * description, a benefit's equality and hash change after translation, which matters if
         * one sits in a hashed collection.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FreeTrialBenefit) return false

            if (benefitIcon != other.benefitIcon) return false
            if (benefitTitle != other.benefitTitle) return false
            if (benefitDescription != other.benefitDescription) return false

            return true
        }

        /**
         * Folds the three fields in equals order. A null field contributes 0.
         */
        override fun hashCode(): Int {
            var result = benefitIcon?.hashCode() ?: 0
            result = 31 * result + (benefitTitle?.hashCode() ?: 0)
            result = 31 * result + (benefitDescription?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * New paywall benefits for trialPaywall2021_v1.
     */
    data class PlanBenefitsTrialPaywall2021(
            @SerializedName("iconName")
            var iconName: String? = "",
            @SerializedName("textKey")
            var textKey: String? = "",
            @SerializedName("tooltipTextKey")
            var tooltipTextKey: String? = "") : Serializable {

        /**
         * Prints the icon and the text and tooltip fields, which hold keys until translate
         * replaces them.
         */
        override fun toString(): String {
            return "PlanBenefitsTrialPaywall2021(iconName=$iconName, textKey=$textKey, tooltipTextKey=$tooltipTextKey)"
        }

        /**
         * Equal when the icon name, text and tooltip all match. translate changes the last two, so
         * equality can change after translation.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlanBenefitsTrialPaywall2021) return false

            if (iconName != other.iconName) return false
            if (textKey != other.textKey) return false
            if (tooltipTextKey != other.tooltipTextKey) return false

            return true
        }

        /**
         * Same field order as equals, with 31 as the multiplier and 0 for nulls.
         */
        override fun hashCode(): Int {
            var result = iconName?.hashCode() ?: 0
            result = 31 * result + (textKey?.hashCode() ?: 0)
            result = 31 * result + (tooltipTextKey?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * News paywall benefits for trialPaywall2021_v1.
     */
    data class TrialPaywall2021_v1(
            @SerializedName("titleKey")
            var titleKey: String? = "",
            @SerializedName("promoTextKey")
            var promoTextKey: String? = "",
            @SerializedName("promoTextTextColorHex")
            var promoTextTextColorHex: String? = "000000",
            @SerializedName("headerBackgroundColorHex")
            var headerBackgroundColorHex: String? = "",
            @SerializedName("planDiscountTextGC")
            var planDiscountTextGC: String? = "",
            @SerializedName("planDiscountTextPC")
            var planDiscountTextPC: String? = "",
            @SerializedName("weight")
            var weight: Int? = 0,
            @SerializedName("planBenefits")
            var planBenefits: List<PlanBenefitsTrialPaywall2021>? = ArrayList()) : Serializable {
        /**
         * Lists every field, with the benefits printed through the list's toString.
         */
        override fun toString(): String {
            return "TrialPaywall2021_v1(titleKey=$titleKey, promoTextKey=$promoTextKey, promoTextTextColorHex=$promoTextTextColorHex, headerBackgroundColorHex=$headerBackgroundColorHex, planDiscountTextGC=$planDiscountTextGC, planDiscountTextPC=$planDiscountTextPC, weight=$weight, planBenefits=$planBenefits)"
        }

        /**
         * Compares all eight properties, including the colour strings and weight.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrialPaywall2021_v1) return false

            if (titleKey != other.titleKey) return false
            if (promoTextKey != other.promoTextKey) return false
            if (promoTextTextColorHex != other.promoTextTextColorHex) return false
            if (headerBackgroundColorHex != other.headerBackgroundColorHex) return false
            if (planDiscountTextGC != other.planDiscountTextGC) return false
            if (planDiscountTextPC != other.planDiscountTextPC) return false
            if (weight != other.weight) return false
            // List equality compares the benefits in order using
            // PlanBenefitsTrialPaywall2021.equals.
            if (planBenefits != other.planBenefits) return false

            return true
        }

        /**
         * Same field order as equals. The benefit list's hash is built from its elements'
         * hashCode.
         */
        override fun hashCode(): Int {
            var result = titleKey?.hashCode() ?: 0
            result = 31 * result + (promoTextKey?.hashCode() ?: 0)
            result = 31 * result + (promoTextTextColorHex?.hashCode() ?: 0)
            result = 31 * result + (headerBackgroundColorHex?.hashCode() ?: 0)
            result = 31 * result + (planDiscountTextGC?.hashCode() ?: 0)
            result = 31 * result + (planDiscountTextPC?.hashCode() ?: 0)
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + (planBenefits?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * This class represents the ContentOverride object.
     */
    data class ContentOverride(
            // Paywall strings
            @SerializedName("paywallTitleKey")
            val paywallTitleKey: String? = "",
            @SerializedName("paywallSubtitleKey")
            val paywallSubtitleKey: String? = "",
            @SerializedName("paywallCTAKey")
            val paywallCTAKey: String? = "",
            // Success Dialog strings
            @SerializedName("successDialogTitleKey")
            val successDialogTitleKey: String? = "",
            @SerializedName("successDialogBodyKey")
            val successDialogBodyKey: String? = "",
            @SerializedName("successDialogCTAKey")
            val successDialogCTAKey: String? = "",
            @SerializedName("successDialogDeepLink")
            val successDialogDeepLink: String? = null,
            @SerializedName("v2")
            val v2: ContentOverrideV2? = null
    ) : Serializable {
        /**
         * Folds all eight fields in declaration order. v2 contributes its own hash, or 0 when
         * absent.
         */
        override fun hashCode(): Int {
            var result = paywallTitleKey?.hashCode() ?: 0
            result = 31 * result + (paywallSubtitleKey?.hashCode() ?: 0)
            result = 31 * result + (paywallCTAKey?.hashCode() ?: 0)
            result = 31 * result + (successDialogTitleKey?.hashCode() ?: 0)
            result = 31 * result + (successDialogBodyKey?.hashCode() ?: 0)
            result = 31 * result + (successDialogCTAKey?.hashCode() ?: 0)
            // Unlike the other string fields, the deep link defaults to null rather than "", and a
            // null value contributes 0.
            result = 31 * result + (successDialogDeepLink?.hashCode() ?: 0)
            result = 31 * result + (v2?.hashCode() ?: 0)
            return result
        }

        /**
         * Equality covers the paywall strings, the success dialog strings, the deep link and the
         * nested v2 object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentOverride) return false

            if (paywallTitleKey != other.paywallTitleKey) return false
            if (paywallSubtitleKey != other.paywallSubtitleKey) return false
            if (paywallCTAKey != other.paywallCTAKey) return false
            if (successDialogTitleKey != other.successDialogTitleKey) return false
            if (successDialogBodyKey != other.successDialogBodyKey) return false
            if (successDialogCTAKey != other.successDialogCTAKey) return false
            if (successDialogDeepLink != other.successDialogDeepLink) return false
            // Uses ContentOverrideV2.equals, so two overrides with equal v2 titles and subtitles
            // match.
            if (v2 != other.v2) return false

            return true
        }

        /**
         * The nested v2 object prints through its own toString.
         */
        override fun toString(): String = "ContentOverride(paywallTitleKey=$paywallTitleKey, paywallSubtitleKey=$paywallSubtitleKey, paywallCTAKey=$paywallCTAKey, successDialogTitleKey=$successDialogTitleKey, successDialogBodyKey=$successDialogBodyKey, successDialogCTAKey=$successDialogCTAKey, successDialogDeepLink=$successDialogDeepLink, v2=$v2)"
    }

    /**
     * This class represents the object found under contentOverride -> v2
     */
    data class ContentOverrideV2(
            // Paywall strings
            @SerializedName("paywallTitleKey")
            val paywallTitleKey: String? = "",
            @SerializedName("paywallSubtitleKey")
            val paywallSubtitleKey: String? = ""
    ) : Serializable {
        /**
         * Combines the title hash and the subtitle hash with the multiplier 31, and a null field
         * contributes 0.
         */
        override fun hashCode(): Int {
            var result = paywallTitleKey?.hashCode() ?: 0
            result = 31 * result + (paywallSubtitleKey?.hashCode() ?: 0)
            return result
        }

        /**
         * Equal when both the title and subtitle keys match, with null equal to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentOverrideV2) return false

            if (paywallTitleKey != other.paywallTitleKey) return false
            if (paywallSubtitleKey != other.paywallSubtitleKey) return false

            return true
        }

        /**
         * Prints both keys as stored.
         */
        override fun toString(): String = "ContentOverrideV2(paywallTitleKey=$paywallTitleKey, paywallSubtitleKey=$paywallSubtitleKey)"

    }

    // Returns false when there is no payload or when the payload's flag is null. Only an explicit
    // true enables the tab.
    fun shouldShowMembershipTab(): Boolean {
        return payload?.showMembersTab ?: false
    }

}

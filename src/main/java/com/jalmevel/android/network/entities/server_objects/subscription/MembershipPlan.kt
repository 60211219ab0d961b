/*
 * Holds one subscription plan read from server JSON through Gson's @SerializedName keys, plus
 * extra fields that the app sets on the object. Callers look up a plan's price and tax for a given
 * current subscription id through changePlanCosts, falling back to the plan's own server values.
 * translate() rewrites display texts in place, both on the plan and inside its shared Payload and
 * nested benefit objects, so the Payload keys are gone after it runs. equals, hashCode and
 * toString are written by hand because array fields would otherwise be compared and printed by
 * reference.
 */
package com.jalmevel.android.network.entities.server_objects.subscription

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import java.io.Serializable
import java.util.Arrays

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

        var translatedTitle: String? = null,
        var translatedDescription: String? = null,


        var planGroupHandle: String? = null,
        var planGroupPriority: Int = 0,
        var sortId: Int = 0,
        var isSelected: Boolean = false,
        var isPopular: Boolean = false,
        var isDisabled: Boolean = false,
        var currentProductHandle: String? = "PC",
        var componentsObjects: List<TnPremiumComponent> = emptyList(),
        var linkedPlan: MembershipPlan? = null,
        var linkedPlanSet: PlanSetModel? = null
) : Translatable, Serializable {

    // Returns the monetaryCost of the first changePlanCosts entry whose subscriptionId equals
    // userMembershipId, otherwise serverMonetaryCost. Example: serverMonetaryCost 900 and one
    // entry {subscriptionId "a", monetaryCost 500} give 500 for "a" and 900 for "b" or null.
    fun getChangedMonetaryCost(userMembershipId: String?): Int {

        // Skipping an empty list gives the same result the fallthrough at the end would. The early
        // return only saves the loop.
        if(changePlanCosts.isEmpty()) {
            return serverMonetaryCost
        }

        changePlanCosts.forEach {
            // Kotlin == on String? is a null-safe content comparison. A null userMembershipId
            // therefore matches an entry whose subscriptionId is null.
            if (it.subscriptionId == userMembershipId) {
                // forEach is inline, so this return leaves getChangedMonetaryCost itself, not just
                // the lambda, and the first matching entry wins.
                return it.monetaryCost
            }
        }

        return serverMonetaryCost
    }

    // Uses the same matching rule and first-match order as getChangedMonetaryCost, so cost and tax
    // for one id always come from the same entry. Falls back to serverMonetaryTax when no entry
    // matches.
    fun getChangedMonetaryTax(userMembershipId: String?): Int {

        if(changePlanCosts.isEmpty()) {
            return serverMonetaryTax
        }

        changePlanCosts.forEach {
            if (it.subscriptionId == userMembershipId) {
                return it.monetaryTax
            }
        }

        return serverMonetaryTax
    }

    // True only when payload exists and showMembersTab is exactly true. A null payload, a null
    // flag or false all give false.
    fun shouldShowMembershipTab(): Boolean {

        if (payload?.showMembersTab == true) {
            return true
        }

        return false
    }

    // Overwrites texts in place with whatever manager.translate returns, so it must run while the
    // fields still hold untranslated values. A second call passes already translated text back
    // into manager.translate.
    public override fun translate(manager: Translator) {
        // titleKey itself is never overwritten below, so translatedTitle can be recomputed from
        // it.
        this.translatedTitle = manager.translate(payload?.titleKey)

        // This must run before the payload.description rewrite further down. Otherwise
        // translatedDescription would be computed from text that had already been translated.
        this.translatedDescription = manager.translate(payload?.description)

        // The lambda parameter shadows the property, so the nested writes below go to the same
        // Payload object that equals and hashCode read.
        payload?.let { payload ->

            payload.planCheckoutTitle = manager.translate(payload.planCheckoutTitle)

            payload.planDiscountText = manager.translate(payload.planDiscountText)

            payload.paymentPeriod = manager.translate(payload.paymentPeriod)

            payload.descriptionKey = manager.translate(payload.descriptionKey)

            payload.description = manager.translate(payload.description)

            payload.planCheckoutDescription = manager.translate(payload.planCheckoutDescription)

            payload.planCheckoutTC = manager.translate(payload.planCheckoutTC)

            // The benefit objects are mutated, not replaced, so every holder of these list
            // references sees the translated text. A null list is skipped.
            payload.freeTrialBenefits?.forEach { freeTrialBenefit ->
                freeTrialBenefit.benefitTitle = manager.translate(freeTrialBenefit.benefitTitle)
                freeTrialBenefit.benefitDescription = manager.translate(freeTrialBenefit.benefitDescription)
            }

            payload.paidTrialBenefits?.forEach { paidTrialBenefit ->
                paidTrialBenefit.benefitTitle = manager.translate(paidTrialBenefit.benefitTitle)
                paidTrialBenefit.benefitDescription = manager.translate(paidTrialBenefit.benefitDescription)
            }

            // Only the title, promo text and each benefit's text and tooltip keys are translated
            // here. Colours, weight and the GC/PC discount texts keep their server values.
            payload.trialPaywall2021_v1?.let { trialPaywall2021_v1 ->

                trialPaywall2021_v1.titleKey = manager.translate(trialPaywall2021_v1.titleKey)

                trialPaywall2021_v1.promoTextKey = manager.translate(trialPaywall2021_v1.promoTextKey)

                trialPaywall2021_v1.planBenefits?.forEach { planBenefit ->

                    planBenefit.textKey = manager.translate(planBenefit.textKey)

                    planBenefit.tooltipTextKey = manager.translate(planBenefit.tooltipTextKey)
                }
            }

        }
    }

    // Only subscriptionId, handle, validDays, validMonths, isRecurring, server cost and tax,
    // payload, components, creditCost and discountText take part. originalCost, changePlanCosts,
    // changePlanInfo, scheduled ids, sharingCapacity and all later fields are ignored. The exact
    // runtime class must match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MembershipPlan::class.java) return false

        other as MembershipPlan

        if (subscriptionId != other.subscriptionId) return false
        if (handle != other.handle) return false
        if (validDays != other.validDays) return false
        if (validMonths != other.validMonths) return false
        if (isRecurring != other.isRecurring) return false
        if (serverMonetaryCost != other.serverMonetaryCost) return false
        if (serverMonetaryTax != other.serverMonetaryTax) return false
        // Payload's generated data-class equals would compare its two Array fields by reference.
        // Copies with those arrays set to null are compared here instead, and the arrays are
        // compared by content on the next two lines. Two null payloads count as equal.
        if (payload.withoutArrays() != other.payload.withoutArrays()) return false
        // Arrays.equals treats two nulls as equal and a null and a non-null array as different.
        // This holds whether the payload or the array itself is null.
        if (!Arrays.equals(payload?.alternatePeriodPlans, other.payload?.alternatePeriodPlans)) return false
        if (!Arrays.equals(payload?.planBenefits, other.payload?.planBenefits)) return false
        // contentEquals compares element by element, so two separately deserialized plans with the
        // same component ids are equal.
        if (!components.contentEquals(other.components)) return false
        if (creditCost != other.creditCost) return false
        if (discountText != other.discountText) return false

        return true
    }

    // Folds exactly the fields that equals compares, in the same order, with the usual 31
    // multiplier, so equal plans always produce equal hashes. Any field added to equals must be
    // added here too.
    override fun hashCode(): Int {
        var result = subscriptionId?.hashCode() ?: 0
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + validDays
        result = 31 * result + validMonths
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        result = 31 * result + if (isRecurring) 1231 else 1237
        result = 31 * result + serverMonetaryCost
        result = 31 * result + serverMonetaryTax
        // Mirrors equals: the array-free copy is hashed here, and the arrays are hashed by content
        // next. Arrays.hashCode(null) yields 0, so a null payload adds 0 three times.
        result = 31 * result + (payload.withoutArrays()?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(payload?.alternatePeriodPlans)
        result = 31 * result + Arrays.hashCode(payload?.planBenefits)
        result = 31 * result + components.contentHashCode()
        result = 31 * result + creditCost
        result = 31 * result + (discountText?.hashCode() ?: 0)
        return result
    }

    // Payload with its array fields cleared, so they can be compared by content separately.
    private fun Payload?.withoutArrays(): Payload? = this?.copy(alternatePeriodPlans = null, planBenefits = null)

    // Hand-written so that components prints its elements via Arrays.toString instead of an array
    // identity string. Nested payload and linked objects print through their own toString.
    override fun toString(): String {
        return """MembershipPlan(subscriptionId=$subscriptionId, handle=$handle, validDays=$validDays, validMonths=$validMonths, isRecurring=$isRecurring, serverMonetaryCost=$serverMonetaryCost, serverMonetaryTax=$serverMonetaryTax, originalCost=$originalCost, payload=$payload, components=${Arrays.toString(components)}, creditCost=$creditCost, discountText=$discountText, changePlanCosts=$changePlanCosts, changePlanInfo=$changePlanInfo, scheduledPlanId=$scheduledPlanId, scheduledPlanSetId=$scheduledPlanSetId, sharingCapacity=$sharingCapacity, order=$order, translatedTitle=$translatedTitle, translatedDescription=$translatedDescription, planGroupHandle=$planGroupHandle, planGroupPriority=$planGroupPriority, sortId=$sortId, isSelected=$isSelected, isPopular=$isPopular, isDisabled=$isDisabled, currentProductHandle=$currentProductHandle, componentsObjects=$componentsObjects, linkedPlan=$linkedPlan, linkedPlanSet=$linkedPlanSet)"""
    }

    // Three JSON keys map to differently named properties: "order" to upgradeOrder, "period" to
    // displayPeriod and "offersDescription" to description. trialPaywall2021_v1 has no default, so
    // Kotlin code constructing a Payload must pass it explicitly.
    data class Payload(
            @SerializedName("titleKey")
            var titleKey: String? = "",

            @SerializedName("order")
            val upgradeOrder: Int? = -1,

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

            @SerializedName("isTrial")
            var isTrial: Boolean? = false,

            @SerializedName("postcardDiscount")
            val postcardDiscount: Float? = 0f,

            @SerializedName("freeTrialBenefits")
            var freeTrialBenefits: List<FreeTrialBenefit>? = ArrayList(),

            @SerializedName("paidTrialBenefits")
            var paidTrialBenefits: List<FreeTrialBenefit>? = ArrayList(),

            @SerializedName("planCheckoutTitle")
            var planCheckoutTitle: String? = "",

            @SerializedName("planDiscountText")
            var planDiscountText: String? = "",

            @SerializedName("planBonusText")
            var planBonusText: String? = "",

            /**
             * Billing period of the plan: "monthly", "yearly" or "once"
             */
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
            var checkoutBannerImageName: String? = ""

    ) : Serializable {

        // Maps paymentPeriodDisplay by exact, case-sensitive match. Anything else falls back to
        // Monthly, including the default "", null, or "Yearly" with a capital letter.
        fun getPriceBillingDisplayPeriod(): PricingDisplayPeriod {

            when (paymentPeriodDisplay) {
                "monthly" -> return PricingDisplayPeriod.Monthly
                "yearly" -> return PricingDisplayPeriod.Yearly
                "once" -> return PricingDisplayPeriod.Once
                else -> return PricingDisplayPeriod.Monthly
            }
        }


        // Same mapping as getPriceBillingDisplayPeriod, but it reads displayPeriod, the JSON
        // "period" key, whose default is already "monthly".
        fun getPriceDisplayPeriod(): PricingDisplayPeriod {

            when (displayPeriod) {
                "monthly" -> return PricingDisplayPeriod.Monthly
                "yearly" -> return PricingDisplayPeriod.Yearly
                "once" -> return PricingDisplayPeriod.Once
                else -> return PricingDisplayPeriod.Monthly
            }
        }

        // The three outcomes of the two period getters; every unknown string collapses into
        // Monthly.
        enum class PricingDisplayPeriod {
            Monthly,
            Yearly,
            Once
        }

        // Hand-written so that alternatePeriodPlans and planBenefits print their contents through
        // Arrays.toString instead of array identity strings.
        override fun toString(): String {
            return """Payload(titleKey=$titleKey, upgradeOrder=$upgradeOrder, defaultPlanSetId=$defaultPlanSetId, beforePrice=$beforePrice, originalPrice=$originalPrice, displayPeriod=$displayPeriod, description=$description, paywallConditions=$paywallConditions, animationHandle=$animationHandle, paymentPeriod=$paymentPeriod, planDiscount=$planDiscount, isMostPopular=$isMostPopular, descriptionKey=$descriptionKey, planCheckoutDescription=$planCheckoutDescription, planCheckoutTC=$planCheckoutTC, planCheckoutColor=$planCheckoutColor, creditAmount=$creditAmount, showMembersTab=$showMembersTab, showCreditPackUpsell=$showCreditPackUpsell, cardCost=$cardCost, productsDiscount=$productsDiscount, rollOverMonthsNumber=$rollOverMonthsNumber, alternatePeriodPlans=${Arrays.toString(alternatePeriodPlans)}, showCreditDiscountsInCheckout=$showCreditDiscountsInCheckout, bannerPercentage=$bannerPercentage, planBenefits=${Arrays.toString(planBenefits)}, weight=$weight, hideInPaywall=$hideInPaywall, isTrial=$isTrial, postcardDiscount=$postcardDiscount, freeTrialBenefits=$freeTrialBenefits, paidTrialBenefits=$paidTrialBenefits, planCheckoutTitle=$planCheckoutTitle, planDiscountText=$planDiscountText, planBonusText=$planBonusText, paymentPeriodDisplay=$paymentPeriodDisplay, contentOverride=$contentOverride, calculatedMonthCost=$calculatedMonthCost, calculatedSavingsPercentage=$calculatedSavingsPercentage, calculatedIndividualAccountsCost=$calculatedIndividualAccountsCost, isFamilyPlan=$isFamilyPlan, renewalPlanPrice=$renewalPlanPrice, preGCPlanPrice=$preGCPlanPrice, nonMemberCardCostGC=$nonMemberCardCostGC, nonMemberCardCostPC=$nonMemberCardCostPC, trialPaywall2021_v1=$trialPaywall2021_v1, headerImage=$headerImage, newUserHeaderImage=$newUserHeaderImage, checkoutBannerImageName=$checkoutBannerImageName)"""
        }
    }

    // One price override per source subscription. getChangedMonetaryCost and getChangedMonetaryTax
    // select an entry by subscriptionId and read only monetaryCost and monetaryTax; the other
    // fields are not read in this file. Inside this class, the name Payload refers to the nested
    // ChangePlanCosts.Payload, not MembershipPlan.Payload.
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
            var payload: Payload? = null
    ) : Serializable {
        /**
         * A plain class, not a data class, so its equals is identity. Two ChangePlanCosts with
         * separately built but identical rewards are therefore unequal under the data-class
         * equals.
         */
        class Reward(
                @SerializedName("creditAmount")
                var creditAmount: Int? = 0,

                @SerializedName("creditExpiry")
                var creditExpiry: CreditExpiry? = null
        ) : Serializable {
            /**
             * Holds only a month count from the JSON "months" key, defaulting to 0.
             */
            data class CreditExpiry(
                    @SerializedName("months")
                    var months: Int = 0
            ) : Serializable
        }

        /**
         * Distinct from MembershipPlan.Payload and, like Reward, a plain class compared by
         * identity. It carries only the isDowngrade flag and a priority value.
         */
        class Payload(
                @SerializedName("isDowngrade")
                var isDowngrade: Boolean = false,

                @SerializedName("priority")
                var priority: Int = 0
        ) : Serializable
    }

    // Used for both freeTrialBenefits and paidTrialBenefits. translate rewrites benefitTitle and
    // benefitDescription in place, but benefitIcon is left as received.
    data class FreeTrialBenefit(
            @SerializedName("benefitIcon")
            var benefitIcon: String? = "",

            @SerializedName("benefitTitle")
            var benefitTitle: String? = "",

            @SerializedName("benefitDescription")
            var benefitDescription: String? = ""
    ) : Serializable


    // Nested under Payload.trialPaywall2021_v1. translate rewrites titleKey and promoTextKey here
    // and the keys of each planBenefits entry, so after translation these fields hold display text
    // rather than keys.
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
            var planBenefits: List<PlanBenefitsTrialPaywall2021>? = ArrayList()

    ) : Serializable


    // translate replaces textKey and tooltipTextKey with translated text. iconName keeps its
    // server value.
    data class PlanBenefitsTrialPaywall2021(
            @SerializedName("iconName")
            var iconName: String? = "",

            @SerializedName("textKey")
            var textKey: String? = "",

            @SerializedName("tooltipTextKey")
            var tooltipTextKey: String? = ""
    ) : Serializable

    // All properties are val and translate never visits this object, so its title, subtitle, CTA
    // and dialog keys stay untranslated keys. v2 may be null when the JSON omits it.
    data class ContentOverride(
            @SerializedName("paywallTitleKey")
            val paywallTitleKey: String? = "",

            @SerializedName("paywallSubtitleKey")
            val paywallSubtitleKey: String? = "",

            @SerializedName("paywallCTAKey")
            val paywallCTAKey: String? = "",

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
    ) : Serializable

    // Carries only an alternative paywall title and subtitle key and is reached through
    // ContentOverride.v2.
    data class ContentOverrideV2(
            @SerializedName("paywallTitleKey")
            val paywallTitleKey: String? = "",

            @SerializedName("paywallSubtitleKey")
            val paywallSubtitleKey: String? = ""
    ) : Serializable

    // Read-only conditions from the JSON "paywallConditions" list. countries defaults to an empty
    // list and each flag defaults to false when Kotlin defaults apply.
    data class PaywallConditions(
            @SerializedName("countries")
            val countries: List<String> = ArrayList(),

            @SerializedName("showOnlyToNewUsers")
            val isShowOnlyToNewUsers: Boolean = false,

            @SerializedName("showPaywallBeforeCreditCheck")
            val isShowPaywallBeforeCreditCheck: Boolean = false,

            @SerializedName("showExitButton")
            val showExitButton: Boolean = false
    ) : Serializable

}

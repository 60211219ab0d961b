/*
 * Describes one membership plan as a Room row in the membership_plans table, with nested
 * Gson-mapped classes for the JSON parts of that row. The scalar columns hold prices, durations
 * and ordering, and the list and Payload columns hold structured data. These are not primitive
 * types, so Room can store them only through type converters registered on the database.
 * getChangedMonetaryCost picks a price from changePlanCosts by subscription id and falls back to
 * monetaryCost. The Payload getters turn free-text period strings into PricingDisplayPeriod
 * values, and any unrecognised string becomes Monthly.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * uuid is the primary key with autoGenerate = false, so every instance must carry its own uuid
 * before it is inserted. All Int cost and duration columns default to 0, and the nullable string
 * columns default to "" rather than null, so readers must treat both "" and null as absent.
 */
@Entity(tableName = "membership_plans")
data class MembershipPlanEntity(
    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    val uuid: String,

    @ColumnInfo(name = "handle")
    val handle: String,

    @ColumnInfo(name = "monetary_cost")
    val monetaryCost: Int = 0,

    @ColumnInfo(name = "monetary_tax")
    val monetaryTax: Int = 0,

    @ColumnInfo(name = "original_cost")
    val originalCost: Int = 0,

    @ColumnInfo(name = "valid_days")
    val validDays: Int = 0,

    @ColumnInfo(name = "valid_months")
    val validMonths: Int = 0,

    @ColumnInfo(name = "sharing_capacity")
    val sharingCapacity: Int = 0,

    @ColumnInfo(name = "is_recurring")
    val isRecurring: Boolean = false,

    @ColumnInfo(name = "change_plan_costs")
    val changePlanCosts: List<ChangePlanCost>? = ArrayList(),

    @ColumnInfo(name = "change_plan_info")
    val changePlanInfo: List<ChangePlanCost>? = ArrayList(),

    @ColumnInfo(name = "scheduled_plan_uuid")
    val scheduledPlanUuid: String? = "",

    @ColumnInfo(name = "scheduled_plan_set_uuid")
    val scheduledPlanSetUuid: String? = "",

    @ColumnInfo(name = "components")
    val components: List<String>? = emptyList(),

    @ColumnInfo(name = "payload")
    val payload: Payload? = null,

    @ColumnInfo(name = "group_handle")
    val planGroupHandle: String? = "",

    @ColumnInfo(name = "group_priority")
    val planGroupPriority: Int = 0,

    @ColumnInfo(name = "sort_id")
    val sortId: Int = 0,
) {

    @Ignore
    var componentsList: List<MembershipComponentEntity>? = emptyList()

    /**
     * Returns planCosts on change of membership if available; else returns plan cost from membership
     *
     * @param userMembershipId
     * @return changedMonetaryCost
     */
    fun getChangedMonetaryCost(userMembershipId: String?): Int {
        // The plan's own monetaryCost is the fallback whenever no entry in changePlanCosts
        // matches.
        var changedMonetaryCost = monetaryCost
        // A null or empty changePlanCosts skips the search, so the base cost is returned.
        if (!changePlanCosts.isNullOrEmpty()) {
            changePlanCosts.forEach {
                // The match is an exact string equality. A null userMembershipId therefore matches
                // an entry whose subscriptionId is null. For example, with entries ("a", 500) and
                // ("b", 700), id "b" gives 700, while id "c" gives the base monetaryCost.
                if (it.subscriptionId == userMembershipId) {
                    changedMonetaryCost = it.monetaryCost
                    // This return inside the inline forEach leaves getChangedMonetaryCost itself,
                    // so the first matching entry wins and any later duplicates for the same id
                    // are ignored.
                    return changedMonetaryCost
                }
            }
        }
        return changedMonetaryCost
    }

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
        val alternatePeriodPlans: Array<String>? = arrayOf(),

        @SerializedName("showCreditDiscountsInCheckout")
        var showCreditDiscountsInCheckout: Boolean? = false,

        @SerializedName("bannerPercentage")
        var bannerPercentage: Int? = 0,

        @SerializedName("planBenefits")
        var planBenefits: Array<String>? = arrayOf(),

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

        @SerializedName("isFamilyPlan")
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
        var trialPaywall2021_v1: TrialPayWall2021Entity?,

        @SerializedName("headerImage")
        var headerImage: String? = "",

        @SerializedName("newUserHeaderImage")
        var newUserHeaderImage: String? = "",

        @SerializedName("checkoutBannerImageName")
        var checkoutBannerImageName: String? = "",
    ) {

        // One rule set for showing a paywall. It holds a list of country values and three flags
        // that default to false when they are not given.
        data class PaywallConditions(
            @SerializedName("countries")
            val countries: List<String> = ArrayList(),

            @SerializedName("showOnlyToNewUsers")
            val isShowOnlyToNewUsers: Boolean = false,

            @SerializedName("showPaywallBeforeCreditCheck")
            val isShowPaywallBeforeCreditCheck: Boolean = false,

            @SerializedName("showExitButton")
            val showExitButton: Boolean = false,

        )

        // Settings for a trial paywall variant: a weight, discount texts with GC and PC suffixes,
        // colour strings, text keys and its own list of benefit rows.
        data class TrialPayWall2021Entity(
            @SerializedName("weight")
            var weight: Int? = 0,

            @SerializedName("planDiscountTextGC")
            var planDiscountTextGC: String? = "",

            @SerializedName("planDiscountTextPC")
            var planDiscountTextPC: String? = "",

            @SerializedName("headerBackgroundColorHex")
            var headerBackgroundColorHex: String? = "",

            @SerializedName("titleKey")
            var titleKey: String? = "",

            @SerializedName("promoTextKey")
            var promoTextKey: String? = "",

            @SerializedName("promoTextTextColorHex")
            var promoTextTextColorHex: String? = "",

            @SerializedName("planBenefits")
            var planBenefitEntities: List<PlanBenefitsTrialPayWall2021Entity>? = ArrayList(),

            ) {
            /**
             * One benefit row for the trial paywall, given as an icon name plus text and tooltip
             * keys.
             */
            data class PlanBenefitsTrialPayWall2021Entity(
                @SerializedName("iconName")
                var iconName: String? = "",

                @SerializedName("textKey")
                var textKey: String? = "",

                @SerializedName("tooltipTextKey")
                var tooltipTextKey: String? = "",
            )
        }

        // Optional text keys that replace the paywall and success dialog wording.
        // successDialogDeepLink defaults to null, while every other field here defaults to "".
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

            )

        // Maps displayPeriod to the enum by exact, case-sensitive comparison.
        val priceDisplayPeriod: PricingDisplayPeriod
            get() = when {
                // Only the three lowercase strings below are recognised. null, "", "Monthly" or
                // "weekly" all fall through to Monthly.
                displayPeriod == "monthly" -> PricingDisplayPeriod.Monthly
                displayPeriod == "yearly" -> PricingDisplayPeriod.Yearly
                displayPeriod == "once" -> PricingDisplayPeriod.Once
                else -> PricingDisplayPeriod.Monthly
            }

        // Uses the same mapping as priceDisplayPeriod but reads paymentPeriodDisplay. That field
        // defaults to "", so a payload with no value for it reports Monthly.
        val priceBillingDisplayPeriod: PricingDisplayPeriod
            get() = when {
                paymentPeriodDisplay == "monthly" -> PricingDisplayPeriod.Monthly
                paymentPeriodDisplay == "yearly" -> PricingDisplayPeriod.Yearly
                paymentPeriodDisplay == "once" -> PricingDisplayPeriod.Once
                else -> PricingDisplayPeriod.Monthly
            }

        // The only three periods either getter can return. Any unrecognised input ends up as
        // Monthly.
        enum class PricingDisplayPeriod {
            Monthly,
            Yearly,
            Once,
        }
    }

    /**
     * A price for changing into this plan from a given subscription, looked up by
     * getChangedMonetaryCost through subscriptionId. It implements Serializable, and its
     * object-typed fields, Reward and the nested Payload, implement Serializable too, so Java
     * serialization reaches the whole object graph.
     */
    data class ChangePlanCost(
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
         * Reward is a plain class, not a data class, so equality and hashing are by reference.
         * ChangePlanCost's generated equals therefore treats two separately parsed equal rewards
         * as different.
         */
        class Reward(
            @SerializedName("creditAmount")
            var creditAmount: Int? = 0,

            @SerializedName("creditExpiry")
            var creditExpiry: CreditExpiry? = null,

            ) : Serializable {

            /**
             * The credit lifetime counted in months, with a default of 0 when the key is missing.
             */
            data class CreditExpiry(
                @SerializedName("months")
                var months: Int = 0,
            ) : Serializable
        }

        /**
         * Inside ChangePlanCost, the name Payload refers to this class and not to
         * MembershipPlanEntity.Payload. The payload field above therefore holds only isDowngrade
         * and priority.
         */
        class Payload(
            @SerializedName("isDowngrade")
            var isDowngrade: Boolean = false,
            @SerializedName("priority")
            var priority: Int = 0
        ) : Serializable
    }
}

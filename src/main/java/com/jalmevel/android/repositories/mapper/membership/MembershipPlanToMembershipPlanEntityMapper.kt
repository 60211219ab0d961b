/*
 * Converts a network MembershipPlan into the MembershipPlanEntity stored by the database module,
 * through the DataMapper contract. map builds the top-level entity and calls
 * getMembershipPlanEntityPayload for the nested payload. That payload builder in turn calls
 * getPaywallConditionsArrayList and getPayloadContentOverride for its nested lists and objects. A
 * missing payload or nested value is mostly replaced by a fixed default (0, 0f, false, "" or an
 * empty collection), while some fields pass through as null. The mapper keeps no state between
 * calls.
 */
package com.jalmevel.android.repositories.mapper.membership

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.mapper.DataMapper

/**
 * Stateless apart from its methods, so one instance can map any number of plans in any order.
 */
@StabilityInferred(parameters = 1)
class MembershipPlanToMembershipPlanEntityMapper : DataMapper<MembershipPlan, MembershipPlanEntity> {

    /**
     * Builds the payload from membershipPlan.payload. If that payload is null, every field below
     * takes its default: numbers become 0 or 0f, flags become false, strings become "", and arrays
     * and lists become empty. Some fields stay null, such as titleKey, beforePrice and the content
     * override.
     */
    private fun getMembershipPlanEntityPayload(membershipPlan: MembershipPlan): MembershipPlanEntity.Payload {
        // Arguments are positional and must follow the Payload constructor's parameter order. Two
        // neighbours of the same type, such as beforePrice and originalPrice, would still compile
        // if swapped but would be stored in the wrong fields.
        return MembershipPlanEntity.Payload(
            membershipPlan.payload?.titleKey,
            membershipPlan.payload?.upgradeOrder ?: 0,
            membershipPlan.payload?.defaultPlanSetId,
            membershipPlan.payload?.beforePrice,
            membershipPlan.payload?.originalPrice,
            membershipPlan.payload?.displayPeriod,
            membershipPlan.payload?.description,
            getPaywallConditionsArrayList(membershipPlan),
            membershipPlan.payload?.animationHandle,
            membershipPlan.payload?.paymentPeriod,
            membershipPlan.payload?.planDiscount,
            membershipPlan.payload?.isMostPopular ?: false,
            membershipPlan.payload?.descriptionKey,
            membershipPlan.payload?.planCheckoutDescription,
            membershipPlan.payload?.planCheckoutTC,
            membershipPlan.payload?.planCheckoutColor,
            membershipPlan.payload?.creditAmount,
            membershipPlan.payload?.showMembersTab,
            membershipPlan.payload?.showCreditPackUpsell,
            membershipPlan.payload?.cardCost ?: 0,
            membershipPlan.payload?.productsDiscount ?: 0f,
            membershipPlan.payload?.rollOverMonthsNumber ?: 0,
            membershipPlan.payload?.alternatePeriodPlans ?: emptyArray(),
            membershipPlan.payload?.showCreditDiscountsInCheckout,
            membershipPlan.payload?.bannerPercentage ?: 0,
            membershipPlan.payload?.planBenefits ?: emptyArray(),
            membershipPlan.payload?.weight ?: 0,
            membershipPlan.payload?.hideInPaywall ?: false,
            membershipPlan.payload?.isTrial ?: false,
            membershipPlan.payload?.postcardDiscount ?: 0f,
            ObjectTypeAdapters.fromObjectTo(
                membershipPlan.payload?.freeTrialBenefits
                    ?: ArrayList<MembershipPlan.FreeTrialBenefit>()
            ),
            ObjectTypeAdapters.fromObjectTo(
                membershipPlan.payload?.paidTrialBenefits
                    ?: ArrayList<MembershipPlan.FreeTrialBenefit>()
            ),
            membershipPlan.payload?.planCheckoutTitle ?: "",
            membershipPlan.payload?.planDiscountText ?: "",
            membershipPlan.payload?.planBonusText ?: "",
            membershipPlan.payload?.paymentPeriodDisplay,
            getPayloadContentOverride(membershipPlan),
            membershipPlan.payload?.calculatedMonthCost ?: 0,
            membershipPlan.payload?.calculatedSavingsPercentage ?: 0,
            membershipPlan.payload?.calculatedIndividualAccountsCost ?: 0,
            membershipPlan.payload?.isFamilyPlan ?: false,
            membershipPlan.payload?.renewalPlanPrice ?: 0,
            membershipPlan.payload?.preGCPlanPrice ?: 0,
            membershipPlan.payload?.nonMemberCardCostGC,
            membershipPlan.payload?.nonMemberCardCostPC,
            membershipPlan.payload?.trialPaywall2021_v1?.let { ObjectTypeAdapters.fromObjectTo<Any, MembershipPlanEntity.Payload.TrialPayWall2021Entity>(it) },
            membershipPlan.payload?.headerImage ?: "",
            membershipPlan.payload?.newUserHeaderImage ?: "",
            membershipPlan.payload?.checkoutBannerImageName ?: ""
        )
    }

    /**
     * Returns null when the plan has no contentOverride, so the entity can tell "no override"
     * apart from an override whose keys are all blank.
     */
    private fun getPayloadContentOverride(membershipPlan: MembershipPlan): MembershipPlanEntity.Payload.ContentOverride? {
        var payloadContentOverride: MembershipPlanEntity.Payload.ContentOverride? = null
        if (membershipPlan.payload?.contentOverride != null) {
            // Each missing key becomes "". For example, an override carrying only paywallTitleKey
            // yields that key plus six empty strings.
            payloadContentOverride = MembershipPlanEntity.Payload.ContentOverride(
                membershipPlan.payload?.contentOverride?.paywallTitleKey ?: "",
                membershipPlan.payload?.contentOverride?.paywallSubtitleKey ?: "",
                membershipPlan.payload?.contentOverride?.paywallCTAKey ?: "",
                membershipPlan.payload?.contentOverride?.successDialogTitleKey ?: "",
                membershipPlan.payload?.contentOverride?.successDialogBodyKey ?: "",
                membershipPlan.payload?.contentOverride?.successDialogCTAKey ?: "",
                membershipPlan.payload?.contentOverride?.successDialogDeepLink ?: ""
            )
        }
        return payloadContentOverride
    }

    /**
     * Maps each network paywall condition field by field into its entity form. A null or empty
     * condition list gives an empty ArrayList, never null.
     */
    private fun getPaywallConditionsArrayList(membershipPlan: MembershipPlan): ArrayList<MembershipPlanEntity.Payload.PaywallConditions> {
        val entityPaywallConditions = ArrayList<MembershipPlanEntity.Payload.PaywallConditions>()
        val conditions = membershipPlan.payload?.paywallConditions
        conditions?.forEach {
            val entityCondition = MembershipPlanEntity.Payload.PaywallConditions(
                it.countries,
                it.isShowOnlyToNewUsers,
                it.isShowPaywallBeforeCreditCheck,
                it.showExitButton
            )
            entityPaywallConditions.add(entityCondition)
        }
        return ArrayList(entityPaywallConditions)
    }

    /**
     * subscriptionId and handle fall back to "". The other scalar fields are passed through
     * unchanged, and components must be non-null because toList is called on it directly.
     */
    override fun map(obj: MembershipPlan): MembershipPlanEntity {
        return MembershipPlanEntity(
            obj.subscriptionId ?: "",
            obj.handle ?: "",
            obj.serverMonetaryCost,
            obj.serverMonetaryTax,
            obj.originalCost,
            obj.validDays,
            obj.validMonths,
            obj.sharingCapacity,
            obj.isRecurring,
            if (!obj.changePlanCosts.isNullOrEmpty()) {
                // Converted only when the list has at least one element. A null or empty
                // changePlanCosts stores an empty ArrayList instead of going through
                // ObjectTypeAdapters.fromObjectTo.
                ObjectTypeAdapters.fromObjectTo(obj.changePlanCosts)
            } else {
                ArrayList()
            },
            if (!obj.changePlanInfo.isNullOrEmpty()) {
                // Same rule as changePlanCosts: only a non-empty changePlanInfo is converted, and
                // anything else stores an empty ArrayList.
                ObjectTypeAdapters.fromObjectTo(obj.changePlanInfo)
            } else {
                ArrayList()
            },
            obj.scheduledPlanId,
            obj.scheduledPlanSetId,
            obj.components.toList(),
            getMembershipPlanEntityPayload(obj),
            obj.planGroupHandle,
            obj.planGroupPriority,
            obj.sortId
        )
    }
}

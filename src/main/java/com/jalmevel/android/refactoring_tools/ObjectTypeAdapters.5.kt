package com.jalmevel.android.refactoring_tools

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

@Deprecated(
    "This class is slowly being migrated " +
            "to individual mappers" +
            "[com.jalmevel.android.repositories.mapper.DataMapper]." +
            "please create a mapper for new mappings."
)
@StabilityInferred(parameters = 1)
object ObjectTypeAdapters {
    /**
     * Maps stored membership entities to the network membership plan and its payment details.
     */
    object MembershipAdapter {
        /**
         * Builds a MembershipPlan from a stored entity. A null payload still maps: every payload
         * field falls back to null, 0, 0f, false, an empty string or an empty array, as each
         * argument shows.
         */
        fun entityToMembershipPlan(plan: MembershipPlanEntity): MembershipPlan {
            // Null when the payload or its content override is absent. Otherwise each missing key
            // inside the override becomes an empty string, so a present override never carries
            // null keys.
            val contentOverride = if (plan.payload?.contentOverride != null) {
                plan.payload?.contentOverride?.let {
                    MembershipPlan.ContentOverride(
                        paywallTitleKey = it.paywallTitleKey.orEmpty(),
                        paywallSubtitleKey = it.paywallSubtitleKey.orEmpty(),
                        paywallCTAKey = it.paywallCTAKey.orEmpty(),
                        successDialogTitleKey = it.successDialogTitleKey.orEmpty(),
                        successDialogBodyKey = it.successDialogBodyKey.orEmpty(),
                        successDialogCTAKey = it.successDialogCTAKey.orEmpty(),
                        successDialogDeepLink = it.successDialogDeepLink.orEmpty()
                    )
                }
            } else null
            // Arguments are positional, so their order must match the MembershipPlan and Payload
            // constructor parameters exactly. Swapping two arguments of the same type, such as the
            // Int cost fields, still compiles but maps the wrong values.
            return MembershipPlan(
                plan.uuid,
                plan.handle,
                plan.validDays,
                plan.validMonths,
                plan.isRecurring,
                plan.monetaryCost,
                plan.monetaryTax,
                plan.originalCost,
                MembershipPlan.Payload(
                    plan.payload?.titleKey,
                    plan.payload?.upgradeOrder ?: 0,
                    plan.payload?.defaultPlanSetId,
                    plan.payload?.beforePrice,
                    plan.payload?.originalPrice,
                    plan.payload?.displayPeriod,
                    plan.payload?.description,
                    ArrayList(
                        fromObjectTo(
                            plan.payload?.paywallConditions?.toMutableList() ?: mutableListOf()
                        )
                    ),
                    plan.payload?.animationHandle,
                    plan.payload?.paymentPeriod,
                    plan.payload?.planDiscount,
                    plan.payload?.isMostPopular ?: false,
                    plan.payload?.descriptionKey,
                    plan.payload?.planCheckoutDescription,
                    plan.payload?.planCheckoutTC,
                    plan.payload?.planCheckoutColor,
                    plan.payload?.creditAmount,
                    plan.payload?.showMembersTab,
                    plan.payload?.showCreditPackUpsell,
                    plan.payload?.cardCost ?: 0,
                    plan.payload?.productsDiscount ?: 0f,
                    plan.payload?.rollOverMonthsNumber ?: 0,
                    plan.payload?.alternatePeriodPlans ?: emptyArray(),
                    plan.payload?.showCreditDiscountsInCheckout,
                    plan.payload?.bannerPercentage ?: 0,
                    plan.payload?.planBenefits ?: emptyArray(),
                    plan.payload?.weight ?: 0,
                    plan.payload?.hideInPaywall ?: false,
                    plan.payload?.isTrial ?: false,
                    plan.payload?.postcardDiscount ?: 0f,
                    fromObjectTo(
                        plan.payload?.freeTrialBenefits ?: mutableListOf()
                    ),
                    fromObjectTo(
                        plan.payload?.paidTrialBenefits ?: mutableListOf()
                    ),
                    plan.payload?.planCheckoutTitle.orEmpty(),
                    plan.payload?.planDiscountText.orEmpty(),
                    plan.payload?.planBonusText.orEmpty(),
                    plan.payload?.paymentPeriodDisplay,
                    contentOverride,
                    plan.payload?.calculatedMonthCost ?: 0,
                    plan.payload?.calculatedSavingsPercentage ?: 0,
                    plan.payload?.calculatedIndividualAccountsCost ?: 0,
                    plan.payload?.isFamilyPlan ?: false,
                    plan.payload?.renewalPlanPrice ?: 0,
                    plan.payload?.preGCPlanPrice ?: 0,
                    plan.payload?.nonMemberCardCostGC,
                    plan.payload?.nonMemberCardCostPC,
                    plan.payload?.trialPaywall2021_v1?.let {
                        // The trialPaywall2021_v1 conversion runs only when the field is present.
                        // Otherwise the argument stays null instead of defaulting to an empty
                        // value.
                        fromObjectTo(it)
                    },
                    plan.payload?.headerImage.orEmpty(),
                    plan.payload?.newUserHeaderImage,
                    plan.payload?.checkoutBannerImageName.orEmpty()
                ),
                plan.components?.toTypedArray() ?: emptyArray(),
                0,
                "",
                fromObjectTo(
                    plan.changePlanCosts ?: mutableListOf()
                ),
                fromObjectTo(
                    plan.changePlanInfo ?: mutableListOf()
                ),
                plan.scheduledPlanUuid,
                plan.scheduledPlanSetUuid,
                plan.sharingCapacity,
            )
        }

        /**
         * A null payment maps to null. A present payment copies amount, method id, gateway,
         * billing date and tax in constructor order.
         */
        fun entityToMembershipPayment(payment: UserMembershipEntity.Payment?): UserSubscription.Payment? {
            return payment?.let { entity ->
                UserSubscription.Payment(
                    entity.amount,
                    entity.paymentMethodId,
                    entity.paymentGateway,
                    entity.billingDate,
                    entity.taxAmount,
                )
            }
        }
    }
}

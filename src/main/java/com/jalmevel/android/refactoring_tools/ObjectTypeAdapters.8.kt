package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.FreeTrialBenefit
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

@Deprecated("This class is slowly being migrated to individual mappers" +
    "[com.jalmevel.android.repositories.mapper.DataMapper]." +
    "please create a mapper for new mappings.")
object ObjectTypeAdapters {

    /**
     * Holds the conversions from network membership objects to database entities. None of these
     * functions keeps state between calls, so each result depends only on its argument.
     */
    object MembershipAdapter {
        /**
         * Maps a network plan to its database entity. Missing strings become "", missing counts
         * and amounts become 0 or 0f, missing flags become false and missing arrays become empty.
         * Fields such as titleKey, description and the non-member card costs keep null. When
         * payload itself is null, every payload field takes its default, so a plan with no payload
         * still yields a Payload.
         */
        fun membershipPlanToEntity(plan: MembershipPlan): MembershipPlanEntity {
            // changePlanCosts and changePlanInfo only go through fromObjectTo when non-empty; null
            // and empty both store a new empty list. contentOverride stays null when absent rather
            // than becoming an object of empty keys, but once present each missing key becomes "".
            // The two !! on trialPaywall2021_v1 rely on the null check just before them.
            return MembershipPlanEntity(
                subscriptionId = plan.subscriptionId ?: "",
                handle = plan.handle ?: "",
                serverMonetaryCost = plan.serverMonetaryCost,
                serverMonetaryTax = plan.serverMonetaryTax,
                originalCost = plan.originalCost,
                validDays = plan.validDays,
                validMonths = plan.validMonths,
                sharingCapacity = plan.sharingCapacity,
                recurring = plan.isRecurring,
                changePlanCosts = if (plan.changePlanCosts?.isNotEmpty() == true)
                    fromObjectTo(plan.changePlanCosts)
                else ArrayList(),
                changePlanInfo = if (plan.changePlanInfo?.isNotEmpty() == true)
                    fromObjectTo(plan.changePlanInfo)
                else ArrayList(),
                scheduledPlanId = plan.scheduledPlanId,
                scheduledPlanSetId = plan.scheduledPlanSetId,
                components = plan.components.toList(),
                payload = MembershipPlanEntity.Payload(
                    titleKey = plan.payload?.titleKey,
                    upgradeOrder = plan.payload?.upgradeOrder ?: 0,
                    defaultPlanSetId = plan.payload?.defaultPlanSetId,
                    beforePrice = plan.payload?.beforePrice,
                    originalPrice = plan.payload?.originalPrice,
                    displayPeriod = plan.payload?.displayPeriod,
                    description = plan.payload?.description,
                    paywallConditions = ArrayList(fromObjectTo(
                            plan.payload?.paywallConditions?.toMutableList() ?: ArrayList())),
                    animationHandle = plan.payload?.animationHandle,
                    paymentPeriod = plan.payload?.paymentPeriod,
                    planDiscount = plan.payload?.planDiscount,
                    isMostPopular = plan.payload?.isMostPopular ?: false,
                    descriptionKey = plan.payload?.descriptionKey,
                    planCheckoutDescription = plan.payload?.planCheckoutDescription,
                    planCheckoutTC = plan.payload?.planCheckoutTC,
                    planCheckoutColor = plan.payload?.planCheckoutColor,
                    creditAmount = plan.payload?.creditAmount,
                    showMembersTab = plan.payload?.showMembersTab,
                    showCreditPackUpsell = plan.payload?.showCreditPackUpsell,
                    cardCost = plan.payload?.cardCost ?: 0,
                    productsDiscount = plan.payload?.productsDiscount ?: 0f,
                    rollOverMonthsNumber = plan.payload?.rollOverMonthsNumber ?: 0,
                    alternatePeriodPlans = plan.payload?.alternatePeriodPlans ?: arrayOf(),
                    showCreditDiscountsInCheckout = plan.payload?.showCreditDiscountsInCheckout,
                    bannerPercentage = plan.payload?.bannerPercentage ?: 0,
                    planBenefits = plan.payload?.planBenefits ?: arrayOf(),
                    weight = plan.payload?.weight ?: 0,
                    hideInPaywall = plan.payload?.hideInPaywall ?: false,
                    isTrial = plan.payload?.isTrial ?: false,
                    postcardDiscount = plan.payload?.postcardDiscount ?: 0f,
                    freeTrialBenefits = fromObjectTo(
                            plan.payload?.freeTrialBenefits ?: ArrayList()),
                    paidTrialBenefits = fromObjectTo(
                            plan.payload?.paidTrialBenefits ?: ArrayList()),
                    planCheckoutTitle = plan.payload?.planCheckoutTitle ?: "",
                    planDiscountText = plan.payload?.planDiscountText ?: "",
                    planBonusText = plan.payload?.planBonusText ?: "",
                    paymentPeriodDisplay = plan.payload?.paymentPeriodDisplay,
                    contentOverride = if (plan.payload?.contentOverride != null)
                        MembershipPlanEntity.Payload.ContentOverride(
                            paywallTitleKey = plan.payload?.contentOverride?.paywallTitleKey
                                    ?: "",
                            paywallSubtitleKey = plan.payload?.contentOverride?.paywallSubtitleKey
                                    ?: "",
                            paywallCTAKey = plan.payload?.contentOverride?.paywallCTAKey ?: "",
                            successDialogTitleKey = plan.payload?.contentOverride?.successDialogTitleKey
                                    ?: "",
                            successDialogBodyKey = plan.payload?.contentOverride?.successDialogBodyKey
                                    ?: "",
                            successDialogCTAKey = plan.payload?.contentOverride?.successDialogCTAKey
                                    ?: "",
                            successDialogDeepLink = plan.payload?.contentOverride?.successDialogDeepLink
                                    ?: ""
                        )
                    else null,
                    calculatedMonthCost = plan.payload?.calculatedMonthCost ?: 0,
                    calculatedSavingsPercentage = plan.payload?.calculatedSavingsPercentage
                            ?: 0,
                    calculatedIndividualAccountsCost = plan.payload?.calculatedIndividualAccountsCost
                            ?: 0,
                    isFamilyPlan = plan.payload?.isFamilyPlan ?: false,
                    renewalPlanPrice = plan.payload?.renewalPlanPrice ?: 0,
                    preGCPlanPrice = plan.payload?.preGCPlanPrice ?: 0,
                    nonMemberCardCostPC = plan.payload?.nonMemberCardCostPC,
                    nonMemberCardCostGC = plan.payload?.nonMemberCardCostGC,
                    trialPaywall2021Entity = if (plan.payload?.trialPaywall2021_v1 != null)
                        fromObjectTo(plan.payload!!.trialPaywall2021_v1!!)
                    else null,
                    headerImage = plan.payload?.headerImage ?: "",
                    checkoutBannerImageName = plan.payload?.checkoutBannerImageName ?: "",
                    newUserHeaderImage = plan.payload?.newUserHeaderImage ?: ""

                ),
                planGroupHandle = plan.planGroupHandle,
                planGroupPriority = plan.planGroupPriority,
                sortId = plan.sortId
            )
        }



        fun planBenefitsTrialPaywall2021ToEntity(benefit: MembershipPlan.PlanBenefitsTrialPaywall2021):
                MembershipPlanEntity.Payload.TrialPayWall2021Entity.PlanBenefitsTrialPayWall2021Entity{
            // The entity fields are snake_case; each takes the matching camelCase network field
            // unchanged.
            return MembershipPlanEntity.Payload.TrialPayWall2021Entity.PlanBenefitsTrialPayWall2021Entity(
                icon_name = benefit.iconName,
                text_key = benefit.textKey,
                tooltip_text_key = benefit.tooltipTextKey)
        }



        /**
         * Maps one shared subscription. A null userId is stored as "", and a Payload is always
         * created, with isGift false when the server sent no payload. Status, contact fields and
         * timestamps pass through unchanged, nulls included.
         */
        fun sharedMembershipToEntity(membership : UserSubscription.SharedSubscriptions)  : UserMembershipEntity.SharedSubscriptions{
            return UserMembershipEntity.SharedSubscriptions (

                id = membership.id,
                userId =  membership.userId ?: "",
                masterSubscriptionId = membership.masterSubscriptionId  ,
                payload = UserMembershipEntity.Payload(
                    isGift = membership.payload?.isGift ?: false
                ),
                status = membership.status,
                email = membership.email,
                name = membership.name,
                invitedAt = membership.invitedAt,
                acceptedAt = membership.acceptedAt,
                cancelledAt = membership.cancelledAt,
                removedAt = membership.removedAt,
                rejectedAt = membership.rejectedAt,
                createdAt= membership.createdAt,
                updatedAt= membership.updatedAt

            )
        }

        fun trialBenefitToEntity(benefit: MembershipPlan.FreeTrialBenefit): FreeTrialBenefit{
            return FreeTrialBenefit(benefitIcon = benefit.benefitIcon,
            benefitTitle = benefit.benefitTitle,
            benefitDescription = benefit.benefitDescription)
        }

        fun paywallConditionToEntity(conditions: MembershipPlan.PaywallConditions)
                : MembershipPlanEntity.Payload.PaywallConditions{
            return MembershipPlanEntity.Payload.PaywallConditions(
                    countries = conditions.countries,
                    hideAfterPurchase = conditions.isShowOnlyToNewUsers,
                    showPaywallBeforeCreditCheck = conditions.isShowPaywallBeforeCreditCheck,
                    showOnlyToNewUsers = conditions.isShowOnlyToNewUsers)
        }

        fun trialPayWall2021PayloadToEntity(benefit: MembershipPlan.TrialPaywall2021_v1):
                MembershipPlanEntity.Payload.TrialPayWall2021Entity{

            // Only planBenefits goes through fromObjectTo; every other field is passed through as
            // it is.
            return MembershipPlanEntity.Payload.TrialPayWall2021Entity(
                weight = benefit.weight,
                headerBackgroundColorHex = benefit.headerBackgroundColorHex,
                planDiscountTextGC = benefit.planDiscountTextGC,
                planDiscountTextPC = benefit.planDiscountTextPC,
                titleKey = benefit.titleKey,
                planBenefits = fromObjectTo(benefit.planBenefits),
                promoTextKey = benefit.promoTextKey,
                promoTextTextColorHex = benefit.promoTextTextColorHex
            )

        }


    }



}

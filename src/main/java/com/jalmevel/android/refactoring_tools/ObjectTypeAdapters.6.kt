package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.CollectionPause
import com.jalmevel.android.modules.database.entities.FreeTrialBenefit
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembership
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

@Deprecated(
    message = "This class is slowly being migrated to individual " +
        "mappers[com.jalmevel.android.repositories.mapper.DataMapper]." +
        "please create a mapper for new mappings."
)
object ObjectTypeAdapters {

    object MembershipAdapter {
        fun entityToMembershipPlanGroup(entity: MembershipPlanGroupEntity) = MembershipPlanGroup(
            uuid = entity.uuid,
            handle = entity.handle,
            payload = MembershipPlanGroup.Payload(
                isFreeTrialFlow = entity.payload?.isFreeTrialFlow ?: false,
                defaultPlanId = entity.payload?.defaultPlanId ?: "",
                v2 = MembershipPlanGroup.PayloadV2(
                    titleKey = entity.payload?.v2?.titleKey ?: "",
                    subtitleKey = entity.payload?.v2?.subtitleKey ?: "",
                    planHeaderKey = entity.payload?.v2?.planHeaderKey ?: "",
                    termsContentKey = entity.payload?.v2?.termsContentKey ?: "",
                    ctaKey = entity.payload?.v2?.ctaKey ?: "",
                    benefits = mutableListOf<MembershipPlanGroup.Benefit>().apply {
                        // Benefits are copied in their stored order. A null payload, v2 or
                        // benefits list leaves this list empty.
                        entity.payload?.v2?.benefits?.forEach {
                            with(it) {
                                add(
                                    MembershipPlanGroup.Benefit(
                                        icon = icon,
                                        title = title,
                                        description = description
                                    )
                                )
                            }
                        }
                    }
                ),
                cancellationMaxCreditPackSize = entity.payload?.cancellationMaxCreditPackSize ?: 100_000,
                cancellationMinCreditPackSize = entity.payload?.cancellationMinCreditPackSize ?: 0
            ),
            priority = entity.priority,
            membershipPlans = if (entity.membershipPlans?.isNotEmpty() == true) {
                ObjectTypeAdapters.fromObjectTo<MembershipPlanEntity, MembershipPlan>(entity.membershipPlans)
            } else {
                mutableListOf()
            },
            planIds = entity.planIds,
            isMainTrial = entity.isMainTrial
        )

        /**
         * Only isGift is read from the payload, and it defaults to false when the payload or flag
         * is missing.
         */
        fun entityToSharedMembership(membership: UserMembershipEntity.SharedSubscriptions) =
            UserSubscription.SharedSubscriptions(
                uuid = membership.id,
                userUUID = membership.userId,
                masterUserUUID = membership.masterSubscriptionId,
                payload = UserSubscription.Payload(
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
                updatedAt = membership.updatedAt,
                createdAt = membership.createdAt
            )

        /**
         * Both id and externalUuid take entity.externalUuid, and masterMembership is always null.
         * Any master link has to be set by the caller after mapping.
         */
        fun entityToUserMembership(entity: UserMembershipEntity) =
            UserSubscription(
                id = entity.externalUuid,
                externalUuid = entity.externalUuid,
                uuid = entity.uuid,
                planId = entity.planUuid,
                status = entity.status,
                initialPayment = entityToMembershipPayment(entity.initialPayment),
                lastPayment = entityToMembershipPayment(entity.lastPayment),
                nextPayment = entityToMembershipPayment(entity.nextPayment),
                payload = UserSubscription.Payload(
                    isGift = entity.payload?.isGift ?: false
                ),
                currency = entity.payload?.currency,
                billingDate = entity.billingDate,
                rewardsProcess = ApiUserMembership.RewardsProcess(
                    initialProcessDate = entity.rewardsProcess?.initialProcessDate,
                    lastProcessDate = entity.rewardsProcess?.lastProcessDate,
                    nextProcessDate = entity.rewardsProcess?.nextProcessDate
                ),
                collectionPause = entity.collectionPause?.let {
                    CollectionPause(
                        resumesAt = it.resumesAt,
                        behavior = it.behavior
                    )
                },
                validFrom = entity.validFrom,
                validUntil = entity.validUntil,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                isRecurring = entity.isRecurring,
                isMasterAccount = entity.isMasterAccount,
                isTrailer = entity.isTrailer,
                sinceTrailExpire = entity.sinceTrailExpire,
                scheduledPlanChange = UserSubscription.ScheduledPlanChange(
                    fromPlanId = entity.scheduledPlanChange?.fromPlanId,
                    toPlanId = entity.scheduledPlanChange?.toPlanId,
                    scheduledPayment = entityToMembershipPayment(entity.scheduledPlanChange?.scheduledPayment)
                ),
                sharedMemberships = if (entity.sharedMemberships?.isNotEmpty() == true) {
                    ObjectTypeAdapters.fromObjectTo<UserMembershipEntity.SharedSubscriptions, UserSubscription.SharedSubscriptions>(entity.sharedMemberships)
                } else {
                    mutableListOf()
                },
                masterMembership = null
            )

        fun membershipComponentToEntity(component: TnPremiumComponent) =
            MembershipComponentEntity(
                componentId = component.componentId,
                handle = component.handle,
                payload = MembershipComponentEntity.Payload(
                    titleKeyLegacy = component.payload?.titleKeyLegacy,
                    titleKey = component.payload?.titleKey,
                    descriptionKeyLegacy = component.payload?.descriptionKeyLegacy,
                    descriptionKey = component.payload?.descriptionKey,
                    backgroundImageURL = component.payload?.backgroundImageURL,
                    iconImageURL = component.payload?.iconImageURL,
                    creditAmount = component.payload?.creditAmount,
                    componentWeighting = component.payload?.componentWeighting,
                    showInPaywall = component.payload?.showInPaywall ?: true,
                    dialogTitleKey = component.payload?.dialogTitleKey,
                    dialogImageName = component.payload?.dialogImageName,
                    dialogMessageKey = component.payload?.dialogMessageKey,
                    isFree = component.payload?.isFree ?: false,
                    limit = component.payload?.limit,
                    validity = component.payload?.validity,
                    validType = component.payload?.validType,
                    freeprints = component.payload?.freeprints
                ),
                weight = component.weight,
                enabled = component.enabled
            )

        /**
         * Null payload flags become false and a null defaultPlanId becomes an empty string. Null
         * benefit and FAQ lists become empty lists before mapping.
         */
        fun entityToMembershipPlanSet(entity: MembershipPlanSetEntity): PlanSetModel =
            PlanSetModel(
                uuid = entity.uuid,
                handle = entity.handle,
                payload = PlanSetModel.Payload(
                    isActive = entity.payload?.isActive ?: false,
                    defaultPlanId = entity.payload?.defaultPlanId ?: "",
                    subscriptionBenefits = ObjectTypeAdapters.fromObjectTo(entity.payload?.subscriptionBenefits ?: mutableListOf()),
                    faqQuestions = ObjectTypeAdapters.fromObjectTo(entity.payload?.faqQuestions ?: mutableListOf()),
                    isFamilyPlan = entity.payload?.isFamilyPlan ?: false
                ),
                planUUIDs = entity.planUuids ?: emptyList(),
                defaultPlanUuid = entity.defaultPlanUuid,
                isActive = entity.isActive,
                membershipPlans = ObjectTypeAdapters.fromObjectTo(entity.membershipPlanEntities),
                defaultMembershipPlan = entity.defaultMembershipPlanEntity?.let {
                    entityToMembershipPlan(it)
                }
            )

        fun faqToEntity(question: PlanSetModel.Payload.FaqQuestion) =
            MembershipPlanSetEntity.Payload.FaqQuestion(
                question = question.question,
                answer = question.answer
            )

        /**
         * Field values are copied as they are, with no defaults. Only the plan benefit entities
         * are converted, through fromObjectTo.
         */
        fun entityToTrialPayWall2021Payload(
            benefit: MembershipPlanEntity.Payload.TrialPayWall2021Entity
        ) = MembershipPlan.TrialPaywall2021_v1(
            titleKey = benefit.titleKey,
            promoTextKey = benefit.promoTextKey,
            promoTextTextColorHex = benefit.promoTextTextColorHex,
            headerBackgroundColorHex = benefit.headerBackgroundColorHex,
            planDiscountTextGC = benefit.planDiscountTextGC,
            planDiscountTextPC = benefit.planDiscountTextPC,
            weight = benefit.weight,
            planBenefits = ObjectTypeAdapters.fromObjectTo(benefit.planBenefitEntities)
        )

        fun entityToPlanBenefitsTrialPaywall2021(
            benefit: MembershipPlanEntity.Payload.TrialPayWall2021Entity.PlanBenefitsTrialPayWall2021Entity
        ) = MembershipPlan.PlanBenefitsTrialPaywall2021(
            iconName = benefit.iconName,
            textKey = benefit.textKey,
            tooltipTextKey = benefit.tooltipTextKey
        )

        fun entityToTrialBenefit(benefit: FreeTrialBenefit) =
            MembershipPlan.FreeTrialBenefit(
                benefitIcon = benefit.benefitIcon,
                benefitTitle = benefit.benefitTitle,
                benefitDescription = benefit.benefitDescription
            )

        /**
         * A null payment maps to null, so a missing payment never becomes an entity with empty
         * fields.
         */
        fun membershipPaymentToEntity(payment: UserSubscription.Payment?) =
            payment?.let {
                UserMembershipEntity.Payment(
                    amount = it.amount,
                    paymentMethodId = it.paymentMethodId,
                    paymentGateway = it.paymentGateway,
                    billingDate = it.billingDate,
                    taxAmount = it.taxAmount
                )
            }

        /**
         * The condition fields are copied one by one under different names, so each target field
         * takes the source field listed beside it rather than one with a matching name.
         */
        fun entityToPaywallCondition(
            conditions: MembershipPlanEntity.Payload.PaywallConditions
        ) = MembershipPlan.PaywallConditions(
            countries = conditions.countries,
            isUSLocalesOnly = conditions.isShowOnlyToNewUsers,
            showBeforeCreditCheck = conditions.isShowPaywallBeforeCreditCheck,
            showOnlyToNewUsers = conditions.isShowOnlyToNewUsers
        )

        /**
         * A missing payload, shared subscription or master user gives null for that field. None of
         * them is replaced with a default object.
         */
        fun membershipInviteToEntity(invite: MembershipInviteModel) =
            MembershipInviteEntity(
                uuid = invite.uuid,
                status = invite.status,
                planId = invite.planId,
                payload = MembershipInviteEntity.Payload(
                    sharedSubscription = invite.payload?.sharedSubscription?.let(MembershipAdapter::sharedMembershipToEntity),
                    masterUser = invite.payload?.masterUser?.let {
                        UserMembershipEntity.MasterUser(
                            updatedAt = it.updatedAt,
                            serialId = it.serialId,
                            userId = it.userId,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            email = it.email,
                            countryId = it.countryId
                        )
                    }
                )
            )
    }
}

package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

@Deprecated(
    "This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper]." +
        "please create a mapper for new mappings."
)
object ObjectTypeAdapters {

    // Turns membership plan groups and plan sets into database entities.
    object MembershipAdapter {
        fun membershipPlanGroupToEntity(planGroup: MembershipPlanGroup): MembershipPlanGroupEntity {
            val benefits = arrayListOf<MembershipPlanGroupEntity.Benefit>()
            // A missing payload, v2 block or benefits list leaves the benefits empty. Otherwise
            // source order is kept.
            planGroup.payload?.v2?.benefits?.forEach {
                benefits.add(
                    MembershipPlanGroupEntity.Benefit(
                        icon = it.icon,
                        title = it.title,
                        description = it.description
                    )
                )
            }
            // Absent payload fields get fixed defaults: false, an empty string, an empty plan id
            // list, a minimum credit pack size of 0 and a maximum of 100000.
            return MembershipPlanGroupEntity(
                planGroupId = planGroup.planGroupId,
                handle = planGroup.handle,
                plansIds = planGroup.plansIds ?: arrayListOf(),
                payload = MembershipPlanGroupEntity.Payload(
                    isFreeTrialFlow = planGroup.payload?.isFreeTrialFlow ?: false,
                    defaultPlanId = planGroup.payload?.defaultPlanId ?: "",
                    payloadV2 = MembershipPlanGroupEntity.PayloadV2(
                        titleKey = planGroup.payload?.v2?.titleKey ?: "",
                        subtitleKey = planGroup.payload?.v2?.subtitleKey ?: "",
                        planHeaderKey = planGroup.payload?.v2?.planHeaderKey ?: "",
                        termsContentKey = planGroup.payload?.v2?.termsContentKey ?: "",
                        ctaKey = planGroup.payload?.v2?.ctaKey ?: "",
                        benefits = benefits
                    ),
                    cancellationMaxCreditPackSize = planGroup.payload?.cancellationMaxCreditPackSize ?: 100000,
                    cancellationMinCreditPackSize = planGroup.payload?.cancellationMinCreditPackSize ?: 0
                ),
                priority = planGroup.priority,
                isFreeTrialGroup = planGroup.isFreeTrialGroup
            )
        }

        fun membershipPlanSetToEntity(planSet: PlanSetModel): MembershipPlanSetEntity {
            val payload = MembershipPlanSetEntity.Payload(
                isActive = planSet.planSetPayload?.isActive ?: false,
                defaultPlanId = planSet.planSetPayload?.defaultPlanId ?: "",
                subscriptionBenefits = fromObjectTo(planSet.planSetPayload?.subscriptionBenefits ?: arrayListOf()),
                faqQuestions = fromObjectTo(planSet.planSetPayload?.faqQuestions ?: arrayListOf()),
                isFamilyPlan = planSet.planSetPayload?.isFamilyPlan ?: false
            )
            // The entity's defaultPlanId stays null when the payload lacks one, while the payload
            // copy above falls back to an empty string.
            val entity = MembershipPlanSetEntity(
                planSetId = planSet.planSetId,
                planSetHandle = planSet.planSetHandle,
                planIds = planSet.planIds,
                defaultPlanId = planSet.planSetPayload?.defaultPlanId,
                planSetPayload = payload,
                isActive = planSet.active
            )
            // Null and empty plan lists both become a new empty list, so fromObjectTo only ever
            // receives a non-empty list.
            entity.membershipPlanEntities = if (planSet.plans.isNullOrEmpty()) {
                arrayListOf()
            } else {
                fromObjectTo(planSet.plans)
            }
            // Without a default plan, defaultMembershipPlanEntity is not assigned here.
            planSet.defaultPlan?.let {
                entity.defaultMembershipPlanEntity = membershipPlanToEntity(it)
            }

            return entity
        }
    }

}

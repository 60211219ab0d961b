/*
 * Builds the trial paywall data as one reactive result. It loads the trial plan group, then that
 * group's default plan, then the plan set that plan schedules, and fills each plan in the set with
 * its paywall components. If any step along that chain finds nothing, the result is NonEligible
 * rather than an error. The plan and plan set entities are changed in place before being wrapped
 * in TrialData.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class GetTrialPaywallDataUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<GetTrialPaywallDataUseCase.Result> {

    override fun getAction(): Single<Result> = subscriptionRepository.getTrialPlanGroup()
        .flatMap { trialPlanGroup: OptionalResult<MembershipPlanGroupEntity> ->
            if (trialPlanGroup.isPresent) {
                // The group's default plan is looked up, and its optional result goes to
                // getScheduledPlanSet, which decides eligibility.
                subscriptionRepository.getMembershipPlanByUuid(trialPlanGroup.get().getDefaultPlanUuid())
                    .flatMap { trialPlan -> getScheduledPlanSet(trialPlan) }
            } else {
                Single.just(Result.NonEligible)
            }
        }

    // Only components flagged to be shown in the paywall are kept
    internal fun getMembershipComponents(plan: MembershipPlanEntity): Single<List<MembershipComponentEntity>> {
        // A null component list is treated as empty. A component with a null payload is dropped,
        // since null == true is false.
        return subscriptionRepository.getMembershipComponentsByUuids(plan.components ?: emptyList()).map {
            it.filter { component: MembershipComponentEntity ->
                component.payload?.showInPaywall == true
            }
        }
    }

    // Attaches the plans (with their components) and the default plan to the plan set
    private fun getPlanSetData(
        planSet: OptionalResult<MembershipPlanSetEntity>
    ): Single<OptionalResult<MembershipPlanSetEntity>> {
        return if (planSet.isPresent) {
            // A null planUuids list becomes an empty request, so no plans are merged.
            subscriptionRepository.getMembershipPlansByUuids(planSet.get().planUuids ?: emptyList()).flatMap { plans ->
                Flowable.fromIterable(plans).flatMapSingle { plan ->
                    getMembershipComponents(plan).map { components ->
                        plan.componentsList = components
                        plan
                    }
                }.toList().map { mergedPlans: List<MembershipPlanEntity> ->
                    planSet.get().membershipPlanEntities = mergedPlans
                    // Falls back to the first merged plan when no plan matches defaultPlanUuid.
                    // With no plans at all, first() throws NoSuchElementException, so the Single
                    // fails.
                    planSet.get().defaultMembershipPlanEntity =
                        mergedPlans.firstOrNull { it.uuid == planSet.get().defaultPlanUuid } ?: mergedPlans.first()
                    planSet
                }
            }
        } else {
            // An absent plan set passes through unchanged, so the caller's map yields NonEligible.
            Single.just(planSet)
        }
    }

    internal fun getScheduledPlanSet(trialPlan: OptionalResult<MembershipPlanEntity>): Single<Result> {
        return if (trialPlan.isPresent) {
            // A null scheduledPlanSetUuid becomes an empty string, so null and empty both end in
            // NonEligible below.
            val scheduledUuid: String = trialPlan.orNull()?.scheduledPlanSetUuid.orEmpty()
            if (scheduledUuid.isEmpty()) {
                Single.just(Result.NonEligible)
            } else {
                subscriptionRepository.getMembershipPlanSetByUuid(scheduledUuid)
                    .flatMap { planSet: OptionalResult<MembershipPlanSetEntity> ->
                        getPlanSetData(planSet)
                    }.map { planSet: OptionalResult<MembershipPlanSetEntity> ->
                        if (trialPlan.isPresent && planSet.isPresent) {
                            Result.TrialData(trialPlan.get(), planSet.get())
                        } else {
                            Result.NonEligible
                        }
                    }
            }
        } else {
            Single.just(Result.NonEligible)
        }
    }

    /**
     * NonEligible covers every missing lookup. TrialData carries the trial plan and its plan set
     * with plans, components and default plan already attached.
     */
    sealed class Result {
        object NonEligible : Result()
        data class TrialData(
            val trialPlan: MembershipPlanEntity,
            val trialPlanSet: MembershipPlanSetEntity
        ) : Result()

    }
}

/*
 * Builds the unlimited-membership paywall as one Rx result. It reads whether the annual offer is
 * enabled, loads the "UNLIMITED" plan set, and returns NonEligible when that set is absent.
 * Otherwise it maps the set's plans to UI models and pairs them with a title and benefits. Those
 * come either from a feature-flag experiment config or from the plan set through the attributes
 * mapper. The mapper's GC flag is written on every call, so it is state shared by all callers of
 * this instance.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.database.entities.FreeTrialBenefit
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.mapper.membership.DbMembershipBenefitsToUnlimitedUiDataMapper
import com.jalmevel.android.repositories.mapper.membership.DbMembershipPlanToUnlimitedUiDataMapper
import com.jalmevel.android.repositories.mapper.membership.MembershipBenefitsToUnlimitedUiDataMapper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.toReadableTime
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class GetUnlimitedPaywallDataUseCase @Inject constructor(
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val planMapper: DbMembershipPlanToUnlimitedUiDataMapper,
    private val attributesMapper: DbMembershipBenefitsToUnlimitedUiDataMapper,
    private val splitBenefitsMapper: MembershipBenefitsToUnlimitedUiDataMapper,
) : ReactiveUseCase.SingleUseCase<GetUnlimitedPaywallDataUseCase.Params, GetUnlimitedPaywallDataUseCase.Result> {

    data class Params(
        val isGcFlow: Boolean = false
    )

    sealed class Result {
        data class PaywallData(
            val title: String,
            val benefits: List<PlanAttributes> = mutableListOf(),
            val plans: List<UnlimitedPlanUiData> = mutableListOf()
        ) : Result()

        object NonEligible : Result()
    }

    override fun getAction(params: Params): Single<Result> {
        // Must be set before getCopy runs, because attributesMapper.map reads this flag in the
        // non-experiment branch.
        attributesMapper.isGcFlow = params.isGcFlow
        // runBlocking blocks the calling thread until the suspend check returns. The flag is read
        // once when getAction is called, not again on each subscription to the returned Single.
        return runBlocking { subscriptionRepositoryRefactored.isPaywallAnnualOfferEnabled() }.let { isAnnualOffer ->

            subscriptionRepositoryRefactored.getMembershipPlanSetByHandle("UNLIMITED")
                .flatMap<Result> { planSet ->
                    if (planSet.isPresent) {
                        // getCopy runs synchronously inside flatMap and may itself block on the
                        // feature-flag lookup.
                        val (title, benefits) = getCopy(params, planSet.get())
                        // A null planUuids list becomes an empty list, so the plan query still
                        // runs.
                        subscriptionRepositoryRefactored.getMembershipPlanByUuids(planSet.get().planUuids ?: emptyList())
                            .map { membershipPlans ->
                                planMapper.mapList(membershipPlans).onEach {
                                    // Only the default plan is marked popular and selected.
                                    // checkOfferTimer later relies on isPopular to pick the plan
                                    // it removes.
                                    if (it.uuid == planSet.get().defaultPlanUuid) {
                                        if (isAnnualOffer) {
                                            it.offerRemainingTime = getRemainingTime()
                                        }
                                        it.isPopular = true
                                        it.isSelected = true
                                    }
                                }
                            }
                            .map {
                                Result.PaywallData(
                                    title,
                                    benefits,
                                    if (isAnnualOffer) {
                                        // For example, with plans [monthly, annual(popular)] and
                                        // an expired offer, the annual plan is removed. The single
                                        // remaining monthly plan is then selected before the list
                                        // is reversed.
                                        val updatedPlans = checkOfferTimer(it.toMutableList())
                                        // shows the plans in reverse order
                                        updatedPlans.asReversed()
                                    } else {
                                        it.toMutableList()
                                    }
                                )
                            }
                    } else {
                        Single.just(Result.NonEligible)
                    }
                }
        }
    }

    /**
     * Returns a Pair of a translated title and a benefits list.
     */
    private fun getCopy(params: Params, planSet: MembershipPlanSetEntity) = runBlocking {
        FeatureFlagWrapperFactory.getWrapper().getBoolVariantWithConfig(
            FeatureFlags.ExperimentUnlimitedPaywallCopy.key,
            FeatureFlags.ExperimentUnlimitedPaywallCopy.default,
            FeatureFlags.ExperimentUnlimitedPaywallCopy.type
        )
    }.let { experiment ->
        if (experiment.first) {
            // A missing or non-string title becomes translate(""). A missing or mistyped benefits
            // entry becomes an empty list. Each benefit field falls back the same way.
            translate(experiment.second?.get("title") as? String ?: "") to (experiment.second?.get("subscriptionBenefits") as? MutableList<Map<*, *>>
                ?: mutableListOf()).map {
                FreeTrialBenefit(
                    benefitIcon = translate(it["benefitIcon"] as? String ?: ""),
                    benefitTitle = translate(it["benefitTitle"] as? String ?: ""),
                    benefitDescription = translate(it["benefitDescription"] as? String ?: "")
                )
            }.let { benefits ->
                try {
                    // If the split mapper throws, the title is still kept and the benefits list is
                    // empty.
                    splitBenefitsMapper.mapList(benefits)
                } catch (e: Exception) {
                    Timber.d("Debugging exception: ${e.localizedMessage}")
                    emptyList()
                }
            }.toMutableList()
        } else {
            (if (params.isGcFlow) translate("unlimited_plan_title_gc") else translate("unlimited_plan_title")).let {
                // The non-experiment branch takes its benefits from the plan set, mapped with the
                // GC flag set in getAction.
                it to attributesMapper.map(planSet)
            }
        }
    }

    private fun checkOfferTimer(plans: MutableList<UnlimitedPlanUiData>): MutableList<UnlimitedPlanUiData> {
        val unlimitedAnnualOfferTimeSeen = subscriptionRepositoryRefactored.getUnlimitedAnnualOfferTimeSeen()
        // A stored value of 0 returns the list unchanged. This early return also skips the
        // single-plan selection step below.
        if (unlimitedAnnualOfferTimeSeen == 0L) {
            return plans
        } else {
            // abs makes a stored time that lies in the future count by its distance from now as
            // well.
            val timeDifference =
                abs(System.currentTimeMillis() - unlimitedAnnualOfferTimeSeen)
            // the offer plan is dropped once 49 hours have passed since it was first seen
            if (timeDifference > 176400000L) {
                // Only the first popular plan is removed. If no plan is popular, the list stays as
                // it is.
                val popularIndex = plans.indexOfFirst { it.isPopular }
                if (popularIndex >= 0) {
                    plans.removeAt(popularIndex)
                }
            }
        }

        // Forces a selection when just one plan is left, for example after the popular plan has
        // been removed.
        if (plans.size == 1) {
            plans.first().isSelected = true
        }
        return plans
    }

    private fun getRemainingTime(): String {
        // The repository supplies the remaining offer time, and toReadableTime formats it into the
        // label shown on the default plan.
        return subscriptionRepositoryRefactored.getUnlimitedAnnualOfferTimeRemaining().toReadableTime()
    }
}

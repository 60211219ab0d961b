/*
 * Decides whether a non-member sees the free-trial paywall and picks its options by order type.
 * getAction checks the product-flow paywall flag unless the call comes from checkout, then loads
 * the current order and the first membership value. For non-members it zips trial eligibility, the
 * credit upsell experiment and unlimited eligibility into one boolean, then maps true to postcard
 * or greeting card options.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.membership.UnlimitedMembershipEligibilityUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class StartTrialPaywallUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val experimentsRepository: ExperimentsRepository,
    private val unlimitedMembershipEligibilityUseCase: UnlimitedMembershipEligibilityUseCase
) : ReactiveUseCase.SingleUseCase<StartTrialPaywallUseCase.Params, StartTrialPaywallUseCase.Result> {

    /**
     * NoPaywall covers a disabled flow, members, and non-members who fail the eligibility check;
     * DefaultPaywall carries the options to open the paywall with.
     */
    sealed class Result {
        object NoPaywall : Result()
        data class DefaultPaywall(val options: FreeTrialPaywallActivityOptions) : Result()
    }

    /**
     * isFromCheckout skips the disabled-flow gate; bypassExperiment lets trial-eligible users
     * through even when the credit upsell experiment is on.
     */
    data class Params(
        val bypassExperiment: Boolean = false,
        val isFromCheckout: Boolean = false
    )

    /**
     * runBlocking waits for the suspend flag on the calling thread while the Single is built, so
     * this gate is read at call time rather than at subscription.
     */
    override fun getAction(params: Params): Single<Result> =
        if (!runBlocking { subscriptionRepositoryRefactored.isProductFlowPaywallEnabled() } && !params.isFromCheckout) {
            Single.just(Result.NoPaywall)
        } else {
            orderRepositoryRefactored.currentOrder.toSingle()
                .flatMap { order ->
                    subscriptionRepository.isMember.first(false)
                        .flatMap { isMember ->
                            if (isMember) {
                                Single.just(Result.NoPaywall)
                            } else {
                                // Traced: unlimited-eligible users always get true; otherwise a
                                // trial-eligible user gets true with the experiment off, and with
                                // it on only when bypassExperiment is set.
                                Single.zip(
                                    subscriptionRepository.checkIfUserIsEligibleForFreeTrial(
                                        true
                                    ),
                                    experimentsRepository.getCreditUpsellExperiment(),
                                    unlimitedMembershipEligibilityUseCase.getAction()
                                ) { eligibleForTrial, creditUpsellTest, unlimitedEligible ->
                                    if (unlimitedEligible) true // Always true for Unlimited Eligible users
                                    else eligibleForTrial && (params.bypassExperiment || !creditUpsellTest)
                                }
                                    .map { showFreeTrialPaywall ->
                                        if (showFreeTrialPaywall) {
                                            // Both option sets are copied with the
                                            // new-and-free-trial-user flag forced on.
                                            Result.DefaultPaywall(
                                                options = if (order.isPostcardOrder()) {
                                                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                                                        isNewAndFreeTrialUser = true
                                                    )
                                                } else if (order.isGreetingCardOrder()) {
                                                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsGC.copy(
                                                        isNewAndFreeTrialUser = true
                                                    )
                                                } else {
                                                    // Orders that are neither postcard nor greeting card
                                                    // throw inside map, so the Single fails with an
                                                    // IllegalStateException rather than emitting
                                                    // NoPaywall.
                                                    error("Product not yet supported")
                                                }
                                            )
                                        } else {
                                            Result.NoPaywall
                                        }
                                    }
                            }
                        }
            }
        }
}

/*
 * Turns a stored failed membership payment into a UI decision on a repeating timer. Each tick
 * reads shared repository state, passes only while a plan id is present, and maps to a full-screen
 * failure or None. The stream never completes on its own.
 */
package com.jalmevel.android.use_cases.payments

import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MembershipPaymentFailureUIUseCase @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val experimentsRepository: ExperimentsRepository,
    val accountRepository: AccountRepository,
    val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : ReactiveUseCase.FlowableNoParamUseCase<CustomOptional<PaymentFailureUi>> {

    // Polls every 30 seconds for a failed membership payment with a plan id
    override fun getAction(): Flowable<CustomOptional<PaymentFailureUi>> {
        // The first tick fires at once (zero delay); Flowable.interval runs on the computation
        // scheduler by default.
        return Flowable.interval(0, 30, TimeUnit.SECONDS)
            .filter {
                subscriptionRepository.failedMembershipPayment?.planId?.isNotBlank() == true
            }
            .throttleFirst(5, TimeUnit.SECONDS)
            .map {
                // Re-read rather than reused from the filter, so it may be null if cleared in
                // between, which yields None.
                val failedMembershipPayment = subscriptionRepository.failedMembershipPayment
                // After the full screen was shown, later qualifying ticks still emit None instead
                // of being dropped.
                if (subscriptionRepository.getMembershipPaymentFailFullScreenWasShown().not() && failedMembershipPayment != null) {
                    PaymentFailureUi.FullScreen(failedMembershipPayment)
                } else {
                    PaymentFailureUi.None
                }
            }
            .map { CustomOptional.of(it) }
    }
}

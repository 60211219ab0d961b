/*
 * Given a full-screen payment failure, fetches the membership-tab credits and then re-emits that
 * same failure. The failure therefore passes on only after the fetch succeeds, and a fetch error
 * propagates instead.
 */
package com.jalmevel.android.ui.main

import com.jalmevel.android.use_cases.payments.PaymentFailureUi
import io.reactivex.SingleSource

internal class MainViewModelSubscribeToMembershipPaymentFailureS3(
    private val viewModel: MainViewModel
) : Function1<PaymentFailureUi.FullScreen, SingleSource<out PaymentFailureUi.FullScreen>> {
    override fun invoke(fullScreen: PaymentFailureUi.FullScreen): SingleSource<out PaymentFailureUi.FullScreen> {
        return viewModel.accountRepository.getMembershipTabCredits()
            .map(MainViewModelSubscribeToMembershipPaymentFailureS31(fullScreen))
    }
}

/*
 * Switches from a Unit trigger to the last-subscription stream. Each Optional subscription goes to
 * S41, which derives the membership flags on the view model.
 */
package com.jalmevel.android.ui.main

import org.reactivestreams.Publisher

internal class MainViewModelSubscribeToMainScreenTypeS4(
    private val viewModel: MainViewModel
) : Function1<Unit, Publisher<out Unit>> {
    override fun invoke(it: Unit): Publisher<out Unit> {
        val lastSubscriptionStream = viewModel.subscriptionRepository.lastSubscriptionStream
        return lastSubscriptionStream.map(MainViewModelSubscribeToMainScreenTypeS41(viewModel))
    }
}

/*
 * Reads hasLegderActivity from the subscription repository on each Unit trigger and stores it as
 * nonMemberViewState through S51.
 */
package com.jalmevel.android.ui.main

import io.reactivex.Single
import io.reactivex.SingleSource

internal class MainViewModelSubscribeToMainScreenTypeS5(
    private val viewModel: MainViewModel
) : Function1<Unit, SingleSource<out Unit>> {
    override fun invoke(it: Unit): SingleSource<out Unit> {
        // Single.just reads the flag when invoke runs, not when the Single is subscribed.
        return Single.just(viewModel.subscriptionRepository.hasLegderActivity)
            .map(MainViewModelSubscribeToMainScreenTypeS51(viewModel))
    }
}

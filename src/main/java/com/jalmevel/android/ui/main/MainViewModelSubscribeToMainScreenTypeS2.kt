/*
 * Maps each Boolean emission to a free-trial eligibility check; the Boolean itself is ignored, and
 * the check's result is passed through the S21 mapper.
 */
package com.jalmevel.android.ui.main

import io.reactivex.SingleSource

internal class MainViewModelSubscribeToMainScreenTypeS2(
    private val viewModel: MainViewModel
) : Function1<Boolean, SingleSource<out Unit>> {
    override fun invoke(it: Boolean): SingleSource<out Unit> {
        return viewModel.subscriptionRepository.checkIfUserIsEligibleForFreeTrial()
            .map(MainViewModelSubscribeToMainScreenTypeS21(viewModel)::invoke)
    }
}

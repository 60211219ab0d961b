/*
 * Switches from a Unit trigger to the repository's user-credits stream, so that each credit count
 * is stored on the view model as it arrives.
 */
package com.jalmevel.android.ui.main

import org.reactivestreams.Publisher

internal class MainViewModelSubscribeToMainScreenTypeS3(
    private val viewModel: MainViewModel
) : Function1<Unit, Publisher<out Unit>> {
    override fun invoke(it: Unit): Publisher<out Unit> {
        val userCreditsStream = viewModel.creditsRepository.getUserCreditsStream()
        // Each emitted Int becomes Unit, so downstream sees only that an update happened.
        return userCreditsStream.map(MainViewModelSubscribeToMainScreenTypeS31(viewModel))
    }
}

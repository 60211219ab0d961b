/*
 * Writes each credit count into viewModel.userCredits and returns Unit.
 */
package com.jalmevel.android.ui.main

internal class MainViewModelSubscribeToMainScreenTypeS31(
    private val viewModel: MainViewModel
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        viewModel.userCredits = it
    }
}

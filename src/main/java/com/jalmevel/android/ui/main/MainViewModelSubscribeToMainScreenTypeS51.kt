/*
 * Copies the Boolean into viewModel.nonMemberViewState and returns Unit.
 */
package com.jalmevel.android.ui.main

internal class MainViewModelSubscribeToMainScreenTypeS51(
    private val viewModel: MainViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.nonMemberViewState = it
    }
}

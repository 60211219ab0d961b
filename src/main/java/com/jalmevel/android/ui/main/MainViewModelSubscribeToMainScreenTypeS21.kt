/*
 * Writes each Boolean it receives into the view model's freeTrialViewState, replacing the earlier
 * value, and returns Unit.
 */
package com.jalmevel.android.ui.main

import kotlin.jvm.functions.Function1

internal class MainViewModelSubscribeToMainScreenTypeS21(private val viewModel: MainViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.freeTrialViewState = it
    }
}

package com.jalmevel.android.ui.main

internal class MainViewModelSubscribeToMainScreenTypeS21(
    private val viewModel: MainViewModel
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // Overwrites any earlier value; the last emission wins.
        viewModel.userCredits = it
    }
}

/*
 * No-argument callback whose only action is calling the view model's signIn.
 */
package com.jalmevel.android.ui.onboarding

internal class OnBoardingViewModelOnSignInClicked11(
    private val viewModel: OnBoardingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.signIn()
    }
}

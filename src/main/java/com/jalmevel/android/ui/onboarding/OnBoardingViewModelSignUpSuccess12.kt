/*
 * Stores the SignUpSuccessData given at construction and hands that same object to mSignUpSuccess
 * on invoke.
 */
package com.jalmevel.android.ui.onboarding

internal class OnBoardingViewModelSignUpSuccess12(
    private val viewModel: OnBoardingViewModel,
    private val data: OnBoardingViewModel.SignUpSuccessData
) : () -> Unit {
    override fun invoke() {
        viewModel.mSignUpSuccess.call(data)
    }
}

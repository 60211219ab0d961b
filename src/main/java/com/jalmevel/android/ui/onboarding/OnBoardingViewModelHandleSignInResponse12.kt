/*
 * No-argument callback: fires the view model's mSignInSuccess, then calls mShowLoading with false.
 */
package com.jalmevel.android.ui.onboarding

internal class OnBoardingViewModelHandleSignInResponse12(
    private val viewModel: OnBoardingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mSignInSuccess.call()
        viewModel.mShowLoading.call(false)
    }
}

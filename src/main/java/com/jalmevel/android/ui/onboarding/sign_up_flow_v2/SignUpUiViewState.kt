/*
 * Next-button states per sign-up step; the password fragment reacts only to
 * EnableSignUpPasswordButton.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2

sealed class SignUpUiViewState {
    data class EnableSignUpEmailButton(val enable: Boolean) : SignUpUiViewState()
    data class EnableSignUpPasswordButton(val enable: Boolean) : SignUpUiViewState()
    data class EnableSignUpNameButton(val enable: Boolean) : SignUpUiViewState()
}

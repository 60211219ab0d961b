/*
 * A sealed set of sign-up events: a loading toggle and email-step outcomes, so a when over them
 * can be exhaustive.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2

sealed class SignUpUiAction {
    data class ShowLoading(val show: Boolean) : SignUpUiAction()
    object ShowEmailInvalid : SignUpUiAction()
    object SignUpEmailContinue : SignUpUiAction()
    object SignUpEmailContinueToCountry : SignUpUiAction()
    object SignUpEmailExists : SignUpUiAction()
}

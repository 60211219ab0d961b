/*
 * Defines a closed set of onboarding and account alert dialogs. Each one is a CtaDialogsBase
 * subclass whose init block fills in its text and a single OK button from string resources.
 * Callers build a dialog with a Context and an optional click callback. The text is looked up
 * once, at construction, so the Context's resources at that moment decide the wording. Each
 * callback goes to setPositiveButton unchanged, including null.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase

/**
 * Because the class is sealed, its subclasses are fixed here, so a `when` over an
 * OnBoardingFlowDialogs value can be exhaustive without an else branch.
 */
sealed class OnBoardingFlowDialogs {

    /**
     * Sets only a message and the OK button, with no title call, unlike the other dialogs here.
     */
    class SignInForgotPasswordDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogMessage(with(context) {
                resources.getString(R.string.sign_in_account_forgot_pass_caption)
            })

            setPositiveButton(
                context.resources.getString(R.string.base_ok),
                positiveButtonClicked
            )
        }
    }

    /**
     * Pairs the shared server-error title with the wrong-mail caption.
     */
    class SignInForgotPasswordErrorDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.sign_in_account_wrong_mail_caption))

            setPositiveButton(
                context.resources.getString(R.string.base_ok),
                positiveButtonClicked
            )
        }
    }

    /**
     * positiveButtonClicked has a default but comes before the required signupState, so a caller
     * that leaves out the callback must pass signupState by name.
     */
    class SignInInvalidSocialAccountDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        signupState: SignUpUseCase.SignUpState
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(
                R.string.sign_in_account_invalid_social_account_title
            ))

            // Only REGISTER_WITH_GOOGLE picks the Google caption. Every other SignUpState falls
            // through to the general social-account caption.
            val errorDetailString = when (signupState) {
                SignUpUseCase.SignUpState.REGISTER_WITH_GOOGLE ->
                    context.resources.getString(R.string.sign_in_account_invalid_google_account_caption)
                else ->
                    context.resources.getString(R.string.sign_in_account_invalid_social_account_caption)
            }
            setDialogMessage(errorDetailString)

            setPositiveButton(
                context.resources.getString(R.string.base_ok),
                positiveButtonClicked
            )
        }
    }

    class SignInGenericErrorDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {

        init {
            setDialogTitle(with(context) {
                resources.getString(R.string.sign_up_account_server_error_title)
            })
            setDialogMessage(with(context) {
                resources.getString(R.string.sign_up_account_server_error_message)
            })

            setPositiveButton(
                context.resources.getString(R.string.base_ok),
                positiveButtonClicked
            )
        }
    }

    /**
     * The title comes from password_updated_title and the message from account_updated.
     */
    class ChangeCountrySuccessDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {

        init {
            setDialogTitle(with(context) {
                resources.getString(R.string.password_updated_title)
            })
            setDialogMessage(with(context) {
                resources.getString(R.string.account_updated)
            })

            setPositiveButton(
                context.resources.getString(R.string.base_ok),
                positiveButtonClicked
            )
        }
    }

    /**
     * Uses the same title as SignInGenericErrorDialog but shows the something_went_wrong message
     * instead of the server-error message.
     */
    class CountryChangeServerError(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {

        init {
            setDialogTitle(with(context) {
                resources.getString(R.string.sign_up_account_server_error_title)
            })
            setDialogMessage(with(context) {
                resources.getString(R.string.something_went_wrong)
            })

            setPositiveButton(
                context.resources.getString(R.string.base_ok),
                positiveButtonClicked
            )
        }
    }
}

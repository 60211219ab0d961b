/*
 * Validates sign-in input and, if it passes, signs in through the account repository, then maps
 * the outcome to a SignInState. getAction checks in order that the email is present, that it is
 * valid, and that a password is present for email sign-in. Any failed check returns an error state
 * at once, with no network call. Otherwise the repository's response is flat-mapped through
 * checkSignInResponse. A successful result is saved and reported to analytics before SUCCESS is
 * emitted. The same enum serves as the requested mode in SignInParams and as the result.
 */
package com.jalmevel.android.use_cases.on_boarding

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.kotlin.isEmailValid

import io.reactivex.Single

import javax.inject.Inject

class SignInUseCase @Inject constructor(
    val accountRepository: AccountRepository,
    val analyticsRepository: AnalyticsRepository
) : ReactiveUseCase.SingleUseCase<SignInParams, SignInUseCase.SignInState> {

    enum class SignInState {
        EMAIL_SIGN_IN, SOCIAL_SIGN_IN, SUCCESS, ERROR_EMPTY_EMAIL, ERROR_INVALID_EMAIL, ERROR_UNKNOWN_EMAIL, ERROR_EMPTY_PASSWORD, ERROR_PASSWORD_INCORRECT, ERROR_WRONG_SOCIAL_ACCOUNT, ERROR_GENERIC
    }

    private fun checkSignInResponse(response: Data<UserSignUpResponse>) =
        when {
            // A present result is checked before any error code, so it takes precedence; saving
            // and the analytics event happen as side effects before SUCCESS is emitted.
            response.dataResult != null -> {
                accountRepository.saveUserDetails(response.dataResult!!)
                analyticsRepository.sendSignInEvent(response.dataResult!!.user, true)
                Single.just(SignInState.SUCCESS)
            }
            // 2101: incorrect password
            response.dataError?.errorCode == 2101 -> {
                Single.just(SignInState.ERROR_PASSWORD_INCORRECT)
            }
            // 2102: account is linked to a different social login
            response.dataError?.errorCode == 2102 -> {
                Single.just(SignInState.ERROR_WRONG_SOCIAL_ACCOUNT)
            }
            else -> {
                // Other error codes, or a response with neither result nor error, end up here.
                Single.just(SignInState.ERROR_GENERIC)
            }
        }

    override fun getAction(params: SignInParams): Single<SignInState> {
        return when {
            // Emptiness is checked before format, so a missing email reports ERROR_EMPTY_EMAIL
            // rather than ERROR_INVALID_EMAIL.
            params.accountData.email.isNullOrEmpty() -> {
                Single.just(SignInState.ERROR_EMPTY_EMAIL)
            }
            !params.accountData.email.isEmailValid() -> {
                Single.just(SignInState.ERROR_INVALID_EMAIL)
            }
            // A password is required only for email sign-in; social sign-in passes with an empty
            // password.
            params.accountData.password.isNullOrEmpty() && params.state == SignInState.EMAIL_SIGN_IN -> {
                Single.just(SignInState.ERROR_EMPTY_PASSWORD)
            }
            else -> {
                when (params.state) {
                    SignInState.EMAIL_SIGN_IN,
                    SignInState.SOCIAL_SIGN_IN -> {
                        accountRepository
                            .signIn(params.accountData)
                            .flatMap { response ->
                                checkSignInResponse(response)
                            }
                    }
                    else -> {
                        // A result-type state passed as the request mode gets ERROR_GENERIC
                        // without contacting the repository.
                        Single.just(SignInState.ERROR_GENERIC)
                    }
                }
            }
        }
    }
}

/*
 * Input for SignInUseCase: the account data plus the sign-in mode, which defaults to email
 * sign-in.
 */
package com.jalmevel.android.use_cases.on_boarding

import com.jalmevel.android.objecttypes.account.AccountData

data class SignInParams(
    val state: SignInUseCase.SignInState = SignInUseCase.SignInState.EMAIL_SIGN_IN,
    val accountData: AccountData
)

/*
 * Input for SignUpUseCase: account data plus a sign-up state, which defaults to REGISTER_EMAIL.
 */
package com.jalmevel.android.use_cases.on_boarding

import com.jalmevel.android.objecttypes.account.AccountData

data class SignUpParams(
    val state: SignUpUseCase.SignUpState = SignUpUseCase.SignUpState.REGISTER_EMAIL,
    val accountData: AccountData
)

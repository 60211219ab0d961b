/*
 * Finds out whether an account already exists for the given sign-in data and which platform
 * created it. A Facebook user with a non-empty socialId is looked up by social id; everyone else
 * is looked up by email. If the social lookup finds nothing and an email is present, getAction
 * calls itself once with the socialId cleared, which switches it to the email lookup. If a lookup
 * returns code 2001, the result is USER_DOES_NOT_EXIST; otherwise socialPlatform picks the state.
 */
package com.jalmevel.android.use_cases.on_boarding

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class SocialAuthUseCase @Inject constructor(
    val accountRepository: AccountRepository,
) : ReactiveUseCase.SingleUseCase<AccountData, SocialAuthUseCase.SocialAuthState> {

    enum class SocialAuthState {
        USER_DOES_NOT_EXIST,
        INVALID_SOCIAL_DATA,
        GOOGLE_ACCOUNT_EXISTS,
        FACEBOOK_ACCOUNT_EXISTS,
        UNSUPPORTED_SOCIAL_ACCOUNT_EXISTS,
        EMAIL_ACCOUNT_EXISTS,
    }

    override fun getAction(params: AccountData): Single<SocialAuthState> {
        // Google sign-ins never take the social-id path; they are always looked up by email.
        val facebookSocialAuthValid = params.isFacebookSocial && !params.socialId.isNullOrEmpty()
        val observable =
            if (facebookSocialAuthValid)
                accountRepository.getUserAuthForSocial(params.socialId!!)
            else
                accountRepository.getUserAuthForEmail(params.email)
        return observable.flatMap { response ->
            // Error code 2001: no user found; retry by email when the social id is unknown
            if (response is Data.Error
                && response.error.errorCode == 2001
                && facebookSocialAuthValid
                && params.email.isNotEmpty()
            ) {
                // With socialId set to "", facebookSocialAuthValid becomes false in the nested
                // call, so the recursion stops after one level.
                getAction(params.copy(socialId = ""))
            } else if (response is Data.Error && response.error.errorCode == 2001) {
                Single.just(SocialAuthState.USER_DOES_NOT_EXIST)
            } else {
                // A Data.Error with any code other than 2001 gives "", which maps to
                // EMAIL_ACCOUNT_EXISTS.
                val socialPlatform =
                    (response as? Data.Success)?.dataResult?.socialPlatform ?: ""
                when {
                    socialPlatform == "google" -> {
                        Single.just(SocialAuthState.GOOGLE_ACCOUNT_EXISTS)
                    }
                    socialPlatform == "facebook" -> {
                        Single.just(SocialAuthState.FACEBOOK_ACCOUNT_EXISTS)
                    }
                    // Any other non-blank platform string lands here.
                    socialPlatform.isNotBlank() -> {
                        Single.just(SocialAuthState.UNSUPPORTED_SOCIAL_ACCOUNT_EXISTS)
                    }
                    else -> {
                        Single.just(SocialAuthState.EMAIL_ACCOUNT_EXISTS)
                    }
                }
            }
        }
    }
}

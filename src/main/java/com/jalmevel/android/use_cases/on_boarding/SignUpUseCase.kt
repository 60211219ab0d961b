/*
 * Turns one onboarding step, picked by params.state, into a single result state. The email step
 * checks the password locally, then looks the email up. Country, Facebook and Google steps call
 * signUp and pass its result through completeSignUpProcess. That method saves the returned user
 * and sends analytics, updates permissions, reads the first subscriptions emission, and then picks
 * a plain or trial success state from free-trial eligibility. Any other input state maps to
 * ERROR_GENERIC.
 */
package com.jalmevel.android.use_cases.on_boarding

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.onboarding.OnBoardingAnalyticsInteractor
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.kotlin.isPasswordValid
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class SignUpUseCase @Inject constructor(
    val accountRepository: AccountRepository,
    val accountRepositoryRefactored: AccountRepositoryRefactored,
    val analyticsRepository: AnalyticsRepository,
    val promotionsRepository: PromotionsRepository,
    val creditsRepository: CreditsRepository,
    val subscriptionRepository: SubscriptionRepository,
    val experimentsRepository: ExperimentsRepository,
    val promotionAnalyticsInteractor: PromotionAnalyticsInteractor,
    val onBoardingAnalyticsInteractor: OnBoardingAnalyticsInteractor,
) : ReactiveUseCase.SingleUseCase<SignUpParams, SignUpUseCase.SignUpState> {

    /**
     * The REGISTER_* values are used as input steps; SUCCESS_* and ERROR_* values are only
     * returned as results.
     */
    enum class SignUpState {
        REGISTER_EMAIL,
        REGISTER_COUNTRY,
        REGISTER_WITH_FACEBOOK,
        REGISTER_WITH_GOOGLE,
        SUCCESS_REGISTER_EMAIL,
        SUCCESS_REGISTER_SIGN_UP,
        SUCCESS_REGISTER_SIGN_UP_TRIALER,
        ERROR_EMAIL_EXISTS,
        ERROR_EMAIL_NOT_VALID,
        ERROR_PASSWORD_LENGTH,
        ERROR_SIGN_UP_FAILED,
        ERROR_GENERIC
    }

    override fun getAction(params: SignUpParams): Single<SignUpState> = when (params.state) {
        SignUpState.REGISTER_EMAIL -> {
            // This check runs before any repository call, so an invalid password never reaches the
            // network.
            if (!params.accountData.password.isPasswordValid()) {
                Single.just(SignUpState.ERROR_PASSWORD_LENGTH)
            } else {
                accountRepository.getUserAuthForEmail(params.accountData.email)
                    .flatMap { response ->
                        val errorCode = (response as? Data.Error)?.error?.errorCode
                        // Error code 2001: no user is registered with this email yet
                        if (response is Data.Error && errorCode == 2001) {
                            Single.just(SignUpState.SUCCESS_REGISTER_EMAIL)
                        } else {
                            // Any other outcome maps here, including a successful lookup or an
                            // error with a different code.
                            Single.just(SignUpState.ERROR_EMAIL_EXISTS)
                        }
                    }
            }
        }
        SignUpState.REGISTER_COUNTRY -> {
            completeSignUpProcess(params, accountRepository.signUp(params.accountData))
        }
        SignUpState.REGISTER_WITH_FACEBOOK,
        SignUpState.REGISTER_WITH_GOOGLE,
        -> {
            completeSignUpProcess(params, accountRepository.signUp(params.accountData))
        }
        else -> {
            Single.just(SignUpState.ERROR_GENERIC)
        }
    }

    private fun completeSignUpProcess(
        params: SignUpParams,
        registerObservable: Single<Data<UserSignUpResponse>>,
    ): Single<SignUpState> {
        // Each stage starts only after the previous Single emits, so the stages run one after
        // another: sign-up response, then permissions, then subscriptions, then trial eligibility.
        return registerObservable.flatMap { result ->
            if (result is Data.Error) {
                // On a Data.Error response, user details are not saved and no permissions request
                // is made.
                Single.just(Data.error(Exception("Unsuccessful sign-up response")))
            } else {
                // Runs synchronously inside the flatMap, so the user is stored and analytics are
                // sent before the permissions request is subscribed.
                saveUserDetails(params.accountData, result)
                registerPermissionsObservable(params.accountData)
            }
        }.flatMap {
            // first(listOf()) emits an empty list if the stream completes without emitting; the
            // emitted value is not used by the next stage.
            subscriptionRepository.jalmevelSubscriptions
                .first(listOf())
        }.flatMap {
            // The Boolean emitted here is the only input to the choice between the trialer and
            // plain success states.
            subscriptionRepository.checkIfUserIsEligibleForFreeTrial()
        }.flatMap { isEligibleTTrial ->
            Single.just(
                if (isEligibleTTrial)
                    SignUpState.SUCCESS_REGISTER_SIGN_UP_TRIALER
                else
                    SignUpState.SUCCESS_REGISTER_SIGN_UP
            )
        }
    }

    /**
     * Three permissions are always set to true; only allowEmailMarketing follows the user's
     * emailConsent flag.
     */
    private fun registerPermissionsObservable(data: AccountData): Single<Data<ApiUserPermissions>> =
        ApiUserPermissions(
            mapOf(
                "postageNotification" to true,
                "account_map" to true,
                "account_stamp" to true,
                "allowEmailMarketing" to data.emailConsent
            )
        ).let {
            accountRepository.updateUserPermissions(it)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        }

    private fun saveUserDetails(data: AccountData, result: Data<UserSignUpResponse>) {
        // If dataResult is null, nothing is saved and no analytics are sent.
        result.dataResult?.let { data1 ->
            accountRepository.saveUserDetails(data1)
            accountRepositoryRefactored.saveBillingAddress(data1.user?.billingAddress)
            analyticsRepository.sendSignUpCompleteEvent()
            data1.user?.let { analyticsRepository.sendSignInEvent(it) }
            when {
                data.isGoogleSocial -> {
                    onBoardingAnalyticsInteractor.signUpSuccess("googlesso")
                }
                data.isFacebookSocial -> {
                    onBoardingAnalyticsInteractor.signUpSuccess("fb")
                }
                else -> {
                    onBoardingAnalyticsInteractor.signUpSuccess("email")
                }
            }
        }
    }
}

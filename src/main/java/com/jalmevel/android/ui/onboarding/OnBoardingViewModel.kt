/*
 * Runs the onboarding screens: intro, email sign-in, the multi-step sign-up flow, Google and
 * Facebook sign-in, forgot password, country selection and the trialler home screen. Screens call
 * the public on* methods, which start RxJava or coroutine work and hand each result to a private
 * handle*Response method that turns it into LiveData events. mAccountData collects the account
 * across steps, while signupState, usingGoogle and usingFacebook record which path the user took;
 * later calls read them when registering and when reporting analytics. An account check
 * (socialAuthUseCase) always runs before sign-in or sign-up continues, and success is emitted only
 * after the feature-flag identity is set. Subscriptions are kept through addDisposable and
 * released by cancelDisposables.
 */
package com.jalmevel.android.ui.onboarding

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.HomeScreenRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpUiAction
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpUiViewState
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForSignUpUserUseCase
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase
import com.jalmevel.android.use_cases.on_boarding.SignInParams
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase.SignInState
import com.jalmevel.android.use_cases.on_boarding.SignUpParams
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase.SignUpState
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase.SocialAuthState
import com.jalmevel.android.utils.CountryUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.SystemUtils
import com.jalmevel.android.utils.kotlin.isEmailValid
import com.jalmevel.android.utils.kotlin.isPasswordValid
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency. onBoardingAnalyticsInteractor is public, unlike the others, so
 * code holding the ViewModel can report through it as well.
 */
@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val socialAuthUseCase: SocialAuthUseCase,
    private val giftsUseCase: GetAreGiftsSupportedForSignUpUserUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val accountRepository: AccountRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val creditsRepository: CreditsRepository,
    private val paymentRepository: PaymentRepository,
    private val downloadManager: DownloadManager,
    val onBoardingAnalyticsInteractor: OnBoardingAnalyticsInteractor
) : BaseViewModel() {
    /**
     * Raised by the intro login link and by every account check that reports EMAIL_ACCOUNT_EXISTS.
     */
    private val mShowSignInScreen = SingleLiveEvent<Unit>()
    /**
     * Carries a product handle; onPcPanelClicked sends "PC".
     */
    private val mStartProduct = SingleLiveEvent<String>()
    private val mStartGcBrowseFlow = SingleLiveEvent<Unit>()
    private val mBackClicked = SingleLiveEvent<Unit>()
    private val mFacebookAuth = SingleLiveEvent<Unit>()

    /**
     * True only while the forgot-password field holds an email that passes isEmailValid.
     */
    private val mForgotButtonEnabled = SingleLiveEvent<Boolean>()

    private val mSignInButtonEnabled = SingleLiveEvent<Boolean>()
    private val mSignUpButtonEnabled = SingleLiveEvent<Boolean>()

    /**
     * Raised after the email registration step succeeds (SUCCESS_REGISTER_EMAIL).
     */
    private val mSignUpMoveToCountry = SingleLiveEvent<Unit>()
    /**
     * Raised when a Google or Facebook check finds no account, so a new user can go on to pick a
     * country.
     */
    private val mIntroMoveToCountry = SingleLiveEvent<Unit>()

    /**
     * Raised when Facebook reports no account and the email it supplied is missing or fails
     * isEmailValid.
     */
    private val mIntroSocialSignupMissingEmail = SingleLiveEvent<Unit>()
    /**
     * The three conflict events carry "google" or "facebook", the provider the check reported.
     * Which of the three fires depends on whether the intro, the sign-up email step or the sign-in
     * screen started the check.
     */
    private val mIntroMoveToSignInConflict = SingleLiveEvent<String>()
    private val mSignUpEmailMoveToSignInConflict = SingleLiveEvent<String>()
    private val mSignInEmailMoveToSignInConflict = SingleLiveEvent<String>()

    /**
     * Success events are raised only from the feature-flag identity callbacks, never directly by
     * the response handlers.
     */
    internal val mSignInSuccess = SingleLiveEvent<Unit>()
    internal val mSignUpSuccess = SingleLiveEvent<SignUpSuccessData>()

    /* errors */
    private val mEmptyEmail = SingleLiveEvent<Unit>()
    private val mInvalidEmail = SingleLiveEvent<Unit>()
    private val mUnknownEmail = SingleLiveEvent<Unit>()
    private val mEmptyPassword = SingleLiveEvent<Unit>()
    private val mWrongPassword = SingleLiveEvent<Unit>()
    private val mEmailExists = SingleLiveEvent<Unit>()
    private val mGenericError = SingleLiveEvent<Unit>()
    private val mForgotPasswordSuccess = SingleLiveEvent<Unit>()
    private val mForgotPasswordError = SingleLiveEvent<Unit>()
    private val mForgotPasswordScreen = SingleLiveEvent<Unit>()
    /**
     * Carries the signupState current at the time of the error, so the UI can tell which path
     * failed.
     */
    private val mInvalidSocialAccountError = SingleLiveEvent<SignUpState>()

    /* app */
    private val mAccountData = SingleLiveEvent<AccountData>()
    private val mProductSelectorHomeScreenData = SingleLiveEvent<ProductSelectorHomeScreenData>()
    /**
     * Loading flag shared by the intro, sign-in and forgot-password screens. The sign-up flow uses
     * SignUpUiAction.ShowLoading instead.
     */
    internal val mShowLoading = SingleLiveEvent<Boolean>()
    /**
     * Starts false; subscribeToFreeTrial overwrites it from the repository.
     */
    private val mXmasAnimation = SingleLiveEvent<Boolean>(false)
    private val mShowWebPage = SingleLiveEvent<WebPageType>()
    private val mNetworkUnavailable = SingleLiveEvent<Unit>()
    /**
     * A plain MutableLiveData, so the last code stays readable as a value; onSignedInToGoogle
     * copies it into inviteCode.
     */
    private val mPromoCode = MutableLiveData<String?>()
    private val mChangeCountrySuccess = SingleLiveEvent<Unit>()
    private val mServerError = SingleLiveEvent<Unit>()
    private val mLoginWithGoogle = SingleLiveEvent<Unit>()
    private val mLoginWithFacebook = SingleLiveEvent<Unit>()
    private val mShowSignUp = SingleLiveEvent<Unit>()
    private val mResetGoogleClient = SingleLiveEvent<Unit>()

    /* sign up flow */
    private val mSignUpFlowUiViewState = MutableLiveData<SignUpUiViewState>()
    private val mSignUpFlowUiActions = SingleLiveEvent<SignUpUiAction>()

    private val mStartMainActivity = SingleLiveEvent<Unit>()
    private val mStartMissingNamesActivity = SingleLiveEvent<Unit>()
    /**
     * Set by shouldSkipTriallerHomeScreen, for example from a deep link containing
     * membershipdiscount. A trialler sign-up then reports isTrial = false.
     */
    var skipTriallerHomeScreen: Boolean = false

    /**
     * Passed to signUpUseCase in onCountryConfirmed. The social sign-in methods switch it to
     * REGISTER_WITH_GOOGLE or REGISTER_WITH_FACEBOOK, and resetAccountData puts it back.
     */
    private var signupState: SignUpState = SignUpState.REGISTER_COUNTRY

    /**
     * Every auth response handler clears both flags first and sets one again only on the paths
     * that keep going with that provider. handleSignInResponse reads them to pick the analytics
     * label.
     */
    private var usingFacebook: Boolean = false
    private var usingGoogle: Boolean = false
    /**
     * The latest deferred deep link, copied into SignUpSuccessData when registration finishes.
     */
    private var appsFlyerDeepLink: String? = null

    init {
        // An invitation code stored by the repository takes effect at once; an empty code leaves
        // mPromoCode unset.
        val code = accountRepository.getInvitedWithPromoCode()
        if (code.isNotEmpty()) {
            mPromoCode.value = code.toString()
        }
        mAccountData.value = AccountData()
        // Subscribed for the whole ViewModel lifetime, so a deep link that arrives late can still
        // set a promo code or the skip flag.
        subscribeToAppsflyerDeeplink()
    }

    /**
     * Disposes every subscription that was added with addDisposable, including the deep-link
     * stream.
     */
    fun cancelDisposables() {
        clearDisposables()
    }

    /**
     * The callback gets true only for Data.Success. On a stream error the callback is not called,
     * and mForgotPasswordError is raised instead.
     */
    private fun doesEmailExist(
        email: String,
        callback: (doesExist: Boolean) -> Unit,
    ) {
        // Any non-success Data gives callback(false), which onForgotPasswordClicked reports as an
        // unknown email.
        addDisposable(
            // TODO - fix subscription error handler
            accountRepository.getUserAuthForEmail(email)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { callback(it is Data.Success) },
                    RxV2ErrorHandler { mForgotPasswordError.call() }
                )
        )
    }

    /**
     * Data.Success raises the success event and any other Data raises the error event. A stream
     * error goes to the default RxV2ErrorHandler with no event from this class.
     */
    private fun forgotPasswordConfirmed(email: String) {
        addDisposable(
            accountRepository.forgotPassword(email)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { if (it is Data.Success) mForgotPasswordSuccess.call() else mForgotPasswordError.call() },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * The keys are matched as plain substrings anywhere in the link, and both checks run
     * independently, so one link can both set a promo code and set the skip flag.
     */
    private fun handleAppsflyerDeeplink(defferedDeeplink: String) {
        appsFlyerDeepLink = defferedDeeplink
        if (defferedDeeplink.contains(KEY_PROMOCODE) || defferedDeeplink.contains(KEY_RAF)) {
            val uri = Uri.parse(defferedDeeplink)
            // The promo code is the last path segment; for a promocode link whose path ends in
            // ABC123, the code becomes ABC123.
            val promoCode = uri.lastPathSegment
            if (!promoCode.isNullOrEmpty()) {
                setCampaignPromoCode(promoCode)
            }
        }

        if (defferedDeeplink.contains(KEY_MEMBERSHIP_DISCOUNT)) {
            shouldSkipTriallerHomeScreen()
        }
    }

    /**
     * Handles the account check for Facebook data. A new user continues to the country step, an
     * existing Facebook account is signed in directly, and other outcomes become events. A null
     * state falls into the generic error branch.
     */
    private fun handleFacebookAuthResponse(state: SocialAuthState?) {
        usingGoogle = false
        usingFacebook = false
        when (state) {
            SocialAuthState.USER_DOES_NOT_EXIST -> {
                usingFacebook = true
                mShowLoading.call(false)
                // New Facebook users need a usable email before registering; without one they are
                // sent to enter it.
                if (mAccountData.value?.email != null && mAccountData.value?.email!!.isEmailValid()) {
                    mIntroMoveToCountry.call()
                } else {
                    mIntroSocialSignupMissingEmail.call()
                }
            }
            SocialAuthState.INVALID_SOCIAL_DATA -> {
                mShowLoading.call(false)
                mInvalidSocialAccountError.call(signupState)
            }
            SocialAuthState.GOOGLE_ACCOUNT_EXISTS -> mIntroMoveToSignInConflict.call("google")
            // Loading stays visible because onSocialSignIn continues straight into the sign-in
            // request.
            SocialAuthState.FACEBOOK_ACCOUNT_EXISTS -> {
                usingFacebook = true
                mShowLoading.call(true)
                onSocialSignIn()
            }
            // No event is raised for this state.
            SocialAuthState.UNSUPPORTED_SOCIAL_ACCOUNT_EXISTS -> {}
            SocialAuthState.EMAIL_ACCOUNT_EXISTS -> {
                mShowLoading.call(false)
                mShowSignInScreen.call()
            }
            else -> {
                mShowLoading.call(false)
                mGenericError.call()
            }
        }
    }

    /**
     * Mirrors the Facebook handler, but always resets the Google client first, whatever the
     * outcome. A new Google user goes to the country step without the email check.
     */
    private fun handleGoogleAuthResponse(state: SocialAuthState?) {
        usingGoogle = false
        usingFacebook = false
        mResetGoogleClient.call()

        when (state) {
            // Unlike Facebook, Google data is not checked for a valid email here.
            SocialAuthState.USER_DOES_NOT_EXIST -> {
                usingGoogle = true
                mShowLoading.call(false)
                mIntroMoveToCountry.call()
            }
            SocialAuthState.INVALID_SOCIAL_DATA -> {
                mShowLoading.call(false)
                mInvalidSocialAccountError.call(signupState)
            }
            SocialAuthState.GOOGLE_ACCOUNT_EXISTS -> {
                usingGoogle = true

                mShowLoading.call(true)
                onSocialSignIn()
            }
            SocialAuthState.FACEBOOK_ACCOUNT_EXISTS -> mIntroMoveToSignInConflict.call("facebook")
            SocialAuthState.UNSUPPORTED_SOCIAL_ACCOUNT_EXISTS -> {}
            SocialAuthState.EMAIL_ACCOUNT_EXISTS -> {
                mShowLoading.call(false)
                mShowSignInScreen.call()
            }
            else -> {
                mShowLoading.call(false)
                mGenericError.call()
            }
        }
    }

    /**
     * Used by the email sign-in screen. Loading is hidden before branching, and only
     * EMAIL_ACCOUNT_EXISTS goes on to canSignIn, which runs the password sign-in. Null and
     * unsupported states raise nothing.
     */
    private fun handleSignInEmailAuthResponse(
        state: SocialAuthState?,
        canSignIn: () -> Unit
    ) {
        usingGoogle = false
        usingFacebook = false
        mShowLoading.call(false)
        when (state) {
            SocialAuthState.USER_DOES_NOT_EXIST -> mUnknownEmail.call()
            SocialAuthState.INVALID_SOCIAL_DATA -> mInvalidSocialAccountError.call(signupState)
            SocialAuthState.FACEBOOK_ACCOUNT_EXISTS -> mSignInEmailMoveToSignInConflict.call("facebook")
            SocialAuthState.GOOGLE_ACCOUNT_EXISTS -> mSignInEmailMoveToSignInConflict.call("google")
            SocialAuthState.EMAIL_ACCOUNT_EXISTS -> canSignIn()
            else -> {}
        }
    }

    /**
     * On SUCCESS the sign-in data and the offer timer are set up, analytics is reported and the
     * feature-flag identity is set. Each error state raises its own event and hides loading; on
     * success, loading stays as it is.
     */
    private fun handleSignInResponse(state: SignInState) {
        when (state) {
            SignInState.SUCCESS -> {
                ApplicationController.getInstance().initSignInData()
                subscriptionRepositoryRefactored.setUnlimitedOfferTimer()

                // Google is checked first, so if both flags were set the label would be
                // "googlesso"; any other case counts as "email".
                when {
                    usingGoogle -> onBoardingAnalyticsInteractor.signInSuccess("googlesso")
                    usingFacebook -> onBoardingAnalyticsInteractor.signInSuccess("fb")
                    else -> onBoardingAnalyticsInteractor.signInSuccess("email")
                }

                // Sign-in success fires from either the ready or the timeout callback, so
                // navigation goes ahead even if flags never load. The coroutine is tied to
                // viewModelScope and ends with the ViewModel.
                viewModelScope.launch {
                    FeatureFlagWrapperFactory.getWrapper().setIdentity(
                        key = TNAccountManager().userUUID,
                        type = TrafficType.User,
                        readyCallback = { mSignInSuccess.call() },
                        timeoutCallback = { mSignInSuccess.call() }
                    )
                }
            }
            SignInState.ERROR_EMPTY_EMAIL -> {
                mEmptyEmail.call()
                mShowLoading.call(false)
            }
            SignInState.ERROR_INVALID_EMAIL -> {
                mInvalidEmail.call()
                mShowLoading.call(false)
            }
            SignInState.ERROR_UNKNOWN_EMAIL -> {
                mUnknownEmail.call()
                mShowLoading.call(false)
            }
            SignInState.ERROR_EMPTY_PASSWORD -> {
                mEmptyPassword.call()
                mShowLoading.call(false)
            }
            SignInState.ERROR_PASSWORD_INCORRECT -> {
                mWrongPassword.call()
                mShowLoading.call(false)
            }
            SignInState.ERROR_WRONG_SOCIAL_ACCOUNT -> {
                mInvalidSocialAccountError.call(signupState)
                mShowLoading.call(false)
            }
            SignInState.ERROR_GENERIC -> {
                mGenericError.call()
                mShowLoading.call(false)
            }
            else -> {
                mGenericError.call()
                mShowLoading.call(false)
            }
        }
    }

    /**
     * Checks whether a typed sign-up email is free before the flow goes on. Loading is hidden
     * through SignUpUiAction rather than mShowLoading.
     */
    private fun handleSignUpEmailAuthResponse(
        state: SocialAuthState?,
        socialMissingEmail: Boolean,
    ) {
        usingGoogle = false
        usingFacebook = false
        mSignUpFlowUiActions.value = SignUpUiAction.ShowLoading(false)
        when (state) {
            // socialMissingEmail picks SignUpEmailContinueToCountry instead of
            // SignUpEmailContinue, so a social user who had to type an email takes the other
            // continuation.
            SocialAuthState.USER_DOES_NOT_EXIST ->
                if (socialMissingEmail) mSignUpFlowUiActions.value = SignUpUiAction.SignUpEmailContinueToCountry
                else mSignUpFlowUiActions.value = SignUpUiAction.SignUpEmailContinue
            SocialAuthState.INVALID_SOCIAL_DATA -> mInvalidSocialAccountError.call(signupState)
            SocialAuthState.GOOGLE_ACCOUNT_EXISTS -> mSignUpEmailMoveToSignInConflict.call("google")
            SocialAuthState.FACEBOOK_ACCOUNT_EXISTS -> mSignUpEmailMoveToSignInConflict.call("facebook")
            SocialAuthState.EMAIL_ACCOUNT_EXISTS -> mShowSignInScreen.call()
            else -> {}
        }
    }

    /**
     * Maps a registration result to events. hasInvite defaults to false and is copied into
     * SignUpSuccessData.
     */
    private fun handleSignUpResponse(
        state: SignUpState,
        hasInvite: Boolean = false
    ) {
        when (state) {
            SignUpState.SUCCESS_REGISTER_EMAIL -> {
                mSignUpMoveToCountry.call()
            }
            SignUpState.SUCCESS_REGISTER_SIGN_UP -> {
                ApplicationController.getInstance().initSignInData()
                subscriptionRepositoryRefactored.setUnlimitedOfferTimer()
                signUpSuccess(SignUpSuccessData(hasInvite = hasInvite, appsFlyerDeepLink = appsFlyerDeepLink))
            }
            // Only the trialler result reports sign-up analytics. isTrial is the inverse of the
            // skip flag: with a membershipdiscount deep link, skipTriallerHomeScreen is true and
            // isTrial is false.
            SignUpState.SUCCESS_REGISTER_SIGN_UP_TRIALER -> {
                ApplicationController.getInstance().initSignInData()
                onBoardingAnalyticsInteractor.signUpSuccess("email")
                subscriptionRepositoryRefactored.setUnlimitedOfferTimer()
                signUpSuccess(SignUpSuccessData(isTrial = !skipTriallerHomeScreen, hasInvite = hasInvite, appsFlyerDeepLink = appsFlyerDeepLink))
            }
            // A password-length failure reuses the wrong-password event.
            SignUpState.ERROR_PASSWORD_LENGTH -> mWrongPassword.call()
            // Only this error also hides the sign-up flow's loading action.
            SignUpState.ERROR_EMAIL_EXISTS -> {
                mSignUpFlowUiActions.value = SignUpUiAction.ShowLoading(false)
                mEmailExists.call()
            }
            SignUpState.ERROR_EMAIL_NOT_VALID -> mInvalidEmail.call()
            SignUpState.ERROR_SIGN_UP_FAILED -> mGenericError.call()

            SignUpState.ERROR_GENERIC -> mGenericError.call()
            else -> mGenericError.call()
        }
    }

    fun hideLoadingView() {
        mShowLoading.call(false)
    }

    /**
     * Copies the repository's animation flag into mXmasAnimation.
     */
    private fun isXmasVariantEnabled() {
        mXmasAnimation.value = accountRepository.showXmasAnimation()
    }

    fun onBackClicked() {
        mBackClicked.call()
    }

    /**
     * Sends "webtoapp_link" as the origin when the screen was opened from a web-to-app link, and
     * null otherwise.
     */
    fun onBoardingScreenViewed(webToAppOrigin: Boolean) {
        onBoardingAnalyticsInteractor.onBoardingScreenViewed(
            if (webToAppOrigin) {
                "webtoapp_link"
            } else {
                null
            }
        )
    }

    /**
     * Final sign-up step. It merges the location, promo code and consent into the collected
     * account data and registers with the current signupState. Stream errors raise
     * mGenericError.
     */
    fun onCountryConfirmed(
        country: Country? = null,
        state: State? = null,
        region: String? = null,
        promocode: String? = null,
        emailConsent: Boolean
    ) {
        // zip takes the same value as region. If mAccountData held no value, copy would yield null
        // and the existing value would be left unchanged.
        val data: AccountData? = mAccountData.value?.copy(
            country = country, state = state, region = region, zip = region, promoCode = promocode, emailConsent = emailConsent
        )
        data?.let { mAccountData.value = it }

        // mAccountData.value!! relies on init having seeded the value. The result is handled with
        // the default hasInvite = false.
        addDisposable(
            // TODO - fix subscription error
            signUpUseCase
                .getAction(SignUpParams(signupState, mAccountData.value!!))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { handleSignUpResponse(it) },
                    RxV2ErrorHandler { mGenericError.call() }
                )
        )
    }

    /** The intro's sign-in link opens the sign-in screen. */
    fun onIntroLoginClick(fromIntro: Boolean) {
        // fromIntro does not change the outcome; the sign-in screen opens either way.
        mShowSignInScreen.call()
    }

    fun onEmailSignInClick() {
        mShowSignUp.call()
    }

    fun onFacebookAuthCancelled() {
        mShowLoading.call(false)
    }

    fun onFacebookLoginClick() {
        onBoardingAnalyticsInteractor.socialFacebookSignUpTapped()
        mLoginWithFacebook.call()
    }

    /**
     * A blank or badly formed email opens the forgot-password screen prefilled with what was
     * typed. A valid email goes through a network check, then the existence check, then the reset
     * request.
     */
    fun onForgotPasswordClicked(email: String) {
        if (email.isBlank() || !email.isEmailValid()) {
            // Replaces the whole account with one holding only this email, so the forgot-password
            // screen can read it from accountData.
            mAccountData.value = AccountData(email = email)
            mForgotPasswordScreen.call()
            return
        }

        if (email.isEmailValid()) {
            if (!SystemUtils.isConnectedToNetwork()) {
                mNetworkUnavailable.call()
                mShowLoading.call(false)
                return
            }
            doesEmailExist(email) { doesExist ->
                if (doesExist) forgotPasswordConfirmed(email)
                else mUnknownEmail.call()
            }
        }
    }

    fun onForgotPasswordDataChanged(email: String?) {
        // A null email counts as invalid and keeps the button disabled.
        mForgotButtonEnabled.value = email?.isEmailValid() ?: false
    }

    fun onGiftingPanelClicked() {
        onBoardingAnalyticsInteractor.triallerHomeScreenGiftingPanelTap()
    }

    fun onGoogleLoginClick() {
        onBoardingAnalyticsInteractor.socialGoogleSignUpTapped()
        mLoginWithGoogle.call()
    }

    fun onPcPanelClicked() {
        startProductFlow("PC")
        onBoardingAnalyticsInteractor.triallerHomeScreenPCPanelTap()
    }

    fun onPrivacyPolicyTap() {
        mShowWebPage.value = WebPageType.PrivacyPolicy
    }

    /**
     * Shows loading before the network check so the user gets feedback at once. The typed
     * credentials then replace mAccountData, with null stored as "", and the account check decides
     * whether signIn runs with them.
     */
    fun onSignInClicked(username: String?, password: String?) {
        mShowLoading.call(true)
        if (!SystemUtils.isConnectedToNetwork()) {
            mNetworkUnavailable.call()
            mShowLoading.call(false)
            return
        }
        mAccountData.value = AccountData(
            email = username ?: "",
            password = password ?: "",
        )

        addDisposable(
            // TODO - fix subscription error
            socialAuthUseCase
                .getAction(accountData.value!!)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { state ->
                        handleSignInEmailAuthResponse(state) { signIn() }
                    },
                    RxV2ErrorHandler {
                        mShowLoading.call(false)
                        mGenericError.call()
                    }
                )
        )
    }

    fun onSignInDataChanged(email: String?, password: String?) {
        // Sign-in is enabled when the email is non-empty by StringUtils.isEmpty and the password
        // passes isPasswordValid; a null password disables it.
        val usernameState = !StringUtils.isEmpty(email)
        val passwordState = password?.isPasswordValid() ?: false
        mSignInButtonEnabled.value = usernameState && passwordState
    }

    /**
     * Called after sign-in success. Accounts missing a first or last name go to the names screen
     * first.
     */
    fun onSignInSuccess() {
        if (accountRepository.isMissingFirstOrLastName()) {
            mStartMissingNamesActivity.call()
        } else {
            mStartMainActivity.call()
        }
    }

    /**
     * Any non-empty email enables the button; the full format check waits for
     * onSignUpEmailNextClicked. The promo code is overwritten each time, including with null.
     */
    fun onSignUpEmailDataChanged(
        email: String? = null,
        promoCode: String? = null
    ) {
        val emailValid = email != null && email.length > 0
        mAccountData.value = mAccountData.value?.copy(email = email ?: "", promoCode = promoCode)
        mSignUpFlowUiViewState.value = SignUpUiViewState.EnableSignUpEmailButton(emailValid)
    }

    /**
     * The format is checked first, so an invalid email never shows loading or reaches the network.
     * The social check result is then handed to handleSignUpEmailAuthResponse along with
     * socialMissingEmail.
     */
    fun onSignUpEmailNextClicked(socialMissingEmail: Boolean) {
        val emailValid = mAccountData.value?.email?.isEmailValid() == true
        if (!emailValid) {
            mSignUpFlowUiActions.value = SignUpUiAction.ShowEmailInvalid
            return
        }

        mSignUpFlowUiActions.value = SignUpUiAction.ShowLoading(true)
        if (!SystemUtils.isConnectedToNetwork()) {
            mNetworkUnavailable.call()
            mSignUpFlowUiActions.value = SignUpUiAction.ShowLoading(false)
            return
        }
        // ShowLoading(true) is sent again after the network check, so both values reach the
        // observer before the request starts.
        mSignUpFlowUiActions.value = SignUpUiAction.ShowLoading(true)

        addDisposable(
            // TODO - fix subscription error
            socialAuthUseCase.getAction(mAccountData.value!!)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { handleSignUpEmailAuthResponse(it, socialMissingEmail) },
                    RxV2ErrorHandler {
                        mSignUpFlowUiActions.value = SignUpUiAction.ShowLoading(false)
                        mGenericError.call()
                    }
                )
        )
    }

    /**
     * Only an empty string counts as invalid; null counts as valid but is stored as "". For
     * example, firstName null and lastName "" disable the button.
     */
    fun onSignUpNameDataChanged(
        firstName: String? = null,
        lastName: String? = null
    ) {
        val firstNameValid = !(firstName != null && firstName.isEmpty())
        val lastNameValid = !(lastName != null && lastName.isEmpty())
        mAccountData.value = mAccountData.value?.copy(firstName = firstName ?: "", lastName = lastName ?: "")
        mSignUpFlowUiViewState.value = SignUpUiViewState.EnableSignUpNameButton(firstNameValid && lastNameValid)
    }

    /**
     * A null password disables the button and is stored as "".
     */
    fun onSignUpPasswordDataChanged(password: String? = null) {
        val passwordValid = password?.isPasswordValid() ?: false
        mAccountData.value = mAccountData.value?.copy(password = password ?: "")
        mSignUpFlowUiViewState.value = SignUpUiViewState.EnableSignUpPasswordButton(passwordValid)
    }

    /**
     * Facebook data replaces the whole account, and signupState switches so that a later
     * onCountryConfirmed registers through Facebook.
     */
    fun onSignedInToFacebook(data: AccountData) {
        mShowLoading.call(true)
        mAccountData.value = data
        signupState = SignUpState.REGISTER_WITH_FACEBOOK
        addDisposable(
            // TODO - fix subscription error
            socialAuthUseCase
                .getAction(data)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { handleFacebookAuthResponse(it) },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Sign-in for an existing social account, using the account data stored by onSignedInToGoogle
     * or onSignedInToFacebook. It must run after one of them, because it dereferences
     * mAccountData.value.
     */
    private fun onSocialSignIn() {
        addDisposable(
            signInUseCase
                .getAction(SignInParams(SignInState.SOCIAL_SIGN_IN, mAccountData.value!!))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { handleSignInResponse(it) },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * A null account does nothing. Otherwise a fresh AccountData is built from the Google profile,
     * with missing names and email stored as "".
     */
    fun onSignedInToGoogle(account: GoogleSignInAccount?) {
        account?.let {
            mShowLoading.call(true)
            val data = AccountData()
            signupState = SignUpState.REGISTER_WITH_GOOGLE
            data.socialId = it.id
            data.socialToken = it.idToken
            data.socialPlatform = "google"
            val firstName: String = it.givenName ?: ""
            val lastName: String = it.familyName ?: ""
            val email: String = it.email ?: ""
            data.firstName = firstName
            data.lastName = lastName
            data.email = email
            // An invitation or campaign promo code held in mPromoCode travels with the Google
            // account data.
            data.inviteCode = promoCode.value ?: ""

            mAccountData.value = data

            addDisposable(
                // TODO - fix subscription error
                socialAuthUseCase
                    .getAction(data)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                    .subscribe(
                        { handleGoogleAuthResponse(it) }, RxV2ErrorHandler()
                    )
            )
        }
    }

    fun onTermsTap() {
        mShowWebPage.value = WebPageType.Terms
    }

    /**
     * Wraps the key in a SimpleAnalyticsReport; AppsFlyer forwarding is off by default.
     */
    fun reportAnalyticEvent(eventKey: String, sendAppsFlyer: Boolean = false) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(eventKey, appsflyer = sendAppsFlyer))
    }

    /**
     * Returns to the email path: signupState goes back to REGISTER_COUNTRY and all collected data
     * is dropped.
     */
    fun resetAccountData() {
        signupState = SignUpState.REGISTER_COUNTRY
        mAccountData.value = AccountData()
    }

    private fun signUpSuccess(data: SignUpSuccessData) {
        // A promo code given at sign-up is activated for the new account first; its result (a
        // promotion, or error 28/29) is what the activity shows.
        val promoCode = mAccountData.value?.promoCode
        // The method calls itself: the first call activates the promo code and stores the outcome
        // in promotionResponse, and the repeat call skips this branch because promotionResponse is
        // no longer null. A stream error is mapped to Data2.error(null) so sign-up still
        // completes.
        if (!promoCode.isNullOrEmpty() && data.promotionResponse == null) {
            addDisposable(
                signUpUseCase.promotionsRepository.activatePromotion(promoCode).firstOrError()
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                    .subscribe(
                        { signUpSuccess(data.copy(promotionResponse = it)) },
                        RxV2ErrorHandler { signUpSuccess(data.copy(promotionResponse = Data2.error(null))) }
                    )
            )
            return
        }
        // Same pattern as sign-in: the event carries the data and fires on either the ready or the
        // timeout callback.
        viewModelScope.launch {
            FeatureFlagWrapperFactory.getWrapper().setIdentity(
                key = TNAccountManager().userUUID,
                type = TrafficType.User,
                readyCallback = { mSignUpSuccess.call(data) },
                timeoutCallback = { mSignUpSuccess.call(data) }
            )
        }
    }

    private fun startGcTags() {
        mStartGcBrowseFlow.call()
    }

    /**
     * A null code clears the stored promo code.
     */
    fun setCampaignPromoCode(code: String?) {
        mPromoCode.value = code
    }

    /**
     * Password sign-in with the credentials in mAccountData. It must follow a step that filled
     * them, as onSignInClicked does through the account check.
     */
    fun signIn() {
        addDisposable(
            // TODO - fix subscription error
            signInUseCase
                .getAction(SignInParams(SignInState.EMAIL_SIGN_IN, mAccountData.value!!))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { handleSignInResponse(it) },
                    RxV2ErrorHandler()
                )
        )
    }

    fun shouldSkipTriallerHomeScreen() {
        skipTriallerHomeScreen = true
    }

    /**
     * Runs on the io and main-thread schedulers directly instead of BaseRxSchedulers; each emitted
     * link goes to handleAppsflyerDeeplink.
     */
    private fun subscribeToAppsflyerDeeplink() {
        addDisposable(
            accountRepository.getDeepLinkStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleAppsflyerDeeplink(it) },
                    RxV2ErrorHandler()
                )
        )
    }

    fun startProductFlow(productHandle: String) {
        mStartProduct.value = productHandle
    }

    /**
     * Refreshes the animation flag, then loads whether gifts are supported and publishes it for
     * the product selector.
     */
    fun subscribeToFreeTrial() {
        isXmasVariantEnabled()
        mXmasAnimation.value = accountRepository.showXmasAnimation()
        vmLaunch {
            mProductSelectorHomeScreenData.value = ProductSelectorHomeScreenData(
                shouldShowGifts = giftsUseCase.getAction()
            )
        }
    }

    /**
     * Reports the trialler home screen view together with the gift-support result; the method
     * returns whatever vmLaunch returns.
     */
    fun triallerHomeScreenViewed() =
        vmLaunch {
            onBoardingAnalyticsInteractor.triallerHomeScreenViewed(giftsUseCase.getAction())
        }

    /**
     * Sends a single permission, allowEmailMarketing, set to the given consent. Only subscribeOn
     * is applied, so the caller's chain chooses the observing thread.
     */
    private fun updatePermissionsObservable(emailConsent: Boolean): Single<Data<ApiUserPermissions>> {
        val responsePermissions: MutableMap<String, Boolean> = HashMap()
        responsePermissions["allowEmailMarketing"] = emailConsent
        val permissionRequest = ApiUserPermissions(responsePermissions)
        return accountRepository.updateUserPermissions(permissionRequest)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * country must not be null because of the !! below. On success the credits, bundles,
     * subscriptions, home panels and email permission are refreshed in that order, and payment
     * gateway data is cleared.
     */
    fun changeCountry(
        country: Country?, state: State?,
        region: String?,
        emailConsent: Boolean
    ) {
        if (!SystemUtils.isConnectedToNetwork()) {
            mNetworkUnavailable.call()
            mShowLoading.call(false)
            return
        }
        // Consent is forced to true outside the EU; for example, a non-EU country with
        // emailConsent false still sends true.
        val gdprEmailConsent =
            if (!CountryUtils.isEUCountry(country)) true else emailConsent
        // A new DownloadPanelsUseCase is built for each call from the injected repository and
        // download manager.
        val downloadPanelsUseCase = DownloadPanelsUseCase(homeScreenRepository, downloadManager)
        addDisposable(
            accountRepository.updateCountry(country!!, state, region)
                .toFlowable()
                .flatMap { data ->
                    if (data is Data.Success) {
                        // refreshes credits, bundles and subscriptions for the new country
                        Flowables.zip(
                            accountRepository.checkAccountCredits().toFlowable()
                                .subscribeOn(BaseRxSchedulers.schedulerIoV2),
                            creditsRepository.fetchBundles(true).toFlowable()
                                .subscribeOn(BaseRxSchedulers.schedulerIoV2),
                            subscriptionRepository.jalmevelSubscriptions
                                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        ) { _, _, _ -> "" }
                    } else {
                        // Turns a failed update into a stream error carrying the server message,
                        // so the later steps are skipped and onServerError fires.
                        Flowable.error<String>(Throwable(data.dataError?.errorMessage))
                    }
                }
                .flatMap { downloadPanelsUseCase.getAction() }
                .flatMapSingle { updatePermissionsObservable(gdprEmailConsent) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .doOnNext { paymentRepository.clearGatewayData() }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { response ->
                        mShowLoading.call(false)
                        // Only a successful permissions update reloads startup assets and reports
                        // success; any other response only hides loading.
                        if (response is Data.Success) {
                            ApplicationController.getInstance().initStartUpAssetData()
                            mChangeCountrySuccess.call()
                        }
                    },
                    RxV2ErrorHandler {
                        mShowLoading.call(false)
                        mServerError.call()
                    }
                )
        )
    }

    /**
     * Starts the gift-card browse flow, then reports the tap.
     */
    fun gcPanelClicked() {
        startGcTags()
        onBoardingAnalyticsInteractor.triallerHomeScreenGCPanelTap()
    }

    /* -- events */
    val showSignInScreen: LiveData<Unit>
        get() = mShowSignInScreen

    val startProduct: LiveData<String>
        get() = mStartProduct

    val startGcBrowseFlow: LiveData<Unit>
        get() = mStartGcBrowseFlow

    val backClicked: LiveData<Unit>
        get() = mBackClicked

    val facebookAuth: LiveData<Unit>
        get() = mFacebookAuth

    val forgotButtonEnabled: LiveData<Boolean>
        get() = mForgotButtonEnabled

    val signInButtonEnabled: LiveData<Boolean>
        get() = mSignInButtonEnabled

    val signUpButtonEnabled: LiveData<Boolean>
        get() = mSignUpButtonEnabled

    val signUpMoveToCountry: LiveData<Unit>
        get() = mSignUpMoveToCountry

    val introMoveToCountry: LiveData<Unit>
        get() = mIntroMoveToCountry

    val introSocialSignupMissingEmail: LiveData<Unit>
        get() = mIntroSocialSignupMissingEmail

    val introMoveToSignInConflict: LiveData<String>
        get() = mIntroMoveToSignInConflict

    val signUpEmailMoveToSignInConflict: LiveData<String>
        get() = mSignUpEmailMoveToSignInConflict

    val signInEmailMoveToSignInConflict: LiveData<String>
        get() = mSignInEmailMoveToSignInConflict

    val signInSuccess: LiveData<Unit>
        get() = mSignInSuccess

    val signUpSuccess: LiveData<SignUpSuccessData>
        get() = mSignUpSuccess

    /* errors */
    val emptyEmail: LiveData<Unit>
        get() = mEmptyEmail

    val invalidEmail: LiveData<Unit>
        get() = mInvalidEmail

    val unknownEmail: LiveData<Unit>
        get() = mUnknownEmail

    val emptyPassword: LiveData<Unit>
        get() = mEmptyPassword

    val wrongPassword: LiveData<Unit>
        get() = mWrongPassword

    val emailExists: LiveData<Unit>
        get() = mEmailExists

    val genericError: LiveData<Unit>
        get() = mGenericError

    val forgotPasswordSuccess: LiveData<Unit>
        get() = mForgotPasswordSuccess

    val forgotPasswordError: LiveData<Unit>
        get() = mForgotPasswordError

    val forgotPasswordScreen: LiveData<Unit>
        get() = mForgotPasswordScreen

    val invalidSocialAccountError: LiveData<SignUpState>
        get() = mInvalidSocialAccountError

    val accountData: LiveData<AccountData>
        get() = mAccountData

    val productSelectorHomeScreenData: LiveData<ProductSelectorHomeScreenData>
        get() = mProductSelectorHomeScreenData

    val showLoading: LiveData<Boolean>
        get() = mShowLoading

    val xmasAnimation: LiveData<Boolean>
        get() = mXmasAnimation

    val showWebPage: LiveData<WebPageType>
        get() = mShowWebPage

    val networkUnavailable: LiveData<Unit>
        get() = mNetworkUnavailable

    /**
     * Read from the repository on every access, not cached.
     */
    val userCredits: Int
        get() = accountRepository.getUserCredits()

    val promoCode: LiveData<String?>
        get() = mPromoCode

    val changeCountrySuccess: LiveData<Unit>
        get() = mChangeCountrySuccess

    val onServerError: LiveData<Unit>
        get() = mServerError

    val loginWithGoogle: LiveData<Unit>
        get() = mLoginWithGoogle

    val loginWithFacebook: LiveData<Unit>
        get() = mLoginWithFacebook

    val showSignUp: LiveData<Unit>
        get() = mShowSignUp

    val resetGoogleClient: LiveData<Unit>
        get() = mResetGoogleClient

    val signUpFlowUiViewState: LiveData<SignUpUiViewState>
        get() = mSignUpFlowUiViewState

    val signUpFlowUiActions: LiveData<SignUpUiAction>
        get() = mSignUpFlowUiActions

    val startMainActivity: LiveData<Unit>
        get() = mStartMainActivity

    val startMissingNamesActivity: LiveData<Unit>
        get() = mStartMissingNamesActivity

    /**
     * Published by subscribeToFreeTrial for the product selector screen.
     */
    data class ProductSelectorHomeScreenData(
        val shouldShowGifts: Boolean = false,
    )

    /**
     * promotionResponse stays null when no promo code was entered; signUpSuccess fills it when one
     * was. The deep link defaults to "" when none was recorded.
     */
    data class SignUpSuccessData(
        val isTrial: Boolean = false,
        val promotionResponse: Data2<Promotion>? = null,
        val hasInvite: Boolean = false,
        val appsFlyerDeepLink: String? = ""
    )

    /**
     * Chosen by onTermsTap and onPrivacyPolicyTap and published through showWebPage.
     */
    enum class WebPageType {
        Terms,
        PrivacyPolicy
    }

    /**
     * Substrings that handleAppsflyerDeeplink looks for in a deferred deep link.
     */
    companion object {
        private const val KEY_PROMOCODE = "promocode"
        private const val KEY_MEMBERSHIP_DISCOUNT = "membershipdiscount"
        private const val KEY_RAF = "raf"
    }
}

/*
 * Drives the splash screen. On creation it resets per-session values, reports the app launch, and
 * waits for a device token to choose between a forced upgrade and entering the app. Entering the
 * app sets the view state to the splash animation; the screen then calls onAnimationStarted, which
 * picks the next activity from the sign-in state. Navigation requests go out on an action stream
 * kept separate from the view state.
 */
package com.jalmevel.android.ui.splash

import androidx.lifecycle.LiveData
import com.newrelic.agent.android.NewRelic
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.PromotionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.onboarding.OnBoardingAnalyticsInteractor
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val accountRepository: AccountRepository,
    val analyticsRepository: AnalyticsRepository,
    val experimentsRepository: ExperimentsRepository,
    val subscriptionRepository: SubscriptionRepository,
    val analyticsInteractor: OnBoardingAnalyticsInteractor,
    val promotionRepository: PromotionRepositoryRefactored
) : BaseViewModel() {

    private val mViewState = SingleLiveEvent<SplashScreenUiState>()
    private val mViewAction = SingleLiveEvent<SplashUiActions>()

    /**
     * The promo code is cleared here, before any referral callback can run and store a new one.
     */
    init {
        AnalyticsRepository.resetSessionId()
        checkForForceUpgrade()
        resetSessionParams()

        val sessionId: String? = NewRelic.currentSessionId()
        Timber.d("Debugging - New relic session ID: $sessionId")

        analyticsInteractor.onAppLaunched(sessionId!!)
    }

    // Once a device token is available, refreshes the minimum allowed version and
    // either asks for a force upgrade or continues into the app.
    private fun checkForForceUpgrade() {
        // Empty tokens are dropped, so nothing is decided until a non-empty token arrives; LATEST
        // keeps only the newest token while a refresh is pending. Each token refreshes the minimum
        // version and then reads the upgrade flag, and any error falls back to continueToApp so
        // the splash never stalls.
        addDisposable(
            deviceRepository.deviceTokenStream.toFlowable(BackpressureStrategy.LATEST)
                .filter { token -> token.isNotEmpty() }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMapSingle { deviceRepository.saveMinAllowedVersion() }
                .flatMap { deviceRepository.shouldForceUpgrade }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { shouldForceUpgrade -> if (shouldForceUpgrade) showForceUpgrade() else continueToApp() },
                    RxV2ErrorHandler { continueToApp() }
                )
        )
    }

    private fun continueToApp() {
        mViewState.setValue(SplashScreenUiState.SplashScreenAnimation)
    }

    /**
     * True if the user is signed in to either the current server or the legacy server.
     */
    private val isUserSignedIn: Boolean
        get() = (accountRepository.isUserSignedIn
                || accountRepository.isUserSignedInToLegacyServer)

    private fun resetSessionParams() {
        // Clears values left over from an earlier session, so an old promo code or payment-failure
        // screen flag does not carry over.
        promotionRepository.currentPromoCode = ""
        subscriptionRepository.setMembershipPaymentFailFullScreenShown(false)
    }

    private fun showForceUpgrade() {
        mViewAction.value = SplashUiActions.StartForceUpgrade
    }

    fun getViewAction(): LiveData<SplashUiActions> = mViewAction

    fun getViewState(): LiveData<SplashScreenUiState> = mViewState

    /**
     * Signed-in users who are missing a first or last name go to name entry, other signed-in users
     * go to the main screen, and everyone else goes to onboarding.
     */
    fun onAnimationStarted() {
        val isMissingName: Boolean = accountRepository.isMissingFirstOrLastName()
        if (isUserSignedIn && isMissingName) {
            mViewAction.setValue(SplashUiActions.StartMissingNameActivity)
        } else if (isUserSignedIn) {
            mViewAction.setValue(SplashUiActions.StartMainActivity)
        } else {
            mViewAction.setValue(SplashUiActions.StartOnboardingActivity)
        }
    }

    fun onAppOpenedViaLink(sourceUrl: String?) {
        if (sourceUrl != null) {
            analyticsInteractor.onAppOpenedViaLink(sourceUrl)
        }
    }

    /**
     * Stores the promo_code value from the referral parameters as the current promo code; null
     * parameters leave it unchanged.
     */
    fun onBranchIoDataReceived(referingParams: JSONObject?) {
        if (referingParams != null) {
            val promoCode: String? = referingParams.optString("promo_code")
            if (promoCode != null) {
                promotionRepository.currentPromoCode = promoCode
            }
        }
    }
}

/*
 * Backs the account settings screen by turning user actions into repository calls and pushing
 * results to the screen through SingleLiveEvent fields, each exposed by a getter. Rx calls
 * subscribe on the IO scheduler, deliver on the main thread and register their subscriptions with
 * addDisposable, while suspend calls run inside vmLaunch. The screen is expected to call init()
 * and then initAccounts(), because the linked-account handlers depend on the Google and Instagram
 * flags and on the Instagram token that initAccounts sets up. Account deletion runs as a chain:
 * onDeleteAccountTap shows a dialog, a positive tap calls deleteAccount, success leads to logOut,
 * and that leads to cleanUserData and an app restart.
 */
package com.jalmevel.android.ui.account.settings.user

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.instabug.library.Instabug
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.SingleLiveEvent
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.account.UserSettingsAnalyticsInteractor
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.utils.kotlin.isEmailValid
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.kotlin.isPasswordValid
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val artworkRepository: ArtworkRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val accountManager: TNAccountManager,
    private val analyticsInteractor: UserSettingsAnalyticsInteractor,
    private val accountDelFormatter: AccountDeletionDialogFormatter
) : BaseViewModel() {

    /**
     * Latest Instagram token received from the repository stream; a blank value means Instagram is
     * treated as not connected, both when the switch state is set and in
     * onInstagramCheckStateChanged.
     */
    var token = ""

    private val mBackClicked: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val mUsername: SingleLiveEvent<String> = SingleLiveEvent()
    private val mIsSocialUser: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val mShowCancelSubscription: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val mUpdateEmailButtonEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val mChangePasswordButtonEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val mNetworkUnavailable: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val mShowLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val mUpdateEmailResponse: SingleLiveEvent<Int> = SingleLiveEvent()
    private val mUpdatePasswordResponse: SingleLiveEvent<Int> = SingleLiveEvent()
    private val mCountries: SingleLiveEvent<List<Country>> = SingleLiveEvent()

    private val mShowGoogleAccount = SingleLiveEvent<Boolean>()
    private val mShowInstagramAccount = SingleLiveEvent<Boolean>()
    private val mSetInstagramAccount = SingleLiveEvent<Boolean>()
    private val mSetGoogleAccount = SingleLiveEvent<Boolean>()
    private val mSignInGoogleAccount = SingleLiveEvent<Unit>()
    private val mSignInInstagram = SingleLiveEvent<Unit>()
    private val mSignOutGoogle = SingleLiveEvent<Unit>()

    /**
     * Nullable so that dialog tap callbacks can dismiss the current dialog by setting null.
     */
    private val mShowDialog = SingleLiveEvent<DialogData?>()

    init {
        // Runs once per ViewModel instance, so a screen recreated while the ViewModel survives
        // does not report a second view.
        analyticsInteractor.settingsViewed()
    }

    /**
     * Final step of the logout chain: the app restarts on the main thread only after clearUserData
     * completes on the IO scheduler; on error the handler receives it and no restart happens.
     */
    private fun cleanUserData() {
        accountRepository.clearUserData()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                ApplicationController.getInstance().restartApp()
            }, RxV2ErrorHandler())
            .let { addDisposable(it) }
    }

    /**
     * Reads four stored settings from the account manager and maps them to the keys the
     * permissions API expects; for example mapsOnSetting is sent under "account_map".
     */
    private fun createPermissionsMap(): Map<String, Boolean> {
        val postageNotification =
            accountManager.getUserPermission("postageNotification")
        val artworkPermission = accountManager.mapsOnSetting
        val stampPermission = accountManager.stampSetting
        val marketingPermission = accountManager.emailConsent
        return mapOf(
            Pair("postageNotification", postageNotification),
            Pair("account_map", artworkPermission),
            Pair("account_stamp", stampPermission),
            Pair("allowEmailMarketing", marketingPermission)
        )
    }

    /**
     * Only a Data.Success result leads to logout; any other result shows the deletion error
     * dialog, and that dialog's callback clears mShowDialog whichever button was tapped.
     */
    private fun deleteAccount() {
        vmLaunch {
            val result = accountRepositoryRefactored.deleteAccount()
            when (result) {
                is Data.Success -> logOut()
                else -> {
                    mShowDialog.value = accountDelFormatter.getAccountDeletionError {
                        mShowDialog.value = null
                    }
                }
            }
        }
    }

    /**
     * Uses isNotBlank, so a token made only of whitespace also counts as disconnected.
     */
    private fun isInstagramConnected() = token.isNotBlank()

    /**
     * After the server logout succeeds, feature-flag identities and the Instabug user are cleared
     * on the main thread before local data is wiped; if logout fails, none of these steps run.
     */
    private fun logOut() {
        accountRepository.logout()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ _: Any ->
                FeatureFlagWrapperFactory.getWrapper().removeAllIdentities()
                Instabug.logoutUser()
                cleanUserData()
            }, RxV2ErrorHandler())
            .let { addDisposable(it) }
    }

    /**
     * A null account does nothing. initAccounts omits report, so restoring an existing sign-in is
     * not reported as a new googlePhotosSignIn event.
     */
    fun onSignedInToGoogle(account: GoogleSignInAccount?, report: Boolean = false) {
        account?.let {
            mSetGoogleAccount.value = true
            if (report) {
                reportAnalyticsEvent("googlePhotosSignIn")
            }
        }
    }

    /**
     * Reads the repository flag once and sets the value synchronously, which lets initAccounts
     * check mShowGoogleAccount.value immediately afterwards.
     */
    private fun subscribeToGoogleAccount() {
        mShowGoogleAccount.value = artworkRepository.isGooglePhotosEnabled
    }

    private fun subscribeToInstagramAccount() {
        mShowInstagramAccount.value = artworkRepository.isInstagramPhotosEnabled
    }

    /**
     * Each emitted token is stored in token before the connected state is pushed, so
     * isInstagramConnected always reads the latest emission; results are observed on the main
     * thread because LiveEvent values are set directly.
     */
    private fun subscribeToInstagramToken() {
        accountRepository.getInstagramTokenStream()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                token = it
                mSetInstagramAccount.value = isInstagramConnected()
            }, RxV2ErrorHandler()).let { addDisposable(it) }
    }

    private fun subscribeToIsSocialUser() {
        mIsSocialUser.value = accountRepository.isSocialPlatformUser
    }

    private fun subscribeToUserName() {
        mUsername.value = accountRepository.getUserEmail()
    }

    /**
     * Null inputs become empty strings, and the repository takes the new password first. A
     * non-error Data result yields -1; a Data.Error yields its error code; a thrown error hides
     * the loader and goes to RxV2ErrorHandler without emitting a response.
     */
    fun changePassword(oldPassword: String?, newPassword: String?) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mShowLoading.value = false
            mNetworkUnavailable.value = false
        }
        accountRepository.changePassword(
            newPassword ?: "",
            oldPassword ?: ""
        )
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                mShowLoading.value = false
                // -1 means the update succeeded
                mUpdatePasswordResponse.value =
                    if (it is Data.Error) it.error.errorCode else -1
            }, {
                mShowLoading.value = false
                RxV2ErrorHandler().accept(it)
            }).run { addDisposable(this) }
    }

    /**
     * The permissions result itself is not used here; the success callback only hides the loader.
     */
    fun getPermissions() {
        if (!NetworkUtils.isNetworkAvailable()) {
            mShowLoading.value = false
            mNetworkUnavailable.value = true
        }
        accountRepository.getUserPermissions()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                mShowLoading.value = false
            }, RxV2ErrorHandler()).let {
                addDisposable(it)
            }
    }

    /**
     * Sets the social-user flag and the stored email synchronously from the repository.
     */
    fun init() {
        subscribeToIsSocialUser()
        subscribeToUserName()
    }

    val username: SingleLiveEvent<String>
        get() = mUsername

    /**
     * The two flag setters must run first because the checks below read their values. The
     * Instagram token stream is subscribed only when Instagram photos are enabled, so token stays
     * empty otherwise.
     */
    fun initAccounts(googleAccount: GoogleSignInAccount?) {
        subscribeToGoogleAccount()
        subscribeToInstagramAccount()
        if (mShowGoogleAccount.value == true) {
            onSignedInToGoogle(googleAccount)
        }
        if (mShowInstagramAccount.value == true) {
            subscribeToInstagramToken()
        }
    }

    /**
     * The active subscription check comes first; canDeleteUser is consulted only when there is no
     * subscription.
     */
    fun onDeleteAccountTap() {
        vmLaunch {
            val activeSubscription = subscriptionRepository.activeSubscription()
            activeSubscription.let { subscription ->
                if (subscription != null) {
                    // Members have to cancel their subscription before deleting the account
                    mShowDialog.value =
                        accountDelFormatter.getAccountDeletionErrorHasActiveMembershipDialogData {
                            // A Negative tap on the membership dialog opens the
                            // cancel-subscription flow without clearing the dialog; any other tap
                            // dismisses it.
                            when (it) {
                                DialogTap.Negative -> {
                                    mShowCancelSubscription.call()
                                }
                                else -> {
                                    mShowDialog.value = null
                                }
                            }

                        }
                } else {
                    val canDelete = accountRepositoryRefactored.canDeleteUser()
                    if (canDelete) {
                        mShowDialog.value = accountDelFormatter.getAccountDeletionDialogData {
                            // Only a Positive tap starts deletion; any other tap dismisses the
                            // confirmation.
                            when (it) {
                                DialogTap.Positive -> {
                                    deleteAccount()
                                }
                                else -> {
                                    mShowDialog.value = null
                                }
                            }
                        }
                    } else {
                        mShowDialog.value = accountDelFormatter.getAccountDeletionError {
                            mShowDialog.value = null
                        }

                    }
                }
            }
        }
    }

    fun showCancelSubscription(): SingleLiveEvent<Unit> = mShowCancelSubscription

    /**
     * Acts on only two combinations: checked while signed out starts sign-in, and unchecked while
     * signed in starts sign-out. For example, checked=true with a non-null account does nothing.
     */
    fun onGooglePhotosCheckStateChanged(
        checked: Boolean,
        lastSignedInAccount: GoogleSignInAccount?
    ) {
        // Sign-in state comes only from whether the caller passed a last signed-in account.
        val isSignedIn = (lastSignedInAccount != null)
        if (checked && !isSignedIn) {
            // Turns the switch back off until sign-in actually succeeds; onSignedInToGoogle later
            // sets it to true.
            mSetGoogleAccount.value = false
            if (!NetworkUtils.isNetworkAvailable()) {
                mNetworkUnavailable.value = false
                return
            }
            mSignInGoogleAccount.call()
        } else if (!checked && isSignedIn) {
            mSignOutGoogle.call()
        }
    }

    /**
     * Follows the same pattern as the Google switch, with connection state taken from token
     * instead of a Google account.
     */
    fun onInstagramCheckStateChanged(checked: Boolean) {
        if (checked && !isInstagramConnected()) {
            // Turns the switch back off until a token arrives through the token stream.
            mSetInstagramAccount.value = false
            if (!NetworkUtils.isNetworkAvailable()) {
                mNetworkUnavailable.value = false
                return
            }
            mSignInInstagram.call()
        } else if (!checked && isInstagramConnected()) {
            // Disconnecting Instagram clears the stored token
            accountRepository.setInstagramToken("")
        }
    }


    /**
     * The button is enabled only when all three values are non-null, each passes isPasswordValid,
     * and the new password equals its re-entry; for example, two valid but different values
     * "a1b2c3d4" and "a1b2c3d5" keep it disabled.
     */
    fun onPasswordUpdateDataChanged(
        oldPassword: String?,
        password: String?,
        newPasswordRe: String?
    ) {
        val isOldPasswordValid = oldPassword != null && oldPassword.isPasswordValid()
        val isPasswordValid = password != null && password.isPasswordValid()
        val isNewPasswordReEntryValid = newPasswordRe != null && newPasswordRe.isPasswordValid()
        mChangePasswordButtonEnabled.value =
            isOldPasswordValid && isPasswordValid && isNewPasswordReEntryValid && password == newPasswordRe
    }

    fun reportAnalyticsEvent(eventKey: String) {
        val analyticsEvent = SimpleAnalyticsReport(eventKey)
        analyticsRepository.reportAnalyticsEvent(analyticsEvent)
    }

    /**
     * Both fields must be non-null and valid; either one failing disables the button.
     */
    fun onUpdateEmailDataChanged(email: String?, password: String?) {
        val isEmailValid = email != null && email.isEmailValid()
        val isPasswordValid = password != null && password.isPasswordValid()
        mUpdateEmailButtonEnabled.value = isEmailValid && isPasswordValid
    }

    fun performBackClick() = mBackClicked.call()

    /**
     * Sends the permissions map built from the locally stored settings. Nothing observes the
     * result: success is ignored and errors go to RxV2ErrorHandler.
     */
    fun updatePermissions() {
        accountRepository
            .updateUserPermissions(ApiUserPermissions(permissions = createPermissionsMap()))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .subscribe({ }, RxV2ErrorHandler())
            .let { addDisposable(it) }
    }

    /**
     * Mirrors changePassword: nulls become empty strings, -1 signals success, and a Data.Error
     * reports its code through mUpdateEmailResponse.
     */
    fun updateUserEmail(newEmail: String?, currentPassword: String?) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mShowLoading.value = false
            mNetworkUnavailable.value = false
        }
        accountRepository.changeEmail(
            newEmail  ?: "",
            currentPassword  ?: ""
        )
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                mShowLoading.value = false
                // -1 means the update succeeded
                mUpdateEmailResponse.value = if (it is Data.Error) it.error.errorCode else -1
            }, {
                mShowLoading.value = false
                RxV2ErrorHandler().accept(it)
            })
            .run { addDisposable(this) }
    }

    /**
     * The accessors below return the private event instances themselves, so the screen observes
     * the same objects this ViewModel writes to.
     */
    fun changePasswordButtonEnabled(): SingleLiveEvent<Boolean> =
        mChangePasswordButtonEnabled

    val countries
        get() = mCountries

    val loaderStatus
        get() = mShowLoading

    val isSocialUser
        get() = mIsSocialUser

    fun onBackClicked(): SingleLiveEvent<Unit> =
        mBackClicked

    fun onEmailUpdateResponse(): SingleLiveEvent<Int> =
        mUpdateEmailResponse

    fun onNetworkNotAvailable(): SingleLiveEvent<Boolean> =
        mNetworkUnavailable

    fun onUpdatePasswordResponse(): SingleLiveEvent<Int> =
        mUpdatePasswordResponse

    fun setGoogleAccount(): SingleLiveEvent<Boolean> =
        mSetGoogleAccount

    fun setInstagramAccount(): SingleLiveEvent<Boolean> =
        mSetInstagramAccount

    fun showDialog(): SingleLiveEvent<DialogData?> =
        mShowDialog

    fun showGoogleAccount(): SingleLiveEvent<Boolean> =
        mShowGoogleAccount

    fun showInstagramAccount(): SingleLiveEvent<Boolean> =
        mShowInstagramAccount

    fun signInGoogle(): SingleLiveEvent<Unit> =
        mSignInGoogleAccount

    fun signInInstagram(): SingleLiveEvent<Unit> =
        mSignInInstagram

    fun signOutGoogle(): SingleLiveEvent<Unit> =
        mSignOutGoogle

    fun updateEmailButtonEnabled(): SingleLiveEvent<Boolean> =
        mUpdateEmailButtonEnabled
}

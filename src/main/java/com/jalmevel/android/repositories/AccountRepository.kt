/*
 * Keeps the signed-in user's account state in step between the UserHttp API and the local stores
 * (TNAccountManager, AccountPrefs, TokenPrefs, DevicePrefs). Network methods return Singles of
 * Data, and on Data.Success a doOnSuccess or map step writes the result locally, while Error and
 * Loading leave stored values alone. Sign-in, sign-up, auth lookups and forgotPassword first run
 * deviceRepository.registerDeviceIfNeeded and only then send their request. Dependencies come from
 * a Hilt entry point and then field injection in init. Sign-out clears the local database,
 * preferences and cached payment methods in a fixed order.
 */
package com.jalmevel.android.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.modules.network.data.entities.user.ApiUserCreditLog
import com.jalmevel.android.modules.network.data.requests.user.ApiCalculateTopUpRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiChangePasswordRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.CalculateTopUpResponse
import com.jalmevel.android.modules.network.data.responses.user.UserAuthInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.UserFactResponse
import com.jalmevel.android.modules.network.data.responses.user.UserResponse
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse
import com.jalmevel.android.modules.network.http.UserHttp
import com.jalmevel.android.modules.network.prefs.TokenPrefs
import com.jalmevel.android.prefs.DevicePrefs
import com.jalmevel.android.prefs.HandwritingPrefs
import com.jalmevel.android.prefs.AddressPrefs
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.network.entities.responses.instagram.InstagramPostsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import com.jalmevel.android.network.managers.GooglePhotosHttp
import com.jalmevel.android.network.managers.InstagramHttp
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper
import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper
import com.jalmevel.android.utils.PaymentManager
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

class AccountRepository {

    @Inject
    lateinit var apiCreditLogToCreditLogMapper : ApiCreditLogToCreditLogMapper

    @Inject
    lateinit var accountDataToApiUserMapper : AccountDataToApiUserMapper

    @Inject
    lateinit var deviceRepository : DeviceRepository

    @Inject
    lateinit var userHttp : UserHttp

    /** The app's singletons for this repository, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun accountPrefs(): AccountPrefs
        fun instagramHttp(): InstagramHttp
        fun googlePhotosHttp(): GooglePhotosHttp
        fun tokenPrefs(): TokenPrefs
        fun devicePrefs(): DevicePrefs
        fun rxPrefs(): Rx2SharedPreferences
        fun handwritingPrefs(): HandwritingPrefs
        fun addressPrefs(): AddressPrefs
        fun addressHttp(): com.jalmevel.android.network.managers.AddressHttp
        fun orderPrefs(): com.jalmevel.android.prefs.OrderPrefs
        fun orderHttp(): com.jalmevel.android.network.managers.OrderHttp
        fun inject(repository: AccountRepository)
        fun paymentPrefs(): com.jalmevel.android.prefs.PaymentPrefs
        fun getProductContentUseCase(): com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
        fun inject(repository: CreditsRepository)
        fun imageRepository(): com.jalmevel.android.repositories.legacy.ImageRepository
        fun photoFrameRepository(): com.jalmevel.android.repositories.legacy.PhotoFrameRepository
        fun productRepository(): com.jalmevel.android.repositories.legacy.ProductRepository
        fun subscriptionRepository(): com.jalmevel.android.repositories.legacy.SubscriptionRepository
        fun deviceRepository(): DeviceRepository
    }

    /**
     * Resolved from the application instance while the object is being constructed, and declared
     * before accountPrefs and the other properties below because Kotlin runs property initializers
     * in textual order.
     */
    private val deps = EntryPoints.get(ApplicationController.getInstance(), Deps::class.java)

    /**
     * Each repository builds its own TNAccountManager and helper repositories rather than sharing
     * injected ones.
     */
    private val accountManager = TNAccountManager()
    private var accountPrefs = deps.accountPrefs()

    private val promotionsRepository = PromotionsRepository()
    private val analyticsRepository = AnalyticsRepository()
    private val countryRepository = CountryRepository()

    private val instagramHttp = deps.instagramHttp()
    private val googlePhotosHttp = deps.googlePhotosHttp()
    private val tokenPrefs = deps.tokenPrefs()
    private val devicePrefs = deps.devicePrefs()

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, and it starts with no
     * value, so subscribers get nothing until something calls onNext. Nothing in this class emits
     * to it.
     */
    var oneLinkDefferedDeeplink: BehaviorSubject<String> = BehaviorSubject.create<String>()


    /**
     * Runs after the property initializers above it, so deps is already set when inject is called.
     */
    init {
        deps.inject(this)
    }


    private fun clearDatabase() {
        // Context.deleteDatabase removes the named database file and returns false if there was
        // none; that result is ignored here.
        ApplicationController.getAppContext().deleteDatabase("jalmevel_db.db")
    }

    /**
     * Only a Success payload is converted through the mapper, and Error and Loading are rebuilt so
     * they carry the new result type.
     */
    private fun mapCreditLogResponse(response: Data<ApiUserCreditLog>): Data<UserCreditLog> {
        return when (response) {
            is Data.Success -> {
                val list = apiCreditLogToCreditLogMapper.mapList(response.result.creditLog)
                Data.Success(UserCreditLog(list))
            }

            is Data.Error -> {
                Data.Error(response.error)
            }

            Data.Loading -> {
                Data.Loading
            }
        }
    }

    /**
     * Missing fields are stored as empty strings. A null countryId gives a billing country of -1
     * but a home country of 1.
     */
    private fun saveUser(user: ApiUser) {
        accountManager.saveUserFirstName(user.firstName ?: "")
        accountManager.saveUserLastName(user.lastName ?: "")
        accountManager.saveUserEmail(user.email ?: "")
        accountManager.saveUserUUID(user.userId ?: "")
        accountManager.saveUserBillingCountryId(user.countryId ?: -1)
        accountManager.saveUserHomeCountryId(user.countryId ?: 1)
        accountPrefs.saveSocialPlatform(user.socialPlatform)

        // set the user's uuid
        analyticsRepository.setUserUUID(user.userId ?: "")

        // zendesk
        val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(((user.firstName ?: "") + " " + (user.lastName ?: "")).trim())
                .withEmailIdentifier(user.email)
                .build()
        Zendesk.INSTANCE.setIdentity(identity)

        // Must come after saveUserEmail above, because it reads the email back from
        // accountManager.
        notifyMailToCrashReports()
    }

    /**
     * Passes the request straight through and stores nothing locally.
     */
    fun calculateAccountTopUpForProduct(creditsRequired: Int, productId: String): Single<Data<CalculateTopUpResponse>> =
        userHttp.calculateAccountTopUp(ApiCalculateTopUpRequest(creditsRequired, productId))

    fun changeEmail(email: String, password: String): Single<Data<UserResponse>> = userHttp.
            changeEmail(email, password).doOnSuccess { data ->
                if (data is Data.Success) {
                    val user = data.result.user
                    // A Success with a null user stores an empty email.
                    accountManager.saveUserEmail(user?.email ?: "")
                    notifyMailToCrashReports()
                }
            }

    fun changePassword(newPassword: String, oldPassword: String)
            : Single<Data<UserResponse>> = userHttp
            .changePassword(ApiChangePasswordRequest(newPassword, oldPassword))

    /**
     * Updates the stored balance, currency and ledger flag only on Success. Missing values fall
     * back to 0, an empty string and false.
     */
    fun checkAccountCredits(): Single<Data<AccountInfoResponse>> = userHttp.getAccount()
            .doOnSuccess { data ->
                if (data is Data.Success) {
                    val userAccount = data.result.userAccount
                    accountManager.saveUserCreditsLeft(userAccount?.creditBalance ?: 0)
                    accountManager.saveUserCurrencyString(userAccount?.currencyCode ?: "")
                    // The currency code is written to both stores, and this one receives the raw
                    // nullable value.
                    accountPrefs.setUserCurrencyCode(userAccount?.currencyCode)
                    accountPrefs.setHasLedgerActivity(userAccount?.hasLedgerActivity ?: false)
                    val billingAddress = userAccount?.billingAddress
                    val state = billingAddress?.countyState
                    // State and zip are saved only when both the billing address and its
                    // countyState are present, otherwise the previously stored pair stays.
                    if (billingAddress != null && state != null) {
                        val stateObject = States.getStateByCode(state)
                        saveUserStateAndZip(stateObject, billingAddress.postCode)
                    }
                }
            }

    /**
     * Starting from Single.just defers all the work until subscription. The steps then run in
     * order: delete the database and payment methods, sign out and wait for the promotions delete,
     * then reset analytics and country details. If the promotions delete fails, the last step does
     * not run.
     */
    fun clearUserData(): Single<*> {
        return Single.just(1).map {
            clearDatabase()
            PaymentManager.paymentMethods = null
        }.flatMap {
            accountManager.signOut()
            promotionsRepository.deleteAllPromotions().map { Unit }
        }.map {
            analyticsRepository.resetUserUUID()
            countryRepository.clearDetailsForSignOut()
            // Runs after accountManager.signOut, so Crashlytics receives whatever email the
            // manager reports after sign-out.
            notifyMailToCrashReports()
        }.doOnError {
            RxV2ErrorHandler()
        }
    }

    /**
     * Synchronous and offline. Unlike clearUserData it leaves promotions, country details and the
     * Crashlytics email untouched.
     */
    fun emergencyLogout() {
        accountManager.signOut()
        analyticsRepository.resetUserUUID()
        PaymentManager.paymentMethods = null
        clearDatabase()
    }

    fun forgotPassword(email: String): Single<Data<Unit>> {
        // The registration result is discarded. If registration signals an error, the
        // forgot-password request is never sent.
        return deviceRepository.registerDeviceIfNeeded()
                .flatMap {
                    userHttp.forgotPassword(email)
                }
    }

    /**
     * Returns the repositories.data.Data type with a separate error type, not the network Data
     * used elsewhere, and subscribes on the IO scheduler.
     */
    fun getGooglePhotosItems(accessToken: String, nextPageToken: String? = null)
            : Single<com.jalmevel.android.repositories.data.Data<MediaItemsResponse, DataError>> =
            googlePhotosHttp.getImages(accessToken, nextPageToken)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)


    fun getInstagramPosts()
            : Single<com.jalmevel.android.repositories.data.Data<InstagramPostsResponse, DataError>> =
            instagramHttp.getInstagramPosts(accountPrefs.getInstagramToken())
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)


    fun getInstagramToken(): String = accountPrefs.getInstagramToken()

    fun setInstagramToken(token: String) = accountPrefs.setInstagramToken(token)

    /**
     * LATEST keeps only the newest token when the subscriber falls behind.
     */
    fun getInstagramTokenStream(): Flowable<String> =
            accountPrefs.getInstagramTokenStream().toFlowable(BackpressureStrategy.LATEST)

    fun getMembershipCredits() = accountPrefs.getRemainingMembershipCredits()

    /**
     * Reads the cached count that getMembershipTabCredits stores, so it is only as fresh as that
     * method's last successful call.
     */
    val hasMembershipCredits: Boolean
        get() = accountPrefs.getRemainingMembershipCredits() > 0

    /**
     * True only when the cached membership credits are exactly 0 and plain credits are positive.
     * For example, 0 membership and 5 credits gives true, and 2 membership and 5 credits gives
     * false.
     */
    val hasNoMembershipCreditsButCredits: Boolean
        get() = accountPrefs.getRemainingMembershipCredits() == 0
                && accountManager.userCredits > 0

    /**
     * Signed in to the legacy server means a non-empty legacy access token is held by
     * accountManager.
     */
    fun isUserSignedInToLegacyServer() = accountManager.userLegacyAccessToken.isNotEmpty()

    fun getMembershipTabCredits(): Single<Data<UserCreditLog>> {
        // Converts to Unix seconds by integer division, so 1700000000999 ms becomes 1700000000.
        val endTime = Calendar.getInstance().timeInMillis / 1000
        return userHttp.getUserCreditLogsByType("subscriptionCredit", endTime)
                .map { mapCreditLogResponse(it) }
                .flatMap { logs ->
                    // store the sum of the remaining membership credits
                    if (logs is Data.Success) {
                        // Sums the remaining credit of each log entry, so entries with 3 and 2
                        // remaining store 5. An empty list stores 0, and a non-Success result
                        // leaves the stored value unchanged.
                        var remainingCredits = 0
                        logs.result.creditLog.forEach {
                            remainingCredits += it.remaining
                        }
                        accountPrefs.setRemainingMembershipCredits(remainingCredits)
                    }
                    // Wrapping the same value in Single.just makes this flatMap act like a map
                    // with a side effect.
                    return@flatMap Single.just(logs)
                }.subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    fun setRatingModalShownTimestamp(value: Long) = accountPrefs.setRatingModalShownTimestamp(value)

    fun getRatingModalShownTimestamp() = accountPrefs.ratingModalShownTimestamp()

    var shouldShowTrialBanner: Boolean
        get() = accountPrefs.getShowTrialBanner()
        set(value) {
            accountPrefs.setShowTrialBanner(value)
        }

    var shouldShowFamilyBanner: Boolean
        get() = accountPrefs.shouldShowFamilyBanner()
        set(value) {
            accountPrefs.setShowFamilyBanner(value)
        }


    fun getUser(): Single<Data<UserResponse>> = userHttp.getUser()

    fun getUserAuthForEmail(email: String): Single<Data<UserAuthInfoResponse>> =
            deviceRepository.registerDeviceIfNeeded()
                    .flatMap {
                        userHttp.getUserAuthInfo(email)
                                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    }

    fun getUserAuthForSocial(socialId: String): Single<Data<UserAuthInfoResponse>> =
            deviceRepository.registerDeviceIfNeeded()
                    .flatMap {
                        userHttp.getUserSocialAuthInfo(socialId)
                                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    }

    /**
     * Reads the same token that isUserSignedIn checks and saveUserDetails writes.
     */
    fun getUserAuthToken(): String? = tokenPrefs.userToken

    fun getUserCreditLogs(): Single<Data<UserCreditLog>> {
        return userHttp.getUserCreditLogs().map { mapCreditLogResponse(it) }
    }

    fun getUserCredits() = accountManager.userCredits

    fun getUserCurrencyCode(): Observable<String> = accountPrefs.getUserCurrencyCode()

    fun getUserCurrencyCodeValue(): String = accountPrefs.getUserCurrencyCodeValue()

    /**
     * Currency.getInstance throws IllegalArgumentException when the stored code is not a supported
     * ISO 4217 code.
     */
    fun getUserCurrencySymbol(): String = Currency.getInstance(getUserCurrencyCodeValue()).symbol

    fun getUserEmail() = accountManager.userEmail

    fun getUserFirstName(): String? = accountPrefs.getUserFirstName()

    fun getUserFirstNameStream(): Observable<String> = accountPrefs.getUserFirstNameStream()

    fun getUserLastName(): String? = accountPrefs.getUserLastName()

    /**
     * On Success, the permissions returned by the server are saved, replacing the stored ones.
     */
    fun getUserPermissions(): Single<Data<ApiUserPermissions>> = userHttp.getUserPermissions().
            doOnSuccess { data ->
                if (data is Data.Success) {
                    accountManager.saveUserPermissions(data.result)
                }
            }

    fun getUserTotalOrders(): Single<Data<UserFactResponse>> = userHttp.getUserTotalOrders()

    fun isAustralianUser() = accountManager.isAuUser

    fun isCardCompletedSurveyShown(): Boolean = accountPrefs.isCardCompletedSurveyShown()
    fun setCardCompletedSurveyShown(value: Boolean) = accountPrefs.setCardCompletedSurveyShown(value)

    fun isFirstLaunch() = devicePrefs.firstOpen

    fun isPhotoFiltersTooltipShown() = accountManager.isPhotoFilterTooltipShown

    fun setIsPhotoFiltersTooltipShown(shown: Boolean) {
        accountManager.isPhotoFilterTooltipShown = shown
    }

    var showFreeTrialFlow: Observable<Boolean>
        get() = accountPrefs.shouldShowFreeTrialFlow()
        set(value) {
            // The setter blocks until the given Observable emits and stores only that first value.
            // It falls back to false if the Observable completes without emitting.
            accountPrefs.setShouldShowFreeTrialFlow(value.blockingFirst(false))
        }

    var showFreeTrialFlowValue: Boolean
        get() = accountPrefs.shouldShowFreeTrialFlow().blockingFirst(false)
        set(value) {
            accountPrefs.setShouldShowFreeTrialFlow(value)
        }

    /**
     * Reads the token preference key directly and maps each emitted value to whether it is
     * non-empty.
     */
    fun isSignedInStream(): Flowable<Boolean> = deps.rxPrefs().getString("pref.user.token", "").asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it.isNotEmpty() }

    /**
     * A user counts as a social-platform user when saveUser stored a non-empty social platform
     * value.
     */
    fun isSocialPlatformUser() = accountPrefs.getSocialPlatform().isNotEmpty()

    fun isTrialPaywallSkipped(): Boolean = accountPrefs.isTrialPaywallSkipped()
    fun setTrialPaywallSkipped(value: Boolean) = accountPrefs.setTrialPaywallSkipped(value)

    fun isTrialPaywallSkippedSurveySeen(): Boolean = accountPrefs.isTrialPaywallSkippedSurveySeen()
    fun setTrialPaywallSkippedSurveySeen(value: Boolean) = accountPrefs.setTrialPaywallSkippedSurveySeen(value)

    fun isUserSignedIn(): Boolean {
        return tokenPrefs.userToken.isNotEmpty()
    }

    fun isWhyOpenSurveySeen(): Boolean = accountPrefs.isWhyOpenSurveySeen()
    fun setWhyOpenSurveySeen(value: Boolean) = accountPrefs.setWhyOpenSurveySeen(value)

    fun logout(): Single<*> {
        // Local data is cleared only after the logout Single emits a value, whatever Data it
        // carries. If that Single signals an error, nothing local is cleared.
        return userHttp.logout().flatMap { clearUserData() }
    }


    fun notifyMailToCrashReports() {
        FirebaseCrashlytics.getInstance().setCustomKey("email", accountManager.userEmail)
    }

    fun saveInstagramToken(accessToken: String) {
        accountPrefs.setInstagramToken(accessToken)
    }

    /**
     * When the response has no user, nothing is saved, the token included. Otherwise the user is
     * saved before the token is written.
     */
    fun saveUserDetails(response: UserSignUpResponse) {
        val user = response.user
        val token = response.token

        if (user == null) return

        saveUser(user)
        tokenPrefs.userToken = token
    }

    fun setLastOpenedAsSignedIn(value: Long) {
        accountPrefs.setLastOpenedAsSignedIn(value)
    }

    fun getLastOpenedAsSignedIn() = accountPrefs.getLastOpenedAsSignedIn()

    fun setInvitedWithPromoCode(code: String) {
        accountPrefs.setPromoConversionCode(code)
    }

    fun getInvitedWithPromoCode(): String = accountPrefs.getPromoConversionCode()

    /**
     * A null state is stored as index -1 and a null zip as an empty string.
     */
    fun saveUserStateAndZip(state: State?, zip: String?) {
        accountPrefs.setUserState(state?.index ?: -1)
        accountPrefs.setUserZip(zip ?: "")
    }

    fun setNotFirstLaunch() { devicePrefs.firstOpen = false }

    fun showXmasAnimation(): Boolean {
        val startEnd = accountPrefs.showXmasAnimationsStartEnd()
        // Both bounds must be non-null and non-zero, otherwise the animation is off.
        return if (startEnd.first != null && startEnd.first != 0L
                && startEnd.second != null && startEnd.second != 0L) {
            val start = Date(startEnd.first!!)
            val end = Date(startEnd.second!!)
            val now = Calendar.getInstance().timeInMillis
            val nowD = Date(now)

            // Both bounds are exclusive. With start 1000 and end 2000, a time of 1500 gives true,
            // while exactly 1000 or 2000 gives false.
            nowD.after(start) && nowD.before(end)
        } else {
            false
        }
    }

    /**
     * Returns the server response without storing it, so a caller has to pass a successful
     * response to saveUserDetails to persist the user and token. signUp behaves the same way.
     */
    fun signIn(data: AccountData)
            : Single<Data<UserSignUpResponse>> = deviceRepository.registerDeviceIfNeeded()
            .flatMap {
                userHttp.signIn(accountDataToApiUserMapper.map(data))
            }


    fun signUp(data: AccountData)
            : Single<Data<UserSignUpResponse>> = deviceRepository.registerDeviceIfNeeded()
            .flatMap {
                userHttp.signUp(accountDataToApiUserMapper.map(data))
            }

    fun updateCountry(country: Country, state: State?, zip: String?)
            : Single<Data<UserResponse>> = (if (state != null && state.index != -1) userHttp.updateUser(countryId = country.id, stateCode = state.code, zip = zip)
    else userHttp.updateUser(countryId = country.id)).map {
        // On Success both the billing and home country become country.id, and the given state and
        // zip are stored even when they were not sent. A null state stores -1.
        if (it is Data.Success) {
            accountManager.saveUserBillingCountryId(country.id)
                accountManager.saveUserHomeCountryId(country.id)
            saveUserStateAndZip(state, zip)
        }
        return@map it
    }

    /**
     * Stores the permissions returned in the response, not the userPermissions argument.
     */
    fun updateUserPermissions(userPermissions : ApiUserPermissions)
            = userHttp.updateUserPermissions(userPermissions).doOnSuccess { data ->
        if (data is Data.Success) {
            accountManager.saveUserPermissions(data.result)
        }
    }

}

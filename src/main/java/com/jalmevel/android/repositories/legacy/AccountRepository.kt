/*
 * Coordinates the signed-in user's account by calling the user HTTP API as RxJava Singles and,
 * when a result is Data.Success, writing the returned values into the account manager, account and
 * token preferences, feature-flag attributes, analytics, the Zendesk identity and a Crashlytics
 * key. Sign-in, sign-up, password reset and auth-info lookups first wait for device registration
 * through flatMap, so the request is only sent once registration has succeeded. Signing out goes
 * from logout to clearUserData, which deletes the local database, signs out the account manager,
 * empties the token, deletes promotions and then resets analytics and country details. Most other
 * members read or write a stored preference directly, or look up a feature flag. Instagram access
 * is resolved lazily from the Hilt graph through the nested entry point.
 */
package com.jalmevel.android.repositories.legacy

import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.modules.network.data.entities.user.ApiUserBillingAddress
import com.jalmevel.android.modules.network.data.entities.user.ApiUserCreditLog
import com.jalmevel.android.modules.network.data.requests.user.ApiCalculateTopUpRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiChangePasswordRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.CalculateTopUpResponse
import com.jalmevel.android.modules.network.data.responses.user.UserAuthInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.UserFactResponse
import com.jalmevel.android.modules.network.data.responses.user.UserResponse
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse
import com.jalmevel.android.modules.network.http.UserHttp
import com.jalmevel.android.modules.network.prefs.TokenPrefs
import com.jalmevel.android.network.entities.responses.instagram.InstagramPostsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import com.jalmevel.android.network.managers.GooglePhotosHttp
import com.jalmevel.android.network.managers.InstagramHttp
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.AccountData
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper
import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import java.util.Calendar
import java.util.Currency
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wrapper for [TNAccountManager] that implements binding logic and storage of account details
 */
@Suppress("TooManyFunctions")
@Singleton
class AccountRepository @Inject constructor(
    internal val accountManager: TNAccountManager,
    private val countryRepository: CountryRepository,
    private val googlePhotosHttp: GooglePhotosHttp,
    private val deviceRepository: DeviceRepository,
    private val analyticsRepository: AnalyticsRepository,
    internal val promotionsRepository: PromotionsRepository,
    private val userHttp: UserHttp,
    private val accountDataToApiUserMapper: AccountDataToApiUserMapper,
    private val apiCreditLogToCreditLogMapper: ApiCreditLogToCreditLogMapper,
    private val accountPrefs: AccountPrefs,
    internal val tokenPrefs: TokenPrefs
) {
    /**
     * On logout, we remove all user's data
     */
    private fun clearDatabase() {
        // Deletes the whole on-device database file by name rather than individual rows.
        // clearUserData runs it first, before the account manager sign-out, and emergencyLogout
        // runs it last.
        ApplicationController.appContext.deleteDatabase("jalmevel_db.db")
    }

    /**
     * Returns current credit balance of the user
     */
    fun checkAccountCredits(): Single<Data<AccountInfoResponse>> {
        // map is used here rather than doOnSuccess, so the side effects run while mapping and the
        // same Data is returned unchanged. Error and Loading results pass through without saving
        // anything.
        return userHttp
            .getAccount()
            .map {
                if (it is Data.Success) {
                    val userAccount = it.result.userAccount

                    // A missing account object stores 0 credits and an empty currency string.
                    // getUserCredits and hasNoMembershipCreditsButCredits later read this cached
                    // balance.
                    accountManager.saveUserCreditsLeft(userAccount?.creditBalance ?: 0)
                    accountManager.saveUserCurrencyString(userAccount?.currencyCode.orEmpty())
                    // The preferences receive the raw, possibly null currency code, while the
                    // account manager above receives it with orEmpty applied.
                    accountPrefs.setUserCurrencyCode(userAccount?.currencyCode)
                    accountPrefs.setHasLedgerActivity(userAccount?.hasLedgerActivity ?: false)
                    // Sets the same balance, or 0, as the CreditBalance attribute on the
                    // feature-flag wrapper. For example, a balance of 12 sets CreditBalance to 12.
                    FeatureFlagWrapperFactory.getWrapper().setAttributes(
                        mapOf("CreditBalance" to (userAccount?.creditBalance ?: 0)),
                        true
                    )
                    // A null billing address leaves all stored billing fields untouched.
                    saveBillingAddress(userAccount?.billingAddress)
                }
                return@map it
            }
    }


    /**
     * Changes the user's password.
     *
     * @param oldPassword   Old password
     * @param newPassword   New user password
     */
    fun changePassword(newPassword: String, oldPassword: String): Single<Data<UserResponse>> {
        // The parameter order is newPassword first and oldPassword second, so callers must pass
        // the values in that order even though the KDoc lists the old password first.
        return userHttp.changePassword(
            ApiChangePasswordRequest(
            newPassword = newPassword,
            currentPassword = oldPassword
        ))
    }

    /**
     * Changes the user's email.
     *
     * @param email           User's email
     * @param password        User's password
     */
    fun changeEmail(email: String, password: String): Single<Data<UserResponse>> {
        // doOnSuccess fires for every emitted Data, hence the Success check. The email is saved
        // before notifyMailToCrashReports because that method reads accountManager.userEmail.
        return userHttp.changeEmail(email, password).doOnSuccess {
            if (it is Data.Success) {
                accountManager.saveUserEmail(it.result.user?.email ?: "")
                this.notifyMailToCrashReports()
            }
        }
    }

    /**
     * A null state, or one whose index is -1, counts as no state selected, and then the zip is not
     * sent. For example, a state with index -1 and zip 2000 sends only the country id.
     */
    fun updateCountry(
        country: Country,
        state: State?,
        zip: String?
    ): Single<Data<UserResponse>> {
        return (if (state == null || state.index == -1) {
            userHttp.updateUser(
                countryId = country.id
            )
        } else {
            userHttp.updateUser(
                countryId = country.id,
                stateCode = state.code,
                zip = zip
            )
        }).map {
            if (it is Data.Success) {
                // Both the billing and home country are set to the chosen country.
                // saveBillingAddress then runs last, so the server's billing countryId, if
                // present, overrides the billing country just written.
                accountManager.saveUserBillingCountryId(country.id)
                accountManager.saveUserHomeCountryId(country.id)
                saveBillingAddress(it.result.account?.billingAddress)
            }

            return@map it
        }
    }


    /**
     * Writes only the fields the server sent, except the zip: a null postCode stores an empty
     * string, but only when the address object itself is non-null.
     */
    private fun saveBillingAddress(billingAddress: ApiUserBillingAddress?) {
        billingAddress?.apply {
            countryId?.also { accountManager.saveUserBillingCountryId(it.toInt()) }
            countyState?.also {
                // A state code that States cannot find is still stored, but paired with index -1,
                // the same value updateCountry treats as no state.
                val index = States.getStateByCode(it)?.index ?: -1
                accountManager.userBillingStateCode = it
                accountManager.userBillingStateId = index
            }
            accountManager.userBillingZipCode = postCode ?: ""
        }
    }

    /**
     * The device registration result is ignored; it only gates the call. If registration fails,
     * the sign-in request is never sent and the error reaches the subscriber.
     */
    fun signIn(data: AccountData): Single<Data<UserSignUpResponse>> {
        return deviceRepository.registerDeviceIfNeeded()
            .flatMap {
                userHttp.signIn(accountDataToApiUserMapper.map(data))
            }
    }

    /**
     * Neither signIn nor signUp stores the returned user or token; saveUserDetails does that with
     * the response.
     */
    fun signUp(data: AccountData): Single<Data<UserSignUpResponse>> {
        return deviceRepository.registerDeviceIfNeeded()
            .flatMap {
                userHttp.signUp(accountDataToApiUserMapper.map(data))
            }
    }

    /**
     * Logs the user out on the server and then clears the local user data
     */
    fun logout(): Single<*> =
        userHttp.logout().flatMap { clearUserData() }


    /**
     * Emergency logout user from app.
     */
    fun emergencyLogout() {
        // Runs synchronously. Unlike clearUserData, it makes no server call, does not empty the
        // token through tokenPrefs and does not delete promotions or clear country details.
        accountManager.signOut(true)
        analyticsRepository.resetUserUUID()
        clearDatabase()
    }

    /**
     * Should be called from [logout] or from an input screen to log out user and clear his/her DB data.
     */
    fun clearUserData(): Single<*> {
        // Starting from Single.just defers every step until subscription, so calling this without
        // subscribing clears nothing. The Unit from clearDatabase is carried through the promotion
        // deletion and passed on to the final map.
        return Single.just(1)
            .map { clearDatabase() }
            .flatMap { onSuccess ->
                accountManager.signOut()
                // With an empty token, isUserSignedIn reports false.
                tokenPrefs.setUserTokenImmediate("")
                promotionsRepository.deleteAllPromotions().map { onSuccess }
            }
            .map {
                analyticsRepository.resetUserUUID()
                countryRepository.clearDetailsForSignOut()
                // Runs after signOut, so the Crashlytics email key takes whatever email the
                // account manager holds after sign-out.
                notifyMailToCrashReports()
            }
            .doOnError { RxV2ErrorHandler() }
    }

    /**
     * Caches the permissions locally only on Success. Errors leave the previous cached permissions
     * in place.
     */
    fun getUserPermissions(): Single<Data<ApiUserPermissions>> {
        return userHttp.getUserPermissions()
            .doOnSuccess {
                if (it is Data.Success) {
                    accountManager.saveUserPermissions(it.result)
                }
            }
    }
    /**
     * Stores the permissions the server returns, not the argument that was sent.
     */
    fun updateUserPermissions(permissions: ApiUserPermissions): Single<Data<ApiUserPermissions>> {
        return userHttp.updateUserPermissions(permissions)
            .doOnSuccess {
                if (it is Data.Success) {
                    accountManager.saveUserPermissions(it.result)
                }
            }
    }
    fun getUserTotalOrders(): Single<Data<UserFactResponse>> {
        return userHttp.getUserTotalOrders()
    }

    /**
     * The reset email request is also gated on device registration succeeding.
     */
    fun forgotPassword(email: String): Single<Data<Unit>> {
        return deviceRepository.registerDeviceIfNeeded()
            .flatMap {
                userHttp.forgotPassword(email)
            }
    }

    /**
     * subscribeOn applies only to the inner auth-info request. Device registration runs on
     * whatever scheduler the caller subscribes on.
     */
    fun getUserAuthForEmail(email: String): Single<Data<UserAuthInfoResponse>> {
        return deviceRepository.registerDeviceIfNeeded()
            .flatMap {
                userHttp.getUserAuthInfo(email)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            }
    }

    /**
     * Same gating and scheduling as getUserAuthForEmail, keyed by the social id instead of the
     * email.
     */
    fun getUserAuthForSocial(socialId: String): Single<Data<UserAuthInfoResponse>> {
        return deviceRepository.registerDeviceIfNeeded()
            .flatMap {
                userHttp.getUserSocialAuthInfo(socialId)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            }
    }

    /**
     * A null user stores nothing, not even a token that is present. A null token keeps the
     * previously stored token.
     */
    fun saveUserDetails(response: UserSignUpResponse) {
        val user = response.user
        val token = response.token

        if (user == null) {
            return
        }

        saveUser(user)
        token?.apply { tokenPrefs.setUserToken(this) }
    }

    private fun saveUser(user: ApiUser) {
        // Missing names, email and id are stored as empty strings.
        accountManager.saveUserFirstName(user.firstName.orEmpty())
        accountManager.saveUserLastName(user.lastName.orEmpty())
        accountManager.saveUserEmail(user.email.orEmpty())
        accountManager.saveUserUUID(user.userId.orEmpty())
        // A null countryId stores -1 as the billing country but 1 as the home country. For
        // example, a user with no country gets billing -1 and home 1.
        accountManager.saveUserBillingCountryId(user.countryId ?: -1)
        accountManager.saveUserHomeCountryId(user.countryId ?: 1)
        accountPrefs.saveSocialPlatform(user.socialPlatform)

        // Analytics receives the same id that was just saved as the user UUID.
        analyticsRepository.setUserUUID(user.userId.orEmpty())

        // The name identifier is the first and last name joined by a single space, built from the
        // raw API fields.
        val zendeskIdentity: Identity = AnonymousIdentity
            .Builder()
            .withNameIdentifier("${user.firstName} ${user.lastName}")
            .withEmailIdentifier(user.email)
            .build()
        Zendesk.INSTANCE.identity = zendeskIdentity

        // Runs after saveUserEmail above, so Crashlytics receives the new email.
        notifyMailToCrashReports()
    }

    /**
     * Returns true if user is signed in and token isn't empty
     *
     */
    val isUserSignedIn: Boolean
        get() = tokenPrefs.getUserToken().isNotEmpty()

    /**
     * Returns true if user is signed in and has legacy token
     *
     */
    val isUserSignedInToLegacyServer: Boolean
        get() = accountManager.userLegacyAccessToken.isNotEmpty()

    /**
     * Returns true if one of First Name/Last Name is not available
     *
     */
    fun isMissingFirstOrLastName(): Boolean = userLastName.isNullOrBlank() || userFirstName.isNullOrBlank()

    /**
     * Returns user's ID
     *
     */
    fun getUserId(): String = accountManager.userUUID

    /**
     * Returns the user's credit logs
     *
     */
    fun getUserCreditLogs(): Single<Data<UserCreditLog>> = userHttp
            .getUserCreditLogs()
            .map(::mapCreditLogResponse)

    /**
     * Converts the API Data into the app model. Success maps every credit log entry, Error is
     * forwarded with the same error, and Loading is passed through. The when covers all three
     * cases.
     */
    private fun mapCreditLogResponse(it: Data<ApiUserCreditLog>): Data<UserCreditLog> = when (it) {
        is Data.Success -> Data.Success(
            UserCreditLog(
                apiCreditLogToCreditLogMapper.mapList(it.result.creditLog)
            )
        )
        is Data.Error -> Data.Error(it.error)
        Data.Loading -> Data.Loading
    }

    fun getMembershipTabCredits(): Single<Data<UserCreditLog>> {
            // Current time in whole seconds, truncated by integer division. For example, 1234567
            // ms becomes 1234.
            val time = Calendar.getInstance().timeInMillis / 1000
            return userHttp.getUserCreditLogsByType("subscriptionCredit", time)
                .map(::mapCreditLogResponse)
                .flatMap {
                    if (it is Data.Success) {
                        // Sums remaining credits across all returned logs. For example, entries
                        // with 3 and 2 remaining store 5, and an empty list stores 0.
                        val totalRemainingCredits = it.result.creditLog.asSequence().map { l -> l.remaining }.sum()
                        accountPrefs.setRemainingMembershipCredits(totalRemainingCredits)
                    }
                    Single.just(it)
                }.subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * Returns the cached sum from the last successful getMembershipTabCredits call and makes no
     * network request.
     */
    fun getMembershipCredits(): Int {
        return accountPrefs.getRemainingMembershipCredits()
    }

    /**
     * True only when cached membership credits are exactly 0 and the cached balance is positive.
     * For example, 0 and 5 gives true, while 2 and 5 gives false.
     */
    val hasNoMembershipCreditsButCredits: Boolean
        get() = getMembershipCredits() == 0 && getUserCredits() > 0

    fun getUser(): Single<Data<UserResponse>> {
        return userHttp.getUser()
    }

    fun getInvitedWithPromoCode(): String = accountPrefs.getPromoConversionCode()

    fun setInvitedWithPromoCode(code: String) {
        accountPrefs.setPromoConversionCode(code)
    }

    /**
     * Sets the Crashlytics custom key from the account manager's email at the moment of the call,
     * so callers must save the email first.
     */
    fun notifyMailToCrashReports() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("email", accountManager.userEmail)
    }

    fun getUserEmail(): String = accountManager.userEmail
    /**
     * Names are read from accountPrefs, whereas saveUser writes them through accountManager.
     */
    val userFirstName: String? get() = accountPrefs.getUserFirstName()
    fun getUserFirstNameStream(): Observable<String> = accountPrefs.getUserFirstNameStream()
    val userLastName: String? get() = accountPrefs.getUserLastName()
    fun isWhyOpenSurveySeen() = accountPrefs.isWhyOpenSurveySeen()
    fun setWhyOpenSurveySeen(value: Boolean) {
        accountPrefs.setWhyOpenSurveySeen(value)
    }

    fun isPhotoFiltersTooltipShown() = accountManager.isPhotoFilterTooltipShown

    fun setIsPhotoFiltersTooltipShown(shown: Boolean) {
        accountManager.isPhotoFilterTooltipShown = shown
    }

    /**
     * Returns the raw stored token, which isUserSignedIn checks for emptiness.
     */
    fun getUserAuthToken() = tokenPrefs.getUserToken()

    /**
     * Signed-in means the stored auth token is non-empty (TokenPrefs' key in the default
     * preferences). LATEST keeps only the newest value when the consumer falls behind.
     */
    fun isSignedInStream(): Flowable<Boolean> =
        Rx2SharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext))
            .getString("pref.user.token", "").asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it.isNotEmpty() }

    fun isCardCompletedSurveyShown() = accountPrefs.isCardCompletedSurveyShown()

    fun setCardCompletedSurveyShown(bool: Boolean) {
        accountPrefs.setCardCompletedSurveyShown(bool)
    }

    fun isTrialPaywallSkippedSurveySeen() = accountPrefs.isTrialPaywallSkippedSurveySeen()
    fun setTrialPaywallSkippedSurveySeen(skipped: Boolean) =
        accountPrefs.setTrialPaywallSkippedSurveySeen(skipped)

    /**
     * Kept in memory: whether the next main view shows the entry point dialog.
     */
    var showNextMainViewEntryPointDialog: Boolean = false

    fun isTrialPaywallSkipped() = accountPrefs.isTrialPaywallSkipped()
    fun setTrialPaywallSkipped(value: Boolean) =
        accountPrefs.setTrialPaywallSkipped(value)

    fun getRatingModalShownTimestamp() = accountPrefs.ratingModalShownTimestamp()
    fun setRatingModalShownTimestamp(value: Long) = accountPrefs.setRatingModalShownTimestamp(value)

    /**
     * Read directly from the account manager's flag; nothing in this class sets it.
     */
    val isAustralianUser: Boolean
        get() = accountManager.isAuUser

    /**
     * A null or empty social platform gives false. saveUser stores the platform from the API user.
     */
    val isSocialPlatformUser: Boolean
        get() = accountPrefs.getSocialPlatform()?.isNotEmpty() == true

    /**
     * runBlocking blocks the calling thread until the suspend flag lookup returns. A null variant
     * falls back to the flag's default.
     */
    fun isHomeFamilyBannerEnabled(): Boolean {
        return runBlocking {
            val flag = FeatureFlags.HomeFamilyBanner
            FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariant(flag.key, flag.default, flag.type) ?: flag.default
        }
    }

    /**
     * Same blocking lookup and default fallback as isHomeFamilyBannerEnabled.
     */
    fun isHomeTrialBannerEnabled(): Boolean {
        return runBlocking {
            val flag = FeatureFlags.HomeTrialBanner
            FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type) ?: flag.default
        }
    }

    /**
     * Same blocking pattern, for the Christmas UI flag.
     */
    fun showXmasAnimation(): Boolean {
        return runBlocking {
            val flag = FeatureFlags.ChristmasUI
            FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariant(flag.key, flag.default, flag.type) ?: flag.default
        }
    }

    /**
     * Suspends instead of blocking. A null result yields the flag default paired with a null
     * config map.
     */
    suspend fun getHomeInfoBannerWithConfig(): Pair<String, Map<*, *>?> =
        FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(
            FeatureFlags.HomeInfoBanner.key,
            FeatureFlags.HomeInfoBanner.default,
            FeatureFlags.HomeInfoBanner.type
        ) ?: (FeatureFlags.HomeInfoBanner.default to null)

    /**
     * Same fallback as the info banner: the default string with no config.
     */
    suspend fun getHomeSaleBannerWithConfig(): Pair<String, Map<*, *>?> =
        FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(
            FeatureFlags.HomeSaleBanner.key,
            FeatureFlags.HomeSaleBanner.default,
            FeatureFlags.HomeSaleBanner.type
        ) ?: (FeatureFlags.HomeSaleBanner.default to null)

    /**
     * Cached balance as last saved by checkAccountCredits, or 0 if the account object was missing.
     */
    fun getUserCredits(): Int {
        return accountManager.userCredits
    }

    val userCurrencySymbol: String
        get() {
            // Currency.getInstance throws IllegalArgumentException for a value that is not an ISO
            // 4217 code. The symbol depends on the default locale; for example, USD may show as $
            // or US$.
            return Currency.getInstance(getUserCurrencyCodeValue()).symbol
        }

    /**
     * The Observable emits each stored change, while getUserCurrencyCodeValue reads the current
     * value once.
     */
    val userCurrencyCode: Observable<String> get() = accountPrefs.getUserCurrencyCode()
    fun getUserCurrencyCodeValue(): String = accountPrefs.getUserCurrencyCodeValue()

    fun getInstagramToken(): String = accountPrefs.getInstagramToken()
    /**
     * LATEST backpressure keeps only the newest token when the consumer falls behind.
     */
    fun getInstagramTokenStream(): Flowable<String> = accountPrefs.getInstagramTokenStream().toFlowable(BackpressureStrategy.LATEST)
    fun setInstagramToken(token: String) {
        accountPrefs.setInstagramToken(token)
    }

    fun getLastOpenedAsSignedIn(): Long {
        return accountPrefs.getLastOpenedAsSignedIn()
    }

    fun setLastOpenedAsSignedIn(openedTime: Long) {
        accountPrefs.setLastOpenedAsSignedIn(openedTime)
    }

    fun setDeepLink(url: String) = accountPrefs.setDeepLink(url)
    /**
     * Uses the same LATEST strategy, so a slow consumer only sees the most recent deep link.
     */
    fun getDeepLinkStream(): Flowable<String> = accountPrefs.getDeepLinkStream().toFlowable(BackpressureStrategy.LATEST)

    /**
     * Returns the repositories.data Data type with DataError, not the network Data used by the
     * user calls. The request subscribes on the IO scheduler.
     */
    fun getGooglePhotosItems(accessToken: String, nextPageToken: String? = null): Single<com.jalmevel.android.repositories.data.Data<MediaItemsResponse, DataError>> =
        googlePhotosHttp.getImages(accessToken, nextPageToken).subscribeOn(BaseRxSchedulers.schedulerIoV2)

    /**
     * The stored Instagram token's posts; InstagramHttp comes from the Hilt graph on first use.
     */
    fun getInstagramPosts(): Single<com.jalmevel.android.repositories.data.Data<InstagramPostsResponse, DataError>> =
        instagramHttp.getInstagramPosts(accountPrefs.getInstagramToken()).subscribeOn(BaseRxSchedulers.schedulerIoV2)

    /**
     * Resolved on first access through EntryPoints from the application instance. Kotlin's default
     * lazy is synchronized, so concurrent first calls share one instance.
     */
    private val instagramHttp: InstagramHttp by lazy {
        EntryPoints.get(ApplicationController.instance, Deps::class.java).instagramHttp()
    }

    /** The graph's singletons for the classes that are created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun instagramHttp(): InstagramHttp
        /**
         * Lets code that is not injected obtain the singleton AccountRepository from the graph.
         */
        fun accountRepository(): AccountRepository
        fun promotionsRepository(): PromotionsRepository
        fun paymentPrefs(): com.jalmevel.android.prefs.PaymentPrefs
        fun getProductContentUseCase(): com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
        /**
         * A members-injection method: it fills the injected fields of an existing
         * CreditsRepository rather than returning one.
         */
        fun inject(repository: com.jalmevel.android.repositories.CreditsRepository)
        fun imageRepository(): ImageRepository
        fun photoFrameRepository(): PhotoFrameRepository
        fun productRepository(): ProductRepository
        fun subscriptionRepository(): SubscriptionRepository
        fun deviceRepository(): DeviceRepository
    }

    /**
     * Unlike the other IO calls, this one subscribes on Schedulers.io() directly rather than
     * BaseRxSchedulers.schedulerIoV2. The response is returned without caching anything.
     */
    fun calculateAccountTopUpForProduct(creditsRequired: Int, productId: String): Single<Data<CalculateTopUpResponse>> =
        userHttp.calculateAccountTopUp(ApiCalculateTopUpRequest(creditsRequired, productId))
            .subscribeOn(Schedulers.io())

}

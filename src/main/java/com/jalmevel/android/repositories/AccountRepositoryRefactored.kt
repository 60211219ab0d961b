/*
 * Keeps the signed-in user's account data in step between the network layer and local storage, and
 * hands pushed deeplinks to whichever screen is listening. Fetch methods call UserHttp and, on
 * success, write the results into TNAccountManager, AccountPrefs or UserPrefs before passing the
 * response on. The plain getters read only those local stores, so they show whatever the last
 * successful fetch or update saved. Account and order figures are also pushed as attributes to the
 * feature-flag wrapper. A pending deeplink is held in a single field until a callback is
 * registered.
 */
package com.jalmevel.android.repositories

import android.util.Base64
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.database.managers.CountryDataManager
import androidx.preference.PreferenceManager
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.user.ApiCalculateTopUpRequest
import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.CalculateTopUpResponse
import com.jalmevel.android.modules.network.data.responses.user.UserResponse
import com.jalmevel.android.modules.network.data.entities.user.ApiUserBillingAddress
import com.jalmevel.android.modules.network.http.UserHttp
import com.jalmevel.android.modules.network.prefs.UserPrefs
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.utils.DeviceInfoUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AccountRepositoryRefactored @Inject constructor(
    private val userHttp: UserHttp,
    private val accountPrefs: AccountPrefs,
    private val userPrefs: UserPrefs,
    private val accountManager: TNAccountManager
) {
    /**
     * Holds at most one deeplink that arrived while no callback was set; a newer one overwrites
     * it.
     */
    private var deeplinkToLaunch = null as String?
    var pushDeepLinkCallback = null as ((String) -> Unit)?

    /**
     * Calculates the top-up cost of the given number of credits for a product.
     */
    fun calculateTopUpCostForProduct(credits: Int, productUuid: String): Single<Data<CalculateTopUpResponse>> {
        val request = ApiCalculateTopUpRequest(credits, productUuid)
        // Only the HTTP call is moved to the IO scheduler; the caller picks where results are
        // observed.
        return userHttp.calculateAccountTopUp(request).subscribeOn(Schedulers.io())
    }

    suspend fun canDeleteUser(): Boolean {
        return withContext(Dispatchers.IO) {
            // Reports false when the response carries no result or no removable flag, so a failed
            // check never allows deletion.
            userHttp.canDeleteUser().dataResult?.removable ?: false
        }
    }

    fun clearPushDeeplinkCallback() {
        pushDeepLinkCallback = null
    }

    suspend fun deleteAccount(): Data<Unit> {
        return withContext(Dispatchers.IO) {
            userHttp.deleteUser()
        }
    }

    fun fetchUserCredits(): Single<Data<AccountInfoResponse>> {
        // All local writes happen inside map, so they only run on subscription and only for a
        // successful response; failures pass through untouched.
        return userHttp.getAccount().map { data: Data<AccountInfoResponse> ->
            if (data is Data.Success) {
                val userAccount = data.result.userAccount
                // A missing account stores zero credits and an empty currency string rather than
                // keeping the previous values.
                accountManager.saveUserCreditsLeft(userAccount?.creditBalance ?: 0)
                accountManager.saveUserCurrencyString(userAccount?.currencyCode ?: "")
                accountPrefs.setUserCurrencyCode(userAccount?.currencyCode)
                accountPrefs.setHasLedgerActivity(userAccount?.hasLedgerActivity ?: false)
                saveBillingAddress(userAccount?.billingAddress)

                // Timestamps below this bound are in seconds; convert them to milliseconds
                var createdAt = userAccount?.createdAt ?: 0L
                // For example, 1600000000 is below the bound and becomes 1600000000000; a value
                // already in milliseconds is left as is.
                if (createdAt < 10000000000L) createdAt *= 1000

                // The sign-up attribute is only sent when the response actually contained an
                // account, not for the zero fallback.
                userAccount?.let {
                    FeatureFlagWrapperFactory.getWrapper().setAttributes(
                        mapOf(
                            "DateSignedUp" to createdAt
                        ),
                        true
                    )
                }
            }
            data
        }
    }

    fun fetchUserFacts(): Single<*> {
        return userHttp.getUserTotalOrders()
            .subscribeOn(Schedulers.io())
            .map { factsData ->
                val shouldBeStoredInStore = accountManager.userEmail
                // The bytes of the stored email are Base64-encoded below and sent as the
                // HashedEmail attribute.
                val stringAsByteArray = shouldBeStoredInStore.toByteArray()

                val totalOrders: Int
                val totalPostcardOrders: Int
                val totalGiftcardOrders: Int

                // Any non-success response or a missing fact is treated as no order history, and
                // all three totals become zero.
                val userFact = if (factsData is Data.Success<*>) factsData.dataResult?.userFact else null
                if (userFact != null) {
                    totalOrders = userFact.totalOrders
                    totalPostcardOrders = userFact.totalPostcards
                    totalGiftcardOrders = userFact.totalGiftcards
                } else {
                    totalOrders = 0
                    totalPostcardOrders = 0
                    totalGiftcardOrders = 0
                }

                val checkoutApiVersion = 2

                // listOfNotNull drops the conditional DateSignedUp entry when facts exist, so that
                // key is then left out of the map entirely.
                FeatureFlagWrapperFactory.getWrapper().setAttributes(
                    listOfNotNull(
                        "Email" to getUserEmail(),
                        "HashedEmail" to Base64.encodeToString(stringAsByteArray, Base64.DEFAULT),
                        "UserId" to getUserUuid(),
                        "Name" to "${getUserFirstName()} ${getUserLastName()}",
                        "Platform" to "android",
                        "AccountCountry" to CountryDataManager.getCountryCodeById(getUserCountryId()),
                        "Version" to "13.59.0",
                        "VersionCode" to 2100135900,
                        // The sign-up date is only sent when no order facts are available
                        if (userFact == null) "DateSignedUp" to 0L else null,
                        "TotalOrders" to totalOrders,
                        "TotalPCOrders" to totalPostcardOrders,
                        "TotalGCOrder" to totalGiftcardOrders,
                        "CheckoutAPIVersion" to checkoutApiVersion,
                        "DateNow" to System.currentTimeMillis()
                    ).toMap(),
                    true
                )
            }
    }

    fun getHasLedgerActivity(): Boolean {
        return accountPrefs.hasLedgerActivityValue()
    }

    fun getMembershipCredits(): Int {
        return accountPrefs.remainingMembershipCredits
    }

    fun getRemainingMembershipCredits(useCache: Boolean = false): Single<Int> {
        return if (!useCache) {
            // The credit-log query takes the current time in seconds, not milliseconds.
            val now = Calendar.getInstance().timeInMillis / 1000
            userHttp.getUserCreditLogsByType("subscriptionCredit", now)
                .map { result ->
                    if (result is Data.Success) {
                        // Remaining credits of every subscription log are summed and cached; for
                        // example logs with 3 and 2 remaining yield 5.
                        val remaining = result.result.creditLog
                            .sumOf { it.remaining }
                        accountPrefs.setRemainingMembershipCredits(remaining)
                        return@map remaining
                    } else {
                        // On failure 0 is emitted, but the cached value in AccountPrefs is left
                        // unchanged.
                        return@map 0
                    }
                }
        } else {
            // The cached path never touches the network and emits whatever the last successful
            // fetch stored.
            Single.just(accountPrefs.remainingMembershipCredits)
        }
    }

    fun getSeenPushPermissionRequest(): Boolean {
        return userPrefs.getSeenPushPermissionRequest()
    }

    fun getUserCountry(): String {
        val billingId = accountManager.userBillingCountryId
        // The code comes from the billing country id saved by saveBillingAddress.
        return CountryDataManager.getCountryCodeById(billingId)
    }

    fun getUserCountryId(): Int {
        return accountManager.userBillingCountryId
    }

    /** The user's sales tax rate, kept in the default preferences under TAG_USER_SALES_TAX_RATE; 0 when none is stored. */
    fun getSalesTaxRate(): Float =
        PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext)
            .getFloat(TNAccountManager.TAG_USER_SALES_TAX_RATE, 0f)

    fun getUserCredits(): Int {
        return accountManager.userCredits
    }

    fun getUserCurrencyCode(): String {
        return accountPrefs.getUserCurrencyCodeValue()
    }

    fun getUserEmail(): String {
        return accountManager.userEmail
    }

    fun getUserFirstName(): String {
        return accountManager.userFirstName
    }

    fun getUserLastName(): String {
        return accountManager.userLasttName
    }

    fun getUserLocale(): String {
        val language = DeviceInfoUtils
            .getCurrentLocale()
            .language
        // Joins the device language with the billing country code, so "en" and "US" give "en_US".
        return "${language}_${getUserCountry()}"
    }

    fun getUserStateCode(): String {
        return accountManager.userBillingStateCode
    }

    fun getUserStateId(): Int {
        return accountManager.userBillingStateId
    }

    fun getUserUuid(): String {
        return accountManager.userUUID
    }

    fun getUserZipCode(): String {
        return accountManager.userBillingZipCode
    }

    fun invokeDeeplink(deeplink: String) {
        // invoke returns Unit, which is non-null, so the run block only executes when no callback
        // is registered.
        pushDeepLinkCallback?.invoke(deeplink) ?: run {
            deeplinkToLaunch = deeplink
        }
    }

    fun isNewUser(): Boolean {
        // A user counts as new until a fetch reports ledger activity; with nothing stored yet this
        // depends on the prefs default.
        return !getHasLedgerActivity()
    }

    fun saveBillingAddress(billingAddress: ApiUserBillingAddress?) {
        // A null address leaves all saved billing fields unchanged.
        if (billingAddress != null) {
            if (billingAddress.countryId != null) {
                // The country id is only overwritten when the address supplies one.
                accountManager.saveUserBillingCountryId(billingAddress.countryId?.toInt() ?: 0)
            }

            val countyState = billingAddress.countyState
            if (countyState != null) {
                // An unknown state code is still saved, with id -1.
                val stateId = States.getStateByCode(countyState)?.index ?: -1
                accountManager.userBillingStateCode = countyState
                accountManager.userBillingStateId = stateId
            }

            // Unlike country and state, the zip code is always overwritten, with an empty string
            // when the address has none.
            accountManager.userBillingZipCode = billingAddress.postCode ?: ""
        }
    }

    fun setPushDeeplinkCallback(callback: (String) -> Unit) {
        pushDeepLinkCallback = callback
        // Replays a deeplink buffered by invokeDeeplink once, then clears it so a later
        // registration does not fire it again.
        deeplinkToLaunch?.let {
            callback.invoke(it)
            deeplinkToLaunch = null
        }
    }

    fun setSeenPushPermissionRequest(value: Boolean) {
        userPrefs.setSeenPushPermissionRequest(value)
    }

    fun updateUserInfo(firstName: String? = null, lastName: String? = null): Single<Data<UserResponse>> {
        // Names not passed stay null in the request.
        return userHttp.updateUser(firstName, lastName)
            .map { result ->
                if (result is Data.Success) {
                    // The locally saved names come from the server's response, not from the
                    // arguments, and become empty strings when the response has no user.
                    accountManager.saveUserFirstName(result.result.user?.firstName ?: "")
                    accountManager.saveUserLastName(result.result.user?.lastName ?: "")
                }
                result
            }
    }

}

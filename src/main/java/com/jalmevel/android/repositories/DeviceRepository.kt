/*
 * Keeps this device's identity and server-side settings in step with the backend: it registers the
 * device, sends app version and install-source updates, and copies the remote config into local
 * preferences. Device data is read from the system and preferences into an ApiDevice and sent
 * through DeviceHttp. The device id that comes back is written to DevicePrefs and attached to the
 * Amplitude user. Registration needs a Firebase installation id, which the init block prefetches
 * and registerDevice fetches on demand if it is still empty. Config reads are written into
 * PaymentPrefs and DevicePrefs, and getters such as systemMessages and
 * getCurrentServerTimeStampInSec later read them back.
 */
package com.jalmevel.android.repositories

import android.os.Build

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.device.ApiDevice
import com.jalmevel.android.modules.network.data.responses.device.DeviceResponse
import com.jalmevel.android.modules.network.http.DeviceHttp
import com.jalmevel.android.modules.network.prefs.TokenPrefs
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.network.managers.ConfigHttp
import com.jalmevel.android.prefs.DevicePrefs
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.utils.AppVersionHelper
import com.jalmevel.android.utils.DeviceInfoUtils
import com.jalmevel.android.utils.StringUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceRepository @Inject constructor(
        private val deviceHttp: DeviceHttp,
        private val configHttp: ConfigHttp,
        private val devicePrefs: DevicePrefs,
        private val paymentPrefs: PaymentPrefs,
        private val tokenPrefs: TokenPrefs,
        private val gson: Gson) {

    /**
     * Built fresh on each read, so locale, OS version and the stored Firebase id are taken at the
     * moment of the request; both platform and os carry PLATFORM_NAME.
     */
    private val currentDevice: ApiDevice
        get() {
            val osVersion = Build.VERSION.RELEASE
            val deviceModel = DeviceInfoUtils.getDeviceModel()
            val countryId = CountryDataManager.getCountryIdByCode(DeviceInfoUtils.getDeviceLocale())
            val languageCode = Locale.getDefault().language
            val userId = devicePrefs.firebaseUserId
            return ApiDevice(
                    countryId = countryId,
                    language = languageCode,
                    appVersion = CURRENT_VERSION_NAME, platform = PLATFORM_NAME,
                    userId = userId,
                    os = PLATFORM_NAME,
                    osVersion = osVersion, model = deviceModel)
        }

    private fun registerDevice(): Single<Data<DeviceResponse>> {
        // The recursive call at 68 sees the id that fetchFirebaseUserId has just stored, so it
        // skips this branch and goes straight to the HTTP call. An empty id yields a Data.Error
        // with code 0 instead of failing the Single.
        if (devicePrefs.firebaseUserId.isEmpty()) {
            // Fetch the Firebase installation id first, then retry the registration
            return fetchFirebaseUserId().flatMap { firebaseUserId ->
                if (firebaseUserId.isNotEmpty()) {
                    registerDevice()
                } else {
                    Single.just<Data<DeviceResponse>>(Data.Error(DataError(0, "Firebase user id is empty.")))
                }
            }
        }
        // Only a Data.Success response stores the device id; error responses pass through
        // unchanged.
        return deviceHttp.registerDevice(currentDevice)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { response ->
                    if (response is Data.Success) {
                        val result = response.result
                        saveDeviceServerToken(result)
                    }
                }
    }

    private fun saveDeviceCampaignData(campaignData: String) {
        devicePrefs.utmCampaign = campaignData
    }

    val deviceServerToken: String
        get() = tokenPrefs.getDeviceToken()

    val deviceTokenStream: Observable<String>
        get() = devicePrefs.deviceServerTokenObservable

    var firebaseUserId: String
        get() = devicePrefs.firebaseUserId
        set(value) { devicePrefs.firebaseUserId = value }

    /**
     * Wraps the Firebase Task callbacks in a Single and stores the id before emitting, so the
     * firebaseUserId read that follows sees it. A Firebase failure goes to onError, and the
     * flatMap in registerDevice passes that error on to its subscriber.
     */
    private fun fetchFirebaseUserId(): Single<String> {
        return Single.create { emitter ->
            FirebaseInstallations.getInstance().id
                    .addOnSuccessListener { instanceId ->
                        devicePrefs.firebaseUserId = instanceId
                        emitter.onSuccess(instanceId)
                    }.addOnFailureListener { e -> emitter.onError(e) }
        }
    }

    /**
     * Starts fetching the installation id as soon as the singleton is created, so by registration
     * time the id may already be stored; failures are not handled here.
     */
    init {
        FirebaseInstallations.getInstance().id
                .addOnSuccessListener { instanceId ->
                    devicePrefs.firebaseUserId = instanceId
                }
    }

    /**
     * If the response, its device or its deviceId is null, nothing is saved. Otherwise the id is
     * stored and added to the Amplitude user as tnDeviceId.
     */
    private fun saveDeviceServerToken(deviceResponse: DeviceResponse?) {
        val deviceServerId = deviceResponse?.device?.deviceId
        if (deviceServerId != null) {
            devicePrefs.setDeviceId(deviceServerId)
            val identify = Identify()
                    .append("tnDeviceId", deviceServerId)
            Amplitude.getInstance().identify(identify)
        }
    }

    private fun saveForceBillingAddressCapture(configSO: ConfigSO.BillingAddressCaptureConfig?) {
        paymentPrefs.saveForceBillingAddressCapture(configSO)
    }

    private fun savePaymentMethodTypes(config: ConfigSO.PaymentMethodTypes?) {
        paymentPrefs.savePaymentMethodTypes(config)
    }

    private fun savePsd2ComplianceConfig(config: ConfigSO.Psd2ComplianceConfig?) {
        paymentPrefs.savePsd2ComplianceConfig(config)
    }

    private fun saveSystemMessages(config: ConfigSO.SystemMessages?) {
        devicePrefs.systemMessages = config
    }

    private fun saveUserTags(config: String?) {
        devicePrefs.setUserTags(config)
    }

    /**
     * Stores the server time together with the local clock time it was received, which
     * getCurrentServerTimeStampInSec uses to extrapolate.
     */
    private fun saveServerTime(serverTimestamp: Long) {
        devicePrefs.serverTimeStamp = serverTimestamp
        devicePrefs.setServerTimeStampSaved(System.currentTimeMillis())
    }

    fun getDevice(): Single<Data<DeviceResponse>> = deviceHttp.getDevice()

    /**
     * Registration is judged only by a non-empty device token in TokenPrefs; resetDeviceToken
     * empties it, so this check then returns false.
     */
    fun isDeviceRegisteredOnServer(): Boolean {
        return tokenPrefs.getDeviceToken().isNotEmpty()
    }

    /**
     * A device that is already registered gets false at once, with no network call.
     */
    fun registerDeviceIfNeeded(): Single<Boolean> {
        return if (isDeviceRegisteredOnServer()) {
            Single.just(false)
        } else registerDevice()
                .map { response -> response !is Data.Success }
    }

    fun updateDeviceInstallationSource(source: String?, campaign: String?): Single<Data<DeviceResponse>> {
        return deviceHttp.updateDeviceInfo(
                utmSource = source,
                utmCampaign = campaign)
                .doOnSuccess { response ->
                    if (response is Data.Success) {
                        // The campaign is stored only after a successful update; a null campaign
                        // is stored as an empty string.
                        saveDeviceCampaignData(campaign ?: "")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    val latestAppVersion: Flowable<String?>
        get() {
            // Each subscription makes a new config request. Payment method types are reset before
            // new ones are saved. The second filter runs after these saves, so the config is
            // stored even when latestAppVersion is empty and nothing is emitted.
            return configHttp.config
                    .toFlowable()
                    .filter { mainResponse ->
                        (mainResponse.isSuccessful
                                && mainResponse.result?.config != null)
                    }.doOnNext { mainResponse ->
                        paymentPrefs.resetPaymentMethodTypes()
                        mainResponse?.result?.config?.let { config ->
                            savePaymentMethodTypes(config.paymentMethodTypes)
                            savePsd2ComplianceConfig(config.psd2ComplianceConfig)
                            saveForceBillingAddressCapture(config.billingAddressCaptureConfig)
                            saveSystemMessages(config.systemMessages)
                            // When serverTime is absent, the previously stored time and its
                            // saved-at moment stay as they were.
                            config.serverTime?.let { serverTime -> saveServerTime(serverTime.toLong()) }
                        }
                    }
                    .filter { response -> !StringUtils.isEmpty(response.result?.config?.latestAppVersion) }
                    .map { mainResponse ->
                        val latestAppVersion = mainResponse.result?.config?.latestAppVersion
                        latestAppVersion
                    }
        }

    val userTags: Flowable<List<ConfigSO.UserTag>>
        get() {
            // Empty strings are dropped before Gson sees them; the TypeToken carries the
            // List<UserTag> element type at runtime, so Gson builds UserTag objects.
            return devicePrefs.userTags.filter { it.isNotEmpty() }.map {
                val typeToken = object : TypeToken<List<ConfigSO.UserTag>>() {}.type
                return@map gson.fromJson<List<ConfigSO.UserTag>>(it, typeToken)
            }
        }

    val systemMessages: ConfigSO.SystemMessages
        get() {
            // Never null: if nothing is stored, a default SystemMessages is returned.
            return devicePrefs.systemMessages
                    ?: ConfigSO.SystemMessages()
        }

    fun resetDeviceToken() {
        tokenPrefs.setDeviceToken("")
    }

    val shouldForceUpgrade: Flowable<Boolean>
        get() {
            // take(1) reads only the first stored value, so the Flowable completes after one
            // emission. An empty minimum is replaced by the current version, so the current
            // version is compared with itself.
            return devicePrefs.minAllowedVersionStream
                    .toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .map { minAllowedVersion ->
                        AppVersionHelper.isNewerVersion(CURRENT_VERSION_NAME, if (minAllowedVersion.isNotEmpty()) minAllowedVersion else CURRENT_VERSION_NAME)
                    }
        }

    fun getCurrentServerTimeStampInSec(): Long {
        // Extrapolates server time from the wall-clock time elapsed since it was saved. Example:
        // stored stamp 1000, saved at 1,000,000 ms, now 1,045,500 ms gives a delta of 45 (integer
        // division drops the 500 ms), so the result is 1045. If either value is unset (0), the
        // result is 0.
        return if (devicePrefs.serverTimeStamp != 0L && devicePrefs.serverTimeStampSavedTime != 0L) {
            val delta = (System.currentTimeMillis() - devicePrefs.serverTimeStampSavedTime) / 1000
            devicePrefs.serverTimeStamp + delta
        } else {
            0
        }
    }

    /**
     * Always emits false; the call exists to store forceUpgrade.minVersion. An unsuccessful
     * response, or one without forceUpgrade, leaves the previously stored value as it was.
     */
    fun saveMinAllowedVersion(): Single<*> {
        return configHttp.getConfig().map {
            if (it.isSuccessful) {
                it.result?.let { response ->
                    if (response.config?.forceUpgrade != null) {
                        val minAllowedVersion = response.config?.forceUpgrade!!.minVersion
                        devicePrefs.saveMinAllowedVersion(minAllowedVersion)
                    }
                }
            }
            false
        }
    }

    fun informServerOnAppVersion(): Single<Boolean> {
        // An unregistered device skips the call and gets false. On success savedAppVersionName
        // records the version just reported.
        return if (!isDeviceRegisteredOnServer()) {
            Single.just(false)
        } else updateDeviceAppVersion(CURRENT_VERSION_NAME)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val isSuccess = response is Data.Success
                    if (response is Data.Success) {
                        devicePrefs.savedAppVersionName = CURRENT_VERSION_NAME
                    }
                    isSuccess
                }
    }

    /**
     * Also saves the device id from the response, as registration does. Because of observeOn, the
     * map in informServerOnAppVersion runs on the main thread.
     */
    private fun updateDeviceAppVersion(appVersionName: String): Single<Data<DeviceResponse>> {
        return deviceHttp.updateDeviceInfo(versionName = appVersionName)

                .doOnSuccess { response ->
                    if (response is Data.Success) {
                        saveDeviceServerToken(response.result)
                    }
                }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits each matching response after its time is saved; subscribers use it for this side
     * effect.
     */
    fun saveServerTime(): Flowable<*> {
        return configHttp.config
                .toFlowable()
                .filter { mainResponse ->
                    (mainResponse.isSuccessful
                            && mainResponse.result?.config != null)
                }.doOnNext { mainResponse ->
                    val serverTime = mainResponse.result?.config?.serverTime!!
                    saveServerTime(serverTime.toLong())
                }
    }

    companion object {
        /**
         * Sent as appVersion at registration and in version updates, and used as the baseline in
         * shouldForceUpgrade.
         */
        private const val CURRENT_VERSION_NAME = "13.59.0"
        private const val PLATFORM_NAME = "Android"
    }
}

/*
 * Wraps device-level settings in typed properties, streams and setters over two stores:
 * firebaseUserId goes through a StringPreference on the lazily opened default shared preferences,
 * and every other value goes through the injected Rx2SharedPreferences under the companion keys.
 * Scalar getters read the current value with a fallback default, and stream properties expose a
 * key as an Observable or Flowable. Most setters skip null, so a missing value never clears what
 * is stored. System messages are spread over per-level keys built from one template, with level 1
 * holding the error and level 2 the warning.
 */
package com.jalmevel.android.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.jalmevel.android.modules.network.prefs.accessors.StringPreference
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.utils.DbUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class DevicePrefs
@Inject constructor(val rxPrefsV2: Rx2SharedPreferences, val prefs: SharedPreferences, @ApplicationContext context: Context) {

    // Deferred with lazy so getDefaultSharedPreferences runs only when the value is first read.
    private val lazyPrefs = lazy { PreferenceManager.getDefaultSharedPreferences(context.applicationContext) }

    var firebaseUserId by StringPreference(lazyPrefs, PREF_DEVICE_FIREBASE_USER_ID, "")

    val deviceIdStream: Observable<String>
        get() = rxPrefsV2.getString(PREF_DEVICE_ID, "").asObservable()

    @Deprecated("")
    val deviceServerTokenObservable: Observable<String>
        get() = rxPrefsV2.getString(PREF_DEVICE_SERVER_TOKEN, "").asObservable()

    // Reads true until something stores false, so an absent key counts as a first open.
    var firstOpen: Boolean
        get() = rxPrefsV2.getBoolean(PREF_DEVICE_FIRST_OPEN, true).value
        set(isFirst) {
            rxPrefsV2.getBoolean(PREF_DEVICE_FIRST_OPEN, true).value = isFirst
        }

    // Falls back to the built-in version string 13.59.0 while saveMinAllowedVersion has never
    // stored a value.
    val minAllowedVersionStream: Observable<String>
        get() = rxPrefsV2.getString(PREF_DEVICE_MIN_APP_VERSION_ALLOWED, "13.59.0").asObservable()

    // Reads 0 when nothing is stored; the time it was saved lives under a separate key written by
    // setServerTimeStampSaved.
    var serverTimeStamp: Long
        get() = rxPrefsV2.getLong(PREF_DEVICE_SERVER_TIMESTAMP, 0).value
        set(timestamp) {
            rxPrefsV2.getLong(PREF_DEVICE_SERVER_TIMESTAMP).value = timestamp
        }

    val serverTimeStampSavedTime: Long
        get() = rxPrefsV2.getLong(PREF_DEVICE_SERVER_TIMESTAMP_SAVED_TIMESTAMP, 0).value

    var utmCampaign: String?
        get() = rxPrefsV2.getString(PREF_DEVICE_CAMPAIGN, "").value
        set(campaign) {
            // A null campaign is ignored, leaving the previous value; the key is shared with
            // setUserTags and userTags.
            if (campaign != null) {
                rxPrefsV2.getString(PREF_DEVICE_CAMPAIGN).value = campaign
            }
        }

    // Reads 0.0.0 when no version has been saved; a null assignment is ignored.
    var savedAppVersionName: String?
        get() = rxPrefsV2.getString(PREF_DEVICE_APP_VERSION, "0.0.0").value
        set(savedAppVersionName) {
            if (savedAppVersionName != null) {
                rxPrefsV2.getString(PREF_DEVICE_APP_VERSION).value = savedAppVersionName
            }
        }

    // The getter never returns null: with nothing stored it builds both messages from empty
    // strings, and the setter writes only the levels it is given.
    var systemMessages: ConfigSO.SystemMessages?
        get() {
            // Level 1 keys hold the error, so the short text is read from
            // pref.device.system_message.1.message_short; the countries come back as one stored
            // string split into a list and converted to ints.
            val error = ConfigSO.SystemMessages.SystemMessage(
                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_SHORT.replace("{level}", "1"), "").value,
                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_LONG.replace("{level}", "1"), "").value,
                    DbUtils.convertStringListToIntList(DbUtils.convertStringToList(rxPrefsV2.getString(
                            PREF_DEVICE_SYSTEM_MESSAGE_COUNTRIES.replace("{level}", "1"), "").value))
            )

            val warning = ConfigSO.SystemMessages.SystemMessage(
                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_SHORT.replace("{level}", "2"), "").value,
                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_LONG.replace("{level}", "2"), "").value,
                    DbUtils.convertStringListToIntList(DbUtils.convertStringToList(rxPrefsV2.getString(
                            PREF_DEVICE_SYSTEM_MESSAGE_COUNTRIES.replace("{level}", "2"), "").value))
            )

            return ConfigSO.SystemMessages(error, warning)
        }
        set(systemMessages) {
            if (systemMessages != null) {
                // A null error or warning leaves that level's stored keys as they were, while null
                // texts are stored as empty strings, so a later read cannot tell them apart.
                if (systemMessages.error != null) {
                    val error = systemMessages.error
                    var messageShort = error.messageShort
                    if (messageShort == null) {
                        messageShort = ""
                    }

                    var messageLong = error.messageLong
                    if (messageLong == null) {
                        messageLong = ""
                    }

                    // Countries are flattened to one string for storage and parsed back by the
                    // getter via convertStringToList and convertStringListToIntList.
                    val messageCountries = DbUtils.convertIntListToString(error.countries)

                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_SHORT.replace("{level}", "1"), "").value = messageShort
                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_LONG.replace("{level}", "1"), "").value = messageLong

                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_COUNTRIES.replace("{level}", "1"), "")
                            .value = messageCountries
                }

                // Same steps as above under level 2.
                if (systemMessages.warning != null) {
                    val warning = systemMessages.warning
                    var messageShort = warning.messageShort
                    if (messageShort == null) {
                        messageShort = ""
                    }

                    var messageLong = warning.messageLong
                    if (messageLong == null) {
                        messageLong = ""
                    }

                    val messageCountries = DbUtils.convertIntListToString(warning.countries)

                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_SHORT.replace("{level}", "2"), "").value = messageShort
                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_LONG.replace("{level}", "2"), "").value = messageLong

                    rxPrefsV2.getString(PREF_DEVICE_SYSTEM_MESSAGE_COUNTRIES.replace("{level}", "2"), "")
                            .value = messageCountries
                }
            }
        }

    // Streams the campaign key, so changes made through utmCampaign or setUserTags both arrive
    // here; LATEST keeps only the newest value when the subscriber falls behind.
    val userTags: Flowable<String>
        get() = rxPrefsV2.getString(PREF_DEVICE_CAMPAIGN, "")
                .asObservable()
                .toFlowable(BackpressureStrategy.LATEST)

    // Not updated by the serverTimeStamp setter; callers store both.
    fun setServerTimeStampSaved(serverTimeStampSaved: Long) {
        rxPrefsV2.getLong(PREF_DEVICE_SERVER_TIMESTAMP_SAVED_TIMESTAMP).value = serverTimeStampSaved
    }

    fun saveMinAllowedVersion(minAllowedVersion: String?) {
        if (minAllowedVersion != null) {
            rxPrefsV2.getString(PREF_DEVICE_MIN_APP_VERSION_ALLOWED).value = minAllowedVersion
        }
    }

    // Null is ignored, so the stored id stays unchanged.
    fun setDeviceId(deviceId: String?) {
        if (deviceId != null) {
            rxPrefsV2.getString(PREF_DEVICE_ID).value = deviceId
        }
    }

    fun setUserTags(userTags: String?) {
        if (userTags != null) {
            rxPrefsV2.getString(PREF_DEVICE_CAMPAIGN).value = userTags
        }
    }

    companion object {

        const val PREF_DEVICE_FIRST_OPEN = "pref.device.first_open"
        const val PREF_DEVICE_FIREBASE_USER_ID = "pref.device.firebase_user_id"

        @Deprecated("")
        private val PREF_DEVICE_SERVER_TOKEN = "pref.device.server_token"
        private const val PREF_DEVICE_ID = "pref.device.id"
        private const val PREF_DEVICE_CAMPAIGN =
                "pref.device.campaign" // also known as user tags
        private const val PREF_DEVICE_SERVER_TIMESTAMP = "pref.device.server.timestamp.time"
        private const val PREF_DEVICE_SERVER_TIMESTAMP_SAVED_TIMESTAMP = "pref.device.server.timestamp.saved_timestamp"
        private const val PREF_DEVICE_APP_VERSION = "pref.device.app_version"
        private const val PREF_DEVICE_MIN_APP_VERSION_ALLOWED = "pref.device.min_app_version_allowed"

        /**
         * {level} is replaced with 1 for the error message and 2 for the warning before each read
         * or write.
         */
        private const val PREF_DEVICE_SYSTEM_MESSAGE_SHORT = "pref.device.system_message.{level}.message_short"
        private const val PREF_DEVICE_SYSTEM_MESSAGE_LONG = "pref.device.system_message.{level}.message_long"
        private const val PREF_DEVICE_SYSTEM_MESSAGE_COUNTRIES = "pref.device.system_message.{level}.message_countries"
    }
}

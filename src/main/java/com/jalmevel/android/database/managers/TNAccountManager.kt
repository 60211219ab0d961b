/*
 * Keeps the user's account details, billing country, permissions, sync times and assorted app
 * flags in Android SharedPreferences, each exposed as a property or save method that reads or
 * writes one key. Every read and write lands in the default preferences of mContext: the init
 * block replaces whatever store was passed in, and the other accessors ask PreferenceManager
 * directly. Country checks all go through userBillingCountryId, which falls back to the device
 * locale when no usable billing country is saved. signOut wipes the store except for two device
 * keys, then logs out of Facebook.
 */
package com.jalmevel.android.database.managers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.preference.PreferenceManager
import com.facebook.login.LoginManager
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.modules.network.prefs.accessors.IntPreference
import com.jalmevel.android.modules.network.prefs.accessors.StringPreference
import com.jalmevel.android.prefs.PhotoFramePrefs
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.jalmevel.android.utils.CountryUtils
import com.jalmevel.android.utils.DeviceInfoUtils
import com.jalmevel.android.utils.StringUtils

/**
 * One instance wraps one preference store, so several instances built on the same context read and
 * write the same keys.
 */
@Suppress("NestedLambdaShadowedImplicitParameter")
class TNAccountManager @JvmOverloads constructor(
        private val mContext: Context = ApplicationController.appContext,
        private var sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)) {

    /**
     * The delegates get a lambda rather than the store, so sharedPrefs is read on first access,
     * after init has reassigned it; unsaved values read as -1 or an empty string.
     */
    var userBillingStateId: Int by IntPreference(lazy { sharedPrefs }, TAG_USER_BILLING_STATE_ID, -1)
    var userBillingStateCode: String by StringPreference(lazy { sharedPrefs }, TAG_USER_BILLING_STATE_CODE, "")
    var userBillingZipCode: String by StringPreference(lazy { sharedPrefs }, TAG_USER_BILLING_ZIP_CODE, "")

    init {
        // Always backed by the default preferences, whatever was passed in
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext)
    }

    val savedRenderedStamp: Uri?
        get() {
            val path = PreferenceManager.getDefaultSharedPreferences(mContext).getString(TAG_SAVED_RENDERED_STAMP, null)
            // A missing or empty path gives null, so callers never get a Uri parsed from an empty
            // string.
            return if (!StringUtils.isEmpty(path)) Uri.parse(path) else null
        }

    var savedStamp: String?
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getString(TAG_SAVED_STAMP, null)
        set(stampUuid) = PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(TAG_SAVED_STAMP, stampUuid).apply()

    var requestStoragePermissionCount: Int
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(TAG_REQUEST_STORAGE_PERMISSION_COUNT, 0)
        set(count) = PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(TAG_REQUEST_STORAGE_PERMISSION_COUNT, count).apply()

    var stampSetting: Boolean
        get() {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            // A boolean is read first; if the key holds an int, getBoolean throws
            // ClassCastException and the int branch runs, so a stored 1 gives true and a stored 0
            // gives false.
            try {
                return sharedPreferences.getBoolean(TAG_STAMP_SETTING, false)
            } catch (ex: ClassCastException) {
                // The value may be stored as an int, where 1 means on
                try {
                    return sharedPreferences.getInt(TAG_STAMP_SETTING, -1) == 1
                } catch (e: Exception) {
                }

            }

            // Reached only when the int read also throws, for example when the key holds a string.
            return false
        }
        set(setting) = sharedPrefs.edit().putBoolean(TAG_STAMP_SETTING, setting).apply()

    /**
     * Unlike stampSetting, maps default to on when nothing is saved.
     */
    var mapsOnSetting: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(TAG_MAPS_SETTING, true)
        set(setting) = PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(TAG_MAPS_SETTING, setting).apply()

    val surpriseText: String
        get() = mContext.getString(R.string.its_a_surprise)

    /**
     * Each country check compares the resolved userBillingCountryId with a fixed id, so a saved
     * billing country overrides the device locale.
     */
    val isUkUser: Boolean
        get() = userBillingCountryId == 1

    val isGermanyUser: Boolean
        get() = userBillingCountryId == 5

    val isEuUser: Boolean
        get() {
            val countryId = userBillingCountryId
            return CountryUtils.isEUCountry(countryId)
        }

    val isUsOrAu: Boolean
        get() {
            val countryId = userBillingCountryId
            // Uses the same ids as isUSUser and isAuUser, so it is true exactly when either of
            // those is.
            return countryId == 37 || countryId == 51
        }

    val userBillingCountryId: Int
        get() {
            var countryPref = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(TAG_USER_BILLING_COUNTRY_ID, -1)
            // Both the unsaved default -1 and a saved 0 fall back to the locale; a saved 72 is
            // returned as is, without a lookup.
            if (countryPref <= 0) {
                // The id looked up from the locale is returned unchecked and is not written back,
                // so the lookup repeats on every read.
                countryPref = CountryDataManager.getCountryIdByCode(DeviceInfoUtils.getDeviceLocale())
            }
            return countryPref
        }

    val isCanadaUser: Boolean
        get() = userBillingCountryId == 72

    val isUSUser: Boolean
        get() = userBillingCountryId == 37

    val isAuUser: Boolean
        get() = userBillingCountryId == 51

    val numberOfPCSent: Int
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(TAG_PC_SENT, 0)

    val hasPurchased: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(TAG_HAS_PURCHASED, false)

    val userCredits: Int
        get() = sharedPrefs.getInt(TAG_USER_CREDITS_LEFT, 0)

    /**
     * With nothing saved, the currency comes from the device locale; saveUserCurrencyString
     * ignores empty strings, so an empty value is never stored.
     */
    val userCurrencyString: String
        get() = sharedPrefs.getString(TAG_USER_CURRENCY_STRING, DeviceInfoUtils.getCurrencyByLocaleCountry())!!

    val userFirstName: String
        get() = sharedPrefs.getString(TAG_USER_FIRST_NAME, "")!!

    val userLasttName: String
        get() = sharedPrefs.getString(TAG_USER_LAST_NAME, "")!!

    /**
     * The literal key must match the one in saveUserEmail.
     */
    val userEmail: String
        get() = sharedPrefs.getString("UserEmail", "")!!

    /**
     * Reads the same key that saveUserPermissions writes, and is false until a value is stored.
     */
    var emailConsent: Boolean
        get() = getUserPermission(PERMISSION_EMAILS)
        set(value) {
            sharedPrefs.edit().putBoolean(PERMISSION_EMAILS, value).apply()
        }

    @Suppress("KDocMissingDocumentation")
    @Deprecated("")
    val userId: Long
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getLong(TAG_USER_ID, -1)

    /**
     * Widens the Int to Long to match how userId reads it; userId gives -1 until this is called.
     */
    fun saveUserID(userId: Int) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong(TAG_USER_ID, userId.toLong()).apply()
    }

    val userUUID: String
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getString(TAG_USER_UUID, "")!!

    /** When the older recipients sync last ran (the server's timestamp); 0 before the first. */
    val lastSyncRecipientsTime: Long
        get() = sharedPrefs.getLong(TAG_LAST_RECIPIENT_SYNC_TIME, 0)

    fun saveLastSyncRecipientsTime(timestamp: Long) {
        // Overwrites the previous value with no check, so a smaller timestamp moves the sync point
        // back.
        sharedPrefs.edit().putLong(TAG_LAST_RECIPIENT_SYNC_TIME, timestamp).apply()
    }

    /** When the older recipients sync last succeeded, in seconds; recipients changed since are sent. */
    val syncTimestamp: Long
        get() = sharedPrefs.getLong(TAG_SYNC_TIMESTAMP, 0)

    fun saveSyncTimestampToSharedPrefs(timestamp: Long) {
        sharedPrefs.edit().putLong(TAG_SYNC_TIMESTAMP, timestamp).apply()
    }

    /** The photo-frame stock counts PhotoFramePrefs keeps; -1 before a count is stored. */
    var whiteFramesStock: Int
        get() = photoFramePrefs.whiteFrameStock
        set(value) {
            photoFramePrefs.whiteFrameStock = value
        }

    var blackFramesStock: Int
        get() = photoFramePrefs.blackFrameStock
        set(value) {
            photoFramePrefs.blackFrameStock = value
        }

    /**
     * Built on first use of either stock property, wrapping the same store both as an Rx2 wrapper
     * and as raw preferences.
     */
    private val photoFramePrefs: PhotoFramePrefs by lazy { PhotoFramePrefs(Rx2SharedPreferences.create(sharedPrefs), sharedPrefs) }

    val userLegacyAccessToken: String
        get() = sharedPrefs.getString(TAG_TN_ACCESS_TOKEN, "")!!

    /** Signed in to the older screens' server: a legacy access token is stored. */
    val isUserSignedIn: Boolean
        get() = userLegacyAccessToken.isNotEmpty()

    /**
     * The JvmName annotations keep the Java accessor names as getIsPhotoFilterTooltipShown and
     * setIsPhotoFilterTooltipShown.
     */
    @get:JvmName("getIsPhotoFilterTooltipShown")
    @set:JvmName("setIsPhotoFilterTooltipShown")
    var isPhotoFilterTooltipShown: Boolean
        get() = sharedPrefs.getBoolean(PHOTO_FILTERS_TOOLTIP_SHOWN, false)
        set(value) {
            sharedPrefs.edit().putBoolean(PHOTO_FILTERS_TOOLTIP_SHOWN, value).apply()
        }

    fun saveUserUUID(newUUID: String?) {
        // Null or empty input is ignored, so an existing UUID is kept rather than blanked.
        if (!StringUtils.isEmpty(newUUID)) {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(TAG_USER_UUID, newUUID).apply()
        }
    }

    /** The country id saveUserHomeCountryId kept; 0 before one is saved. */
    val userHomeCountryId: Int
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(TAG_USER_HOME_COUNTRY_ID, 0)

    fun saveUserHomeCountryId(countryId: Int) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(TAG_USER_HOME_COUNTRY_ID, countryId).apply()
    }

    fun saveUserBillingCountryId(billingCountryId: Int) {
        // Saving a value of 0 or less makes userBillingCountryId fall back to the device locale.
        sharedPrefs.edit().putInt(TAG_USER_BILLING_COUNTRY_ID, billingCountryId).apply()
    }

    fun saveUserCreditsLeft(creditsLeft: Int) {
        sharedPrefs.edit().putInt(TAG_USER_CREDITS_LEFT, creditsLeft).apply()
    }

    fun saveUserCurrencyString(userCurrencyString: String) {
        if (!StringUtils.isEmpty(userCurrencyString)) {
            sharedPrefs.edit().putString(TAG_USER_CURRENCY_STRING, userCurrencyString).apply()
        }
    }

    fun saveUserFirstName(firstName: String?) {
        // As with the last-name and email savers, null or empty input leaves the stored value
        // unchanged.
        if (StringUtils.isEmpty(firstName)) {
            return
        }
        sharedPrefs.edit().putString(TAG_USER_FIRST_NAME, firstName).apply()
    }

    fun saveUserLastName(lastName: String?) {
        if (StringUtils.isEmpty(lastName)) {
            return
        }
        sharedPrefs.edit().putString(TAG_USER_LAST_NAME, lastName).apply()
    }

    fun saveUserEmail(email: String?) {
        if (StringUtils.isEmpty(email)) {
            return
        }
        sharedPrefs.edit().putString("UserEmail", email).apply()
    }

    /**
     * Puts the value only when the key is present and non-null; nothing is written until the
     * caller commits the editor.
     */
    private fun editPreferenceIfNotNull(editor: SharedPreferences.Editor, permissions: Map<String, Boolean>, key: String) {
        val value = permissions[key]

        if (value != null) {
            editor.putBoolean(key, value)
        }
    }

    /**
     * The lint suppression covers the synchronous commit at the end of saveUserPermissions.
     */
    @SuppressLint("ApplySharedPref")
    fun saveUserPermissions(permissions: ApiUserPermissions?) {
        if (permissions == null) {
            return
        }

        val editor = sharedPrefs.edit()

        val permission = permissions.permissions

        // Map and stamp go through their property setters, each applying its own edit, rather than
        // through the shared editor; absent keys keep their stored value.
        if (permission[PERMISSION_MAP] != null) {
            mapsOnSetting = permission[PERMISSION_MAP] as Boolean
        }

        if (permission[PERMISSION_STAMP] != null) {
            stampSetting = permission[PERMISSION_STAMP] as Boolean
        }

        editPreferenceIfNotNull(editor, permission, PERMISSION_POSTAGE)
        editPreferenceIfNotNull(editor, permission, PERMISSION_EMAILS)

        // commit writes postage and email permissions synchronously, while the two setter writes
        // above are applied asynchronously.
        editor.commit()
    }

    /**
     * Any key not yet stored reads as false.
     */
    fun getUserPermission(key: String): Boolean = sharedPrefs.getBoolean(key, false)

    fun getExperimentCode(experimentId: String): String? {
        // The key is the prefix plus the id, so experiment "abc" is stored under
        // "pref.experiment.home.abc"; unknown experiments give null.
        return sharedPrefs.getString(HOME_EXPERIMENT + experimentId, null)
    }

    fun setExperimentCode(experimentId: String, code: String) {
        sharedPrefs.edit().putString(HOME_EXPERIMENT + experimentId, code).apply()
    }

    fun setHasPurchased() {
        // Only ever sets the flag to true; the clear in signOut is the only step in this class
        // that removes it.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(TAG_HAS_PURCHASED, true).apply()
    }

    fun setSavedRenderedStamp(stampUri: String) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(TAG_SAVED_RENDERED_STAMP, stampUri).apply()
    }

    fun increaseNumberOfPCSent() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)

        // apply updates the in-memory values at once, so two quick calls on a count of 3 give 4
        // and then 5.
        preferences.edit().putInt(TAG_PC_SENT, preferences.getInt(TAG_PC_SENT, 0) + 1).apply()
    }

    /**
     * By default the device server token survives sign-out; passing true drops it along with
     * everything else.
     */
    fun signOut(clearDeviceToken: Boolean = false) {
        // Keep the device server token and first-open flag across the clear
        var serverToken: String? = null
        if (!clearDeviceToken) {
            // With no token stored this reads an empty string, which is then written back as an
            // empty token.
            serverToken = sharedPrefs.getString("pref.device.server_token", "")
        }
        // Both values are read before the clear, because once clear is applied they are gone from
        // memory.
        val firstOpen = sharedPrefs.getBoolean("pref.device.first_open", false)
        // The clear is applied before the second editor's puts, so only the server token and
        // first-open flag remain afterwards.
        sharedPrefs.edit().clear().apply()
        val editor = sharedPrefs.edit()

        if (serverToken != null) {
            editor.putString("pref.device.server_token", serverToken)
        }
        // Written even when it was never stored, so it becomes an explicit false after sign-out.
        editor.putBoolean("pref.device.first_open", firstOpen)
        editor.apply()
        // Facebook logout runs after the local store is cleared.
        facebookSignOut()
    }

    private fun facebookSignOut() {
        LoginManager.getInstance().logOut()
    }

    /**
     * Preference key names: renaming one makes values already stored under the old name unreadable
     * through these accessors.
     */
    companion object {
        const val TAG_TN_ACCESS_TOKEN = "TnAccessToken"
        const val TAG_USER_UUID = "UserUUID"
        const val TAG_USER_FIRST_NAME = "UserFirstName"
        const val TAG_USER_LAST_NAME = "UserLastName"
        const val TAG_USER_CURRENCY_STRING = "UserCurrencyString"
        const val TAG_USER_SALES_TAX_RATE = "UserSalesTaxRate"
        const val TAG_USER_CREDITS_LEFT = "UserCreditsLeft"
        const val TAG_USER_HOME_COUNTRY_ID = "UserHomeCountryId"
        const val TAG_USER_BILLING_COUNTRY_ID = "UserBillingCountryId"
        const val TAG_USER_ID = "pref.user.id"
        const val TAG_USER_BILLING_STATE_ID = "pref.user.state"
        const val TAG_USER_BILLING_STATE_CODE = "UserBillingStateCode"
        const val TAG_USER_BILLING_ZIP_CODE = "pref.user.zip"

        const val PERMISSION_EMAILS = "allowEmailMarketing"
        const val PERMISSION_STAMP = "account_stamp"
        const val PERMISSION_MAP = "account_map"
        const val PERMISSION_POSTAGE = "postageNotification"

        const val TAG_SAVED_RENDERED_STAMP = "SavedRenderedStamp"
        const val TAG_SAVED_STAMP = "SavedStamp"
        const val TAG_SYNC_TIMESTAMP = "SyncTimestamp"
        const val TAG_LAST_RECIPIENT_SYNC_TIME = "LastRecipientSyncTime"
        const val TAG_ORDER_HISTORY_TIMESTAMP = "OrderHistoryTimestamp"
        const val TAG_STAMP_SETTING = "StampSetting"

        const val HOME_EXPERIMENT = "pref.experiment.home."
        const val TAG_MAPS_SETTING = "MapsSetting"
        const val TAG_USER_CARD_PRICE = "UserCardPrice"
        const val TAG_PC_SENT = "PostcardsSent"
        const val TAG_HAS_PURCHASED = "has user purchased"
        const val TAG_REQUEST_STORAGE_PERMISSION_COUNT = "RequestStoragePermission"
        const val PHOTO_FILTERS_TOOLTIP_SHOWN = "photo_filters_tooltip_shown"
    }
}

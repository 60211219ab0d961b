/*
 * Exposes address-flow settings as typed properties backed by one injected reactive preferences
 * store, keyed by the companion's constants. Each getter reads its key with a default: false, 0 or
 * an empty string, except true for the fetch flag and 1 for the send-to-self count. Each setter
 * writes through the same key, so a getter and its setter must keep sharing one constant. Two
 * observables expose the sync timestamp and the send-to-self count.
 */
package com.jalmevel.android.prefs

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences

import io.reactivex.Observable

import javax.inject.Inject

class AddressPrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences
) {
    companion object {
        const val IS_EDIT_ADDRESS = "pref.address.is_edit_address"
        const val ADDRESS_SYNC_TIMESTAMP = "pref.address.sync_timestamp"
        const val PRE_SELECTED_RELATIONSHIP_HANDLE = "pref.address.preselected_relationship_handle"
        const val RELATIONSHIP_DESCRIPTION_SHOWN = "pref.address.relationship_description_shown"
        const val FORCE_FETCH_DATA = "pref.address.force_fetch_data"
        const val STS_BLANK = "pref.address.sts_blank"
        const val STS_COUNT = "pref.address.sts_count"
        const val STS_NEW_ORDER = "pref.address.sts_neworder"
        const val PRODUCT_TYPE = "pref.address.product_type"
    }

    var isEditAddress: Boolean
        get() = rxPrefsV2.getBoolean(IS_EDIT_ADDRESS, false).value
        set(value) {
            // The setter looks up the preference without a default; only the getter's default
            // matters while the key is absent.
            rxPrefsV2.getBoolean(IS_EDIT_ADDRESS).value = value
        }


    /**
     * Reads 0 until a timestamp has been written.
     */
    var addressSyncTimestamp: Long
        get() = rxPrefsV2.getLong(ADDRESS_SYNC_TIMESTAMP, 0).value
        set(value) {
            rxPrefsV2.getLong(ADDRESS_SYNC_TIMESTAMP).value = value
        }


    /**
     * The product the address flow was opened for ("" when none).
     */
    var productType: String
        get() = rxPrefsV2.getString(PRODUCT_TYPE, "").value
        set(value) {
            rxPrefsV2.getString(PRODUCT_TYPE).value = value
        }

    var preSelectedRelationship: String
        get() = rxPrefsV2.getString(PRE_SELECTED_RELATIONSHIP_HANDLE, "").value
        set(value) {
            rxPrefsV2.getString(PRE_SELECTED_RELATIONSHIP_HANDLE).value = value
        }

    var isRelationshipDescriptionShown: Boolean
        get() = rxPrefsV2.getBoolean(RELATIONSHIP_DESCRIPTION_SHOWN, false).value
        set(value) {
            rxPrefsV2.getBoolean(RELATIONSHIP_DESCRIPTION_SHOWN).value = value
        }

    /**
     * Unlike the other flags, this reads true when never written, so it stays true until something
     * stores false.
     */
    var shouldFetchData: Boolean
        get() = rxPrefsV2.getBoolean(FORCE_FETCH_DATA, true).value
        set(value) {
            rxPrefsV2.getBoolean(FORCE_FETCH_DATA).value = value
        }


    // Custom observables

    val addressSyncTimestampOnce: Observable<Long>
        get() = rxPrefsV2.getLong(ADDRESS_SYNC_TIMESTAMP, 0).asObservable().take(1)

    /**
     * Unlike most setters here, this one passes the default again when writing; the stored value
     * is the same either way.
     */
    var isSendToSelfNewOrder: Boolean
        get() = rxPrefsV2.getBoolean(STS_NEW_ORDER, false).value
        set(isNewOrder) {
            rxPrefsV2.getBoolean(STS_NEW_ORDER, false).value = isNewOrder
        }

    /**
     * Reads 1, not 0, when never written; sendToSelfCountStream uses the same default, so both
     * agree before the first write.
     */
    var sendToSelfCount: Int
        get() = rxPrefsV2.getInteger(STS_COUNT, 1).value
        set(value) {
            rxPrefsV2.getInteger(STS_COUNT).value = value
        }

    /**
     * Unlike addressSyncTimestampOnce this has no take(1), so subscribers are not cut off after
     * the first value.
     */
    val sendToSelfCountStream: Observable<Int>
        get() = rxPrefsV2.getInteger(STS_COUNT, 1).asObservable()


    var isSendToSelfBlankInside: Boolean
        get() = rxPrefsV2.getBoolean(STS_BLANK, false).value
        set(isBlankInsideDisabled) {
            rxPrefsV2.getBoolean(STS_BLANK, false).value = isBlankInsideDisabled
        }


}

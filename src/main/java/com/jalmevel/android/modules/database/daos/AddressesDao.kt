/*
 * Room data access for the addresses table, with most queries offered as an RxJava version and a
 * coroutine version over the same SQL. Each row has a local uuid, an optional server_uuid and
 * shipment_uuid, and is_synced and is_deleted flags. Sync code reads unsynced new rows (no server
 * uuid), unsynced updated rows (server uuid present) and soft-deleted rows, then writes back the
 * server uuid and the synced flag. Address-book reads keep only rows whose shipment_uuid is empty
 * or NULL, so shipment copies stay hidden. The non-annotated wrappers run blocking single-row
 * queries on IO threads before handing back a result.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * update and updateSuspend, used by the save methods below, are not declared here, so they come
 * through the BaseDao supertype.
 */
@Dao
@JvmDefaultWithoutCompatibility
abstract class AddressesDao : BaseDao<AddressEntity> {

    /**
     * This is the only hard delete here; the other deletes only set a flag. Because SQL equality
     * with NULL is never true, a null shipmentUuid removes nothing and returns 0.
     */
    @Query("DELETE FROM addresses WHERE shipment_uuid == :shipmentUuid")
    abstract suspend fun deleteAddressByShipmentUuid(shipmentUuid: String?): Int

    /**
     * This is a soft delete: the row stays, with is_synced unchanged, so the deleted-address
     * queries can still pick it up for sync.
     */
    @Query("UPDATE addresses SET is_deleted = 1 WHERE server_uuid == :serverUuid")
    abstract suspend fun deleteAddressByServerUuidSuspend(serverUuid: String): Int

    @Query("UPDATE addresses SET is_deleted = 1 WHERE server_uuid == :serverUuid")
    abstract fun deleteAddressByServerUuid(serverUuid: String): Single<Int>

    @Query("UPDATE addresses SET is_deleted = 1 WHERE uuid == :uuid")
    abstract fun deleteAddressByUuid(uuid: String): Single<Int>

    /**
     * A row counts as new when it has no server uuid yet, and both an empty string and NULL are
     * treated as missing.
     */
    @Query("SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid =='' OR server_uuid IS NULL )")
    abstract fun getNewAddressesThatNeedSyncing(): Single<List<AddressEntity>>

    @Query("SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid =='' OR server_uuid IS NULL )")
    abstract suspend fun getNewAddressesThatNeedSyncingSuspend(): List<AddressEntity>

    /**
     * This is the exact complement of the new-address filter, so each unsynced row lands in one of
     * the two lists.
     */
    @Query("SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid !='' AND server_uuid IS NOT NULL )")
    abstract fun getUpdatedAddressesThatNeedSyncing(): Single<List<AddressEntity>>

    @Query("SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid !='' AND server_uuid IS NOT NULL )")
    abstract suspend fun getUpdatedAddressesThatNeedSyncingSuspend(): List<AddressEntity>

    /**
     * is_synced is not checked, so every soft-deleted row is returned on each call until something
     * removes it.
     */
    @Query("SELECT * FROM addresses WHERE is_deleted == 1")
    abstract fun getDeletedAddressesThatNeedSyncing(): Single<List<AddressEntity>>

    @Query("SELECT * FROM addresses WHERE is_deleted == 1")
    abstract suspend fun getDeletedAddressesThatNeedSyncingSuspend(): List<AddressEntity>

    /**
     * Home addresses are shipment-less rows with type 'home'; deleted ones are skipped.
     */
    @Query("SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'home' ORDER BY first_name ASC")
    abstract fun getHomeAddressesStream(): Flowable<List<AddressEntity>>

    /**
     * getHomeAddress is a blocking query, so the Single is subscribed on the IO scheduler.
     */
    fun getHomeAddressSingle(): Single<OptionalResult<AddressEntity>> {
        return Single.create(createOptionalResultSingle {
            getHomeAddress()
        }).subscribeOn(Schedulers.io())
    }

    /**
     * Any exception from the blocking query is logged and turned into null rather than thrown.
     * When several home rows match, Room hands back the first by first_name.
     */
    suspend fun getHomeAddressSuspend(): AddressEntity? = withContext(Dispatchers.IO) {
        val optionalResult = try {
            OptionalResult.of(getHomeAddress())
        } catch (e: Exception) {
            Timber.e("Error of operation with db")
            OptionalResult.empty()
        }

        return@withContext optionalResult.orNull()
    }

    /**
     * This uses the same SQL as the list stream, but each emission carries only the first matching
     * row.
     */
    @Query("SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'home' ORDER BY first_name ASC")
    abstract fun getHomeAddressStream(): Flowable<AddressEntity>

    @Query("SELECT * FROM addresses WHERE uuid == :uuid")
    abstract fun getAddressByUuidStream(uuid: String): Flowable<AddressEntity>

    /**
     * A null or empty uuid returns an empty result at once, with no database access. A non-empty
     * value may match either the local uuid or the server uuid.
     */
    fun getAddressByUuidSingle(uuid: String?): Single<OptionalResult<AddressEntity>> {
        if (uuid == null || uuid.isEmpty())
            return Single.just(OptionalResult.empty())
        return Single.create(createOptionalResultSingle { getAddressByUuid(uuid) })
            .subscribeOn(Schedulers.io())
    }

    /**
     * The null and empty check runs before the dispatcher switch, so those calls return null
     * without touching IO.
     */
    suspend fun getAddressByUuidSuspend(uuid: String?): AddressEntity? {
        if (uuid == null || uuid.isEmpty())
            return null
        return withContext(Dispatchers.IO) {
            val optionalResult = try {
                OptionalResult.of(getAddressByUuid(uuid))
            } catch (e: Exception) {
                Timber.e("Error of operation with db")
                OptionalResult.empty()
            }
            return@withContext optionalResult.orNull()
        }
    }

    /**
     * Unlike the server-uuid lookup, this one has no shipment filter; it matches the row owned by
     * that shipment.
     */
    fun getAddressByShipmentUuidSingle(shipmentUuid: String): Single<OptionalResult<AddressEntity>> {
        return Single.create(createOptionalResultSingle { shipmentUuid.let { getAddressByShipmentUuidOptional(it) } })
            .subscribeOn(Schedulers.io())
    }

    /**
     * This matches only the address-book copy, meaning shipment_uuid is empty or NULL, for the
     * given server uuid.
     */
    fun getAddressByServerUuidSingle(serverUuid: String): Single<OptionalResult<AddressEntity>> {
        return Single.create(createOptionalResultSingle { getAddressByServerUuidWithoutShipment(serverUuid) })
            .subscribeOn(Schedulers.io())
    }

    /**
     * There is no shipment filter here, so a shipment copy sharing the server uuid can be returned
     * instead of the address-book row.
     */
    @Query("SELECT * FROM addresses WHERE server_uuid == :serverUuid")
    abstract suspend fun getAddressByServerUuidSuspend(serverUuid: String): AddressEntity?

    @Query("SELECT * FROM addresses WHERE server_uuid == :serverUuid AND ( shipment_uuid =='' OR shipment_uuid IS NULL )")
    abstract fun getAddressByServerUuidWithoutShipment(serverUuid: String): AddressEntity

    /**
     * The Maybe completes empty when no row matches.
     */
    @Query("SELECT * FROM addresses WHERE shipment_uuid == :shipmentUuid")
    abstract fun getAddressByShipmentUuid(shipmentUuid: String): Maybe<AddressEntity>

    @Query("SELECT * FROM addresses WHERE shipment_uuid == :shipmentUuid")
    abstract fun getAddressByShipmentUuidOptional(shipmentUuid: String): AddressEntity

    @Query("SELECT * FROM addresses WHERE shipment_uuid == :shipmentUuid")
    abstract suspend fun getAddressByShipmentUuidSuspend(shipmentUuid: String): AddressEntity?

    // matches either the local uuid or the server uuid
    @Query("SELECT * FROM addresses WHERE uuid == :uuid OR server_uuid == :uuid")
    abstract fun getAddressByUuid(uuid: String): AddressEntity

    /**
     * Address-book entries of type 'recipient', sorted by first name.
     */
    @Query(
        "SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'recipient' ORDER BY first_name ASC"
    )
    abstract fun getAllActiveAddressesStream(): Flowable<List<AddressEntity>>

    /**
     * The count covers every live shipment-less row whatever its type, so home rows are included.
     */
    @Query("SELECT COUNT() FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL )")
    abstract fun getAddressBookCount(): Flowable<Int>

    /**
     * Only the local uuid is compared here, not server_uuid.
     */
    @Query("SELECT * FROM addresses WHERE uuid IN ( :uuids )")
    abstract fun getAddressesFromUuid(uuids: List<String>): Single<List<AddressEntity>>

    @Query("SELECT * FROM addresses WHERE uuid IN ( :uuids )")
    abstract suspend fun getAddressesFromUuidSuspend(uuids: List<String>): List<AddressEntity>

    /**
     * This returns the local uuid of an address-book row that has edits still waiting to sync.
     */
    @Query("SELECT uuid FROM addresses WHERE server_uuid == :serverUuid AND (shipment_uuid=='' OR shipment_uuid IS NULL) AND is_synced == 0")
    abstract fun getUuidForNotSyncedUpdatedAddressesByServerUuid(serverUuid: String): String?

    @Query("SELECT uuid FROM addresses WHERE server_uuid == :serverUuid AND (shipment_uuid=='' OR shipment_uuid IS NULL) AND is_synced == 1")
    abstract fun getUuidForSyncedUpdatedAddressesByServerUuid(serverUuid: String): String?

    @Query("SELECT uuid FROM addresses WHERE server_uuid == :serverUuid AND (shipment_uuid=='' OR shipment_uuid IS NULL) AND is_synced == 1")
    abstract suspend fun getUuidForSyncedUpdatedAddressesByServerUuidSuspend(serverUuid: String): String?

    @Query("SELECT uuid FROM addresses WHERE shipment_uuid == :shipmentUuid AND is_synced == 1")
    abstract fun getUuidForSyncedUpdatedAddressesByShipmentUuid(shipmentUuid: String): String?

    @Query("SELECT uuid FROM addresses WHERE shipment_uuid == :shipmentUuid AND is_synced == 1")
    abstract suspend fun getUuidForSyncedUpdatedAddressesByShipmentUuidSuspend(shipmentUuid: String): String?

    fun saveAddressOnlyIfSyncedSingle(addressEntity: AddressEntity): Single<*> {
        // The Single emits the Unit returned by the transaction, and the work runs on an IO
        // thread.
        return Single.fromCallable {
            saveAddressOnlyIfSynced(addressEntity)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The lookup and the update run in one transaction, so no other write can land between them.
     */
    @Transaction
    open suspend fun saveAddressOnlyIfSyncedSuspend(addressEntity: AddressEntity) {
        // check that address exists already(is synced already) and make sync at the same time
        val serverUuid = addressEntity.serverUuid
        // Example: serverUuid "S" with no shipment uuid looks for a synced address-book row with
        // server uuid S. A shipment uuid instead looks for the synced row of that shipment. With
        // neither, the entity keeps its own uuid.
        val shipmentUuid = addressEntity.shipmentUuid
        val currentAddressUuid =
            if (!serverUuid.isNullOrEmpty() && shipmentUuid.isNullOrEmpty()) {
                getUuidForSyncedUpdatedAddressesByServerUuidSuspend(serverUuid)
            } else if (!shipmentUuid.isNullOrEmpty()) {
                getUuidForSyncedUpdatedAddressesByShipmentUuidSuspend(shipmentUuid)
            } else {
                addressEntity.uuid
            }
        // A null result means only an unsynced row exists, or no row at all. In that case nothing
        // is written, so pending local edits are not overwritten and nothing new is inserted.
        if (!currentAddressUuid.isNullOrEmpty()) {
            // update uuid with current one and update other fields into database
            addressEntity.uuid = currentAddressUuid
            updateSuspend(addressEntity)
        }
    }

    /**
     * This is the blocking twin of the suspend version, so callers must be off the main thread, as
     * the Single wrapper ensures.
     */
    @Transaction
    open fun saveAddressOnlyIfSynced(addressEntity: AddressEntity) {
        // check that address exists already(is synced already) and make sync at the same time
        val serverUuid = addressEntity.serverUuid
        val shipmentUuid = addressEntity.shipmentUuid
        val currentAddressUuid =
            if (!serverUuid.isNullOrEmpty() && shipmentUuid.isNullOrEmpty()) {
                getUuidForSyncedUpdatedAddressesByServerUuid(serverUuid)
            } else if (!shipmentUuid.isNullOrEmpty()) {
                getUuidForSyncedUpdatedAddressesByShipmentUuid(shipmentUuid)
            } else {
                addressEntity.uuid
            }
        if (!currentAddressUuid.isNullOrEmpty()) {
            // update uuid with current one and update other fields into database
            addressEntity.uuid = currentAddressUuid
            update(addressEntity)
        }
    }

    /**
     * This is a blocking query used by the home-address Single and suspend wrappers.
     */
    @Query("SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'home' ORDER BY first_name ASC")
    abstract fun getHomeAddress(): AddressEntity

    /**
     * A row qualifies when it has a birthday and birthday_reminded_date is 0 or below
     * currentYear+1. Example: with currentYear 10, reminded values up to 10 pass and 11 is
     * excluded.
     */
    @Query(
        "SELECT * FROM addresses WHERE is_deleted == 0 AND birthday > 0 AND " +
            "(birthday_reminded_date ==0 OR birthday_reminded_date < (:currentYear+1)) AND " +
            "(shipment_uuid =='' OR shipment_uuid IS NULL) AND type == 'recipient' ORDER BY first_name ASC"
    )
    abstract fun getAllBdayAddressesStream(currentYear: Int): Single<List<AddressEntity>>

    /**
     * Only the server uuid is set here; is_synced is changed by its own call.
     */
    @Query("UPDATE addresses SET server_uuid = :serverUuid WHERE uuid == :uuid")
    abstract fun updateServerUuidForAddress(uuid: String, serverUuid: String): Single<Int>

    @Query("UPDATE addresses SET server_uuid = :serverUuid WHERE uuid == :uuid")
    abstract suspend fun updateServerUuidForAddressSuspend(uuid: String, serverUuid: String): Int

    /**
     * Room stores the Boolean as an integer, which matches the 0 and 1 comparisons used in the
     * sync queries.
     */
    @Query("UPDATE addresses SET is_synced = :isSynced WHERE uuid == :uuid")
    abstract fun updateIsSyncedForAddress(uuid: String, isSynced: Boolean): Single<Int>

    @Query("UPDATE addresses SET is_synced = :isSynced WHERE uuid == :uuid")
    abstract suspend fun updateIsSyncedForAddressNow(uuid: String, isSynced: Boolean): Int

    @Query("UPDATE addresses SET is_synced = :isSynced WHERE uuid == :uuid")
    abstract suspend fun updateIsSyncedForAddressSuspend(uuid: String, isSynced: Boolean): Int

    /**
     * Setting is_synced to 0 puts the edited address-book row back into the updated-addresses sync
     * list. Only the shipment-less row with that server uuid changes.
     */
    @Query("UPDATE addresses SET recipient_events = :events , is_synced = 0 WHERE server_uuid == :serverUuid AND ( shipment_uuid =='' OR shipment_uuid IS NULL )")
    abstract fun updateRecipientEventsForAddress(
        serverUuid: String,
        events: List<AddressEntity.RecipientEvents>
    ): Single<Int>

    @Query("UPDATE addresses SET recipient_events = :events , is_synced = 0 WHERE server_uuid == :serverUuid AND ( shipment_uuid =='' OR shipment_uuid IS NULL )")
    abstract suspend fun updateRecipientEventsForAddressSuspend(
        serverUuid: String,
        events: List<AddressEntity.RecipientEvents>
    ): Int
}

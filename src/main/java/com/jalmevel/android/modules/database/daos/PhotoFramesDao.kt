/*
 * Room data access for the photo_frames table, parallel to CanvasesDao: reads and column updates
 * addressed by a frame's local uuid, by its server_uuid, or by every frame of an order. Inherited
 * upserts run inside a Room transaction. Rx methods run their query on subscription, and updates
 * emit the number of rows changed. The server-uuid lookup is blocking and exposed through a Single
 * on the IO scheduler, and one update is a suspend function.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.PhotoFrameEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

@Dao
@JvmDefaultWithoutCompatibility
internal abstract class PhotoFramesDao : BaseDao<PhotoFrameEntity> {
    @Transaction
    override fun upsert(entity: PhotoFrameEntity) {
        super.upsert(entity)
    }

    @Transaction
    override fun upsert(list: List<@JvmWildcard PhotoFrameEntity>) {
        super.upsert(list)
    }
    
    /**
     * Includes hidden frames; Room emits an empty list when the order has none.
     */
    @Query("SELECT * FROM photo_frames WHERE order_uuid == :orderUuid")
    abstract fun getPhotoFramesForOrder(orderUuid: String): Single<List<PhotoFrameEntity>>

    /**
     * Fails with EmptyResultSetException, not null, when no frame has this uuid.
     */
    @Query("SELECT * FROM photo_frames WHERE uuid == :uuid")
    abstract fun getPhotoFrameByUuid(uuid: String): Single<PhotoFrameEntity>

    /**
     * Moves the blocking lookup below onto the IO scheduler, because Room by default rejects
     * blocking queries on the main thread.
     */
    fun getUuidForCardByServerUuidSingle(serverUuid: String): Single<OptionalResult<String>> =
        Callable {
            getUuidForCardByServerUuid(serverUuid)
        }.createOptionalResultSingle().subscribeOn(Schedulers.io())

    /**
     * Frames of the order whose address_uuid is in the list; rows with a NULL address never match
     * IN, and an empty list returns an empty list.
     */
    @Query(
        "SELECT * FROM photo_frames " +
            "WHERE order_uuid == :orderUuid " +
            "AND address_uuid IN ( :addressesUuids )"
    )
    abstract fun getPhotoFramesWithAddressesForOrder(
        addressesUuids: List<String>,
        orderUuid: String
    ): Single<List<PhotoFrameEntity>>

    @Query("UPDATE photo_frames SET status=:status WHERE uuid == :uuid")
    abstract fun updateStatusForPhotoFrame(status: String, uuid: String): Single<Int>

    /**
     * Keyed by server ids and not limited to one order; an empty list updates nothing and emits 0.
     */
    @Query("UPDATE photo_frames SET status=:status WHERE server_uuid IN (:serverUuids)")
    abstract fun updateStatusForPhotoFrameInOrderByServerUuids(
        status: String,
        serverUuids: List<String>
    ): Single<Int>
    
    @Query("UPDATE photo_frames SET template_uuid=:templateUuid WHERE order_uuid == :orderUuid")
    abstract fun updateTemplateForOrder(templateUuid: String, orderUuid: String): Single<Int>

    @Query("UPDATE photo_frames SET front_image_payload=:frontImagePayload WHERE uuid == :uuid")
    abstract fun updateFrontImagePayloadForFrame(
        frontImagePayload: ProductImagePayload,
        uuid: String
    ): Single<Int>

    /**
     * Blocking; call it off the main thread, normally through getUuidForCardByServerUuidSingle.
     */
    @Query("SELECT  uuid FROM photo_frames WHERE  server_uuid == :serverUuid")
    abstract fun getUuidForCardByServerUuid(serverUuid: String): String

    @Query("UPDATE photo_frames SET status = :status WHERE order_uuid == :orderUuid")
    abstract fun updateStatusForOrder(status: String, orderUuid: String): Single<Int>

    /**
     * Removes the order's frames whose address is NULL or absent from addresses; the explicit IS
     * NULL is needed because NULL NOT IN (...) is never true. Example: addresses [A] with rows A,
     * B and NULL deletes two rows. An empty list deletes every frame of the order.
     */
    @Query(
        "DELETE FROM photo_frames " +
            "WHERE order_uuid == :orderUuid " +
            "AND ( address_uuid IS NULL OR address_uuid NOT IN (:addresses) )"
    )
    abstract fun deleteFromOrderNotHavingTheseAddresses(
        addresses: List<String>,
        orderUuid: String
    ): Single<Int>

    @Query("UPDATE photo_frames SET is_hidden=:isHidden WHERE order_uuid == :orderUuid")
    abstract fun updateIsHiddenForOrder(isHidden: Boolean, orderUuid: String): Single<Int>

    @Query("UPDATE photo_frames SET postage_date=:postageDate WHERE uuid == :uuid")
    abstract fun updatePostageDateForPhotoFrame(postageDate: Long, uuid: String): Single<Int>

    @Query("UPDATE photo_frames SET postage_date=:postageDate WHERE order_uuid == :orderUuid")
    abstract fun updatePostageDateForOrder(postageDate: Long, orderUuid: String): Single<Int>

    @Query("UPDATE photo_frames SET frame_inlay_style=:inLay WHERE uuid == :uuid")
    abstract fun updateInLayForPhotoFrame(inLay: String, uuid: String): Single<Int>

    /**
     * Colour and template_uuid are written together, so a colour change also swaps the template.
     */
    @Query("UPDATE photo_frames SET frame_color=:frameColour, template_uuid=:templateUuid WHERE uuid == :uuid")
    abstract fun updateFrameColourForPhotoFrame(
        frameColour: String,
        templateUuid: String,
        uuid: String
    ): Single<Int>

    @Query("UPDATE photo_frames SET address_uuid=:addressUuid WHERE uuid == :uuid")
    abstract fun updateAddressForPhotoFrame(addressUuid: String, uuid: String): Single<Int>

    @Query("UPDATE photo_frames SET message=:message WHERE uuid == :uuid")
    abstract fun updateMessageForPhotoFrame(message: String, uuid: String): Single<Int>

    /**
     * Records the server ids and address for one local frame without touching status.
     */
    @Query(
        """
        UPDATE photo_frames 
        SET server_uuid = :serverUuid, 
        serial_uuid = :serialUuid,
        address_uuid = :addressUuid 
        WHERE uuid == :uuid
    """
    )
    abstract fun updateServerSerialAddressUuidsForCardByUuid(
        serverUuid: String,
        serialUuid: Long,
        addressUuid: String,
        uuid: String
    ): Single<Int>

    /**
     * Suspend counterpart that also sets status, for coroutine callers; its arguments follow a
     * different order than the Single version.
     */
    @Query(
        """
        UPDATE photo_frames 
        SET server_uuid = :serverUuid, 
        serial_uuid = :serialUuid,
        address_uuid = :addressUuid,
        status = :status 
        WHERE uuid == :uuid
    """
    )
    abstract suspend fun updateSendFrameByUuidSuspend(
        serverUuid: String,
        serialUuid: Long,
        addressUuid: String,
        uuid: String,
        status: String
    ): Int
}

/*
 * Room data access for the canvases table: queries and column updates that target one canvas by
 * its local uuid, by its server_uuid, or every canvas sharing an order_uuid. Inherited upserts are
 * wrapped in a Room transaction. Rx return types make Room run each query on subscription, and
 * updates emit the number of rows changed, so 0 means nothing matched. The server-uuid lookup is
 * blocking and is exposed through a Single on the IO scheduler.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.CanvasEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

@Dao
@JvmDefaultWithoutCompatibility
internal abstract class CanvasesDao : BaseDao<CanvasEntity> {
    @Transaction
    override fun upsert(entity: CanvasEntity) {
        super.upsert(entity)
    }

    @Transaction
    override fun upsert(list: List<@JvmWildcard CanvasEntity>) {
        super.upsert(list)
    }

    /**
     * The lookup below is a blocking query, so it is deferred into a Callable and subscribed on
     * the IO scheduler; Room by default rejects such queries on the main thread.
     */
    fun getUuidForCardByServerUuidSingle(serverUuid: String): Single<OptionalResult<String>> =
        Callable {
            getUuidForCardByServerUuid(serverUuid)
        }.createOptionalResultSingle().subscribeOn(Schedulers.io())

    /**
     * Includes hidden canvases, unlike getCanvasesForOrderStream.
     */
    @Query("SELECT * FROM canvases WHERE order_uuid == :orderUuid")
    abstract fun getCanvasesForOrder(orderUuid: String): Single<List<CanvasEntity>>

    /**
     * Matches server ids regardless of order; an empty list changes nothing and emits 0.
     */
    @Query("UPDATE canvases SET status=:status WHERE server_uuid IN (:serverUuids)")
    abstract fun updateStatusForCanvasInOrderByServerUuids(
        status: String,
        serverUuids: List<String>
    ): Single<Int>

    /**
     * Blocking; call it off the main thread, normally through getUuidForCardByServerUuidSingle.
     */
    @Query("SELECT  uuid FROM canvases WHERE  server_uuid == :serverUuid")
    abstract fun getUuidForCardByServerUuid(serverUuid: String): String

    /**
     * Visible canvases only: is_hidden of 0 or NULL passes, so updateIsHiddenForOrder(true, …)
     * removes an order's rows from the stream. Room re-emits whenever the canvases table changes.
     */
    @Query("SELECT * FROM canvases WHERE order_uuid == :orderUuid AND (is_hidden == 0 OR is_hidden IS NULL)")
    abstract fun getCanvasesForOrderStream(orderUuid: String): Flowable<List<CanvasEntity>>

    @Query(
        "SELECT * FROM canvases " +
            "WHERE order_uuid == :orderUuid " +
            "AND address_uuid IN ( :addressesUuids )"
    )
    abstract fun getCanvasesWithAddressesForOrder(
        addressesUuids: List<String>,
        orderUuid: String
    ): Single<List<CanvasEntity>>

    /**
     * Fails with EmptyResultSetException, not null, when no canvas has this uuid.
     */
    @Query("SELECT * FROM canvases WHERE uuid == :uuid")
    abstract fun getCanvasByUuid(uuid: String): Single<CanvasEntity>

    /**
     * Keeps only canvases whose address is in addresses. The IS NULL test is needed because NULL
     * NOT IN (...) is never true, so address-less rows would otherwise survive. Example: addresses
     * [A, B] with rows A, C and NULL deletes two rows and emits 2. An empty list deletes every
     * canvas of the order.
     */
    @Query(
        "DELETE FROM canvases " +
            "WHERE order_uuid == :orderUuid " +
            "AND ( address_uuid IS NULL OR address_uuid NOT IN (:addresses) )"
    )
    abstract fun deleteFromOrderNotHavingTheseAddresses(
        addresses: List<String>,
        orderUuid: String
    ): Single<Int>

    @Query("UPDATE canvases SET address_uuid=:addressUuid WHERE uuid == :uuid")
    abstract fun updateAddressForCanvas(addressUuid: String, uuid: String): Single<Int>

    /**
     * Size and product_uuid change in one statement, so they stay paired.
     */
    @Query("UPDATE canvases SET size=:size, product_uuid=:productUuid  WHERE uuid == :uuid")
    abstract fun updateSizeForCanvas(size: Int, productUuid: String, uuid: String): Single<Int>

    @Query("UPDATE canvases SET is_landscape=:isLandscape WHERE uuid == :uuid")
    abstract fun updateOrientationForCanvas(isLandscape: Boolean, uuid: String): Single<Int>

    @Query("UPDATE canvases SET gift_box_variant_uuid=:giftBoxUuid WHERE uuid == :uuid")
    abstract fun updateGiftBoxForCanvas(giftBoxUuid: String, uuid: String): Single<Int>

    @Query("UPDATE canvases SET shipment_uuid=:shipmentMethodUuid WHERE order_uuid == :orderUuid")
    abstract fun updateShipmentMethodForOrder(
        shipmentMethodUuid: String,
        orderUuid: String
    ): Single<Int>

    @Query("UPDATE canvases SET template_uuid=:templateUuid WHERE order_uuid == :orderUuid")
    abstract fun updateTemplateForOrder(templateUuid: String, orderUuid: String): Single<Int>

    @Query("UPDATE canvases SET postage_date=:postageDate WHERE order_uuid == :orderUuid")
    abstract fun updatePostageDateForOrder(postageDate: Long, orderUuid: String): Single<Int>

    @Query("UPDATE canvases SET is_landscape=:isLandscape WHERE order_uuid == :orderUuid")
    abstract fun updateOrientationForOrder(isLandscape: Boolean, orderUuid: String): Single<Int>

    @Query("UPDATE canvases SET is_hidden=:isHidden WHERE order_uuid == :orderUuid")
    abstract fun updateIsHiddenForOrder(isHidden: Boolean, orderUuid: String): Single<Int>

    /**
     * Binding ProductImagePayload needs a Room type converter registered for that type.
     */
    @Query("UPDATE canvases SET front_image_payload=:frontImagePayload WHERE uuid == :uuid")
    abstract fun updateFrontImagePayloadForCanvas(
        frontImagePayload: ProductImagePayload,
        uuid: String
    ): Single<Int>

    @Query("UPDATE canvases SET gift_box_message=:giftBoxMessage WHERE uuid == :uuid")
    abstract fun updateGiftBoxMessageForCanvas(giftBoxMessage: String, uuid: String): Single<Int>

    /**
     * The argument named status is stored in shipment_uuid for one canvas.
     */
    @Query("UPDATE canvases SET shipment_uuid=:status WHERE uuid == :uuid")
    abstract fun updateShipmentMethodForCanvas(status: String, uuid: String): Single<Int>

    @Query("UPDATE canvases SET postage_date=:postageDate WHERE uuid == :uuid")
    abstract fun updatePostageDateForCanvas(postageDate: Long, uuid: String): Single<Int>

    @Query("UPDATE canvases SET status = :status WHERE order_uuid == :orderUuid")
    abstract fun updateStatusForOrder(status: String, orderUuid: String): Single<Int>

    @Query("UPDATE canvases SET status = :status WHERE uuid == :uuid")
    abstract fun updateStatusForCanvas(status: String, uuid: String): Single<Int>

    /**
     * Stores server ids and address on the local row in one statement; status is untouched.
     */
    @Query(
        """
        UPDATE canvases 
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

    @Query(
        """
        UPDATE canvases 
        SET 
        server_uuid = :serverUuid, 
        serial_uuid = :serialUuid,
        status = :status,
        address_uuid = :addressUuid
        WHERE uuid == :uuid
    """
    )
    /**
     * Suspend variant that also sets status. It matches on the local uuid, and its parameter order
     * differs from the Single version, so named arguments avoid swapped values.
     */
    abstract suspend fun updateCanvasByServerUuid(
        uuid: String,
        serialUuid: Long,
        status: String,
        addressUuid: String,
        serverUuid: String
    ): Int
}

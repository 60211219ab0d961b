/*
 * Queries and updates the orders table through Room, where an order is found either by its local
 * uuid or by a server_uuid that is filled in later. Orders with a non-empty server_uuid count as
 * completed, and the status Draft marks drafts. Blocking lookups are turned into Singles of
 * OptionalResult on the io scheduler. updateOrder replaces a row keyed by server_uuid inside one
 * transaction, and the update methods write server_uuid, status or updated_at on a row found by
 * uuid.
 */
package com.jalmevel.android.modules.database.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class OrdersDao : BaseDao<OrderEntity> {

    @Query("SELECT * FROM orders")
    abstract fun getAllOrders(): Single<List<OrderEntity>>

    /**
     * Both checks are needed: a row counts as completed only if server_uuid is neither NULL nor
     * the empty string.
     */
    @Query("SELECT * FROM orders WHERE (server_uuid != '' AND server_uuid IS NOT NULL)")
    abstract fun getAllCompletedOrders(): Single<List<OrderEntity>>

    @Query("SELECT COUNT() FROM orders WHERE (server_uuid != '' AND server_uuid IS NOT NULL)")
    abstract fun getAllCompletedOrdersCount(): Flowable<Int>

    @Query("SELECT * FROM orders ORDER BY created_at DESC")
    abstract fun getOrdersOrderedByCreated(): Flowable<List<OrderEntity>>

    /**
     * The same list is bound to both IN clauses, so an id matches a row by either its local uuid
     * or its server_uuid, with the newest created_at first.
     */
    @Query("SELECT * FROM orders WHERE uuid IN (:uuids) OR server_uuid IN (:uuids) ORDER BY created_at DESC")
    abstract fun getOrdersByUuidOrderedByCreated(uuids: List<String>): Flowable<List<OrderEntity>>

    @Query("SELECT * FROM orders WHERE server_uuid == :serverUuid")
    abstract fun getOrderByServerUuid(serverUuid: String): OrderEntity

    @Query("SELECT * FROM orders WHERE uuid == :uuid")
    abstract fun getOrderByUuid(uuid: String): OrderEntity

    @Query("SELECT * FROM orders WHERE uuid == :uuid")
    abstract suspend fun getOrderByUuidSuspend(uuid: String): OrderEntity?

    @Query("SELECT uuid FROM orders WHERE server_uuid == :serverUuid")
    abstract fun getOrderUuidByServerUuid(serverUuid: String): String

    @Query("SELECT * FROM orders WHERE server_uuid == :serverUuid")
    abstract suspend fun getOrderByServerUuidSuspend(serverUuid: String): OrderEntity?

    // Replaces any stored order with the same server uuid by the given one.
    @Transaction
    open suspend fun updateOrder(order: OrderEntity) {
        // With a null serverUuid nothing is deleted and the order is simply inserted. The delete
        // runs first so an older row with that server uuid is gone before the insert, and
        // @Transaction commits both steps together.
        order.serverUuid?.let { deleteOrderByServerUuidSuspend(it) }
        insertSuspend(order)
    }

    @Query("SELECT * FROM orders WHERE uuid == :uuid")
    abstract fun getOrderByUuidStream(uuid: String): Flowable<OrderEntity>

    /**
     * Matches the exact text Draft; SQLite compares with the default binary collation, so other
     * spellings or cases are not counted.
     */
    @Query("SELECT * FROM orders WHERE status == 'Draft'")
    abstract fun getAllDraftOrders(): Flowable<List<OrderEntity>>

    @Query("SELECT COUNT() FROM orders WHERE status == 'Draft'")
    abstract fun getDraftOrdersCount(): Flowable<Int>

    @Query("SELECT * FROM orders WHERE status == 'Draft'")
    abstract suspend fun getAllDraftOrdersSuspend(): List<OrderEntity>?

    fun getOrderByServerUuidSingle(serverUuid: String): Single<OptionalResult<OrderEntity>> {
        // Runs the blocking getOrderByServerUuid only on subscription, on the io scheduler, with
        // its result wrapped by createOptionalResultSingle.
        return Single.create(createOptionalResultSingle { getOrderByServerUuid(serverUuid) }).subscribeOn(Schedulers.io())
    }

    fun getOrderUuidByServerUuidSingle(serverUuid: String): Single<OptionalResult<String>> {
        return Single.create(createOptionalResultSingle { getOrderUuidByServerUuid(serverUuid) }).subscribeOn(Schedulers.io())
    }

    fun getOrderByUuidSingle(uuid: String): Single<OptionalResult<OrderEntity>> {
        return Single.create(createOptionalResultSingle { getOrderByUuid(uuid) }).subscribeOn(Schedulers.io())
    }

    @Query("DELETE FROM orders WHERE uuid == :uuid")
    abstract fun deleteOrderByUuid(uuid: String): Single<Int>

    @Query("DELETE FROM orders WHERE uuid == :uuid")
    abstract suspend fun deleteOrderByUuidSuspend(uuid: String): Int?

    @Query("DELETE FROM orders WHERE server_uuid == :uuid")
    abstract suspend fun deleteOrderByServerUuidSuspend(uuid: String): Int

    /**
     * The arguments are serverUuid, status, then uuid, all Strings, so swapped arguments still
     * compile; the Int is the number of rows Room reports as updated.
     */
    @Query(
        """
        UPDATE orders 
        SET server_uuid = :serverUuid, 
        status = :status 
        WHERE uuid == :uuid
    """
    )
    abstract fun updateServerUuidAndStatusByUuid(serverUuid: String, status: String, uuid: String): Single<Int>

    @Query(
        """
        UPDATE orders 
        SET server_uuid = :serverUuid, 
        status = :status 
        WHERE uuid == :uuid
    """
    )
    abstract suspend fun updateServerUuidAndStatusByUuidSuspend(serverUuid: String, status: String, uuid: String): Int?

    @Query("UPDATE orders SET updated_at = :updatedAt WHERE uuid == :uuid")
    abstract fun notifyOrderUpdated(uuid: String, updatedAt: Long): Single<Int>

    /**
     * Same update as notifyOrderUpdated but declared without suspend, so it runs blocking on the
     * calling thread. Writing only updated_at still changes the orders table, so Room re-emits the
     * Flowable queries above.
     */
    @Query("UPDATE orders SET updated_at = :updatedAt WHERE uuid == :uuid")
    abstract fun notifyOrderUpdatedSuspend(uuid: String, updatedAt: Long): Int

    @Query("SELECT type FROM orders WHERE uuid = :uuid")
    abstract suspend fun getOrderType(uuid: String): String?

    @Query("SELECT type FROM orders WHERE server_uuid = :uuid")
    abstract suspend fun getOrderTypeByServerUuid(uuid: String): String?

    @Query("SELECT COUNT() FROM orders WHERE uuid = :uuid")
    abstract suspend fun getShipmentsCount(uuid: String): Int?

    @Query("SELECT * FROM  orders")
    abstract fun pagingSource(): PagingSource<Int, OrderEntity>
}

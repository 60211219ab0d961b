/*
 * Stores shipment methods per product in the shipment_methods table and reads them back by product
 * uuid combined with either a type handle or a type uuid. Each single-row lookup has a blocking
 * Room query plus a Single wrapper that runs it on BaseRxSchedulers.io and delivers the row
 * through createOptionalResultSingle as an OptionalResult. The handle lookup also has a suspend
 * form. Saving replaces the whole table by deleting every row and inserting the given list inside
 * one Room transaction, with Rx and suspend variants built on insertList and insertListSuspend
 * from BaseDao.
 */
package com.jalmevel.android.modules.database.daos

import android.util.Log
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class ShipmentMethodsDao : BaseDao<ShipmentMethodEntity> {

    /**
     * Room runs the body in one transaction, so if the insert throws, the delete is rolled back
     * and the previous rows remain.
     */
    @Transaction
    open fun deleteAndInsert(data: List<ShipmentMethodEntity>) {
        // Deleting first means the table afterwards holds exactly data; an empty list just clears
        // it.
        deleteAllShipments()
        insertList(data)
    }

    /**
     * Get shipment method by Type Handle
     * @param handle - service type handle
     * @return the shipment method
     */
    @Query("SELECT * FROM shipment_methods WHERE type_handle = :handle AND product_uuid = :productUuid")
    abstract suspend fun getShipmentMethodForProductByHandleSuspend(handle: String, productUuid: String): ShipmentMethodEntity?

    @Query("SELECT * FROM shipment_methods WHERE type_handle = :handle AND product_uuid = :productUuid")
    abstract fun getShipmentMethodForProductByHandle(handle: String, productUuid: String): ShipmentMethodEntity

    fun getShipmentMethodForProductByHandleSingle(
        handle: String,
        productUuid: String
    ): Single<OptionalResult<ShipmentMethodEntity>> =
        Single.create(createOptionalResultSingle { getShipmentMethodForProductByHandle(handle, productUuid) })
            .subscribeOn(BaseRxSchedulers.io)

    /**
     * Get shipment method by Type uuid
     * @param shipmentMethodTypeUuid - service type uuid
     * @return the shipment method
     */
    @Query("SELECT * FROM shipment_methods WHERE type_uuid = :shipmentMethodTypeUuid AND product_uuid = :productUuid")
    abstract fun getShipmentMethodForProductByUuid(shipmentMethodTypeUuid: String, productUuid: String): ShipmentMethodEntity

    fun getShipmentMethodForProductByUuidSingle(
        shipmentMethodTypeUuid: String,
        productUuid: String
    ): Single<OptionalResult<ShipmentMethodEntity>> = Single.create(createOptionalResultSingle {
        getShipmentMethodForProductByUuid(
            shipmentMethodTypeUuid,
            productUuid)
    }).subscribeOn(BaseRxSchedulers.io)

    @Query("SELECT * FROM shipment_methods WHERE product_uuid = :productUuid")
    abstract fun getShipmentMethodsForProduct(productUuid: String): List<ShipmentMethodEntity>

    /**
     * Room returns an empty list when the product has no rows.
     */
    fun getShipmentMethodsForProductSingle(productUuid: String): Single<List<ShipmentMethodEntity>> =
        Single.fromCallable { getShipmentMethodsForProduct(productUuid) }.subscribeOn(BaseRxSchedulers.io)

    @Query("DELETE FROM shipment_methods")
    abstract fun deleteAllShipments()

    @Query("DELETE FROM shipment_methods")
    abstract fun deleteAllShipmentsSuspend()

    /**
     * doOnError only logs; the error still reaches the subscriber, and the success value is the
     * Unit returned by deleteAndInsert.
     */
    fun saveShipmentMethods(data: List<ShipmentMethodEntity>): Single<*> =
        Single.fromCallable { deleteAndInsert(data) }.subscribeOn(BaseRxSchedulers.io)
            .doOnError {
                Log.e(javaClass.name, "Error while saving: ${it.stackTrace}")
            }

    suspend fun saveShipmentMethodsSuspend(data: List<ShipmentMethodEntity>) {
        deleteAndInsertSuspend(data)
    }

    @Transaction
    open suspend fun deleteAndInsertSuspend(data: List<ShipmentMethodEntity>) {
        // Same delete-then-insert order and rollback as deleteAndInsert, run through Room's
        // suspend transaction.
        deleteAllShipmentsSuspend()
        insertListSuspend(data)
    }
}

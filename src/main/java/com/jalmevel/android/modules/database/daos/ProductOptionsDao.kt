/*
 * Reads and replaces rows of the product_options table through Room, with lookups in blocking,
 * suspend, RxJava Single and Flowable forms. Rows are found by their own uuid or handle, or by
 * their option_uuid and option_handle columns. Writes go through saveProductOptions, which runs
 * deleteAndInsert on the io scheduler so that the whole table is swapped for the given list inside
 * one transaction. getProductOptionByUuidSingle wraps the blocking uuid lookup in an
 * OptionalResult and runs it on the io scheduler.
 */
package com.jalmevel.android.modules.database.daos

import android.util.Log
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class ProductOptionsDao : BaseDao<ProductOptionEntity> {

    @Query("SELECT * FROM product_options")
    abstract suspend fun getAllProductOptions(): List<ProductOptionEntity>?

    @Query("SELECT * FROM product_options WHERE uuid = :uuid")
    abstract fun getProductOptionByUuid(uuid: String): ProductOptionEntity

    @Query("SELECT * FROM product_options WHERE uuid = :uuid")
    abstract suspend fun getProductOptionByUuidSuspend(uuid: String): ProductOptionEntity?

    @Query("SELECT * FROM product_options WHERE uuid = :uuid")
    abstract fun getProductOptionByUuidStream(uuid: String): Flowable<ProductOptionEntity>

    @Query("SELECT * FROM product_options WHERE handle = :handle")
    abstract fun getProductOptionByHandle(handle: String): ProductOptionEntity

    @Query("SELECT * FROM product_options WHERE handle = :handle")
    abstract fun getProductOptionByHandleStream(handle: String): Flowable<ProductOptionEntity>

    /**
     * Matches ids against option_uuid, not the row's own uuid column, so it returns every option
     * row that belongs to the listed options; Room binds one parameter per list element.
     */
    @Query("SELECT * FROM product_options WHERE option_uuid IN (:ids)")
    abstract fun getProductOptionsByIds(ids: List<String>): Single<List<ProductOptionEntity>>

    /**
     * Both conditions must hold: a row comes back only when its option_handle equals type and its
     * option_uuid is one of uuids.
     */
    @Query("SELECT * FROM product_options WHERE option_handle == :type AND option_uuid IN (:uuids)")
    abstract fun getProductOptionsByUuidsForType(
        uuids: List<String>,
        type: String,
    ): Single<List<ProductOptionEntity>>

    @Query("SELECT * FROM product_options WHERE option_handle == :type AND option_uuid IN (:uuids)")
    abstract suspend fun getProductOptionsByUuidsForTypeSuspend(
        uuids: List<String>,
        type: String,
    ): List<ProductOptionEntity>?

    @Query("SELECT * FROM product_options WHERE option_handle == :type")
    abstract fun getProductOptionsByType(type: String): Single<List<ProductOptionEntity>>

    @Query("SELECT * FROM product_options WHERE option_handle == :type")
    abstract suspend fun getProductOptionsByTypeSuspend(type: String): List<ProductOptionEntity>?

    @Query("SELECT * FROM product_options WHERE active = 1 AND option_handle = :handle")
    abstract fun getActiveProductOptionByOptionHandle(handle: String): Single<List<ProductOptionEntity>>

    @Query("DELETE FROM product_options")
    abstract fun deleteAllProductOptions()

    /**
     * Room runs this body in one transaction, so if insertList fails the delete is rolled back and
     * the table keeps its previous rows.
     */
    @Transaction
    open fun deleteAndInsert(data: List<ProductOptionEntity>) {
        deleteAllProductOptions()
        // Must follow the delete, because in the reverse order the freshly inserted rows would be
        // wiped.
        insertList(data)
    }

    fun getProductOptionByUuidSingle(uuid: String): Single<OptionalResult<ProductOptionEntity>> {
        // The blocking query runs inside the Single's emitter, and subscribeOn moves that work
        // from the subscribing thread to the io scheduler.
        return Single.create(createOptionalResultSingle { getProductOptionByUuid(uuid) }).subscribeOn(Schedulers.io())
    }

    fun saveProductOptions(data: List<ProductOptionEntity>): Single<*> {
        // The callable returns Unit, hence the Single<*> type; doOnError only logs the stack
        // trace, so the error still reaches the subscriber.
        return Single.fromCallable { deleteAndInsert(data) }
            .subscribeOn(Schedulers.io())
            .doOnError { t: Throwable ->
                Log.e(
                    javaClass.name,
                    "Error while saving: " + t.stackTrace.contentToString()
                )
            }
    }
}

/*
 * Reads and replaces rows of the products table through Room, by uuid, by handle, by a list of
 * uuids, or as a single group_handle value. Blocking lookups are wrapped as OptionalResult Singles
 * that run on the io scheduler. saveProducts replaces every row through deleteAndInsert inside one
 * transaction and logs any failure before passing it on to the subscriber.
 */
package com.jalmevel.android.modules.database.daos

import android.util.Log
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class ProductsDao : BaseDao<ProductEntity> {

    @Query("DELETE FROM products")
    abstract fun deleteAllProducts()

    /**
     * The transaction makes the delete and the insert commit together: if insertList throws, the
     * old products are restored.
     */
    @Transaction
    open fun deleteAndInsert(data: List<ProductEntity>) {
        deleteAllProducts()
        // Runs after the delete so that the new rows survive; a row missing from data is gone
        // afterwards, because nothing is merged.
        insertList(data)
    }

    @Query("SELECT * FROM products WHERE uuid = :uuid")
    abstract fun getProductByUuid(uuid: String): ProductEntity

    @Query("SELECT * FROM products WHERE uuid IN (:ids)")
    abstract fun getProductByIds(ids: List<String>): Single<List<ProductEntity>>

    @Query("SELECT * FROM products WHERE handle = :handle")
    abstract fun getProductByHandle(handle: String): ProductEntity

    @Query("SELECT * FROM products WHERE handle = :handle")
    abstract suspend fun getProductByHandleSuspend(handle: String): ProductEntity?

    @Query("SELECT * FROM products WHERE handle = :handle")
    abstract fun getProductByHandleStream(handle: String): Flowable<ProductEntity>

    /**
     * Selects only the group_handle column, which getProductTypeByUuidSingle returns as the
     * product's type.
     */
    @Query("SELECT group_handle FROM products WHERE uuid = :uuid")
    abstract fun getProductTypeByUuid(uuid: String): String

    fun getProductByUuidSingle(uuid: String): Single<OptionalResult<ProductEntity>> {
        // The blocking query is deferred until subscription and then runs on the io scheduler.
        return Single.create(createOptionalResultSingle { getProductByUuid(uuid) }).subscribeOn(Schedulers.io())
    }

    fun getProductByHandleSingle(handle: String): Single<OptionalResult<ProductEntity>> {
        return Single.create(createOptionalResultSingle { getProductByHandle(handle) }).subscribeOn(Schedulers.io())
    }

    fun getProductTypeByUuidSingle(uuid: String): Single<OptionalResult<String>> {
        return Single.create(createOptionalResultSingle { getProductTypeByUuid(uuid) }).subscribeOn(Schedulers.io())
    }

    fun saveProducts(data: List<ProductEntity>): Single<*> {
        // The Unit result from deleteAndInsert is why the return type is Single<*>; doOnError logs
        // and then lets the error continue downstream.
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

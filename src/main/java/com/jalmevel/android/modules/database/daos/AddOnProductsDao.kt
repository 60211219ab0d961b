/*
 * Room data-access object for the add_on_products table. Bulk reads come back as Single or
 * Flowable, and the whole table can be replaced atomically. Lookup by uuid goes through a blocking
 * query that is wrapped by createOptionalResultSingle into an OptionalResult Single, which runs on
 * the IO scheduler.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.AddOnProductEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class AddOnProductsDao : BaseDao<AddOnProductEntity> {

    @Query("SELECT * FROM add_on_products")
    abstract fun getAddOnProducts(): Single<List<AddOnProductEntity>>

    @Query("DELETE FROM add_on_products")
    abstract fun deleteAllAddOnProducts()

    /**
     * Same atomic wipe-and-refill as the other DAOs: the delete and the insert commit together or
     * not at all.
     */
    @Transaction
    open fun deleteAndInsert(data: List<AddOnProductEntity>) {
        deleteAllAddOnProducts()
        insertList(data)
    }

    /**
     * The lambda calls the blocking getAddOnProductById, so subscribeOn moves that query off the
     * subscriber's thread onto Schedulers.io().
     */
    fun getAddOnProductByIdSingle(uuid: String): Single<OptionalResult<AddOnProductEntity>> {
        return Single.create(createOptionalResultSingle { getAddOnProductById(uuid) })
            .subscribeOn(Schedulers.io())
    }

    @Query("SELECT * FROM add_on_products WHERE uuid = :uuid")
    abstract fun getAddOnProductById(uuid: String): AddOnProductEntity

    /**
     * Order of the result follows the database, not the order of ids, and uuids not found are
     * simply absent from the list.
     */
    @Query("SELECT * FROM add_on_products WHERE uuid IN (:ids)")
    abstract fun getAddOnProductByIds(ids: List<String>): Single<List<AddOnProductEntity>>

    /**
     * Emits the full table again on every change to add_on_products.
     */
    @Query("SELECT * FROM add_on_products")
    abstract fun getAddOnProductStream(): Flowable<List<AddOnProductEntity>>
}

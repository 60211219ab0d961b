/*
 * Reads and deletes rows of the promotions table through Room, which generates the bodies of the
 * abstract query methods. The lookups that return a single entity are blocking calls. The
 * non-abstract wrappers pass those lookups as lambdas to createOptionalResultFlowable or
 * createOptionalResultSingle, and the result is typed as OptionalResult. Each wrapper subscribes
 * on Schedulers.io(), so the blocking query runs on an IO thread rather than on the subscriber's
 * thread.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultFlowable
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class PromotionsDao : BaseDao<PromotionEntity> {

    /**
     * status defaults to "active", so callers usually omit it. Room runs the query again and emits
     * a new list whenever the promotions table changes.
     */
    @Query("SELECT * FROM promotions WHERE user_status == :status")
    abstract fun getActivePromotions(status: String = "active"): Flowable<List<PromotionEntity>>

    /**
     * productUuid is bound as the whole LIKE pattern with no wildcards added. A substring match
     * only happens if the caller puts % into the argument.
     */
    @Query("SELECT * FROM promotions WHERE user_status == :status AND payload LIKE :productUuid")
    abstract fun getFirstActivePromotionForProduct(status: String = "active", productUuid: String): PromotionEntity

    /**
     * LATEST keeps only the newest pending item when the subscriber falls behind.
     */
    fun getFirstActivePromotionForProductFlowable(status: String = "active", productUuid: String): Flowable<OptionalResult<PromotionEntity>> {
        return Flowable.create<OptionalResult<PromotionEntity>>(createOptionalResultFlowable { getFirstActivePromotionForProduct(status, productUuid) }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
    }

    @Query("SELECT * FROM promotions WHERE promotion_code == :promoCode AND user_status == :status")
    abstract fun getPromotionByCode(status: String = "active", promoCode: String): PromotionEntity

    /**
     * Returns a Single despite its name, so it delivers one result or an error and does not follow
     * later table changes.
     */
    fun getPromotionByCodeFlowable(status: String = "active", promoCode: String): Single<OptionalResult<PromotionEntity>> {
        return Single.create<OptionalResult<PromotionEntity>>(createOptionalResultSingle { getPromotionByCode(status, promoCode) }).subscribeOn(Schedulers.io())
    }

    @Query("SELECT * FROM promotions WHERE handle == :handle")
    abstract fun getPromotionByHandle(handle: String): PromotionEntity

    fun getPromotionByHandleFlowable(handle: String): Flowable<OptionalResult<PromotionEntity>> {
        return Flowable.create<OptionalResult<PromotionEntity>>(createOptionalResultFlowable { getPromotionByHandle(handle) }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
    }

    @Query("SELECT * FROM promotions WHERE handle == :handle")
    abstract fun getPromotionByHandleSingle(handle: String): Single<PromotionEntity?>

    /**
     * Reads through the blocking getPromotionByHandle rather than getPromotionByHandleSingle, so
     * the result arrives typed as OptionalResult.
     */
    fun getPromotionByHandleOnce(handle: String): Single<OptionalResult<PromotionEntity>> {
        return Single.create<OptionalResult<PromotionEntity>>(createOptionalResultSingle { getPromotionByHandle(handle) }).subscribeOn(Schedulers.io())
    }

    /**
     * Emits a list that is empty when no row has this handle, and emits again whenever the table
     * changes.
     */
    @Query("SELECT * FROM promotions WHERE handle == :handle")
    abstract fun getPromotionByHandleStream(handle: String): Flowable<List<PromotionEntity>>

    @Query("DELETE FROM promotions WHERE promotion_code == :promoCode")
    abstract fun deletePromotionByPromoCode(promoCode: String): Single<Int>

    @Query("DELETE  FROM promotions")
    abstract fun deleteAllRecords(): Single<Int>
}

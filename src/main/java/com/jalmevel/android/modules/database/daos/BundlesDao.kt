/*
 * Queries the bundles table, splitting plain bundles (empty or null bundle_offer_productId) from
 * offer bundles tied to a product id, and can delete every row. Lists of plain bundles are sorted
 * by offered_credits in ascending order. getBundleOptionByBundleIdSingle wraps the blocking
 * getBundle lookup in an OptionalResult Single subscribed on the io scheduler.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query

import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class BundlesDao : BaseDao<BundleEntity> {

    /**
     * Runs the same query as getAllBundles, but reads it once as a Single instead of observing it.
     */
    @Query("SELECT * FROM bundles WHERE ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC")
    abstract fun getAllBundlesTemp(): Single<List<BundleEntity>>

    @Query("SELECT * FROM bundles WHERE ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC")
    abstract fun getAllBundles(): Flowable<List<BundleEntity>>

    @Query("SELECT * FROM bundles WHERE bundle_id == :bundleId")
    abstract fun getBundle(bundleId: String): BundleEntity

    /**
     * SQL equality never matches a NULL bundle_offer_productId, so this returns only offer bundles
     * for this exact product.
     */
    @Query("SELECT * FROM bundles WHERE bundle_offer_productId == :productId")
    abstract fun getBundlesOffers(productId: String): Single<List<BundleEntity>>

    @Query("SELECT * FROM bundles WHERE bundle_offer_productId == :productId")
    abstract fun getBundlesOffersStream(productId: String): Flowable<List<BundleEntity>>

    /**
     * Returns null when no bundle offers exactly this many credits.
     */
    @Query("SELECT * FROM bundles WHERE offered_credits == :credits")
    abstract suspend fun getBundleByCredits(credits: Int): BundleEntity?

    @Query("SELECT * FROM bundles WHERE offered_credits >= :requiredCredits AND ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC")
    abstract fun getUpsellBundles(requiredCredits: Int): Single<List<BundleEntity>>

    /**
     * For example, requiredCredits 50 with plain bundles of 20, 50 and 100 credits returns the 50
     * and 100 bundles, in that order.
     */
    @Query("SELECT * FROM bundles WHERE offered_credits >= :requiredCredits AND ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC")
    abstract suspend fun getUpsellBundlesSuspend(requiredCredits: Int): List<BundleEntity>

    fun getBundleOptionByBundleIdSingle(bundleId: String): Single<OptionalResult<BundleEntity>> {
        return Single.create(createOptionalResultSingle { getBundle(bundleId) }).subscribeOn(Schedulers.io())
    }

    /**
     * The Single emits the number of rows removed.
     */
    @Query("DELETE  FROM bundles")
    abstract fun deleteAllRecords(): Single<Int>
}

/*
 * Keeps promotion state for the app. The current promo code and promotion handle are read and
 * written straight through PromotionPrefs, promotion records come from PromotionsDao, and user
 * codes come from UserCodesDao. Activation posts to PromotionHttp; on success the returned
 * promotion is tagged with the posted code, converted to an entity and inserted before the
 * response is passed on. Lookups wrap their result in OptionalResult. getCurrentPromotion feeds
 * the stored handle into getPromotionByHandle, so it depends on currentPromotionHandle having been
 * set first.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.PromotionsDao
import com.jalmevel.android.modules.database.daos.UserCodesDao
import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.modules.database.entities.UserCodeEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.managers.PromotionHttp
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.prefs.PromotionPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for promotions operations.
 */
@Singleton
class PromotionRepositoryRefactored @Inject constructor(
    private val promotionPrefs: PromotionPrefs,
    private val promotionsDao: PromotionsDao,
    private val userCodesDao: UserCodesDao,
    private val promotionHttp: PromotionHttp,
) {

    /**
     * There is no caching here, so each read and write goes straight to PromotionPrefs.
     */
    var currentPromoCode: String
        get() = promotionPrefs.currentPromoCode
        set(value) {
            promotionPrefs.currentPromoCode = value
        }

    var currentPromotionHandle: String
        get() = promotionPrefs.currentPromotionHandle
        set(value) {
            promotionPrefs.currentPromotionHandle = value
        }

    /**
     * Posts the promo code; a successful activation is stored under that code, as the legacy
     * PromotionsRepository does.
     */
    fun activatePromotion(code: String): Single<Data2<Promotion>> =
        promotionHttp.activatePromotion(code)
            .flatMap { data ->
                if (data.isSuccessful) {
                    // This mutates the response object itself, so both the saved entity and the
                    // Data2 passed downstream carry the posted code.
                    data.result.promoCode = code
                    // The map drops the insert's own result, so the subscriber gets the original
                    // response only after the insert succeeds; an insert error fails the whole
                    // Single.
                    promotionsDao.insertSingle(ObjectTypeAdapters.PromotionsAdapter.promotionToEntity(data.result)).map { data }
                } else Single.just(data)
            }
            .subscribeOn(Schedulers.io())

    /**
     * Only the first emission of the active-promotions stream is used, and the first entity with a
     * matching type wins; with types ["a","b","b"] and "b", the first "b" entity is returned.
     */
    fun getActivePromotionByType(type: String): Single<OptionalResult<PromotionEntity>> {
        // Falls back to an empty list when the stream completes without emitting
        return promotionsDao.getActivePromotions()
            .subscribeOn(Schedulers.io())
            .first(ArrayList())
            .map { allPromotions ->
                OptionalResult.of(allPromotions.firstOrNull { it.type == type })
            }
    }

    /**
     * Single.just reads the handle from prefs when this chain is built, not when it is subscribed.
     */
    fun getCurrentPromotion(): Single<OptionalResult<PromotionEntity>> =
        Single.just(currentPromotionHandle)
            .subscribeOn(Schedulers.io())
            .flatMap { getPromotionByHandle(it) }

    fun getPromotionByHandle(handle: String): Single<OptionalResult<PromotionEntity>> =
        promotionsDao.getPromotionByHandleOnce(handle)

    fun getPromotionStreamByHandle(handle: String): Flowable<OptionalResult<PromotionEntity>> =
        promotionsDao.getPromotionByHandleFlowable(handle)

    /**
     * Despite the name, this returns a Single built from the first list the stream emits; an empty
     * list, or a stream that completes without emitting, gives OptionalResult.empty().
     */
    fun getUserCodeByHandleStream(handle: String): Single<OptionalResult<UserCodeEntity>> {
        return userCodesDao.getUserCodeStream(handle)
            .first(ArrayList())
            .map { codes ->
                if (codes.isNotEmpty()) OptionalResult.of(codes.first()) else OptionalResult.empty()
            }
    }
}

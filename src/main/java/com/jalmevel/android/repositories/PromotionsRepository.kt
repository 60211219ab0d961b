/*
 * Loads, stores and redeems promotions by combining the promotion HTTP API with the local
 * promotions table, the stored user codes and the promotion preferences. Activation and the full
 * fetch both call the server first, then write to the database and download badge images. Reads
 * come back from the database as Rx streams that are mapped to Promotion objects and usually
 * translated with the app's Translator. The current promotion is a handle kept in preferences; it
 * drives getCurrentPromotionStream, and through it getConstraints and redeemOrder.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.product_flow.OrderSuccessAnalyticsReport
import com.jalmevel.android.constraints.ConstraintManager
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.database.managers.UserCodeDb
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.daos.PromotionsDao
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.managers.PromotionHttp
import com.jalmevel.android.network.save_file_params.PromoBadgeSaveFileParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.UserCode
import com.jalmevel.android.prefs.PromotionPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.PromotionsAdapter
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.core.translation.Translator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import com.jalmevel.android.modules.database.entities.PromotionEntity

/**
 * Every dependency is looked up while the object is being constructed, from the application
 * object, its entry point or the database singleton. The application must therefore be initialized
 * before any instance is made.
 */
class PromotionsRepository {
    /** The app's singletons for this repository, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun promotionHttp(): PromotionHttp
        fun subscriptionRepository(): com.jalmevel.android.repositories.legacy.SubscriptionRepository
    }

    private val promotionHttp: PromotionHttp = EntryPoints.get(ApplicationController.getInstance(), Deps::class.java).promotionHttp()
    private val promotionsDao: PromotionsDao = AppDatabase.getInstance(ApplicationController.appContext).promotionsDao()
    private val promotionPrefs: PromotionPrefs = PromotionPrefs()
    private val analyticsRepository: AnalyticsRepository = AnalyticsRepository()
    private val downloadManager: DownloadManager = DownloadManager.get()
    private val userCodeDb: UserCodeDb = UserCodeDb()

    private val productRepository: com.jalmevel.android.repositories.legacy.ProductRepository = ApplicationController.getInstance().productRepositoryObject

    /**
     * Builds save params for each promotion, drops those without a badge url and downloads the
     * rest. Only emissions whose isLoading is false are kept. toList always emits one list, which
     * is empty when no promotion has a url.
     */
    private fun downloadPromosBadgeImages(promos: List<Promotion>): Single<List<Data2<PromoBadgeSaveFileParams>>> {
        return Flowable.fromIterable(promos)
            .map { PromoBadgeSaveFileParams(it) }
            .filter { it.url != null }
            .flatMap { downloadManager.downloadNow(it) }
            .filter { !it.isLoading }
            .toList()
    }

    /**
     * Sends the order-success event with the non-empty photo filter handles of the order's images.
     * When there are none it passes null rather than an empty list. Only product types "PC" and
     * "GC" add images, so any other type reports null.
     */
    private fun reportAnalyticsEventData(order2: Order2, product: Product, startedFrom: String, themeGroup: String){
        val list2 = ArrayList<String>()
        val imageList = mutableListOf<TNImage>()
        // collect the photo filter handles of the order's images for the analytics report
        when(order2.productType){
            "PC" ->
            {
                run{
                    for (p in (order2 as PostcardOrder).postcards) {
                        imageList.addAll(p.images)
                }}
                (order2 as? GreetingCardOrder)?.baseCard?.getImages()?.let { imageList.addAll(it) }
            }
            "GC" -> imageList.addAll((order2 as GreetingCardOrder).baseCard.getImages())
        }
        if (!imageList.isNullOrEmpty()){
            for (i in imageList) {
                // Null and empty handles are both skipped.
                val length = i.photoFilterHandle?.length ?: 0
                if (i.photoFilterHandle != null && length > 0) list2.add(i.photoFilterHandle!!)
            }
        }
        if (list2.isEmpty()) {
            analyticsRepository.reportAnalyticsEvent(OrderSuccessAnalyticsReport(product, startedFrom, themeGroup, null))
        } else {
            analyticsRepository.reportAnalyticsEvent(OrderSuccessAnalyticsReport(product, startedFrom, themeGroup, list2))
        }
    }

    fun activateEasterEggPromo(): Flowable<Data2<Promotion>> {
        return activatePromotion("XMASEGG")
    }

    /**
     * Activates a code on the server. cache() makes the success and failure branches below share
     * one HTTP request instead of each subscribing again.
     */
    fun activatePromotion(code: String): Flowable<Data2<Promotion>> {
        val sharedPromotionStream = promotionHttp.activatePromotion(code)
            .toFlowable()
            .flatMap { result ->
                if (result.isSuccessful) {
                    result.result.payload?.productUuids?.let {
                        // Only a promotion whose payload lists product uuids becomes current. Its
                        // products are attached before it is stored, and a missing handle is
                        // stored as an empty string.
                        setCurrentPromotion(result.result.handle ?: "")
                        productRepository.getProductsByProductIds(it)
                            .map {
                                result.result.setProducts(it)
                                result
                            }
                    }
                        ?: Flowable.just(result)
                } else Flowable.just(result)
            }
            .cache()

        // For a successful result, the badge is downloaded, the promotion is saved with the
        // activating code and then translated. Because the download list is always emitted once,
        // the insert runs once per success. The result selectors pass the original HTTP result
        // along, so the inserted row and the download results are discarded.
        val fetchData = sharedPromotionStream.filter { it.isSuccessful }
            .flatMap({ promotionData ->
                downloadPromosBadgeImages(listOf(promotionData.result)).toFlowable()
                    .flatMapSingle {
                        // remember the code of an add-on product promotion for gifting
                        if (promotionData.result.type == "ADD_ON_PRODUCT") promotionPrefs.setGiftPromotionPromocode(code)
                        promotionData.result.promoCode = code
                        promotionsDao.insertSingle(PromotionsAdapter.promotionToEntity(promotionData.result))
                    }
            }, { result, _ ->
                return@flatMap result
            })
            .flatMap({
                // take(1) uses a single translator, so each stored result is emitted once.
                getTranslationManager().take(1)
            }, { result, tm ->
                result.result.translate(tm)
                return@flatMap result
            })

        // A failed result skips storage and is passed to subscribers unchanged.
        val returnError = sharedPromotionStream.filter { !it.isSuccessful }

        return Flowable.merge(fetchData, returnError)
    }

    fun deleteAllPromotions(): Single<*> {
        return promotionsDao.deleteAllRecords()
    }

    fun deletePromotion(promoCode: String?): Single<*> {
        // A null or empty code completes with 0 without touching the database. Otherwise the
        // delete runs on the io scheduler.
        return if (promoCode.isNullOrEmpty()) {
            Single.just(0)
        } else {
            promotionsDao.deletePromotionByPromoCode(promoCode).subscribeOn(BaseRxSchedulers.io)
        }
    }

    /**
     * Replaces local promotion data with the server's. On a successful response, all user codes
     * are deleted and result.first is saved. Then every promotion row is deleted, result.second is
     * inserted and its badges are downloaded. Nothing is written for an unsuccessful response.
     */
    fun fetchPromotions(): Single<*> {
        return promotionHttp.promotions
            .filter { it.isSuccessful }
            .flatMapSingle {
                userCodeDb.deleteAll()
                    .flatMap { _ -> userCodeDb.saveUserCodes(it.result.first) }
                    .map { _ -> it }
            }
            .flatMap {
                promotionsDao.deleteAllRecords().map { _ ->
                promotionsDao.insertList(ObjectTypeAdapters.fromObjectTo(it.result.second))
            }.flatMap { _ -> downloadPromosBadgeImages(it.result.second) }
            }
    }

    fun getActivePromotionByType(type: String): Flowable<Optional<Promotion>> {
        return getPromotionsStream()
            .take(1)
            .flatMap { list ->
                return@flatMap Flowable.just(Optional.of(list.firstOrNull { it.type == type }))
            }
    }

    fun getConstraints(): Flowable<ConstraintManager> {
        return getCurrentPromotionStream()
            .take(1)
            .map {
                // A new ConstraintManager is built from one reading of the current promotion.
                // Overrides come from the first promo product's constraints; with no current
                // promotion they are not set.
                return@map ConstraintManager().also { cons ->
                    if (it.isPresent) {
                        cons.setOverrides(it.get().payload?.promoProducts?.firstOrNull()?.constraints)
                    }
                }
            }
    }

    fun getCurrentGiftingPromoCode(): String {
        // promo code stored for the gifting campaign
        return promotionPrefs.getGiftPromotionPromocodeStream()
    }

    fun getCurrentPromotionStream(): Flowable<Optional<Promotion>> {
        // Follows the current-handle preference. switchMap drops the database query for the
        // previous handle whenever a new handle arrives, so only the latest promotion's rows are
        // emitted.
        return promotionPrefs.getCurrentPromotionHandleStream()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap {
                promotionsDao.getPromotionByHandleFlowable(it)
                    .map {
                        if (it.isPresent) {
                            return@map Optional.of(PromotionsAdapter.entityToPromotion(it.get()))
                        } else {
                            // A missing row becomes an Optional that wraps null, which callers
                            // test with isPresent.
                            return@map Optional.of<Promotion>(null)
                        }
                    }
            }
            .flatMap({ promotionOptional ->
                return@flatMap getTranslationManager()
            }, { promotionOptional, tm ->
                if (promotionOptional.isPresent) {
                    // Translation changes the promotion in place before it is emitted.
                    promotionOptional.get().translate(tm)
                }

                return@flatMap promotionOptional
            })
    }

    fun getFirstActivePromotionForProductOnce(product: Product): Flowable<Optional<Promotion>> {
        val uuid1 = product.uuid
        // Only the first database emission is taken, so later changes to the table are not seen
        // even though a Flowable is returned.
        return promotionsDao.getFirstActivePromotionForProductFlowable(productUuid = uuid1)
            .map {
                if (it.isPresent) {
                    return@map Optional.of(PromotionsAdapter.entityToPromotion(it.get()))
                } else {
                    return@map Optional.of<Promotion>(null)
                }
            }
            .take(1)
    }

    fun getPromotionByHandle(handle: String): Single<Optional<Promotion>> {
        return promotionsDao.getPromotionByHandleSingle(handle)
            .map {
                Optional.of(PromotionsAdapter.entityToPromotion(it))
            }
    }

    fun getPromotionStream(handle: String): Flowable<Promotion> {
        // Emits only while a row exists for the handle. Emissions for an absent row are filtered
        // out rather than passed on.
        return promotionsDao.getPromotionByHandleFlowable(handle)
            .filter { it.isPresent }
            .map {
                return@map PromotionsAdapter.entityToPromotion(it.get())
            }
    }

    fun getPromotionStreamByCode(promoCode: String): Single<Optional<Promotion>> {
        return promotionsDao.getPromotionByCodeFlowable(promoCode = promoCode).map {
            if (it.isPresent) {
                return@map Optional.of(PromotionsAdapter.entityToPromotion(it.get()))
            }
            return@map Optional.of(null)
        }
    }

    fun getPromotionStreamOptional(handle: String): Flowable<Optional<Promotion>> {
        // An empty query result maps to an empty Optional. When there are several rows, only the
        // first is used.
        return promotionsDao.getPromotionByHandleStream(handle).map {
            if (it.size > 0) {
                return@map Optional.of(PromotionsAdapter.entityToPromotion(it[0]))
            } else {
                return@map Optional.empty()
            }
        }
    }

    fun getPromotionsStream(): Flowable<List<Promotion>> {
        // The result is emitted again each time the active-promotions query emits. The translator
        // Flowable emits once, so every query result is paired with that one instance.
        return Flowable.combineLatest(promotionsDao.getActivePromotions(), getTranslationManager(),
            BiFunction<List<PromotionEntity>, Translator, Pair<List<Promotion>, Translator>> { promotions, tm ->
                Pair(ObjectTypeAdapters.fromObjectTo<PromotionEntity, Promotion>(promotions), tm)
            })
            .map { (promotions, tm) ->
                for (promotion in promotions) {
                    promotion.translate(tm)
                }
                return@map promotions
            }
    }


    fun getTranslationManager(): Flowable<Translator> {
        // Emits the application's current translator once and then completes.
        return Flowable.just(ApplicationController.getInstance().translationManagerObject)
    }

    fun getUserCodeStream(handle: String): Flowable<UserCode> {
        return userCodeDb.getUserCodeStream(handle).filter { it.isPresent }.map { it.get() }
    }

    fun hasSeenB2BMembershipPaywallShown(): Boolean {
        return promotionPrefs.hasSeenB2BMembershipPaywallShown()
    }

    /**
     * Analytics are sent before the request. An extra event is sent when a payment method is
     * given. The names and values of the other events depend on whether the payload is a credit
     * pack gift. Example: a credit pack gift of 5 credits reports
     * "recipientCreditPackGiftRedeemed" with value "5". Otherwise the value is the plan handle, or
     * an empty string when there is none.
     */
    fun redeemAddOnProduct(promotion: Promotion, paymentMethod: PaymentMethod?): Single<Data<PromotionRedeemResponse, DataError>> {
        if (paymentMethod != null) analyticsRepository.reportAnalyticsEvent(com.jalmevel.android.analytics.events.gifting_membership.MembershipGiftingAnalyticsReport("redeemRecipientMembershipGift"))
        val giftingAnalyticsName = if (promotion.payload?.isCreditPackGift ==true)"recipientCreditPackGiftRedeemed" else "recipientMembershipGiftRedeemed"
        val consolidatedAnalyticsName = promotion.payload?.isCreditPackGift  == true
        val giftValue = if (promotion.payload?.isCreditPackGift == true) (promotion.payload?.creditAmount ?: 0).toString() else promotion.payload?.plan?.handle ?: ""
        analyticsRepository.reportAnalyticsEvent(com.jalmevel.android.analytics.events.gifting_membership.MembershipGiftingAnalyticsReport(consolidatedAnalyticsName, giftingAnalyticsName, giftValue))

        val leanplumName = if (promotion.payload?.isCreditPackGift  == true) "Redeem gift credit pack" else "Redeem gift membership"
        val leanplumValue =if (promotion.payload?.isCreditPackGift  == true) (promotion.payload?.creditAmount ?: 0).toString() else promotion.payload?.plan?.handle ?: ""
        analyticsRepository.reportAnalyticsEvent(com.jalmevel.android.analytics.events.gifting_membership.MembershipGiftingLeanPlumAnalyticsReport(consolidatedAnalyticsName,
            leanplumName, leanplumValue)
        )
        return promotionHttp.redeemAddOnProduct(promotion, paymentMethod?.paymentMethodId)
            .flatMap {
                // The subscriptions stream is collected and thrown away after every server
                // response, whether or not it succeeded. The original response is returned once
                // that stream completes.
                val subscriptionRepository = EntryPoints.get(ApplicationController.getInstance(), Deps::class.java).subscriptionRepository()
                subscriptionRepository.jalmevelSubscriptions.toList().map { _ -> it }
            }
    }

    fun redeemMembershipPromotion(promotion: Promotion): Single<Data<PromotionRedeemResponse, DataError>> {
        return promotionHttp.redeemMembershipPromotion(promotion)
    }

    fun redeemOrder(order: Order2, product: Product, startedFrom: String, themeGroup: String): Flowable<Data2<Pair<SaveOrderResults, Promotion>>> {
        // Redeems against the current promotion's uuid. With no current promotion the stream
        // completes empty and no request is sent.
        return getCurrentPromotionStream()
            .take(1)
            .filter { it.isPresent }
            .map { it.get() }
            .flatMapSingle {
                promotionHttp.redeemOrder(it.uuid, order)
            }
            .doOnNext {
                // The order-success analytics event is reported only for successful responses.
                if(it.isSuccessful) reportAnalyticsEventData(order, product, startedFrom, themeGroup)
            }
    }

    fun savePromotion(promotion: Promotion): Single<*> {
        return promotionsDao.insertSingle(PromotionsAdapter.promotionToEntity(promotion))
    }

    fun setCurrentPromotion(handle: String) {
        // Stores the handle that getCurrentPromotionStream reads to choose which database row to
        // follow.
        promotionPrefs.setCurrentPromotionHandle(handle)
    }

    fun setHasSeenB2BPremiumPaywall() {
        promotionPrefs.setHasSeenB2BPremiumPaywall()
    }
}

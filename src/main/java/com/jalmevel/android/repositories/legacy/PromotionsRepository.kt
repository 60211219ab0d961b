/*
 * Wraps the promotion HTTP client, the promotions and user-code DAOs and the promotion preferences
 * as Rx streams over promotions. A promotion activated by code is fetched from the server, its
 * products are attached, its badge image is downloaded, and it is stored in the DAO and marked
 * current through a handle kept in preferences. The current-promotion stream follows that handle,
 * so later calls such as redeemOrder and getConstraints read whatever promotion the handle points
 * to. Promotions read from the database are translated with the application translator before they
 * are emitted.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.constraints.ConstraintManager
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.daos.PromotionsDao
import com.jalmevel.android.modules.database.daos.UserCodesDao
import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.managers.PromotionHttp
import com.jalmevel.android.network.save_file_params.PromoBadgeSaveFileParams
import com.jalmevel.android.analytics.events.product_flow.OrderSuccessAnalyticsReport
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.UserCode
import com.jalmevel.android.prefs.PromotionPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotionsRepository @Inject constructor(
  private val analyticsRepository: AnalyticsRepository,
  private val promotionPrefs: PromotionPrefs,
  private val promotionHttp: PromotionHttp,
  private val promotionsDao: PromotionsDao,
  private val downloadManager: DownloadManager,
  private val productRepository: ProductRepository,
  private val userCodesDao: UserCodesDao,
  private val membershipGiftingAnalyticsInteractor: MembershipGiftingAnalyticsInteractor
) {

  /**
   * Redeems the current promotion for the order: the server places the order under the promotion.
   * Without a current promotion nothing is sent and nothing emitted. A success is reported like a
   * sent order.
   */
  fun redeemOrder(order: Order2, product: Product?, startedFrom: String, themeGroup: String): Flowable<Data2<Pair<SaveOrderResults, Promotion>>> {
    // Only the promotion current at subscription is used; if none is set, the chain completes
    // without calling the server.
    return getCurrentPromotionStream()
      .take(1)
      .filter { it.isPresent }
      .map { it.get() }
      .flatMapSingle { promotionHttp.redeemOrder(it.uuid, order) }
      .doOnNext {
        // The order-success event needs a product, so orders redeemed without one are not
        // reported.
        if (it.isSuccessful && product != null) {
          analyticsRepository.reportAnalyticsEvent(
            OrderSuccessAnalyticsReport(product, startedFrom, themeGroup, OrderRepository.getPhotoFilters(order))
          )
        }
      }
  }

  fun activatePromotion(code: String): Flowable<Data2<Promotion>> {
    // cache() lets the success and failure branches below share one activation request instead of
    // sending it twice.
    val activateObservable = promotionHttp.activatePromotion(code)
      .toFlowable()
      .flatMap { data ->
        if (data.isSuccessful && data.result.payload?.productUuids != null) {
          // The handle is stored only for a successful response that lists product UUIDs; a
          // missing handle is stored as an empty string.
          setCurrentPromotion(data.result.handle ?: "")
          return@flatMap productRepository.getProductsByProductIds(data.result.payload?.productUuids)
            .map {
              // The fetched products are set on the response's promotion, and the same response is
              // passed on once per product emission.
              data.result.setProducts(it)
              data
            }
        }
        return@flatMap Flowable.just(data)
      }
      .cache()

    // Successful activations download the badge, store the promotion and translate it; the Long
    // from the insert is dropped by the result selector, so the activation data continues.
    val success = activateObservable
      .filter { it.isSuccessful }
      .flatMap(
        { promotionData ->
          val promo: List<Promotion> = listOf(promotionData.result)
          return@flatMap downloadPromosBadgeImages(promo)
            .toFlowable()
            .flatMapSingle {
              // Only promotions of type ADD_ON_PRODUCT remember the entered code as the gift
              // promocode.
              if (promotionData.result.type == "ADD_ON_PRODUCT") {
                promotionPrefs.setGiftPromotionPromocode(code)
              }

              // The code is set before the insert so that the stored entity carries it and
              // deletePromotion can later find it by code.
              promotionData.result.promoCode = code

              promotionsDao.insertSingle(ObjectTypeAdapters.PromotionsAdapter.promotionToEntity(promotionData.result))
            }
        },
        { data, _: Long ->
          data
        })
      .flatMap(
        {
          // translationManager emits one translator, and take(1) ensures each promotion is
          // translated exactly once.
          translationManager.take(1L)
        },
        { data, tm ->
          data.result.translate(tm)
          data
        })

    // Errors are not translated
    val failure = activateObservable.filter { !it.isSuccessful }

    // Successes and failures come back on one stream; failures are emitted untranslated as they
    // arrived.
    return Flowable.merge(success, failure)
  }

  fun savePromotion(promotion: Promotion): Single<*> {
    return promotionsDao.insertSingle(ObjectTypeAdapters.PromotionsAdapter.promotionToEntity(promotion))
  }

  fun deleteAllPromotions(): Single<*> {
    return promotionsDao.deleteAllRecords()
  }

  fun deletePromotion(promoCode: String?): Single<*> {
    // A null or empty code skips the DAO and returns a Single of 0.
    val deleteStream = if (promoCode.isNullOrEmpty()) {
      Single.just(0)
    } else {
      // The delete query runs on the io scheduler.
      promotionsDao.deletePromotionByPromoCode(promoCode)
        .subscribeOn(BaseRxSchedulers.io)
    }

    return deleteStream
  }

  @Deprecated("Deprecated feature")
  @Suppress("unused")
  fun fetchPromotions(): Single<*> {
    return Single.just("")
  }

  fun getActivePromotionByType(type: String): Flowable<Optional<Promotion>> {
    return getPromotionsStream()
      .take(1L) // Get a single item from DB to prevent emitting promo updates
      .flatMap { promotions ->
        val promo = promotions.firstOrNull { promo ->
          promo.type == type
        }

        // When no stored promotion has the type, an Optional without a value is emitted.
        Flowable.just(
          Optional.of(promo)
        )
      }
  }

  fun getCurrentGiftingPromoCode(): String {
    return promotionPrefs.getGiftPromotionPromocodeStream()
  }

  fun getCurrentPromotionStream(): Flowable<Optional<Promotion>> {
    // switchMap drops the DAO stream for the old handle as soon as the stored handle changes, so
    // only the newest handle's promotion is emitted.
    return promotionPrefs.currentPromotionHandleStream
      .toFlowable(BackpressureStrategy.LATEST)
      .switchMap {
        promotionsDao.getPromotionByHandleFlowable(it)
          .map {
            if (it.isPresent) {
              return@map Optional.of(
                ObjectTypeAdapters.PromotionsAdapter.entityToPromotion(it.get())
              )
            }

            // An unknown handle gives an Optional without a value, so subscribers see the absence
            // rather than silence.
            Optional.of<Promotion>(null)
          }
      }
      .flatMap(
        { translationManager },
        { promotion, tm ->
          if (promotion.isPresent) {
            // The translation changes the promotion object in place, and the same Optional is
            // passed on.
            promotion.get().translate(tm)
          }

          promotion
        })
  }

  fun getConstraints(): Flowable<ConstraintManager> {
    return getCurrentPromotionStream()
      .take(1)
      .map {
        // Each emission builds a new ConstraintManager; overrides come from the first promo
        // product of the current promotion, and with no promotion it keeps its defaults.
        return@map ConstraintManager().also { cons ->
          if (it.isPresent) {
            cons.setOverrides(it.get().payload?.promoProducts?.firstOrNull()?.constraints)
          }
        }
      }
  }

  fun getFirstActivePromotionForProductOnce(product: Product): Flowable<Optional<Promotion>> {
    // take(1) turns the DAO stream into a one-shot lookup, as the method name says.
    return promotionsDao.getFirstActivePromotionForProductFlowable(productUuid = product.uuid)
      .map {
        if (it.isPresent) {
          return@map Optional.of(
            ObjectTypeAdapters.PromotionsAdapter.entityToPromotion(it.get())
          )
        }

        Optional.of<Promotion>(null)
      }
      .take(1L)
  }

  fun getPromotionByHandle(handle: String): Single<Optional<Promotion>> {
    // Completes after one database read.
    return promotionsDao.getPromotionByHandleSingle(handle = handle)
      .map { promoItem ->
        Optional.of(ObjectTypeAdapters.PromotionsAdapter.entityToPromotion(promoItem))
      }
  }

  fun getPromotionStream(handle: String): Flowable<Promotion> {
    // Unlike getCurrentPromotionStream, absence is filtered out, so the stream stays silent until
    // a promotion with this handle exists.
    return promotionsDao.getPromotionByHandleFlowable(handle = handle)
      .filter { it.isPresent }
      .map {
        ObjectTypeAdapters.PromotionsAdapter.entityToPromotion(it.get())
      }
  }

  fun getPromotionStreamByCode(promoCode: String): Single<Optional<Promotion>> {
    return promotionsDao.getPromotionByCodeFlowable(promoCode = promoCode)
      .map {
        if (it.isPresent) {
          return@map Optional.of(ObjectTypeAdapters.PromotionsAdapter.entityToPromotion(it.get()))
        }

        return@map Optional.of<Promotion>(null)
      }
  }

  fun getPromotionsStream(): Flowable<List<Promotion>> {
    // combineLatest re-emits whenever the active-promotions query changes; the translator side
    // emits once, so every list is paired with that translator.
    return Flowables
      .combineLatest(
        promotionsDao.getActivePromotions(),
        translationManager
      )
      .map { pair ->
        val promonList = pair.first
        val translationManager = pair.second

        // Each entity is converted, then translated in place before the list is emitted.
        val promotions = ObjectTypeAdapters.fromObjectTo<PromotionEntity, Promotion>(promonList)
        promotions.forEach { promotion ->
          promotion.translate(translationManager)
        }

        promotions.toList()
      }
  }

  private fun downloadPromosBadgeImages(
    promos: List<Promotion>
  ): Single<List<Data2<PromoBadgeSaveFileParams>>> {
    return Flowable
      .fromIterable(promos)
      .map {
        PromoBadgeSaveFileParams(it)
      }
      .filter {
        // Promotions without a badge URL are skipped, so no download is started for them.
        it.url != null
      }
      .flatMap {
        downloadManager.downloadNow(it)
      }
      .filter {
        // Progress emissions are dropped; toList collects only final results, and with no
        // downloads it emits an empty list.
        !it.isLoading
      }
      .toList()
  }

  val translationManager: Flowable<Translator>
    get() {
      // Flowable.just reads the translator once, when this is read, and emits that single value
      // on every subscription.
      return Flowable.just(ApplicationController.getInstance().translationManagerObject)
    }

  fun getUserCodeStream(handle: String): Flowable<UserCode> {
    // Empty query results are skipped, and only the first code of a non-empty result is mapped to
    // a UserCode.
    return userCodesDao.getUserCodeStream(handle)
      .filter { collection ->
        return@filter collection.isEmpty().not()
      }
      .map { collection ->
        return@map collection.first()
      }
      .map { code ->
        return@map UserCode(
          code.handle,
          code.value
        )
      }
  }

  fun redeemAddOnProduct(
    promotion: Promotion,
    paymentMethod: PaymentMethod?
  ): Single<Data<PromotionRedeemResponse, DataError>> {
    // Track recipient membership gift flow
    if (paymentMethod != null) {
      // These analytics calls run when the method is called, before the returned Single is
      // subscribed, so they are sent even if the request never runs or fails.
      membershipGiftingAnalyticsInteractor.redeemRecipientMembershipGift()
    }

    if (promotion.payload?.isCreditPackGift == true) {
      // A missing credit amount is reported as "0"; for membership gifts a missing plan handle is
      // reported as an empty string.
      membershipGiftingAnalyticsInteractor.recipientCreditPackGiftRedeemed(
        promotion.payload?.creditAmount?.toString() ?: "0"
      )
    } else {
      membershipGiftingAnalyticsInteractor.recipientMembershipGiftRedeemed(
        promotion.payload?.plan?.handle ?: ""
      )
    }

    // The payment method id is sent as null when no payment method is given.
    return promotionHttp.redeemAddOnProduct(
      promotion,
      paymentMethod?.paymentMethodId
    )
  }

  fun redeemMembershipPromotion(promotion: Promotion): Single<Data<PromotionRedeemResponse, DataError>> {
    return promotionHttp.redeemMembershipPromotion(
      promotion
    )
  }

  /**
   * Writing the handle makes getCurrentPromotionStream switch to the promotion stored under it.
   */
  fun setCurrentPromotion(handle: String) {
    promotionPrefs.setCurrentPromotionHandle(handle)
  }

  fun setHasSeenB2BPremiumPaywall() {
    promotionPrefs.setHasSeenB2BPremiumPaywall()
  }

  fun hasSeenB2BMembershipPaywallShown(): Boolean {
    return promotionPrefs.hasSeenB2BMembershipPaywallShown()
  }

}

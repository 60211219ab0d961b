/*
 * Gives the app one place for product, product option and shipment method data, plus the product
 * screens' preference flags. Most lookups come in two forms: an RxJava Single moved onto
 * Schedulers.io(), and a suspend function run on Dispatchers.IO. Both forms read the same DAOs.
 * Catalogue content and shipment methods come from productHttp, and UI flags and visibility
 * streams are stored in productPrefs. The current product is kept only as a handle in
 * productPrefs, and an empty handle falls back to "PC" when the product is resolved.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.database.daos.ProductOptionsDao
import com.jalmevel.android.modules.database.daos.ProductsDao
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.product.ProductContentResponse
import com.jalmevel.android.modules.network.data.responses.shipment.ShipmentMethodsResponse
import com.jalmevel.android.modules.network.http.ProductHttp
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct
import com.jalmevel.android.prefs.ProductPrefs
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every injector shares this instance, so all callers see the same
 * preference-backed state.
 */
@Singleton
class ProductRepositoryRefactored @Inject constructor(
    private val productHttp: ProductHttp,
    private val productPrefs: ProductPrefs,
    private val productsDao: ProductsDao,
    private val productOptionsDao: ProductOptionsDao,
    private val shipmentMethodsDao: ShipmentMethodsDao
) {

    /**
     * None of these constants is read inside this class.
     */
    companion object {
        const val DEFAULT_SHIPMENT = "DEFAULT"

        const val GC_INSIDE_COLOUR_PRODUCT_OPTION = "GC-INSIDE-COLOUR"
        const val GC_TEXT_LAYOUT_PRODUCT_OPTION = "GC-TEXT-LAYOUT"
        const val UNLIMITED_GC_ENVELOPE_PRODUCT_OPTION = "UNLIMITED-GC-ENVELOPE"
        const val GC_CARD_PACK_SIZE_PRODUCT_OPTION = "CARDPACK_SIZE"
    }

    /**
     * Moves the DAO call onto the IO dispatcher, so callers may invoke it from the main thread.
     */
    suspend fun getAllProductOptions() = withContext(Dispatchers.IO) {
        return@withContext productOptionsDao.getAllProductOptions()
    }

    fun getApplyMessageToAll(): Boolean {
        return productPrefs.applyMessageToAll
    }

    fun setApplyMessageToAll(b: Boolean) {
        productPrefs.applyMessageToAll = b
    }

    /**
     * The getter builds a new Single on each access, and Single.just captures the handle at that
     * moment, not when subscribed. An empty handle resolves to the "PC" product, so an unset
     * preference still yields a lookup.
     */
    val currentProduct: Single<OptionalResult<ProductEntity>>
        get() = Single.just(currentProductHandle)
            .subscribeOn(Schedulers.io())
            .flatMap { handle: String -> getProductByHandle(if (handle.isEmpty()) "PC" else handle) }

    /**
     * Both accessors delegate to productPrefs: the getter returns its Observable, and the setter
     * hands a whole Observable back to it.
     */
    var currentProductFlowDefaultMode: Observable<Boolean>
        get() = productPrefs.getCurrentProductFlowDefaultMode()
        set(defaultMode) {
            productPrefs.setCurrentProductFlowDefaultMode(defaultMode)
        }

    var currentProductGroupHandle: String
        get() = productPrefs.currentProductGroupHandle
        set(currentProductGroupHandle) {
            // The feature-flag attribute is updated before the preference is written, so flag
            // targeting follows the new group even if nothing reads the preference yet.
            FeatureFlagWrapperFactory.getWrapper().setAttribute("CurrentProductInBasket", currentProductGroupHandle, true)

            productPrefs.currentProductGroupHandle = currentProductGroupHandle
        }


    var currentProductHandle: String
        get() = productPrefs.currentProductHandle
        set(handle) {
            productPrefs.currentProductHandle = handle
        }

    /**
     * Uses the same "PC" fallback as currentProduct, but returns null rather than an
     * OptionalResult when no row matches.
     */
    suspend fun getCurrentProductSuspend(): ProductEntity? {
        return withContext(Dispatchers.IO) {
            val productHandle = if (currentProductHandle.isEmpty()) "PC" else currentProductHandle
            return@withContext productsDao.getProductByHandleSuspend(productHandle)
        }
    }

    /**
     * LATEST drops intermediate values when the subscriber is slow, so only the most recent
     * visibility reaches it.
     */
    val doneVisibilityStream: Flowable<Boolean>
        get() = productPrefs.productDoneVisibilityStream.toFlowable(BackpressureStrategy.LATEST)

    val featureVideoButtonVisibilityStream: Flowable<Boolean>
        get() = productPrefs.productVideoButtonVisibilityStream.toFlowable(BackpressureStrategy.LATEST)

    fun getGiftsRecommendationsTooltipSeen(): Boolean {
        return productPrefs.giftsRecommendationsTooltipSeen
    }

    fun setGiftsRecommendationsTooltipSeen(seen: Boolean) {
        productPrefs.giftsRecommendationsTooltipSeen = seen
    }

    fun getHandwritingExplainerSeen(): Boolean {
        return productPrefs.handwritingExplainerSeen
    }

    fun setHandwritingExplainerSeen(seen: Boolean) {
        productPrefs.handwritingExplainerSeen = seen
    }

    fun getHideApplyTextDialog(): Boolean {
        return productPrefs.hideApplyTextDialog
    }

    fun setHideApplyTextDialog(b: Boolean) {
        productPrefs.hideApplyTextDialog = b
    }

    /**
     * Only subscribeOn is applied, so the result is delivered on the IO thread unless the caller
     * adds observeOn.
     */
    fun getProductByHandle(handle: String): Single<OptionalResult<ProductEntity>> {
        return productsDao.getProductByHandleSingle(handle).subscribeOn(Schedulers.io())
    }

    suspend fun getProductByHandleSuspend(handle: String): ProductEntity? {
        return withContext(Dispatchers.IO) {
            return@withContext productsDao.getProductByHandleSuspend(handle)
        }
    }

    fun getProductByUuid(uuid: String): Single<OptionalResult<ProductEntity>> {
        return productsDao.getProductByUuidSingle(uuid).subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the DAO reads, no scheduler is set here, so threading is left to productHttp or the
     * subscriber.
     */
    val productContent: Single<Data<ProductContentResponse>>
        get() = productHttp.getProductsAndContent()

    /**
     * Not wrapped in withContext, so the dispatcher is whatever productHttp's suspend function
     * uses.
     */
    suspend fun getProductContentCache() =
        productHttp.getProductsAndContentCached()

    fun getProductOptionByTypeForProduct(
        type: String,
        productEntity: ProductEntity?
    ): Single<List<ProductOptionEntity>> {
        // A null product or null option list gives an empty list. A null productOptionId becomes
        // "" and stays in the list, so ids [null, "a"] become ["", "a"] and still reach the DAO.
        val productOptionIds = productEntity?.productOptions
            ?.map { it.productOptionId ?: "" }
            ?: emptyList()

        // An empty id list returns at once without querying the DAO. No subscribeOn is applied on
        // either path, unlike the other Single lookups.
        if (productOptionIds.isEmpty()) {
            return Single.just(ArrayList())
        }

        return productOptionsDao.getProductOptionsByUuidsForType(
            productOptionIds,
            type
        )
    }

    /**
     * Same id rules as the Single version. A null DAO result becomes an empty list, so callers
     * never receive null.
     */
    suspend fun getProductOptionByTypeForProductSuspend(
        type: String,
        productEntity: ProductEntity?
    ): List<ProductOptionEntity> {
        val productOptionIds = productEntity?.productOptions
            ?.map { it.productOptionId ?: "" }
            ?: emptyList()

        if (productOptionIds.isEmpty()) {
            return ArrayList()
        }

        return productOptionsDao.getProductOptionsByUuidsForTypeSuspend(
            productOptionIds,
            type
        ) ?: emptyList()
    }

    fun getProductOptionByUuid(uuid: String): Single<OptionalResult<ProductOptionEntity>> {
        return productOptionsDao.getProductOptionByUuidSingle(uuid).subscribeOn(Schedulers.io())
    }

    suspend fun getProductOptionByUuidSuspend(uuid: String): ProductOptionEntity? {
        return withContext(Dispatchers.IO) {
            return@withContext productOptionsDao.getProductOptionByUuidSuspend(uuid)
        }
    }

    /**
     * Looks up each of the order's options one at a time with blockingGet, which blocks the
     * calling thread for each lookup, so this must not run on the main thread. The loop does not
     * break on a match, so the last matching option wins. If the second and fourth options both
     * carry the handle, the fourth is returned. It returns null when there are no options or no
     * match.
     */
    fun getProductOptionForOrderByHandle(
        orderProduct: ApiOrderProduct,
        productOptionHandle: String
    ): ProductOptionEntity? {
        var productOption: ProductOptionEntity? = null
        if (!orderProduct.productOptions.isNullOrEmpty()) {
            for (variant in orderProduct.productOptions!!) {
                val tempOption = getProductOptionByUuid(variant.uuid).blockingGet()
                if (tempOption.isPresent && productOptionHandle == tempOption.get().optionHandle) {
                    productOption = tempOption.orNull()
                }
            }
        }
        return productOption
    }

    /**
     * Unlike getProductOptionByTypeForProduct, this searches every option of the type, not only
     * those linked to one product.
     */
    fun getProductOptionsByType(type: String): Single<List<ProductOptionEntity>> {
        return productOptionsDao.getProductOptionsByType(type).subscribeOn(Schedulers.io())
    }

    suspend fun getProductOptionsByTypeSuspend(type: String): List<ProductOptionEntity> {
        return withContext(Dispatchers.IO) {
            return@withContext productOptionsDao.getProductOptionsByTypeSuspend(type) ?: emptyList()
        }
    }

    /**
     * An absent type maps to "", so subscribers get a value instead of an empty Optional.
     */
    fun getProductTypeByUuid(uuid: String): Single<String> {
        return productsDao.getProductTypeByUuidSingle(uuid)
            .subscribeOn(Schedulers.io())
            .map { it.orNull() ?: "" }
    }

    fun getShipmentMethodForProductByHandle(
        productUuid: String,
        shipmentHandle: String
    ): Single<OptionalResult<ShipmentMethodEntity>> {
        // The DAO takes the shipment handle first and the product UUID second, which is the
        // reverse of this method's parameters.
        return shipmentMethodsDao.getShipmentMethodForProductByHandleSingle(shipmentHandle, productUuid)
            .subscribeOn(Schedulers.io())
    }

    suspend fun getShipmentMethodForProductByHandleSuspend(
        productUuid: String,
        shipmentHandle: String
    ): ShipmentMethodEntity? {
        return withContext(Dispatchers.IO) {
            // Same reversed argument order as the Single variant.
            return@withContext shipmentMethodsDao.getShipmentMethodForProductByHandleSuspend(
                shipmentHandle, productUuid
            )
        }
    }

    fun getShipmentMethodForProductByUuid(
        productUuid: String,
        shipmentTypeUuid: String
    ): Single<OptionalResult<ShipmentMethodEntity>> {
        // The DAO receives the shipment type UUID first and the product UUID second.
        return shipmentMethodsDao.getShipmentMethodForProductByUuidSingle(shipmentTypeUuid, productUuid)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Fetches from the network through productHttp. The result is returned to the caller and is
     * not written to shipmentMethodsDao here.
     */
    suspend fun getShipmentMethods(): Data<ShipmentMethodsResponse> {
        return withContext(Dispatchers.IO) {
            return@withContext productHttp.getShipmentMethods()
        }
    }

    /**
     * Returns every shipment method linked to the product, without filtering by handle or type.
     */
    fun getShipmentMethodsForProduct(
        productUuid: String
    ): Single<List<ShipmentMethodEntity>> {
        return shipmentMethodsDao.getShipmentMethodsForProductSingle(productUuid).subscribeOn(Schedulers.io())
    }

    fun isGcFloatingTooltipFrontSeen(): Boolean {
        return productPrefs.isGcFloatingTooltipFrontSeen
    }

    fun setGcFloatingTooltipFrontSeen(seen: Boolean) {
        productPrefs.setGcFloatingTooltipFrontSeen(seen)
    }

    fun isGcFloatingTooltipInsideSeen(): Boolean {
        return productPrefs.isGcFloatingTooltipInsideSeen
    }

    fun setGcFloatingTooltipInsideSeen(seen: Boolean) {
        productPrefs.setGcFloatingTooltipInsideSeen(seen)
    }

    fun isPcFloatingTooltipBackSeen(): Boolean {
        return productPrefs.isPcFloatingTooltipBackSeen
    }

    fun setPcFloatingTooltipBackSeen(seen: Boolean) {
        productPrefs.setPcFloatingTooltipBackSeen(seen)
    }

    fun isPcFloatingTooltipCheckoutSeen(): Boolean {
        return productPrefs.isPcFloatingTooltipCheckoutSeen
    }

    fun setPcFloatingTooltipCheckoutSeen(seen: Boolean) {
        productPrefs.setPcFloatingTooltipCheckoutSeen(seen)
    }

    fun isPcFloatingTooltipFrontSeen(): Boolean {
        return productPrefs.isPcFloatingTooltipFrontSeen
    }

    fun setPcFloatingTooltipFrontSeen(seen: Boolean) {
        productPrefs.setPcFloatingTooltipFrontSeen(seen)
    }

     /**
      * Nothing here suspends. If the wrapper returns null for the variant, the flag's declared
      * default is used.
      */
     suspend fun isProductCardPackEnabled(): Boolean {
        val cardPackEnabled = FeatureFlags.ProductCardPacksEnabled
        return FeatureFlagWrapperFactory
            .getWrapper()
            .getBoolVariant(cardPackEnabled.key, cardPackEnabled.default, cardPackEnabled.type) ?: cardPackEnabled.default

    }

    /**
     * Clears both apply-to-all preferences together, so the dialog is shown again and the message
     * is no longer applied to all.
     */
    fun resetApplyToAllDialogData() {
        productPrefs.applyMessageToAll = false
        productPrefs.hideApplyTextDialog = false
    }

    /**
     * No scheduler is set, so the caller decides where the write runs and must subscribe for it to
     * happen.
     */
    fun saveProductOptions(productOptions: List<ProductOptionEntity>): Single<*> {
        return productOptionsDao.saveProductOptions(productOptions)
    }

    /**
     * Same as saveProductOptions: the write waits for the caller to subscribe, on a scheduler the
     * caller chooses.
     */
    fun saveProducts(products: List<ProductEntity>): Single<*> {
        return productsDao.saveProducts(products)
    }

    fun setDoneVisibility(visible: Boolean) {
        productPrefs.setDoneVisibility(visible)
    }

    fun setFeatureVideoButtonVisibility(visible: Boolean) {
        productPrefs.setProductVideoButtonVisibility(visible)
    }
}

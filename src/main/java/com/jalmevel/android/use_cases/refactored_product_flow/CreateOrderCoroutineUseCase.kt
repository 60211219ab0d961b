/*
 * Starts a product order and reports whether it was created. The repositories' current product
 * state is set, per-flow state is reset and shipment methods are fetched. The product is then
 * looked up by handle and passed to the postcard or greeting-card creator according to its group
 * handle. On success, a payload is built from the request and the picker design tag config and
 * attached to the order, which is marked as current and saved locally. The optional gift, the
 * optional credit-pack bundle and the stored promo code are then added in that order, each awaited
 * before the next starts.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.PromotionRepositoryRefactored
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase
import com.jalmevel.android.use_cases.product_content.FetchShipmentMethodsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.base.BaseOrderedProductCreateUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderCoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderCoroutineUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * The Boolean result is true only when an order was created and saved; an unknown handle, an
 * unhandled group or any non-success creation result gives false.
 */
class CreateOrderCoroutineUseCase @Inject constructor(
    private val promotionRepository: PromotionRepositoryRefactored,
    private val productRepository: ProductRepositoryRefactored,
    private val addressRepository: AddressRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val createPostcardOrderUseCase: CreatePostcardOrderCoroutineUseCase,
    private val createGreetingCardOrderUseCase: CreateGreetingCardOrderCoroutineUseCase,
    private val addSelectedGiftUseCase: AddSelectedGiftUseCase,
    private val getCreditPackUpsellDataUseCase: GetCreditPackUpsellDataUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val artworkRepository: ArtworkRepository,
    private val fetchShipmentMethodsUseCase: FetchShipmentMethodsUseCase,
) : CoroutineUseCase.UseCase<CreateOrderCoroutineUseCase.Param, Boolean> {

    /**
     * With a null uuid this emits false without a lookup. Otherwise it emits whether the
     * credit-pack lookup returned data, and saves that data as an upsell before emitting.
     */
    private fun addBundle(bundleUuid: String?): Single<Boolean> =
        if (bundleUuid != null) {
            getCreditPackUpsellDataUseCase.getAction(bundleUuid)
                .map { optional ->
                    if (optional.isPresent) {
                        persistAddedUpSell(optional.get())
                    }
                    optional.isPresent
                }
        } else {
            Single.just(false)
        }

    /**
     * The gift use case may return no Single at all. That case is handled like a null gift: a
     * result built with false is emitted.
     */
    private fun addGift(gift: GiftUi?): Single<AddSelectedGiftUseCase.AddGiftResult> =
        if (gift != null) {
            addSelectedGiftUseCase.getAction(
                AddSelectedGiftUseCase.Params(gift, true)
            ) ?: Single.just(AddSelectedGiftUseCase.AddGiftResult(false))
        } else {
            Single.just(AddSelectedGiftUseCase.AddGiftResult(false))
        }

    /**
     * When the current promo code is empty, the payment data is left as it is. Otherwise a copy
     * carrying the code is saved.
     */
    private suspend fun addPromoCode() {
        withContext(Dispatchers.IO) {
            if (promotionRepository.currentPromoCode.isNotEmpty()) {
                paymentRepositoryRefactored.paymentData
                    .copy(promocode = promotionRepository.currentPromoCode)
                    .also { paymentRepositoryRefactored.savePaymentData(it) }
            }
        }
    }

    /**
     * Each of the four tag getters reloads the design tag config and blocks its thread with
     * runBlocking until it arrives. A missing config, a missing key or a value that is not a list
     * gives null.
     */
    private fun getBordersContentTags(): List<String>? = runBlocking {
        val (_, tagsConfig) = artworkRepository.getPickerDesignTagsWithConfig()
        tagsConfig?.get("borderTags") as? List<String>
    }

    private fun getIllustrationsContentTags(): List<String>? = runBlocking {
        val (_, tagsConfig) = artworkRepository.getPickerDesignTagsWithConfig()
        tagsConfig?.get("tags") as? List<String>
    }

    private fun getLayoutsContentTags(): List<String>? = runBlocking {
        val (_, tagsConfig) = artworkRepository.getPickerDesignTagsWithConfig()
        tagsConfig?.get("templateTags") as? List<String>
    }

    private fun getStickersContentTags(): List<String>? = runBlocking {
        val (_, tagsConfig) = artworkRepository.getPickerDesignTagsWithConfig()
        tagsConfig?.get("stickerTags") as? List<String>
    }

    /**
     * Adds the upsell to the stored payment data. A shipment method upsell takes the place of the
     * earlier shipment entry instead of being added beside it.
     */
    private fun persistAddedUpSell(upSell: UpSellData) {
        // The upsell list is changed on a copy, which is saved with the payment data below.
        val paymentData = paymentRepositoryRefactored.paymentData
        val upSells = paymentData.upSells.toMutableList()
        removeCurrentShipment(upSell, upSells)
        upSells.add(upSell)
        // A credits upsell resets the cash cost data
        val shouldClearCost = upSells.any { it.type is UpSellType.Credits }
        val updatedPaymentData = if (shouldClearCost) {
            paymentData.copy(upSells = upSells, cashCost = CostCalculationUseCase.CashCostData())
        } else {
            paymentData.copy(upSells = upSells)
        }
        paymentRepositoryRefactored.savePaymentData(updatedPaymentData)
    }

    /**
     * Does nothing unless the new upsell equals a default ShipmentMethod(). Otherwise it removes
     * only the last equal entry, because foundIndex keeps the final match. For example, [Shipment,
     * Credits, Shipment] loses index 2.
     */
    private fun removeCurrentShipment(upSell: UpSellData, upSells: MutableList<UpSellData>) {
        if (upSell.type == UpSellType.ShipmentMethod()) {
            var foundIndex = -1
            upSells.apply {
                forEachIndexed { index, data ->
                    if (data.type == UpSellType.ShipmentMethod()) {
                        foundIndex = index
                    }
                }
            }
            if (foundIndex > -1) {
                upSells.removeAt(foundIndex)
            }
        }
    }

    /**
     * The setup steps run before the product lookup, so they take effect even when the method then
     * returns false.
     */
    override suspend fun getAction(params: Param): Boolean = withContext(Dispatchers.IO) {
        productRepository.currentProductHandle = params.productHandle
        addressRepository.resetSendToSelfNewOrder()
        fetchShipmentMethodsUseCase.getAction()
        artworkRepository.incrementFlowCount()
        artworkRepository.clearSeenFeatureTooltipsInFlow()
        // For an unknown handle the method returns false, but the flow count has already been
        // incremented and the tooltips cleared.
        val product = productRepository.getProductByHandleSuspend(params.productHandle) ?: return@withContext false
        // A null group handle is stored as an empty string. Such a product falls to the else
        // branch and yields false.
        productRepository.currentProductGroupHandle = product.groupHandle ?: ""
        val result = when (product.groupHandle) {
            "PC" -> createPostcardOrderUseCase.getAction(
                BaseOrderedProductCreateUseCase.Params(
                    product,
                    params.theme,
                    addressUuids = params.addressUuids
                )
            )
            "GC", "CARDPACK" -> {
                // A null pack option is looked up with an empty uuid.
                val gcPackOption = productRepository.getProductOptionByUuidSuspend(params.gcPackOption.orEmpty())
                createGreetingCardOrderUseCase.getAction(
                    BaseOrderedProductCreateUseCase.Params(
                        product,
                        params.theme,
                        gcPackOption,
                        params.addressUuids
                    )
                )
            }

            else -> null
        }
        // A group other than "PC", "GC" or "CARDPACK" gives null, which also ends in false.
        if (result is BaseOrderedProductCreateUseCase.Result.OrderCreationSuccess) {
            // The arguments are positional, so their order must match the Payload constructor. The
            // four tag calls block this IO thread and load the config four times.
            val payload = OrderEntity.Payload(
                params.theme?.themeId,
                params.theme?.payload?.isRecommenderTheme,
                params.contentTags,
                params.sourceEventId,
                params.isFromUserProfile,
                params.isFromReminderBanner,
                getIllustrationsContentTags(),
                getStickersContentTags(),
                getLayoutsContentTags(),
                getBordersContentTags(),
                params.theme?.payload?.orientationLocked
            )

            // The payload is attached before the save, so it is stored with the order.
            result.order.payload = payload
            orderRepository.currentOrderUuid = result.order.uuid
            val saveOrderSingle = orderRepository.saveOrderLocally(result.order)
            // If the save fails, await throws. The gift, bundle and promo steps are then skipped
            // and no false is returned.
            saveOrderSingle.await()
            addGift(params.gift).await()
            addBundle(params.bundleUuid).await()
            // The promo code is written last, after any bundle upsell has already saved its own
            // copy of the payment data.
            addPromoCode()
            true
        } else {
            false
        }
    }

    /**
     * Only productHandle is required. When the list fields are left out they default to empty
     * lists, but callers can still pass null.
     */
    data class Param(
        val productHandle: String,
        val theme: ThemeItemUi? = null,
        val gift: GiftUi? = null,
        val contentTags: List<String>? = null,
        val gcPackOption: String? = null,
        val bundleUuid: String? = null,
        val addressUuids: List<String>? = emptyList(),
        val sourceEventId: List<String>? = emptyList(),
        val isFromUserProfile: Boolean = false,
        val isFromReminderBanner: Boolean = false
    )
}

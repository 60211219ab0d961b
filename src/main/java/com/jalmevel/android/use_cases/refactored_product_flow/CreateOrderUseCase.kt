/*
 * Creates a new order for a product handle as one RxJava Single and emits true once it is saved,
 * or false when no order could be built. The product is loaded by handle, and its group handle
 * picks either the postcard or the greeting card creator. The resulting order gets a payload from
 * the params and is saved locally. It then becomes the repository's current order, and an optional
 * gift and credit-pack bundle are added in sequence. State is shared through repository fields
 * (current product handle, group handle, order uuid and payment data) that this flow writes as
 * side effects.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderUseCase
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

/**
 * Factory that decides which order creator should be used to create an order
 */
@Deprecated("Use the coroutine version from now on")
class CreateOrderUseCase @Inject constructor(
    internal val createPostcardCreateOrderUseCase: CreatePostcardOrderUseCase,
    internal val createGreetingCardOrderUseCase: CreateGreetingCardOrderUseCase,
    internal val productRepositoryRefactored: ProductRepositoryRefactored,
    internal val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val addSelectedGiftUseCase: AddSelectedGiftUseCase,
    private val getCreditPackUpsellDataUseCase: GetCreditPackUpsellDataUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<CreateOrderUseCase.Param,Boolean> {

    /**
     * With no gift, emits AddGiftResult(false) without touching the gift use case; getAction
     * ignores the emitted value either way.
     */
    private fun addGift(gift: GiftUi?): Single<AddSelectedGiftUseCase.AddGiftResult> {
        return if (gift != null) {
            addSelectedGiftUseCase.getAction(AddSelectedGiftUseCase.Params(gift, true))
        } else {
            Single.just(AddSelectedGiftUseCase.AddGiftResult(false))
        }
    }

    /**
     * Emits true only when bundle data is found for the uuid, and persists it as a side effect
     * inside map; a null uuid emits false with no lookup.
     */
    private fun addBundle(bundleUuid: String?): Single<Boolean> {
        return if (bundleUuid != null) {
            return getCreditPackUpsellDataUseCase.getAction(bundleUuid)
                .map { bundle ->
                    if (bundle.isPresent) {
                        persistAddedUpSell(bundle.get())
                    }
                    return@map bundle.isPresent
                }
        } else {
            Single.just(false)
        }
    }

    /**
     * Read-modify-write on the shared payment data: copies its upsell list, drops the previous
     * shipment entry if the new one is a shipment, appends the new upsell and saves. For example,
     * [Shipment A, Credits] plus Shipment B becomes [Credits, Shipment B].
     */
    private fun persistAddedUpSell(upSell: UpSellData){
        val currentPaymentConfiguration = paymentRepositoryRefactored.paymentData
        val listOfUpSells = currentPaymentConfiguration.upSells.toMutableList()
        removeCurrentShipment(upSell, listOfUpSells)
        listOfUpSells.add(upSell)

        var alteredPaymentConfiguration = currentPaymentConfiguration.copy(upSells = listOfUpSells)
        // Checks the whole list, not only the added item, so any credits upsell already present
        // also replaces cashCost with a default CashCostData.
        if(listOfUpSells.any { it.type is UpSellType.Credits }){
            alteredPaymentConfiguration = alteredPaymentConfiguration.copy(cashCost = CostCalculationUseCase.CashCostData())
        }
        paymentRepositoryRefactored.savePaymentData(alteredPaymentConfiguration)
    }

    private fun removeCurrentShipment(upSell: UpSellData, listOfUpSells: MutableList<UpSellData>) {
        // Matching relies on equality with a freshly built ShipmentMethod(), so it depends on how
        // that type implements equals.
        if (upSell.type == UpSellType.ShipmentMethod()) {
            // Only the last matching entry is removed; earlier duplicates stay in the list.
            val existingShipmentIndex = listOfUpSells.indexOfLast { it.type == UpSellType.ShipmentMethod() }
            if (existingShipmentIndex > -1) {
                listOfUpSells.removeAt(existingShipmentIndex)
            }
        }
    }

    override fun getAction(params: Param): Single<Boolean> {
        Timber.d("Debugging - Time that order create started: ${System.currentTimeMillis()}")
        // Set before the lookup, so the handle is stored even when the product turns out not to
        // exist.
        productRepositoryRefactored.currentProductHandle = params.productHandle
        addressRepositoryRefactored.resetSendToSelfNewOrder()
        return productRepositoryRefactored.getProductByHandle(params.productHandle)
            .flatMap {
                if (it.isPresent) {
                    val productEntity = it.get()
                    // A null group handle is stored as an empty string and falls into the else
                    // branch below.
                    productRepositoryRefactored.currentProductGroupHandle = productEntity.groupHandle ?: ""
                    // "PC" goes to the postcard creator; "GC" first looks up the pack option by
                    // uuid, using "" when gcPackOption is null, and passes null if none is found;
                    // any other group yields an empty result that ends as false.
                    when (it.get().groupHandle) {
                        "PC" ->
                            createPostcardCreateOrderUseCase.getAction(
                                CreatePostcardOrderUseCase.Params(
                                    productEntity,
                                    params.theme,
                                    params.addressUuids
                                )
                            )
                        "GC" ->
                            return@flatMap productRepositoryRefactored
                                .getProductOptionByUuid(params.gcPackOption ?: "")
                                .flatMap { option ->
                                    createGreetingCardOrderUseCase.getAction(
                                        CreateGreetingCardOrderUseCase.Params(
                                            productEntity,
                                            params.theme,
                                            option.orNull(),
                                            params.addressUuids
                                        )
                                    )
                                }
                        else -> Single.just(OptionalResult.empty())
                    }
                } else Single.just(OptionalResult.empty())
            }.flatMap {
                // An empty result from either creator or a missing product reaches here and
                // short-circuits to Single.just(false).
                val order = it.orNull()
                if(order != null){
                    // Assigning a new Payload replaces whatever payload the creator set on the
                    // order.
                    order.payload = OrderEntity.Payload(
                        selectedThemeId = params.theme?.themeId,
                        initiatingContentTags = params.contentTags,
                        sourceEventIds = params.sourceEventId,
                        isFromUserProfile = params.isFromUserProfile,
                        isFromReminderBanner = params.isFromReminderBanner,
                        orientationLocked = params.theme?.payload?.orientationLocked
                    )
                    // Steps run strictly in order: save, record the current order uuid, add gift,
                    // add bundle. An error in any step fails the whole Single.
                    orderRepositoryRefactored.saveOrderLocally(order)
                        .map {
                            orderRepositoryRefactored.currentOrderUuid = order.uuid
                        }.flatMap {
                            addGift(params.gift)
                        }.flatMap {
                            addBundle(params.bundleUuid)
                        }.map {
                            Timber.d("Debugging - Time that order create finished: ${System.currentTimeMillis()}")
                            // Emits true whenever the chain completes, whether or not a gift or
                            // bundle was actually added.
                            return@map true
                        }
                } else Single.just(false)
            }
    }

    /**
     * Input data for creating a new order
     */
    data class Param(
        val productHandle: String,
        val theme: ThemeItemUi? = null,
        val gift: GiftUi? = null,
        val bundleUuid: String? = null,
        val contentTags: List<String>? = null,
        val gcPackOption: String? = null,
        val addressUuids: List<String>? = listOf(),
        val sourceEventId: List<String>? = listOf(),
        val isFromUserProfile: Boolean = false,
        val isFromReminderBanner: Boolean = false
    )
}

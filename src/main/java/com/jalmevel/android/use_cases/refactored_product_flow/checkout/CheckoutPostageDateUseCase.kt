/*
 * Builds the checkout postage-date state for the current order and decides whether a gift order's
 * date must be reset. getAction zips the order with its shipment methods and maps both through
 * getPostageDateFromOrder. That method derives the postage date, the flower scheduled-delivery
 * data, the paid upgrades and a delivery estimate. When the returned pair's Boolean is true, the
 * default card postage date is written back through the update use case. Config is read from the
 * gift repository with runBlocking, so getPostageDateFromOrder blocks whichever thread calls it.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.PostageDateValidator
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@StabilityInferred(parameters = 0)
class CheckoutPostageDateUseCase
@Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val deliveryInfoUtil: DeliveryInfoUtil,
    private val getShipmentMethodsUseCase: GetShipmentMethodsUseCase,
    private val getCurrentOrderWithProductsUseCase: GetCurrentOrderWithProductsUseCase,
    private val giftRepository: GiftRepository,
    private val updateOrderPostageDateUseCase: UpdateOrderPostageDateUseCase,
) : PostageDateUseCase() {

    /*
        resets the postage date when gift scheduling is allowed
        and the order's postage date is not the default one
     */
    override fun getAction(): Single<PostageDateResult> {
        // Singles.zip emits only once both sources have emitted, and an error from either source
        // fails the whole chain.
        return Singles.zip(
            getCurrentOrderWithProductsUseCase.getAction(),
            getShipmentMethodsUseCase.getAction(
                GetShipmentMethodsUseCase.Params(
                    orderProvider = GetShipmentMethodsUseCase.OrderProvider {
                        orderRepository.currentOrder.toSingle()
                    },
                    productProvider = GetShipmentMethodsUseCase.ProductProvider {
                        productRepository.currentProduct
                    }
                )
            )
        ).map { (order, shipmentMethods) ->
            getPostageDateFromOrder(order, shipmentMethods)
        }.flatMap { (result, requiresReset) ->
            if (requiresReset) {
                // The same result object is mutated and returned; schedulingWasReset takes the
                // Boolean emitted by the update use case.
                resetPostageDate().map { result.apply { schedulingWasReset = it }}
            } else {
                Single.just(result)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getPostageDateFromOrder(
        order: OrderEntity,
        shipmentMethods: List<ShipmentMethodUi>? = null,
    ): Pair<PostageDateResult, Boolean> {
        // Blocks the calling thread until the config arrives; first holds a mode string and second
        // an optional map of settings.
        val flowerScheduledDeliveryWithConfig = runBlocking {
            giftRepository.getFlowersScheduledDeliveryWithConfig()
        }
        // Any value other than the exact string "off" counts as enabled.
        val isFlowerScheduledDeliveryEnabled = flowerScheduledDeliveryWithConfig.first != "off"
        // Only a Double is accepted; a missing key or a value of another type gives null, which
        // disables the flower date downstream.
        val proposedDeliveryDateInSeconds = flowerScheduledDeliveryWithConfig.second?.get("proposedScheduledDateInt") as? Double
        val flowerScheduledDeliveryDate = getFlowerScheduledDeliveryDate(isFlowerScheduledDeliveryEnabled, proposedDeliveryDateInSeconds)

        val postageDateResult = PostageDateResult().apply {
            postageDate = order.postageForOrder.let {
                // A stored value of 0 means the order has no postage date yet, so the default card
                // date is used instead.
                if (it == 0L) getDefaultCardsPostageDate() else it
            }
            flowerScheduledDeliveryData.apply {
                dateInMilliseconds = flowerScheduledDeliveryDate
                // -1 is the sentinel from getFlowerScheduledDeliveryDate for a disabled or missing
                // flower date.
                isEnabled =  dateInMilliseconds != -1L
                // Requires an exact millisecond match with the flower date, not just the same day.
                isAdded = isEnabled && postageDate == flowerScheduledDeliveryDate
                iconImageName = flowerScheduledDeliveryWithConfig.second?.get("cdnIconName") as? String
                upsellTitle = flowerScheduledDeliveryWithConfig.second?.get("bannerTitle") as? String
                upsellBackgroundHex = flowerScheduledDeliveryWithConfig.second?.get("bannerBackgroundColor") as? String
            }

                // The yyyyMMdd comparison matches by calendar day in the device's default time
                // zone, so different times on the same day still count as default. The flower
                // branch instead needs an exact millisecond match.
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            // if the postage date is default (set by us) or scheduled date for flowers
            isDefaultPostageDate = simpleDateFormat.format(Date(postageDate)) ==
                    simpleDateFormat.format(Date(getDefaultCardsPostageDate())) ||
                    (flowerScheduledDeliveryData.isEnabled && postageDate == flowerScheduledDeliveryData.dateInMilliseconds)
        }
        val addresses = order.orderAddress

        // filter only paid upgrades
        postageDateResult.shipmentMethodsUpgrades = shipmentMethods?.filter { method -> !method.isFree() && method.isSupported() }
        // Null when the order's method is free, unsupported or absent from the list.
        postageDateResult.selectedShipmentMethodUpgrade = postageDateResult.shipmentMethodsUpgrades?.firstOrNull { upgrade -> upgrade.typeUuid == order.shipmentMethodTypeUuid }
        // Matches the item type case-insensitively, so "Flowers" or "FLOWER_BOX" both set the
        // flag; no selected upgrade gives false.
        postageDateResult.flowerScheduledDeliveryData.hasFlowerGift = postageDateResult.selectedShipmentMethodUpgrade?.itemType?.contains("flower", true) ?: false
        // Without a product, deliveryEstimation and hasAtLeastOneUKDelivery keep their defaults.
        order.product?.let { product ->
            postageDateResult.deliveryEstimation = deliveryInfoUtil.deliveryEstimationForOrder(
                AddressEntityToAddressUiMapper.mapList(addresses.filterNotNull()),
                ObjectTypeAdapters.ProductAdapter.entityToProduct(product),
                postageDateResult.selectedShipmentMethodUpgrade?.additionalDeliveryDays ?: 0
            )
            postageDateResult.hasAtLeastOneUKDelivery = addresses.any { address -> address?.countryId == 1 }
        }
        // Non-gift orders never reset and leave schedulingAllowed at its default. Gift orders
        // reset only when gift scheduling is enabled and the date is neither the default day nor
        // the flower date.
        val requiresReset = if (order.hasGift()) {
            postageDateResult.schedulingAllowed = runBlocking { giftRepository.isGiftPostageDateEnabled() }
            postageDateResult.schedulingAllowed && !postageDateResult.isDefaultPostageDate
        } else { false }
        return Pair(postageDateResult, requiresReset)
    }

    // Fractional seconds are truncated before scaling. For example, 1500.7 becomes 1500 and then
    // 1500000 ms. A disabled mode or a null value gives -1.
    private fun getFlowerScheduledDeliveryDate(isFlowersScheduledDeliveryEnabled: Boolean, dateInSeconds: Double?): Long {
        return if (isFlowersScheduledDeliveryEnabled && dateInSeconds != null) {
            (dateInSeconds.toLong() * 1000)
        } else -1L

    }

    // Emits whatever Boolean the update use case produces for writing the default date.
    fun resetPostageDate(): Single<Boolean> {
        return updateOrderPostageDateUseCase.getAction(UpdateOrderPostageDateUseCase.Params(getDefaultCardsPostageDate()))
    }

    private fun getDefaultCardsPostageDate(): Long {
        // The start point is taken in GMT and passed to the validator with 0 as the second
        // argument.
        val now = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        return PostageDateValidator.findNextValidPostageDate(now, 0).timeInMillis
    }
}

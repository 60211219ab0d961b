package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.DeliveryEstimation

/**
 * Use case that provides the postage date for checkout.
 * Its result holds a [FlowerScheduledDeliveryData] with the flower scheduled delivery data.
 */
abstract class PostageDateUseCase : ReactiveUseCase.SingleNoParamUseCase<PostageDateUseCase.PostageDateResult> {
    /**
     * Every field is mutable and has a default, so an empty instance is valid and can be filled in
     * step by step. The flower data defaults to a fresh instance rather than null.
     */
    data class PostageDateResult(
        // the suggested postage date
        var postageDate: Long = 0,
        // set to true only if there's any UK delivery in the basket
        var hasAtLeastOneUKDelivery: Boolean = false,
        // set to true if the suggested postage date is the default one
        var isDefaultPostageDate: Boolean = false,
        // calculated delivery estimation
        var deliveryEstimation: DeliveryEstimation? = null,
        // selected shipment method upgrade
        var selectedShipmentMethodUpgrade: ShipmentMethodUi? = null,
        // shipment method upgrades for scheduling postage
        var shipmentMethodsUpgrades: List<ShipmentMethodUi>? = null,
        var schedulingAllowed: Boolean = true,
        var schedulingWasReset: Boolean = false,

        var flowerScheduledDeliveryData: FlowerScheduledDeliveryData = FlowerScheduledDeliveryData()
    )

    /**
     * By default there is no flower gift, the option is neither enabled nor added,
     * dateInMilliseconds is -1, and the icon and upsell texts are null.
     */
    data class FlowerScheduledDeliveryData(
        var hasFlowerGift: Boolean = false,

        var isEnabled: Boolean = false,
        var dateInMilliseconds: Long = -1,
        var isAdded: Boolean = false,
        var iconImageName: String? = null,
        var upsellBackgroundHex: String? = null,
        var upsellTitle: String? = null,

    )

}

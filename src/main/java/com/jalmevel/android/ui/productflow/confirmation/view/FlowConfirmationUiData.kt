/*
 * Holds the data for an order confirmation screen in one of two forms: the older postcard layout
 * or the product flow layout. The product flow form nests one OrderUi per order, each carrying its
 * address and shipping method as small value classes.
 */
package com.jalmevel.android.ui.productflow.confirmation.view

import com.jalmevel.android.modules.database.entities.UpSellProductEntity

/**
 * Only the two screen-data classes here extend this sealed type; OrderUi, OrderAddressUi and
 * OrderShippingUi are only nested in it and are not subclasses.
 */
sealed class FlowConfirmationUiData {

    /**
     * The older confirmation's data, as FlowConfirmationFormatter builds it: texts, the product
     * and its thumbnails, and the refer-a-friend share (null when there is no promotion).
     */
    data class PostcardFlowConfirmationUiData(
            val confirmationTitle: String,
            val confirmationSubtitle: String,
            val primaryActionButtonText: String,
            val secondaryButtonText: String,
            val productType: String,
            val isLandscape: Boolean,
            val hasGift: Boolean,
            val orderThumbnails: List<com.jalmevel.android.ui.productflow.confirmation.viewmodel.OrderThumbnail>,
            val rafShare: com.jalmevel.android.utils.share.RAFShare?
    ) : FlowConfirmationUiData()

    /**
     * A screen-level header plus one OrderUi per entry in orderUiList; this orderId is its own
     * field, apart from each OrderUi's orderId.
     */
    data class ProductFlowConfirmationUiData constructor(
            val orderId: String,
            val title: String,
            val subtitle: String,
            val primaryButtonText: String,
            val orderUiList: List<OrderUi>
    ) : FlowConfirmationUiData()

    /**
     * productId is nullable, yet leaving it out gives 0, not null.
     */
    data class OrderUi constructor(
            val orderId: String,
            val cardId: String,
            val productId: Long? = 0,
            val thumbnailImages: List<String>,
            val cardQuantity: Int,
            val orderName: String,
            val deliveryAddress: OrderAddressUi,
            val shippingMethod: OrderShippingUi,
            val upSellProductEntity: UpSellProductEntity? = null
    )

    /**
     * Leaving these out gives empty strings; null only appears when passed explicitly.
     */
    data class OrderAddressUi constructor(
            val addressId: String? = "",
            val recipientName: String? = "",
            val recipientAddress: String? = ""
    )

    /**
     * As in OrderAddressUi, null only appears when passed explicitly.
     */
    data class OrderShippingUi constructor(
            val shippingMethod: String? = ""
    )

}

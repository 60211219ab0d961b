/*
 * Gives checkout copy for big products by choosing a template key, with a separate key for US
 * users. Everything else is inherited from FlowPayBaseFormatter. This subclass requires a non-null
 * productOption.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel

class FlowPayBigProductsFormatter(
    isActiveTrailerOrMember: Boolean,
    costCalculation: CostCalculationResult,
    paymentMethodViewModel: PaymentMethodViewModel,
    productOption: ProductOption,
    productDisplayInfo: ProductDisplayInfo?,
) : FlowPayBaseFormatter(isActiveTrailerOrMember, costCalculation, paymentMethodViewModel, productOption, productDisplayInfo) {

    /**
     * The chosen key goes through translateAndSetValues, so pack size, price and the other tokens
     * are filled in.
     */
    override val copy get() = translateAndSetValues(
        if (isUSUser()) "CHECKOUT_BIG_PRODUCT_USA" else "CHECKOUT_BIG_PRODUCT"
    )
}

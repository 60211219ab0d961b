/*
 * Supplies the checkout copy for credit pack purchases, built through the inherited
 * translateAndSetValues. The body text uses one fixed key, while the extra title text depends on
 * region and membership.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel

internal class FlowPayCreditPackFormatter(
        isActiveTrailerOrMember: Boolean,
        costCalculation: CostCalculationResult,
        paymentMethodViewModel: PaymentMethodViewModel,
        productOption: ProductOption?,
        productDisplayInfo: ProductDisplayInfo?
) : FlowPayBaseFormatter(isActiveTrailerOrMember, costCalculation,paymentMethodViewModel, productOption, productDisplayInfo) {
    /**
     * Unlike the card formatters, this key does not depend on the credit balance or on the product
     * option.
     */
    override val copy: String
        get() = translateAndSetValues("CHECKOUT_CREDIT_PACK_REBRAND")

    /**
     * Either a US user or an active trailer or member gets the USA title; everyone else gets the
     * plain one.
     */
    override val extraCopy: String
        get() =
            if (isUSUser() || isActiveTrailerOrMember)
                translateAndSetValues("CHECKOUT_CREDIT_PACK_TITLE_USA_REBRAND")
            else
                translateAndSetValues("CHECKOUT_CREDIT_PACK_TITLE_REBRAND")
}

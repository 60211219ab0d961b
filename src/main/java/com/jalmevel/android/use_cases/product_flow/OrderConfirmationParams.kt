/*
 * Order confirmation input; single-argument constructor sets orderServerUuid to empty.
 */
package com.jalmevel.android.use_cases.product_flow

data class OrderConfirmationParams(val productFlowType: String, val orderServerUuid: String) {
    constructor(productFlowType: String) : this(productFlowType, "")
}

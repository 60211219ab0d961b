/*
 * Asks the select-payment-method use case to select the given method, always marked as the
 * membership flow. It suspends on the Rx result and returns the selected method, or null when
 * orNull yields none.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase
import kotlinx.coroutines.rx2.await

class SetSelectedPaymentMethodAction(
    private val methodUuid: String,
    private val methodType: String,
    private val cardEnding: String,
    private val viewModel: MembershipPaywallViewModel
) {

    suspend operator fun invoke(): PaymentMethod? {
        return viewModel.selectPaymentMethodUseCase.getAction(
            params = SelectPaymentMethodUseCase.Params(
                methodUuid = methodUuid,
                methodType = methodType,
                cardEnding = cardEnding,
                isMembershipFlow = true
            )
        ).await().orNull()
    }
}

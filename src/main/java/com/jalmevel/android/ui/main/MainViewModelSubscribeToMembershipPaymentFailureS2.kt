/*
 * Unwraps the payment failure with get(), so it relies on a value being present, which S1's check
 * ensures when it runs first.
 */
package com.jalmevel.android.ui.main

import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.use_cases.payments.PaymentFailureUi

internal object MainViewModelSubscribeToMembershipPaymentFailureS2 :
    Function1<CustomOptional<PaymentFailureUi>, PaymentFailureUi> {
    override fun invoke(it: CustomOptional<PaymentFailureUi>): PaymentFailureUi {
        return it.get()
    }
}

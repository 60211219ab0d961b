/*
 * Works as a predicate over optional payment failures. It is true only when a value is present and
 * is the FullScreen variant, so an empty optional gives false.
 */
package com.jalmevel.android.ui.main

import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.use_cases.payments.PaymentFailureUi

internal object MainViewModelSubscribeToMembershipPaymentFailureS1 :
    Function1<CustomOptional<PaymentFailureUi>, Boolean> {
    override fun invoke(it: CustomOptional<PaymentFailureUi>): Boolean {
        return it.orNull() is PaymentFailureUi.FullScreen
    }
}

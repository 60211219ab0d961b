/*
 * Defines the GPay variant of the Braintree payment helper, with options supplied at creation
 * through Dagger assisted injection. Apart from its options type, everything comes from
 * BaseBraintreePaymentHelper.
 */
package com.jalmevel.android.payment

import androidx.fragment.app.Fragment

import com.jalmevel.android.payment.base.BaseBraintreePaymentHelper
import com.jalmevel.android.payment.base.BraintreeHelperOptions

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.math.BigDecimal

class GPayBraintreeHelper @AssistedInject constructor(
    @Assisted override val options: Companion.GPayHelperOptions,
) : BaseBraintreePaymentHelper() {

    companion object {
        /**
         * Unlike the card options, currency code has no default and must be passed. Price still
         * defaults to zero and membership to false.
         */
        data class GPayHelperOptions(
            override val fragment: Fragment,
            override val token: String,
            override val price: BigDecimal = BigDecimal.ZERO,
            override val currencyCode: String,
            override val isMembership: Boolean = false,
        ) : BraintreeHelperOptions
    }
}

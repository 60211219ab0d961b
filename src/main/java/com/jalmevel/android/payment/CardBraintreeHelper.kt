/*
 * Defines the card variant of the Braintree payment helper. Dagger assisted injection supplies its
 * options at creation, not from the graph. Apart from its options type, everything comes from
 * BaseBraintreePaymentHelper.
 */
package com.jalmevel.android.payment

import androidx.fragment.app.Fragment

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.payment.base.BaseBraintreePaymentHelper
import com.jalmevel.android.payment.base.BraintreeHelperOptions

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.math.BigDecimal

class CardBraintreeHelper @AssistedInject constructor(
    @Assisted override val options: Companion.CardHelperOptions,
) : BaseBraintreePaymentHelper() {
    companion object {
        /**
         * Card options add a required billing address to the shared fields. When omitted, price
         * defaults to zero, membership to false and currency code to an empty string.
         */
        data class CardHelperOptions(
            override val fragment: Fragment,
            override val token: String,
            override val price: BigDecimal = BigDecimal.ZERO,
            override val isMembership: Boolean = false,
            override val currencyCode: String = "",
            val billingAddress: AddressEntity,
        ) : BraintreeHelperOptions
    }
}

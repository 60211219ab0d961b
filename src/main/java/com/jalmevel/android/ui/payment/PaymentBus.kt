/*
 * Holds one shared bus that carries PaymentEvent values, built on RxV2Bus. Senders put one of the
 * integer codes below into PaymentEvent.event, and receivers pick which fields to read by that
 * code.
 */
package com.jalmevel.android.ui.payment

import com.jalmevel.android.ui.base.RxV2Bus

class PaymentBus : RxV2Bus<PaymentEvent>() {

    companion object {

        const val SET_PAYMENT_INFO = 8
        const val CREDIT_CARD_NUMBER_FIELD_CHANGE = 9
        const val EVENT_PAY_WITH_TAPPED = 11
        const val EVENT_CREDIT_PACK_UPSELL_SELECTED = 13
        const val EVENT_MEMBERSHIP_SHOW_ADD_PAYMENT = 14
        private var instance: PaymentBus? = null

        /**
         * The first call creates the instance and stores it. Every later call returns that same
         * stored bus.
         */
        @JvmStatic
        fun get(): PaymentBus {
            var paymentBus = instance
            if (paymentBus == null) {
                val newInstance = PaymentBus()
                instance = newInstance
                paymentBus = newInstance
            }

            return paymentBus
        }
    }
}

/*
 * Lists the payment failure sources; a constant's name is sent as the report's error source.
 */
package com.jalmevel.android.analytics.events.payment

enum class PaymentErrorType {
    GooglePay,
    PayPal,
    CreatePaymentMethod,
    Payment,
    SubscriptionPayment,
    ChangePaymentMethod
}

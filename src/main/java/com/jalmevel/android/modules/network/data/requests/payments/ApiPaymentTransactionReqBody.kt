/*
 * Carries a payment transaction request as a Gson body. It pairs a confirmed price and payment
 * method with required credits, an optional bundle and an optional payment intent.
 */
package com.jalmevel.android.modules.network.data.requests.payments

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse

/**
 * Every field is private and has no getter, so values are fixed at construction and only Gson
 * reads them, by reflection. The first four parameters have no defaults, so they must be passed
 * explicitly, even as null.
 */
class ApiPaymentTransactionReqBody constructor(
        @SerializedName("confirmPrice")
        private val confirmPrice: Int?,
        @SerializedName("deviceData")
        private val deviceData: String?,
        @SerializedName("paymentMethodId")
        private val paymentMethodId: String?,
        @SerializedName("creditsRequired")
        private val creditsRequired: Int?,
        @SerializedName("bundleId")
        private var bundleId: String?=null,
        @SerializedName("paymentIntent")
        private var paymentIntent: PaymentTransactionErrorResponse.PaymentIntent?=null,
)

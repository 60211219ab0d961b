/*
 * Contract every payment gateway fulfils: request body, tokens, provider name and extra data,
 * exposed as RxJava Singles or plain strings.
 */
package com.jalmevel.android.payment.base

import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody

import io.reactivex.Single

interface BasePaymentGateway {

    val apiPaymentRequestBody: Single<ApiPaymentMethodReqBody>
    val token: Single<String>
    val cardToken: Single<String>
    val name: String
    val extraPaymentData: String

}

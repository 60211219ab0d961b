/*
 * Common contract for payment providers: each exposes its name, a stream of stored card tokens,
 * extra provider data, card registration, data clearing and a request body builder. The Address to
 * ApiAddress conversion below is what both gateways use for the billing address.
 */
package com.jalmevel.android.repositories.payment

import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails

import io.reactivex.Flowable
import io.reactivex.Single

interface PaymentGateway {

    val cardToken: Flowable<String>

    val name: String

    val extraPaymentData: String

    fun registerCard(cardDetails: PaymentCardDetails): Flowable<String>

    fun clearData()

    /**
     * The billing address may be null, and then a null API address is passed to the builder.
     */
    fun getApiPaymentRequestBody(billingAddress: Address?): Single<ApiPaymentMethodReqBody>

}

/** The request body takes the address in its API form; both carry the same fields under the same names. */
internal fun Address.toApiAddress() = ApiAddress(
    serverUuid = serverUuid, firstName = firstName, lastName = lastName, nickname = nickname,
    line1 = line1, line2 = line2, line3 = line3, town = town, countyState = countyState,
    postCode = postCode, countryId = countryId, created = created, updated = updated, type = type
)

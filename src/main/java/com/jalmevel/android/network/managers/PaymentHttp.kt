/*
 * Wraps the REST payment endpoints so that callers get each result as a Data value instead of a
 * raw HTTP response. Every method starts one api call and maps the response into Data, with the
 * success flag, the parsed body and the error from errorBuilder.getServerDataError. The error is
 * built for every response, whether or not the call succeeded. Two methods choose an endpoint from
 * their arguments. Only createPaymentMethod, paymentTransaction and reAuthPaymentMethod pin their
 * subscription to the IO scheduler; the others run on whatever scheduler the caller subscribes on.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.di.RestApiService
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.entities.responses.payment.PaymentGatewayAuthResponse
import com.jalmevel.android.network.entities.responses.payment.PaymentMethodsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state besides the injected api and errorBuilder, so one instance can serve concurrent
 * calls.
 */
@Suppress("unused")
class PaymentHttp @Inject constructor(
    @RestApiService private val api: RestApi,
    private val errorBuilder: ErrorBuilder,
) {

    /**
     * The success flag is taken straight from the HTTP status, so a 2xx response with an empty
     * body gives a successful Data with null content.
     */
    fun getPaymentMethods(): Single<Data<PaymentMethodsResponse, DataError>> {
        return api.getPaymentMethods()
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response)
                )
            }
    }

    /**
     * Maps exactly like getPaymentMethods but calls the V2 list endpoint.
     */
    fun getPaymentMethodsV2(): Single<Data<PaymentMethodsResponse, DataError>> {
        return api.getPaymentMethodsV2()
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response)
                )
            }
    }

    /**
     * For example, gateway "BrainTree" with id "x-y-z" splits into 3 parts and goes to the old
     * endpoint, and "x--" also splits into 3 parts because empty segments count. With id "x-y", or
     * with any other gateway name, the call goes to the V2 endpoint.
     */
    fun getPaymentMethodDetails(paymentMethodId: String, gatewayName: String): Single<Data<PaymentMethodsResponse, DataError>> {
        // Braintree ids with at least three dash-separated parts use the old endpoint
        val paymentDetails = if (
            gatewayName.equals("braintree", ignoreCase = true) &&
            paymentMethodId.contains("-") &&
            paymentMethodId.split("-").size >= 3
        ) {
            api.getPaymentMethodDetails(paymentMethodId)
        } else {
            api.getPaymentMethodDetailsV2(paymentMethodId)
        }

        return paymentDetails
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response)
                )
            }
    }

    /**
     * The provider is passed to the api as given, including null.
     */
    fun authUserWithPaymentGateway(paymentProvider: String?): Single<Data<PaymentGatewayAuthResponse, DataError>> {
        return api.authUserWithPaymentGateway(paymentProvider)
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response)
                )
            }
    }

    /**
     * subscribeOn makes the request start on the IO scheduler even when the caller subscribes from
     * another thread.
     */
    fun createPaymentMethod(body: ApiPaymentMethodReqBody?): Single<Data<PaymentMethodsResponse, DataError>> {
        return api.createPaymentMethod(body)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { apiPaymentMethodRes ->
                Data(
                    apiPaymentMethodRes.isSuccessful,
                    apiPaymentMethodRes.body(),
                    errorBuilder.getServerDataError(apiPaymentMethodRes)
                )
            }
    }

    /**
     * Calls the endpoint for the most recently created payment method and maps its response like
     * the other methods.
     */
    fun getLastAddedPaymentMethod(): Single<Data<PaymentMethodsResponse, DataError>> {
        return api.getMostRecentCreatedPaymentMethod()
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response)
                )
            }
    }

    /**
     * When stripeMethod is true the V2 delete endpoint is used; otherwise the original endpoint is
     * used. The id is forwarded even if it is null.
     */
    fun deletePaymentMethod(
        paymentMethodId: String?,
        stripeMethod: Boolean
    ): Single<Data<PaymentMethodsResponse, DataError>> {
        val call = if (stripeMethod) {
            api.deletePaymentMethodV2(paymentMethodId)
        } else {
            api.deletePaymentMethod(paymentMethodId)
        }

        return call
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response)
                )
            }
    }

    /**
     * Sends one payment transaction; the result carries the transaction the server made, and is
     * successful only when the response holds one.
     */
    fun paymentTransaction(
        body: com.jalmevel.android.network.entities.requests.payment.ApiPaymentTransactionReqBody?
    ): Single<Data<com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction, DataError>> {
        return api.paymentTransaction(body)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { response ->
                val transaction = response.body()?.transaction?.let {
                    // Copies the response transaction field by field into a new
                    // PaymentTransaction, so the returned object is separate from the response
                    // body.
                    com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction().apply {
                        paymentMethodId = it.paymentMethodId
                        paymentTransactionId = it.paymentTransactionId
                        paymentId = it.paymentId
                        currency = it.currency
                        amount = it.amount
                        appliedCredits = it.appliedCredits
                        isFirstTransaction = it.isFirstTransaction
                        bundleId = it.bundleId
                    }
                }
                // A 200 response whose body lacks a transaction yields success false with null
                // data, so callers cannot treat a bare 2xx as a completed payment.
                Data(
                    response.isSuccessful && transaction != null,
                    transaction,
                    errorBuilder.getServerDataError(response)
                )
            }
    }

    /**
     * Uses the same IO subscription and mapping as createPaymentMethod, but sends the id and body
     * to the reauth endpoint.
     */
    fun reAuthPaymentMethod(
        paymentMethodId: String?,
        body: ApiPaymentMethodReqBody?
    ): Single<Data<PaymentMethodsResponse, DataError>> {
        return api.reauthPaymentMethod(paymentMethodId, body)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response)
                )
            }
    }
}

/*
 * Exposes membership REST calls from RestApi and converts each raw reply into a Data result by
 * passing it with the expected response class to Data.evaluate. Suspend methods evaluate the
 * awaited reply directly, while the Single methods defer evaluation into a map step that runs when
 * the caller subscribes. The class holds no state of its own, so its methods can be called in any
 * order.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.in_app_cancellation.ApiInAppCancellationRequest
import com.jalmevel.android.modules.network.data.requests.membership.ApiMembershipRequest
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.modules.network.data.responses.components.ApiUserComponentsResponse
import com.jalmevel.android.modules.network.data.responses.in_app_cancellation.ApiInAppCancellationResponse
import com.jalmevel.android.modules.network.data.responses.in_app_cancellation.MembershipCancellationParamsResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiChangePlanCostsResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiMembershipPaymentFailureResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiMembershipPlansResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipBasicResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * The api property is public, so callers can bypass this wrapper and reach RestApi endpoints
 * directly.
 */
class MembershipHttp @Inject constructor(
    val api: RestApi
) {

    /**
     * Handles are sent as one comma-joined value, so a list of "a" and "b" becomes "a,b" and an
     * empty list sends an empty string.
     */
    suspend fun getMembershipPlans(handles: List<String>): Data<ApiMembershipPlansResponse> =
        Data.evaluate(api.getPlans(handles.joinToString(",")), ApiMembershipPlansResponse::class)

    /**
     * Uses the same getPlans endpoint as the method above, with stripePromoCode passed as an extra
     * argument.
     */
    suspend fun getMembershipPlansPromoCode(handles: List<String>, stripePromoCode: String): Data<ApiMembershipPlansResponse> =
        Data.evaluate(api.getPlans(handles.joinToString(","), stripePromoCode), ApiMembershipPlansResponse::class)

    suspend fun getBasicMembershipInfo(): Data<ApiUserMembershipBasicResponse> =
        Data.evaluate(api.getBasicMembershipInfo(), ApiUserMembershipBasicResponse::class)

    /**
     * Differs from getBasicMembershipInfo only in calling the separate cached RestApi endpoint,
     * and its reply is evaluated against the same response class.
     */
    suspend fun getBasicMembershipInfoCached(): Data<ApiUserMembershipBasicResponse> =
        Data.evaluate(api.getBasicMembershipInfoCached(), ApiUserMembershipBasicResponse::class)

    /**
     * Nothing is evaluated until the returned Single is subscribed, and the evaluation then runs
     * on whatever scheduler delivers the reply.
     */
    fun getInAppCancellationUrl(request: ApiInAppCancellationRequest): Single<Data<ApiInAppCancellationResponse>> =
        api.getBrightBackMembershipCancellationUrl(request).map { Data.evaluate(it, ApiInAppCancellationResponse::class) }

    /**
     * The join, change and estimate calls below all take the same ApiMembershipRequest type, but
     * each Stripe variant calls its own separate RestApi endpoint.
     */
    fun joinMembership(request: ApiMembershipRequest): Single<Data<ApiUserMembershipResponse>> =
        api.joinMembership(request).map { Data.evaluate(it, ApiUserMembershipResponse::class) }

    fun changeMembership(userMembershipUuid: String, request: ApiMembershipRequest): Single<Data<ApiUserMembershipResponse>> =
        api.changeMembership(userMembershipUuid, request).map { Data.evaluate(it, ApiUserMembershipResponse::class) }

    fun changeMembershipStripe(userMembershipUuid: String, request: ApiMembershipRequest): Single<Data<ApiUserMembershipResponse>> =
        api.changeMembershipStripe(userMembershipUuid, request).map { Data.evaluate(it, ApiUserMembershipResponse::class) }

    /**
     * The request carries only the payment method and an optional intent; the intent is attached
     * only when nullIfEmpty returns a value for confirmedPaymentIntentId, and otherwise
     * paymentIntent is sent as null.
     */
    suspend fun changePaymentMethod(userMembershipId: String, paymentMethodId: String, confirmedPaymentIntentId: String): Data<ApiUserMembershipResponse> =
        Data.evaluate(api.changePaymentMethod(userMembershipId, ApiMembershipRequest(
            paymentMethodId = paymentMethodId,
            paymentIntent = confirmedPaymentIntentId.nullIfEmpty()?.let { PaymentTransactionErrorResponse.PaymentIntent(it) }
        )
        ), ApiUserMembershipResponse::class)


    fun joinMembershipStripe(request: ApiMembershipRequest): Single<Data<ApiUserMembershipResponse>> =
        api.joinMembershipStripe(request).map { Data.evaluate(it, ApiUserMembershipResponse::class) }

    /**
     * Returns a cost estimate type rather than a membership, so the same request shape can be
     * previewed before calling changeMembership.
     */
    fun changeMembershipEstimate(userMembershipUuid: String, request: ApiMembershipRequest): Single<Data<ApiChangePlanCostsResponse>> =
        api.changeMembershipEstimate(userMembershipUuid, request).map { Data.evaluate(it, ApiChangePlanCostsResponse::class) }

    suspend fun getUserComponents(): Data<ApiUserComponentsResponse> =
        Data.evaluate(api.getMembershipComponents(), ApiUserComponentsResponse::class)

    suspend fun getMembershipCancellationParams(): Data<MembershipCancellationParamsResponse> =
        Data.evaluate(api.getMembershipCancellationFlowParams(), MembershipCancellationParamsResponse::class)

    /**
     * The membership id is passed as given, so an empty or unknown id is left for the server and
     * Data.evaluate to handle.
     */
    suspend fun getMembershipPaymentFailure(userMembershipId: String): Data<ApiMembershipPaymentFailureResponse> =
        Data.evaluate(api.getMembershipPaymentFailure(userMembershipId), ApiMembershipPaymentFailureResponse::class)
}

/*
 * Wraps the membership, renewal, payment-method and invite endpoints of RestApi so that each one's
 * response is mapped into a Data holding the success flag, the body and the error errorBuilder
 * derives from that response. Some methods first build a request body from their arguments, and
 * subscriptionRenew first picks one of two endpoints. No state is kept between calls beyond the
 * injected api and errorBuilder, so the methods can be called in any order. A failure emitted by
 * the api Single itself is not caught here and reaches the subscriber as an error.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.di.RestApiService
import com.jalmevel.android.network.entities.requests.membership.MembershipInvite
import com.jalmevel.android.network.entities.requests.membership.MembershipRequest
import com.jalmevel.android.network.entities.requests.payment.ApiChangePaymentMethodReqBody
import com.jalmevel.android.network.entities.responses.invites.InviteResponse
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionUnsubscribeResponse
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import javax.inject.Inject

class MembershipHttp @Inject constructor(
    @RestApiService private val api: RestApi,
    private val errorBuilder: ErrorBuilder,
) {

    /**
     * Every Data in this class is built from the same three parts of one response: isSuccessful,
     * body() and errorBuilder.getServerDataError on that response. Nothing here checks which of
     * them is present.
     */
    fun jalmevelMembershipsV3(ignoreSubscriptionsCache: Boolean): Single<Data<TNSubscriptionsResponse, DataError>> {
        // The flag is sent as a string, so ignoreSubscriptionsCache = false sends "false".
        return api.getJalmevelMembershipsV3(if (ignoreSubscriptionsCache) "true" else "false")
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response),
                )
            }
    }

    fun joinMembership(
        membershipId: String,
        paymentMethodId: String?,
        monetoryCost: Int,
        recurring: Boolean,
        scheduledPlanId: String?
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // A join always sets isUpgrade to false and leaves nextPlanId at its default, the reverse
        // of upgradeMembership's request; monetoryCost is copied into monetaryCost unchanged.
        val request = MembershipRequest(
            membershipId = membershipId,
            paymentMethodId = paymentMethodId,
            monetaryCost = monetoryCost,
            isRecurring = recurring,
            scheduledPlanId = scheduledPlanId,
            isUpgrade = false,
        )

        return api.joinMembership(request).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    fun upgradeMembership(
        userMembershipId: String?,
        nextMembershipId: String,
        paymentMethodId: String?,
        monetoryCost: Int,
        isRecurring: Boolean
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // An upgrade puts the target plan in nextPlanId rather than membershipId, sets isUpgrade
        // to true and leaves scheduledPlanId at its default. The current membership is passed
        // separately to api.upgradeMembership below.
        val request = MembershipRequest(
            nextPlanId = nextMembershipId,
            paymentMethodId = paymentMethodId,
            monetaryCost = monetoryCost,
            isRecurring = isRecurring,
            isUpgrade = true,
        )

        // userMembershipId may be null and is passed on without a check.
        return api.upgradeMembership(userMembershipId, request).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    fun subscriptionRenew(
        userMembershipId: String?,
        stripeEndpoint: Boolean,
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // stripeEndpoint true uses renewMembershipV3 and false uses renewMembershipV2; both
        // results go through the one map below.
        return when {
            stripeEndpoint -> api.renewMembershipV3(userMembershipId)
            else -> api.renewMembershipV2(userMembershipId)
        }.map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    fun changePaymentMethod(
        userMembershipId: String?,
        paymentMethodId: String?
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // paymentMethodId becomes the request body inside ApiChangePaymentMethodReqBody, and
        // either id may be null as passed in.
        return api.paymentMethod(
            userMembershipId,
            ApiChangePaymentMethodReqBody(paymentMethodId),
        ).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    /**
     * Invite operations return the whole TNSubscriptionsResponse rather than a single invite, the
     * same type that jalmevelMembershipsV3 loads.
     */
    fun sendInvite(
        membershipId: String,
        membershipInvite: MembershipInvite.SendInvite,
    ): Single<Data<TNSubscriptionsResponse, DataError>> {
        return api.sendInvite(membershipId, membershipInvite)
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response),
                )
            }
    }

    fun cancelInvite(
        membershipId: String,
        inviteId: String,
    ): Single<Data<TNSubscriptionsResponse, DataError>> {
        return api.cancelInvite(membershipId, inviteId).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    /**
     * Cancelling yields UserSubscriptionUnsubscribeResponse, unlike the other membership changes,
     * which yield UserSubscriptionsResponse.
     */
    fun cancelMembership(
        userMembershipId: String?
    ): Single<Data<UserSubscriptionUnsubscribeResponse, DataError>> {
        return api.cancelMembership(userMembershipId).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    fun removeInvite(
        membershipId: String,
        inviteId: String,
    ): Single<Data<TNSubscriptionsResponse, DataError>> {
        return api.removeInvite(membershipId, inviteId).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    fun resendInvite(
        membershipId: String,
        inviteId: String,
    ): Single<Data<TNSubscriptionsResponse, DataError>> {
        return api.resendInvite(membershipId, inviteId).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    /**
     * Takes only the invite id, with no membership id, unlike the other invite calls.
     */
    fun acceptInvite(
        inviteId: String,
    ): Single<Data<TNSubscriptionsResponse, DataError>> {
        return api.acceptInvite(inviteId).map { response ->
            Data(
                response.isSuccessful,
                response.body(),
                errorBuilder.getServerDataError(response),
            )
        }
    }

    /**
     * Because this is a getter, each read calls api.getInvite() again and returns a new Single
     * rather than a stored value.
     */
    val invite: Single<Data<InviteResponse, DataError>>
        get() = api.getInvite().map { response ->
            Data(response.isSuccessful, response.body(), errorBuilder.getServerDataError(response))
        }
}

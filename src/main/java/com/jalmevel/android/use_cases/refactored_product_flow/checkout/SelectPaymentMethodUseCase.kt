/*
 * Stores the user's chosen payment method, then finds that method in the list of payment methods.
 * Membership and checkout flows keep separate payment data, and only the membership copy records a
 * card ending. The stored data is an updated copy of what the repository holds. The result wraps
 * the matching method, or null when none matches.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.prefs.PaymentData
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class SelectPaymentMethodUseCase @Inject constructor(
        private val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<SelectPaymentMethodUseCase.Params, OptionalResult<PaymentMethod>> {
    /**
     * Single.defer makes the read, copy and save run at each subscription rather than when
     * getAction is called.
     */
    override fun getAction(params: Params): Single<OptionalResult<PaymentMethod>> =
            Single.defer {
                // retrieve current PaymentData, note differences between Membership and Checkout flow
                val paymentData: PaymentData =
                        if (params.isMembershipFlow) {
                            val membershipPaymentData: MembershipPaymentData = paymentRepositoryRefactored.membershipPaymentData
                            // A card ending is kept only for type "card". Example: "card" with a
                            // null ending stores "", and any other type stores "" even if an
                            // ending was given.
                            val cardEnding: String = if(params.methodType == "card") params.cardEnding ?: "" else ""
                            membershipPaymentData.copy(paymentMethodType = params.methodType, paymentMethodUuid = params.methodUuid,  cardEnding = cardEnding)
                        } else {
                            val checkoutPaymentData: CheckoutPaymentData = paymentRepositoryRefactored.paymentData
                            checkoutPaymentData.copy(paymentMethodType = params.methodType,  paymentMethodUuid = params.methodUuid)
                        }
                // Saving comes before the lookup, so the choice is stored even when no listed
                // method matches it.
                paymentRepositoryRefactored.savePaymentData(paymentData)

                // The first method whose paymentMethodId equals methodUuid is used. If none
                // matches, the result holds null instead of failing.
                paymentRepositoryRefactored.getPaymentMethods(false).flatMap {
                    val paymentMethod: PaymentMethod? = it.firstOrNull { it.paymentMethodId == params.methodUuid }
                    if(paymentMethod != null)
                        Single.just(OptionalResult(paymentMethod))
                    else Single.just(OptionalResult(null))
                }
            }


    /**
     * Here methodUuid is compared against paymentMethodId, and cardEnding is read only in the
     * membership flow.
     */
    data class Params(
            val methodUuid: String,
            val methodType: String,
            val cardEnding: String? = null,
            val isMembershipFlow: Boolean
    )
}

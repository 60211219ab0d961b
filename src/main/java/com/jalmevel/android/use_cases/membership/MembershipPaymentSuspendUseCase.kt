/*
 * Decides, on the IO dispatcher, whether a stored membership payment can go ahead or a new payment
 * method must be created first. getAction reads the saved payment data from the repository and
 * flags a missing or unusable method uuid. When one is flagged, it returns a Create result for the
 * payment kind. Otherwise completeMembershipPayment picks the join or change path by data.type and
 * awaits that path's Rx Single.
 */
package com.jalmevel.android.use_cases.membership

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class MembershipPaymentSuspendUseCase @Inject constructor(
private val paymentRepository: PaymentRepositoryRefactored,
private val firebaseAnalytics: FirebaseAnalytics,
private val joinMembershipUseCase: JoinMembershipUseCase,
private val changeMembershipUseCase: ChangeMembershipUseCase) :
        CoroutineUseCase.NoParamUseCase<MembershipPaymentSuspendUseCase.Result> {

    /**
     * The three Create cases ask the caller to set up a method of that kind. Success and Failure
     * both carry the payment data back, and Failure adds an optional DataError and a message.
     */
    sealed class Result {
        object CreateGPayMethod : Result()
        object CreatePayPalMethod : Result()
        object CreateCardMethod : Result()
        data class Success(val data: MembershipPaymentData) : Result()
        data class Failure(val data: MembershipPaymentData, val dataError: DataError? = null, val error: String) : Result()
    }

    private fun joinMembership(data: MembershipPaymentData): Single<Result> {
        val params = JoinMembershipUseCase.Params(data)

        //Run this to get the result of the membership
        val membership = runBlocking {
            // runBlocking holds the current thread, an IO thread when reached through getAction,
            // until the suspend call returns, so the Single below wraps a result that is already
            // known.
            joinMembershipUseCase.getAction(params)
        }

        // A null dataResult counts as failure, and its dataError is passed on.
        return Single.just (
                if (membership.dataResult != null) Result.Success(data)
                else Result.Failure(data, membership.dataError, "Api error - joining membership")
        )
    }

    private fun changeMembership(data: MembershipPaymentData): Single<Result> {
        val params = ChangeMembershipUseCase.Params(data)

        //Convert quasi native to observable return
        return changeMembershipUseCase
                .getAction(params)
                .map {
                     // A false answer from the change call becomes a Failure with no DataError.
                     if (it) {
                         Result.Success(data)
                     } else {
                         Result.Failure(data, null, "Api error - changing membership")
                     }
                }
    }

    private suspend fun completeMembershipPayment(data: MembershipPaymentData): Result {

        // The type must match one of these strings exactly; any other value, including an empty
        // one, fails without calling either use case.
        return when (data.type) {
            "type_new_membership" ->
                joinMembership(data).await()

            "type_change_membership" ->
                changeMembership(data).await()

            else -> Result.Failure(data, null, "Device error - unknown type")
        }
    }

    override suspend fun getAction(): Result = withContext(Dispatchers.IO) {

        val data = paymentRepository.membershipPaymentData

        // true when no payment method is stored or the stored one has to be replaced
        var requireNewPaymentMethod = data.paymentMethodUuid.isEmpty()

        // A uuid made of at least three dash-separated parts can't be used for the payment,
        // so a new payment method is needed.
        if (!requireNewPaymentMethod
                && data.paymentMethodUuid.contains("-")
                && data.paymentMethodUuid.split("-").size >= 3
        ) {
            // For example, "ab-cd-ef" splits into three parts and reaches this branch, while
            // "ab-cd" splits into two and is kept.
            firebaseAnalytics.logEvent("bt_mem_payment_method_while_stripe_on", null)
            requireNewPaymentMethod = true
        }

        // Check order sets priority: if several kind flags are true, PayPal wins over Google Pay,
        // and Google Pay over card.
        if (data.isPayPal && requireNewPaymentMethod) {
            Result.CreatePayPalMethod // create new paypal
        } else if (data.isGPay && requireNewPaymentMethod) {
            Result.CreateGPayMethod // create new google pay
        } else if (data.isCard && requireNewPaymentMethod) {
            Result.CreateCardMethod // create new card
        } else {
            if (requireNewPaymentMethod) {
                firebaseAnalytics.logEvent("membership_needs_new_pm_of_type_unknown", null)
                // We don't know the payment method so assume card
                Result.CreateCardMethod
            } else {
                // This is the only path that calls the join or change use cases.
                completeMembershipPayment(data) // direct payment
            }
        }
    }
}

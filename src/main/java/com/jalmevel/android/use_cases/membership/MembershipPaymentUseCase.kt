/*
 * Decides, from the stored membership payment data, whether the caller must first create a card,
 * Google Pay or PayPal payment method, or whether the membership can be completed now. getAction
 * reads the data from the payment repository on the io scheduler and inspects the stored payment
 * method id. An empty id, or a dash-separated id with at least three parts, means a new method is
 * needed. Any other id routes the data's type to joining or changing the membership, and the
 * outcome becomes a Success or Failure carrying the same data.
 */
package com.jalmevel.android.use_cases.membership

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class MembershipPaymentUseCase
@Inject
constructor(
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val joinMembershipUseCase: JoinMembershipUseCase,
    private val changeMembershipUseCase: ChangeMembershipUseCase,
    private val firebaseAnalytics: FirebaseAnalytics,
) : ReactiveUseCase.SingleNoParamUseCase<MembershipPaymentUseCase.Result> {

    // The Create results tell the caller which payment method to set up first; Success and Failure
    // both hand the input data back.
    sealed class Result {
        object CreateCardMethod : Result()

        object CreateGPayMethod : Result()
        object CreatePayPalMethod : Result()
        data class Success(val data: MembershipPaymentData) : Result()
        data class Failure(val data: MembershipPaymentData, val dataError: DataError? = null, val error: String) : Result()
    }

    // The change use case's boolean maps to Success, or to a Failure with no DataError when it is
    // false.
    private fun changeMembership(data: MembershipPaymentData): Single<Result> {
        val params = ChangeMembershipUseCase.Params(data)
        return changeMembershipUseCase.getAction(params).map {
            if (it) Result.Success(data)
            else Result.Failure(data, null, "Api error - changing membership")
        }
    }

    // Only these two type strings reach the API; any other type yields a Failure at once.
    private fun completeMembershipPayment(data: MembershipPaymentData): Single<Result> {
        return when (data.type) {
            "type_new_membership" -> joinMembership(data)
            "type_change_membership" -> changeMembership(data)
            else -> Single.just(Result.Failure(data, null, "Device error - unknown type"))
        }
    }

    private fun joinMembership(data: MembershipPaymentData): Single<Result> {
        val params = JoinMembershipUseCase.Params(data)
        // Blocks the current thread until the suspending join call returns; inside getAction this
        // runs in flatMap on an io thread.
        val result = runBlocking { joinMembershipUseCase.getAction(params) }
        return Single.just(
            when {
                // Success depends only on a non-null dataResult; otherwise the use case's
                // DataError is passed through.
                result.dataResult != null -> Result.Success(data)
                else -> Result.Failure(data, result.dataError, "Api error - joining membership")
            }
        )
    }

    override fun getAction(): Single<Result> {
        return Single.just(paymentRepositoryRefactored.membershipPaymentData)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // true when a new payment method has to be created first
                // (no stored method, or a stored one with a dash-separated id)
                var well = true

                // An empty id skips this check and leaves well true. For example, "a-b-c" splits
                // into 3 parts, keeps well true and logs the event, while "ab-c" splits into 2
                // parts and sets well to false.
                if (it.paymentMethodUuid.isNotEmpty()) {
                    if (it.paymentMethodUuid.contains("-") && it.paymentMethodUuid.split("-").size >= 3) {
                        well = true
                        firebaseAnalytics.logEvent(
                            "bt_mem_payment_method_while_stripe_on", null
                        )
                    } else {
                        well = false
                    }
                }

                when {
                    it.isPayPal && well -> {
                        Single.just(Result.CreatePayPalMethod)
                    }
                    it.isGPay && well -> {
                        Single.just(Result.CreateGPayMethod)
                    }
                    it.isCard && well -> {
                        Single.just(Result.CreateCardMethod)
                    }
                    // A new method is needed but no type flag is set, so this logs the event and
                    // falls back to card.
                    well -> {
                        firebaseAnalytics.logEvent(
                            "membership_needs_new_pm_of_type_unknown", null
                        )
                        Single.just(Result.CreateCardMethod)
                    }
                    else -> {
                        // Reached only when a stored id is present that is not in the three-part
                        // dash form.
                        completeMembershipPayment(it)
                    }
                }
            }
    }


}

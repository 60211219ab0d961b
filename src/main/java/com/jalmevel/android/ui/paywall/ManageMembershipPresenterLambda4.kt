/*
 * Binds the presenter into an RxJava Consumer, so each emitted value reaches one presenter helper
 * chosen by the id set at construction. The presenter is always passed first.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

import io.reactivex.functions.Consumer

// Unchecked cast whose target type is taken from the parameter it fills
@Suppress("UNCHECKED_CAST")
private fun <R> Any.uncheckedCast(): R = this as R

// Shared rx Consumer bound to the presenter; classId selects the lambda to run
class ManageMembershipPresenterLambda4(private val presenter: ManageMembershipPresenter, private val classId: Int) :
    Consumer<Any> {

    override fun accept(t: Any) {
        // Branches 2, 3 and 4 and the else branch check the value's type at the cast, and any id
        // above 5 or below 0 expects a Boolean. Branches 0, 1 and 5 use uncheckedCast, which takes
        // its type from the helper's parameter and does not check generic type arguments.
        when (classId) {
            0 -> lambda_ajlwGOJdfDGgGtBpzblADB5Xeyc(
                presenter,
                t.uncheckedCast()
            )
            1 -> lambda_5_oBLmNejPmC11D20QW4CoZsEdw(
                presenter,
                t.uncheckedCast()
            )
            2 -> lambda_VArDIPvCNsG2na2rn6RgWld4WsI(
                presenter,
                t as ManageMembershipPresenter.ManageMembershipFlowState
            )
            3 -> lambda_mbFU4rps8e9HCZJRIWknBpb2NT8(
                presenter,
                t as DeterminePaymentParams
            )
            4 -> lambda_9ZBJrYJRFto6Jr4nXisdes1lbZo(presenter, t as
                    MembershipPlan.PaywallConditions)
            5 -> lambda_ecvHmJ9_ORDpiYxv3BIeHFKOrZw(
                presenter, t.uncheckedCast()
            )
            else -> lambda_7smHPQnpFb78hTH7_A9DKN0Abug(presenter, t as Boolean)
        }
    }
}

/*
 * Wraps a one-argument function target into an RxJava Consumer. Each item and that target go to
 * one of six helpers, chosen by the id given at construction.
 */
package com.jalmevel.android.ui.paywall

import io.reactivex.functions.Consumer

// Shared rx Consumer; classId selects the lambda to run
class ManageMembershipPresenterLambda1(private val target: Function1<Any?, Any?>, private val classId: Int) :
    Consumer<Any> {

    override fun accept(t: Any) {
        // Ids 0 to 4 each pick their own helper, and every other id, negatives included, uses the
        // else helper.
        when (classId) {
            0 -> lambda_rzB3y_BQlzRnX6052hrm3m2HDUY(t, target)
            1 -> lambda_k_v9tcZJxNQxWBG5bl6QuirGCZc(t, target)
            2 -> lambda_a89S_ysYi_aJ5rdK_cA2lewybWs(t, target)
            3 -> lambda_wD31FZCO8kRINVkLCsNrr3s2vg(t, target)
            4 -> lambda_EUueqznYADsrWiOG_CTKiYqDbOE(t, target)
            else -> lambda_Bw5DSVTAgRSHbMceo0hdMqTjKiI(t, target)
        }
    }
}

/*
 * Serves as both an RxJava Predicate and an error handler over one stored target. The two roles
 * need different targets: test wants a one-argument function, while run wants the presenter. So
 * one instance in practice fills only one role, and the wrong target fails at the cast.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.utils.rx.RxErrorRunnable

import io.reactivex.functions.Predicate

// Shared rx Predicate and error handler; classId selects the predicate to run
class ManageMembershipPresenterLambda8(private val target: Any?, private val classId: Int) : Predicate<Any>,
    RxErrorRunnable {

    /**
     * Ids 0 to 8 pick their own helper and every other id falls to the else helper. Each helper
     * gets the value and the target seen as a one-argument function.
     */
    override fun test(t: Any): Boolean = when (classId) {
        0 -> lambda_b2ZtmxC_1hQOokJtmlnurR8qDi8(t, target as Function1<Any?, Any?>)
        1 -> lambda_PgkTvrndpaVIiIoujRNmZQIPey0(t, target as Function1<Any?, Any?>)
        2 -> lambda_DE_AbotQOTnrw__8xrrOkwpFWoI(t, target as Function1<Any?, Any?>)
        3 -> lambda_o9g2m0ilPxDjT9B01xhzWctXYbU(t, target as Function1<Any?, Any?>)
        4 -> lambda_oSrHrdEePs_Aehc7ADrGBKLED8M(t, target as Function1<Any?, Any?>)
        5 -> lambda_poe4tkbr8G4uCUq632dCMlcFOl8(t, target as Function1<Any?, Any?>)
        6 -> lambda_ew7_5vxwGkL6v6V0X5OfoJ_p_eM(t, target as Function1<Any?, Any?>)
        7 -> lambda_HmVboXVmLG2DF_V6iIr6cdXNZPs(t, target as Function1<Any?, Any?>)
        8 -> lambda_JaYfRrPhA8MS9CZmxEmk_l7_V4(t, target as Function1<Any?, Any?>)
        else -> lambda_BKyQW7yTiXC69slf_tiwuVA3lQE(t, target as Function1<Any?, Any?>)
    }

    /**
     * Errors go to one fixed helper whatever the classId. It gets the target as the presenter,
     * plus the throwable.
     */
    override fun run(e: Throwable) {
        lambda_xFuQYKgQNbw55JHy8G_apvJGWrM((target as ManageMembershipPresenter), e)
    }
}

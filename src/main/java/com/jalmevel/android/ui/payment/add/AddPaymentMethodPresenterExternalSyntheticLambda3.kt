/*
 * Adapts a stored Kotlin function to an RxJava Predicate: a filter step picks one of six boolean
 * tests on AddPaymentMethodPresenter by classId and passes it the value and the stored function.
 */
package com.jalmevel.android.ui.payment.add

import io.reactivex.functions.Predicate

class AddPaymentMethodPresenterExternalSyntheticLambda3(
    val function: Function1<*, *>,
    val classId: Int
) : Predicate<Any> {
    override fun test(o: Any): Boolean {
        // Ids 0 to 4 select a test, and any other id uses the last one.
        return when(this.classId) {
            0 -> AddPaymentMethodPresenter.lambdaeLyMHYvVOMPysXhPG6wMvhjNbOE(o, function)
            1 -> AddPaymentMethodPresenter.lambdaFZ2BUKMf70VXBxH3qlCGa3mnmoA(o, function)
            2 -> AddPaymentMethodPresenter.lambdaMUQm7WNkQZ0bRx1MSdaKR3w_IIA(o, function)
            3 -> AddPaymentMethodPresenter.lambdaQG7O_OaOZxspA_PvIB4hyJhrRhc(o, function)
            4 -> AddPaymentMethodPresenter.lambdaRr1geuAPtGI_CrGWhasgq4yDoAc(o, function)
            else -> AddPaymentMethodPresenter.lambda2DyzaUM2LEMiWfjiitjn7U1sIyI(o, function)
        }
    }
}

/*
 * The captured value changes meaning with classId: id 0 casts it to the presenter, ids 1 and 2 to
 * repositories Data, and the chosen static mapper then combines it with the emitted item.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.repositories.data.Data
import io.reactivex.functions.Function

class AddPaymentMethodPresenterExternalSyntheticLambda33(
    val value: Any,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when(this.classId) {
            0 -> AddPaymentMethodPresenter.lambdaWIbUphXKcal0ndsxU1_q5cjR_D4(value as AddPaymentMethodPresenter, o)
            // GetMembershipJoinObservableLambda1 builds this with id 1, so o is dropped and value
            // is returned.
            1 -> GetMembershipJoinObservableLambda1.keepResult(value as Data<*, *>, o)
            else -> GetMembershipJoinObservableLambda2.lambdatsReUCsiSvVlOYtcB9PWhmZZIuY(value as Data<*, *>, o)
        }
    }
}

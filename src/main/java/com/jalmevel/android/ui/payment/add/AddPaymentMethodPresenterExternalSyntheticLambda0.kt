/*
 * Each value an RxJava stream emits goes to one of eight static handlers on
 * AddPaymentMethodPresenter, chosen by classId, together with the held presenter. The value is
 * cast to the type that handler expects. If a classId is paired with a stream of another type,
 * accept fails with ClassCastException.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.ui.address_book.AddressUi
import io.reactivex.functions.Consumer
import com.jalmevel.android.modules.network.data.Data as NetworkData

// Forwards each emitted value to the presenter callback selected by classId
class AddPaymentMethodPresenterExternalSyntheticLambda0(
    val presenter: AddPaymentMethodPresenter,
    val classId: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        // Ids 0 to 6 pick a handler, and 7 or any other id, negative included, falls to the
        // AddOnProduct branch. Branch 1 casts to the network module's Data, while branches 4 and 5
        // cast to the repositories Data, which is a separate class.
        when(this.classId) {
            0 -> AddPaymentMethodPresenter.lambdaTudaIdZ8iCqNtCHBx9IdCFrH15c(presenter, o as AddressUi)
            1 -> AddPaymentMethodPresenter.lambdaWqyWoKAESnQya0USg2j_hTddS6Y(presenter, o as NetworkData<*, *>)
            2 -> AddPaymentMethodPresenter.lambdaAyaoR1KPQRFnltYYMzhxzCwfomE(presenter, o as PaymentDetails)
            3 -> AddPaymentMethodPresenter.lambdaV8n5AaIDOauMYxIlb5MNRMG1j6c(presenter, o as List<*>)
            4 -> AddPaymentMethodPresenter.lambdaDIYDKDn9MkrjjEvN1NeXCe2VEDs(presenter, o as Data<*, *>)
            5 -> AddPaymentMethodPresenter.lambdaOhbO0aYW6JmwvlBNTZvOBhJbAxU(presenter, o as Data<*, *>)
            6 -> AddPaymentMethodPresenter.lambdabE1qj7euvxLKsLJ9znVyG_MlnME(presenter, o as Optional<*>)
            else -> AddPaymentMethodPresenter.lambdaMelEaoE8Cf486fimF1S9MgVUopo(presenter, o as AddOnProduct)
        }
    }
}

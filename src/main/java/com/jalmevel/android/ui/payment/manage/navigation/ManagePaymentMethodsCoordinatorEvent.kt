/*
 * Events specific to this flow: AddCardPaymentMethod carries the callback for the added method's
 * uuid string, and ShowDialog carries dialog content with an optional tap callback.
 */
package com.jalmevel.android.ui.payment.manage.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap

sealed class ManagePaymentMethodsCoordinatorEvent : CoordinatorEvent {
    data class AddCardPaymentMethod(val listener: (String) -> Unit) : ManagePaymentMethodsCoordinatorEvent()
    data class ShowDialog(
        val dialogData: DialogData,
        val tapCallback: ((DialogTap) -> Unit)? = null
    ) : ManagePaymentMethodsCoordinatorEvent()
}

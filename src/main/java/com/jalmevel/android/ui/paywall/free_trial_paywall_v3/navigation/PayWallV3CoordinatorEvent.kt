/*
 * Defines the closed set of navigation requests a paywall screen sends to its coordinator: terms,
 * FAQ, payment method picker, a generic dialog, and closing with outcome flags. Being sealed, a
 * `when` over these events can be exhaustive without an else branch.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment

sealed class PayWallV3CoordinatorEvent : CoordinatorEvent {
    object ShowTnC : PayWallV3CoordinatorEvent()

    /**
     * The listener defaults to null, so the event can be sent without one.
     */
    data class PaymentMethodPicker(
        val callback: PaymentMethodPickerFragment.PaymentMethodListener? = null,
    ) : PayWallV3CoordinatorEvent()

    object ShowFaqScreen : PayWallV3CoordinatorEvent()

    object OpenTcs : PayWallV3CoordinatorEvent()

    data class ShowGenericDialog(
        val dialogData: DialogData,
        val tapCallback: ((DialogTap) -> Unit)? = null,
    ) : PayWallV3CoordinatorEvent()

    /**
     * Only success is required; every other flag defaults to false and goTo to null.
     */
    data class ClosePayWall(
        val success: Boolean,
        val shouldRemoveFeatures: Boolean = false,
        val shouldContinueFlow: Boolean = false,
        val clickedClosePayWall: Boolean = false,
        val goTo: String? = null,
    ) : PayWallV3CoordinatorEvent()
}

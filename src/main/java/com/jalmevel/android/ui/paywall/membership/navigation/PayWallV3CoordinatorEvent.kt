/*
 * Defines the closed set of paywall navigation events, each a CoordinatorEvent, so a receiver can
 * match them in an exhaustive when.
 */
package com.jalmevel.android.ui.paywall.membership.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment

/**
 * All the events returned to the coordinator
 */

sealed class PayWallV3CoordinatorEvent : CoordinatorEvent {
    /**
     * Only success is required; every flag defaults to false and goTo and selectedProductHandle to
     * null, so callers set just what differs.
     */
    data class ClosePayWall(
        val success: Boolean,
        val shouldRemoveFeatures: Boolean = false,
        val shouldContinueFlow: Boolean = false,
        val clickedClosePayWall: Boolean = false,
        val goTo: String? = null,
        val selectedProductHandle: String? = null
    ) : PayWallV3CoordinatorEvent()

    object ShowTnC : PayWallV3CoordinatorEvent()

    object OpenTcs : PayWallV3CoordinatorEvent()

    /**
     * As a data object it gets a readable toString and generated equality, unlike the two plain
     * objects above.
     */
    data object OpenCardPicker : PayWallV3CoordinatorEvent()

    data class PaymentMethodPicker(
        val callback: PaymentMethodPickerFragment.PaymentMethodListener? = null
    ) : PayWallV3CoordinatorEvent()

    /**
     * tapCallback defaults to null, so the event may carry no DialogTap handler.
     */
    data class ShowGenericDialog(
        val dialogData: DialogData,
        val tapCallback: ((DialogTap) -> Unit)? = null
    ) : PayWallV3CoordinatorEvent()

    data class MoveToMembershipPaywall(
        val params: FreeTrialPaywallActivityOptions
    ) : PayWallV3CoordinatorEvent()
}

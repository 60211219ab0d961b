/*
 * Closed set of coordinator events, some carrying data or callbacks back to the sender, others
 * bare singletons; being sealed, a when over them can be exhaustive.
 */
package com.jalmevel.android.core.navigator

import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import java.math.BigDecimal

sealed class GlobalCoordinatorEvent : CoordinatorEvent {
    /**
     * Both fields default to null, so the event can be sent with neither title nor url.
     */
    data class StartWebViewScreen(
        val title: String? = null,
        val url: String? = null
    ) : GlobalCoordinatorEvent()

    data class StartAddressBookForm(
        val options: Any
    ) : GlobalCoordinatorEvent()

    /**
     * The tap callback defaults to null, so the sender may omit it.
     */
    data class ShowGenericDialog(
        val dialogData: DialogData,
        val tapCallback: ((DialogTap) -> Unit)? = null
    ) : GlobalCoordinatorEvent()

    /**
     * The callback gets a Boolean result (null when cancelled) and a Throwable that may be null; the callback itself may
     * be null.
     */
    data class AddPaymentMethodV2(
        val stripeToken: String,
        val successCallback: ((Boolean?, Throwable?) -> Unit)?
    ) : GlobalCoordinatorEvent()

    /**
     * Uses the same nullable result callback shape as AddPaymentMethodV2, adding the amount as a
     * BigDecimal.
     */
    data class PayWithGooglePay(
        val stripeToken: String,
        val amount: BigDecimal,
        val successCallback: ((Boolean?, Throwable?) -> Unit)?
    ) : GlobalCoordinatorEvent()

    data class ConfirmPayment(
        val paymentMethodId: String,
        val paymentIntentClientSecret: String,
        val successCallback: ((Boolean?, Throwable?) -> Unit)?
    ) : GlobalCoordinatorEvent()

    /**
     * These objects hold no data, so every send uses the same instance.
     */
    object AddCardPaymentMethod : GlobalCoordinatorEvent()

    object DirectDebitFakeDoor : GlobalCoordinatorEvent()

    object PaymentMethodLimit : GlobalCoordinatorEvent()

    object SendEmailToSupport : GlobalCoordinatorEvent()

    object OnBackClicked : GlobalCoordinatorEvent()

    object OnNextClicked : GlobalCoordinatorEvent()

    object OnFeatureVideoClicked : GlobalCoordinatorEvent()
}

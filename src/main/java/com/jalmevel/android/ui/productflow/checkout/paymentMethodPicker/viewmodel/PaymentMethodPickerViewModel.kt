/*
 * Runs the payment method picker screen. On creation it loads the payment methods for either the
 * membership or the regular flow, caches them and publishes them as view state. Taps from the view
 * are routed by method type: the direct-debit fake door logs analytics and navigates, while every
 * other type goes through the select use case, whose result comes back as a PaymentMethodSelected
 * view event. Coordinator events go to the base class unless the legacy flag is set.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodUi
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate.PaymentMethodPickerViewAction
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate.PaymentMethodPickerViewEvent
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate.PaymentMethodPickerViewState
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PaymentMethodPickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    private val analytics: FreeTrialPayWallV3AnalyticsInteractor
) : BaseViewModel<PaymentMethodPickerViewState, PaymentMethodPickerViewEvent, PaymentMethodPickerViewAction>() {
    /**
     * Read once from saved state and passed to both use cases; a missing key means the
     * non-membership flow.
     */
    private val isMembershipFlow = savedStateHandle.get<Boolean>("is_membership_flow") ?: false

    /**
     * Holds the last list from subscribeToPaymentMethods; it is empty until the first success.
     */
    private var paymentMethods = listOf<PaymentMethodUi>()

    override var initViewState: PaymentMethodPickerViewState? = null

    private var isLegacyProductFlow = false

    private fun setSelectedPaymentMethod(methodUuid: String, methodType: String) {
        // Finds the card ending by uuid in the cached list. It is null when no listed method
        // matches, for example before the methods have loaded.
        val methodLast4 = paymentMethods.firstOrNull { it.uuid == methodUuid }?.cardEndingOrEmpty

        uiSubscribe(
            selectPaymentMethodUseCase.getAction(
                SelectPaymentMethodUseCase.Params(
                    methodUuid, methodType, methodLast4, isMembershipFlow
                )
            ),
            onSuccess = {
                updateViewEvent(PaymentMethodPickerViewEvent.PaymentMethodSelected(
                        paymentMethod = it.orNull(),
                        type = methodType
                ))
            },
            onError = RxV2ErrorHandler()
        )
    }

    private fun subscribeToPaymentMethods() {
        uiSubscribe(
            getPaymentMethodsUseCase.getAction(GetPaymentMethodsUseCase.Params(isMembershipFlow)),
            onSuccess = {
                paymentMethods = it
                updateViewState(PaymentMethodPickerViewState.PaymentMethodsUi(it))
            },
            onError = RxV2ErrorHandler()
        )
    }

    init {
        subscribeToPaymentMethods()
    }

    override fun postAction(action: PaymentMethodPickerViewAction) {
        when (action) {
            is PaymentMethodPickerViewAction.OnPaymentMethodSelected -> {
                when (action.methodType) {
                    "new" -> {
                        // A new method is selected as type card with an empty uuid, and the
                        // action's own uuid is ignored.
                        setSelectedPaymentMethod("", "card")
                    }
                    "directdebitfakedoor" -> {
                        // This type selects nothing; it records the tap and hands navigation to
                        // sendCoordinatorEvent.
                        analytics.directDebitFakeDoorTapped()
                        sendCoordinatorEvent(GlobalCoordinatorEvent.DirectDebitFakeDoor)
                    }
                    else -> {
                        setSelectedPaymentMethod(action.methodUuid, action.methodType)
                    }
                }
            }
        }
    }

    override fun <E : CoordinatorEvent> sendCoordinatorEvent(event: E) {
        // In the legacy product flow, adding a card is reported as a view event instead of a coordinator event
        if (!isLegacyProductFlow) {
            super.sendCoordinatorEvent(event)
            return
        }

        // Only AddCardPaymentMethod is handled in the legacy flow; any other event is neither
        // forwarded nor turned into a view event.
        when (event) {
            GlobalCoordinatorEvent.AddCardPaymentMethod -> {
                updateViewEvent(PaymentMethodPickerViewEvent.LegacyFlowEvent.AddCardPaymentMethod)
            }
        }
    }
}

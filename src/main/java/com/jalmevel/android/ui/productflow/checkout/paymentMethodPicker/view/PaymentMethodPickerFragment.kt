/*
 * Shows a list of payment methods, reports the one the user picks, and then dismisses itself. A
 * tap on an adapter row sets didSelectMethod and posts OnPaymentMethodSelected to the view model.
 * View states from the view model refill the adapter's list. A PaymentMethodSelected event
 * publishes a fragment result, calls the optional PaymentMethodListener, and dismisses. A legacy
 * event instead asks the host activity to open its add-card screen. The dismiss callback receives
 * didSelectMethod, so it can tell a pick apart from a plain close.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.databinding.FragmentPaymentMethodPickerBinding
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.base.ProductFlowCheckoutV2View
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate.PaymentMethodPickerViewAction
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate.PaymentMethodPickerViewEvent
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate.PaymentMethodPickerViewState
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PaymentMethodPickerFragment : Hilt_PaymentMethodPickerFragment<PaymentMethodPickerViewState, PaymentMethodPickerViewEvent, PaymentMethodPickerViewAction, PaymentMethodPickerViewModel, FragmentPaymentMethodPickerBinding>() {
    /**
     * The flag is set before the action is posted, so a dismissal that follows any tap reports
     * true.
     */
    private val mAdapter =
        PaymentMethodAdapter { uuid: String, type: String ->
            didSelectMethod = true
            postAction(
                PaymentMethodPickerViewAction.OnPaymentMethodSelected(
                    uuid, type
                )
            )
        }

    /**
     * Becomes true on the first row tap and is never reset to false in this class.
     */
    private var didSelectMethod = false

    override val viewModel by viewModels<PaymentMethodPickerViewModel>()

    /**
     * Optional; when it is null, dismissal notifies nobody.
     */
    private var onDismissListener: ((Boolean) -> Unit)? = null

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentPaymentMethodPickerBinding.inflate(inflater)

    override fun renderViewState(viewState: PaymentMethodPickerViewState) {
        when (viewState) {
            is PaymentMethodPickerViewState.PaymentMethodsUi -> {
                // Replaces the adapter's contents with the methods from the latest state.
                mAdapter.submitList(viewState.methods)
            }
        }
    }

    override fun renderViewEvent(viewEvent: PaymentMethodPickerViewEvent) {
        when (viewEvent) {
            is PaymentMethodPickerViewEvent.PaymentMethodSelected -> {
                // A null paymentMethod marks the choice as new, so RESULT_IS_NEW is stored as
                // true; an existing method stores false.
                setFragmentResult(
                    RESULT_KEY,
                    bundleOf(
                        RESULT_TYPE to viewEvent.type,
                        RESULT_IS_NEW to (viewEvent.paymentMethod == null)
                    )
                )
                // Both the result and this callback are delivered before dismiss(), so they arrive
                // ahead of the dismiss callback.
                paymentMethodListener?.onPaymentMethodSelected(
                    viewEvent.paymentMethod, viewEvent.type
                )
                dismiss()
            }

            is PaymentMethodPickerViewEvent.LegacyFlowEvent -> {
                renderLegacyFlowEvent(viewEvent)
            }
        }
    }

    private fun renderLegacyFlowEvent(viewEvent: PaymentMethodPickerViewEvent.LegacyFlowEvent) {
        // Only a host activity that implements ProductFlowCheckoutV2View can show the add-card
        // screen; any other host just logs a warning.
        if (activity !is ProductFlowCheckoutV2View) {
            Timber.w("Trying to launch a legacy flow event for a non legacy flow")
            return
        }
        when (viewEvent) {
            PaymentMethodPickerViewEvent.LegacyFlowEvent.AddCardPaymentMethod -> {
                (activity as ProductFlowCheckoutV2View).showAddCardScreen()
            }
        }
    }

    override fun initialiseView() {
        val paymentMethodsList = binding.paymentMethodsList
        // A vertical linear list; the adapter is attached after the layout manager is set.
        paymentMethodsList.layoutManager = LinearLayoutManager(requireContext())
        paymentMethodsList.adapter = mAdapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports whether a row was tapped, not whether a selection event arrived, and runs before
        // the superclass handles the dismissal.
        onDismissListener?.invoke(didSelectMethod)
        super.onDismiss(dialog)
    }

    override fun initialiseListeners() {
    }

    /**
     * Replaces any callback set earlier.
     */
    fun setOnDismissListener(callback: (Boolean) -> Unit) {
        onDismissListener = callback
    }

    private var paymentMethodListener: PaymentMethodListener? = null

    /**
     * Replaces any listener set earlier; it is called only for PaymentMethodSelected events.
     */
    fun setSelectPaymentListener(callback: PaymentMethodListener) {
        paymentMethodListener = callback
    }

    companion object {
        const val RESULT_KEY = "payment_method_picker_result"
        const val RESULT_TYPE = "payment_method_picker_result_type"
        const val RESULT_IS_NEW = "payment_method_picker_result_is_new"
        const val IS_MEMBERSHIP_FLOW = "is_membership_flow"
    }

    /**
     * paymentMethod may be null, the same case that sets RESULT_IS_NEW to true.
     */
    interface PaymentMethodListener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod?, type: String)
    }
}

/*
 * Shows a list of payment methods and reports the user's choice back to the caller through
 * listeners the caller sets. onCreateView reads flow flags, an optional card and a prior selection
 * from the arguments and hands them to the view model. onViewCreated then builds the adapter and
 * observes the view model's list, pushing each emission into the adapter. The dismiss listener
 * receives whether any row was picked.
 */
package com.jalmevel.android.ui.payment.change

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ScreenSwitchPaymentMethodBinding
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.payment.change.list.PaymentMethodAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Deprecated(message = "Use PaymentMethodPickerFragment instead")
class SwitchPaymentMethodFragment : Hilt_SwitchPaymentMethodFragment() {

    private val binding by viewBinding(ScreenSwitchPaymentMethodBinding::bind)
    private val viewModel by viewModels<SwitchPaymentMethodViewModel>()

    private lateinit var adapter: PaymentMethodAdapter
    /**
     * Set to true on the first selection and never reset, so the dismiss callback reports whether
     * anything was picked during this instance's life.
     */
    private var selectedPaymentMethod = false

    private var selectListener: ((PaymentMethodViewModel) -> Unit)? = null
    private var updateCardListener: (() -> Unit)? = null
    private var onDismissListener: ((Boolean) -> Unit)? = null

    private fun initList(view: View) {
        adapter = PaymentMethodAdapter()
        // selectListener is read only when a row is tapped, so it may be set after the list is
        // built; a null view model still sets the flag.
        adapter.setSelectPaymentListener { paymentMethodViewModel: PaymentMethodViewModel? ->
            selectedPaymentMethod = true
            paymentMethodViewModel?.let { selectListener?.invoke(it) }
        }
        // The current value is handed over here, so an update-card listener set after
        // onViewCreated never reaches the adapter.
        adapter.setUpdateCardListener(updateCardListener)

        binding.paymentMethodsList.layoutManager = LinearLayoutManager(context)
        binding.paymentMethodsList.adapter = adapter
    }

    private fun initializeObservers() {
        // Must run after initList, because setListContent uses the lateinit adapter; tying
        // observation to viewLifecycleOwner ends it when the view is destroyed.
        viewModel.paymentMethods.observe(viewLifecycleOwner) {
            setListContent(it)
        }
    }

    private fun setListContent(paymentMethods: List<PaymentMethodViewModel>) {
        adapter.setPaymentMethods(paymentMethods)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.screen_switch_payment_method, container, false)
        // Missing arguments or a missing key both give false.
        val isMembershipFlow = arguments?.getBoolean(IS_MEMBERSHIP, false) ?: false
        val isFromB2BFlow = arguments?.getBoolean(IS_FROM_B2B_FLOW, false) ?: false
        val isFromGiftingFlow = arguments?.getBoolean(IS_FROM_GIFTING_FLOW, false) ?: false
        // Stays PaymentMethodType.None unless a selection was passed in the arguments.
        var selectedPaymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.None)
        // An absent key gives null here, but a value of another type makes the cast throw.
        val creditCard = arguments?.getSerializable(CREDIT_CARD) as PaymentMethod?
        arguments?.getSerializable(SELECTED_PAYMENT_METHOD)?.let {
            selectedPaymentMethodViewModel = it as PaymentMethodViewModel
        }
        viewModel.init(creditCard, isMembershipFlow, isFromB2bFlow = isFromB2BFlow, isFromGiftingFlow = isFromGiftingFlow, selectedPaymentMethodViewModel)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the flag before the base dismissal runs.
        onDismissListener?.invoke(selectedPaymentMethod)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList(view)
        initializeObservers()
    }

    fun setOnDismissListener(onDismissListener: (Boolean) -> Unit) {
        this.onDismissListener = onDismissListener
    }

    fun setSelectPaymentListener(listener: (paymentMethod: PaymentMethodViewModel) -> Unit) {
        this.selectListener = listener
    }

    fun setUpdateCardListener(listener: () -> Unit) {
        this.updateCardListener = listener
    }


    companion object {
        /**
         * Argument keys read in onCreateView.
         */
        const val IS_MEMBERSHIP = "is_membership"
        const val IS_FROM_B2B_FLOW = "is_from_b2b_flow"
        const val IS_FROM_GIFTING_FLOW = "is_from_gifting_flow"
        const val CREDIT_CARD = "creditCard"
        const val SELECTED_PAYMENT_METHOD = "selectedPaymentMethod"
        const val TAG = "switchPaymentMethod"
    }
}

/*
 * Feeds payment choice view models into a RecyclerView, with one inflated item binding per row.
 * Rows are drawn by `PaymentMethodViewHolder`, which receives both listeners when it is created.
 */
package com.jalmevel.android.ui.payment.change.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewPaymentMethodItemBinding
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel

class PaymentMethodAdapter : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    /**
     * Passed to each holder in `onCreateViewHolder`, so it must be set before holders are created.
     * Holders that already exist keep the listener they were given.
     */
    private var selectListener: ((paymentMethodViewModel: PaymentMethodViewModel?) -> Unit)? = null
    private var updateCardListener: (() -> Unit)? = null
    /**
     * The adapter's own copy of the list. Changes made later to the caller's list are not seen
     * until `setPaymentMethods` is called again.
     */
    private val paymentMethods = mutableListOf<PaymentMethodViewModel>()

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    /**
     * A null list empties the adapter. Every call redraws all rows, because no diff is computed.
     */
    fun setPaymentMethods(newData: List<PaymentMethodViewModel>?) {
        paymentMethods.clear()
        if (newData != null) {
            paymentMethods.addAll(newData)
        }
        notifyDataSetChanged()
    }

    fun setSelectPaymentListener(listener: (paymentMethodViewModel: PaymentMethodViewModel?) -> Unit) {
        selectListener = listener
    }

    fun setUpdateCardListener(listener: (() -> Unit)?) {
        updateCardListener = listener
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val paymentMethodViewModel = paymentMethods[position]
        holder.bind(paymentMethodViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ViewPaymentMethodItemBinding.inflate(inflater, parent, false)
        return PaymentMethodViewHolder(itemBinding, selectListener, updateCardListener)
    }
}

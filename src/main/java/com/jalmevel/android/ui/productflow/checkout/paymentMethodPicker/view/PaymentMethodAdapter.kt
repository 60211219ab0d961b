/*
 * Shows payment methods in a RecyclerView. Each row has a logo, a title, an optional subtitle and
 * a radio button reflecting isSelected. A tap on a row forwards its uuid and type to
 * onClickListener, unless ClickGuard blocks it. Diffing reuses PaymentMethodAdapterV2's
 * DiffCallback, so both adapters follow the same rules for when rows count as the same item.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewPaymentMethodItemBinding
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodAdapterV2.DiffCallback

/**
 * With the default null listener, rows still render, but taps do nothing.
 */
class PaymentMethodAdapter(
    private val onClickListener: ((uuid: String, paymentMethodType:String) -> Unit)? = null
) :androidx.recyclerview.widget.ListAdapter<PaymentMethodUi, PaymentMethodAdapter.PaymentMethodViewHolder>(
    DiffCallback()
) {

    override fun onBindViewHolder(holder: com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodAdapter.PaymentMethodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodAdapter.PaymentMethodViewHolder {
        val binding = ViewPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding)
    }

    inner class PaymentMethodViewHolder(val binding: ViewPaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaymentMethodUi) {
            // A null or empty cardType falls back to the generic icon. Any other value uses
            // cardIcon.
            if(data.cardType.isNullOrEmpty()){
                binding.paymentMethodLogo.setImageResource(data.icon)
            }else{
                binding.paymentMethodLogo.setImageResource(data.cardIcon)
            }

            // Rows of type "new" or "directdebitfakedoor" drop the radio button entirely, and GONE
            // removes its space too. Every other type shows it.
            if(data.type == "new" || data.type == "directdebitfakedoor"){
                binding.paymentMethodRadioButton.visibility = View.GONE
            }else{
                binding.paymentMethodRadioButton.visibility = View.VISIBLE
            }
            // Visibility is set in both branches because a recycled holder keeps whatever the
            // previous row left behind.
            if(data.subtitle.isNotEmpty()){
                binding.paymentMethodSubtitle.visibility = View.VISIBLE
            }else{
                binding.paymentMethodSubtitle.visibility = View.GONE
            }
            binding.paymentMethodTitle.text = data.title
            binding.paymentMethodSubtitle.text = data.subtitle
            binding.paymentMethodRadioButton.isChecked = data.isSelected
            // The listener is replaced on each bind so that it captures this row's data and not
            // that of a recycled predecessor.
            binding.root.setOnClickListener {
                if(!ClickGuard.isClickBlocked()) {
                    onClickListener?.invoke(data.uuid, data.type)
                }
            }

        }
    }

}

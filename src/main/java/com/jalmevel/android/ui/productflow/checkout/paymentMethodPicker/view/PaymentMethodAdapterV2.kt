/*
 * Version of the payment-method list with a delete button per row and a card-type argument in the
 * click callback. A row tap passes uuid, type and cardType, with null mapped to "". A delete tap
 * passes only the uuid, and ClickGuard can block either tap. DiffCallback treats rows as the same
 * only when they are equal and neither is a "new" row, which forces "new" rows to be rebound on
 * each list update.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewPaymentMethodItemV2Binding

/**
 * Both callbacks are optional, and a null one silently ignores its taps.
 */
class PaymentMethodAdapterV2(
    private val onClickListener: ((uuid: String, paymentMethodType:String, cardType:String) -> Unit)? = null,
    private val onDeleteClickListener: ((String) -> Unit)? = null,
) : ListAdapter<PaymentMethodUi, PaymentMethodAdapterV2.PaymentMethodViewHolder>(
    DiffCallback()
) {
    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding =
            ViewPaymentMethodItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding)
    }

    inner class PaymentMethodViewHolder(val binding: ViewPaymentMethodItemV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaymentMethodUi) {
            if (data.cardType.isNullOrEmpty()) {
                binding.paymentMethodLogo.setImageResource(data.icon)
            } else {
                binding.paymentMethodLogo.setImageResource(data.cardIcon)
            }

            // A "new" row never gets a delete button. Its radio is GONE when it is the only row
            // and INVISIBLE otherwise, so it keeps the radio's space. For example, in a list of
            // [saved card, new], itemCount is 2, giving INVISIBLE.
            if (data.type == "new") {
                if (itemCount == 1) {
                    binding.paymentMethodRadioButton.visibility = View.GONE
                } else {
                    binding.paymentMethodRadioButton.visibility = View.INVISIBLE
                }
                binding.paymentMethodDeleteButton.visibility = View.GONE
            } else {
                binding.paymentMethodRadioButton.visibility = View.VISIBLE
                binding.paymentMethodDeleteButton.visibility = View.VISIBLE
            }
            if (data.subtitle.isNotEmpty()) {
                binding.paymentMethodSubtitle.visibility = View.VISIBLE
            } else {
                binding.paymentMethodSubtitle.visibility = View.GONE
            }
            binding.paymentMethodTitle.text = data.title
            binding.paymentMethodSubtitle.text = data.subtitle
            binding.paymentMethodRadioButton.isChecked = data.isSelected
            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // The callback's third parameter is non-null, so a missing cardType becomes
                    // "".
                    onClickListener?.invoke(data.uuid, data.type, data.cardType ?: "")
                }
            }
            binding.paymentMethodDeleteButton.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    onDeleteClickListener?.invoke(data.uuid)
                }
            }

        }

    }

    /**
     * Rows match only when equal. A "new" row never matches, so DiffUtil removes and reinserts it
     * on each submitList, and its itemCount-dependent radio visibility is recomputed.
     */
    class DiffCallback : DiffUtil.ItemCallback<PaymentMethodUi>() {
        override fun areItemsTheSame(oldItem: PaymentMethodUi, newItem: PaymentMethodUi): Boolean {
            if(oldItem!=newItem )
                return false

            if(oldItem.type == "new" || newItem.type == "new")
                return false

            return true
        }

        /**
         * DiffUtil calls this only after areItemsTheSame returned true, and at that point these
         * checks pass, so the result is true. The annotation silences lint's warning about
         * comparing with equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PaymentMethodUi, newItem: PaymentMethodUi): Boolean {
            if(oldItem!=newItem )
                return false

            if(oldItem.type == "new" || newItem.type == "new")
                return false

            return true

        }
    }
}

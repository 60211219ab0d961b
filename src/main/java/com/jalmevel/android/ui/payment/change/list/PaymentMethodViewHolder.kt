/*
 * Draws one payment choice row: its radio state, its title and subtitle, and its logo. It reports
 * taps to the select listener. `bind` sets every part of the row again each time, so a recycled
 * row shows nothing from its earlier item.
 */
package com.jalmevel.android.ui.payment.change.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewPaymentMethodItemBinding
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import java.util.Locale

class PaymentMethodViewHolder(
    val binding: ViewPaymentMethodItemBinding,
    val listener: ((paymentMethodViewModel: PaymentMethodViewModel?) -> Unit)?,
    val updateCardListener: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Matching ignores case. A null or unknown card type falls back to "Card".
     */
    private fun getCardTypeName(cardType: String?): String {
        val cardNameId = when (cardType?.lowercase(Locale.ROOT)) {
            "mastercard" -> "MasterCard"
            "amex" -> "American Express"
            "visa" -> "VISA"
            else -> "Card"
        }
        return cardNameId
    }

    private fun setTexts(viewModel: PaymentMethodViewModel) {
        if (viewModel.type == PaymentMethodType.CreditCard) {
            binding.paymentMethodTitle.text = getCardTypeName(viewModel.paymentMethod?.cardType)

            // An error card gets a red subtitle using the error string, and other cards get a grey
            // subtitle using the ending prefix string. Both strings receive the card ending as
            // their format argument.
            val colorId = if (viewModel.cardError) R.color.tn_red else R.color.tn_grey
            val stringId = if (viewModel.cardError) R.string.card_error else R.string.card_ending_prefix

            binding.paymentMethodSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, colorId))
            binding.paymentMethodSubtitle.text = binding.root.context.getString(stringId, viewModel.paymentMethod?.cardEnding)
            binding.paymentMethodSubtitle.visibility = View.VISIBLE
        } else {
            binding.paymentMethodTitle.text = viewModel.type.listText
            binding.paymentMethodSubtitle.visibility = View.GONE
        }
    }

    private fun showRadioButton(show: Boolean) {
        binding.paymentMethodRadioButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun bind(viewModel: PaymentMethodViewModel) {
        // The add option hides its radio button as INVISIBLE rather than GONE, so its row keeps
        // the same layout space.
        showRadioButton(viewModel.type != PaymentMethodType.AddPaymentMethod)
        setSelected(viewModel)
        setTexts(viewModel)
        setIcon(viewModel)

        binding.root.setOnClickListener {
            listener?.let {
                // Tapping a card with an error, or the add option, sends null to the listener
                // instead of the view model. With no listener set, a tap does nothing.
                val shouldInvokeListener = !viewModel.cardError && viewModel.type != PaymentMethodType.AddPaymentMethod
                listener.invoke(if(shouldInvokeListener) viewModel else null)
            }
        }
    }

    /**
     * The logo is cleared when the type has no logo, so a recycled row does not keep the previous
     * item's image.
     */
    fun setIcon(viewModel: PaymentMethodViewModel) {
        // 0 means the type has no logo, and the current image is cleared.
        if (viewModel.type.smallLogo == 0) {
            binding.paymentMethodLogo.setImageDrawable(null)
            return
        }
        binding.paymentMethodLogo.setImageResource(viewModel.type.smallLogo)
    }

    fun setSelected(viewModel: PaymentMethodViewModel) {
        binding.paymentMethodRadioButton.isChecked = viewModel.isSelected
    }

    /**
     * This title lasts only until the next `bind`, where `setTexts` overwrites it.
     */
    fun setTitle(title: String) {
        binding.paymentMethodTitle.text = title
    }
}

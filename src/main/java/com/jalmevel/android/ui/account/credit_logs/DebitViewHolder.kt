/*
 * Fills one debit row with a product label and the credits spent, shown as a negative amount such
 * as "-3 credits".
 */
package com.jalmevel.android.ui.account.credit_logs

import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.DebitRowBinding
import com.jalmevel.android.network.entities.server_objects.user.Debits

class DebitViewHolder internal constructor(private val binding: DebitRowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(debit: Debits) {
        binding.debitType.text = getProductName(debit.productType)
        binding.debitCredits.text = "-" + debit.creditsUsed + " credits"
    }

    /**
     * Only the codes "PC" and "GC" map to labels; any other code, including null, yields an empty
     * label.
     */
    private fun getProductName(productType: String?): String {
        return when (productType) {
            "PC" -> binding.root.context.getString(R.string.title_create_pc)
            "GC" -> binding.root.context.getString(R.string.greeting_card)
            else -> ""
        }
    }
}

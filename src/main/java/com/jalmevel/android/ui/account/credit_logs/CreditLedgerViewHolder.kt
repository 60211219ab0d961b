/*
 * Renders one credit-ledger row: its creation date, top-up amount, expiry date and remaining
 * balance, plus a nested list of the debits drawn from it. bind fills the text fields from a
 * CreditLog, then initRecyclerView attaches a freshly built DebitsAdapter whose debits are sorted
 * newest first. Tapping the row expands or collapses that nested list. The expanded state is
 * stored on the CreditLog itself as isDebitVisible, so a recycled holder shows each log's own
 * state. The context and credits formatter come from the parent CreditLedgerAdapter.
 */
package com.jalmevel.android.ui.account.credit_logs

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.jalmevel.android.R
import com.jalmevel.android.databinding.CreditLedgerRowBinding
import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.network.entities.server_objects.user.Debits
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.Timestamp

class CreditLedgerViewHolder internal constructor(private val binding: CreditLedgerRowBinding, var adapter: CreditLedgerAdapter)
    : RecyclerView.ViewHolder(binding.root) {

    lateinit var debitAdapter: DebitsAdapter
    lateinit var dateFormatter: DateFormatter

    fun bind(creditLog: CreditLog) {
        // Visibility is read from the model flag, so a reused holder does not keep the previous
        // log's expanded state.
        binding.recycler.visibility = if (creditLog.isDebitVisible) View.VISIBLE else View.GONE

        binding.creditLedgerDate.text = DateFormatter(creditLog.createdAt).currentDateWithDayNumberSuffix

        // Only the label wording changes once expiresAt has passed; the expiry date below is shown
        // either way.
        binding.expiry.text = if (Timestamp.hasExpired(creditLog.expiresAt))
            adapter.context.getString(R.string.expired_on) else adapter.context.getString(R.string.credit_expiry)
        binding.expiryText.text = DateFormatter(creditLog.expiresAt).currentDateWithDayNumberSuffix

        binding.topUpText.text = adapter.creditsFormatter.getNumberOfCreditsLog(creditLog.creditted, true)

        // The balance is hidden unless it is above zero and still unexpired; for example, a log
        // with 5 remaining but a past expiry hides it.
        if (creditLog.remaining > 0 && !Timestamp.hasExpired(creditLog.expiresAt)) {
            binding.total.visibility = View.VISIBLE
            binding.totalText.visibility = View.VISIBLE
            binding.totalText.text = adapter.creditsFormatter.getNumberOfCreditsLog(creditLog.remaining, false)
        } else {
            binding.total.visibility = View.GONE
            binding.totalText.visibility = View.GONE
        }

        initRecyclerView(creditLog)
        binding.root.setOnClickListener {
            // A null or empty debits list leaves the row collapsed, because tapping then does
            // nothing. Each bind replaces the listener, so it always toggles the log currently
            // bound.
            if ((creditLog.debits?.size ?: 0) > 0) {
                creditLog.isDebitVisible = !creditLog.isDebitVisible
                binding.recycler.visibility = if (creditLog.isDebitVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initRecyclerView(creditLog: CreditLog) {
        // A new adapter is built on every bind rather than reused.
        debitAdapter = DebitsAdapter()
        debitAdapter.context = adapter.context
        // Newest debits first
        var list: List<Debits> = (creditLog.debits)?.sortedByDescending { selector(it) } ?: emptyList()
        debitAdapter.setCreditlogs(list)
        val layoutManager = LinearLayoutManager(FacebookSdk.getApplicationContext())
        binding.recycler.layoutManager = layoutManager
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.adapter = debitAdapter
    }

    /**
     * Sort key for the debit list: a larger createdAt ranks earlier.
     */
    fun selector(debit: Debits): Int = debit.createdAt
}

/*
 * Holds and shows credit log rows: setCreditlogs replaces the held list with a newest-first copy
 * and redraws everything, and each row is bound by a CreditLedgerViewHolder that is handed this
 * adapter. context and creditsFormatter are lateinit and set only by init, so reading them before
 * init throws.
 */
package com.jalmevel.android.ui.account.credit_logs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.CreditLedgerRowBinding
import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter

class CreditLedgerAdapter(
    private val creditLogs: MutableList<CreditLog> = mutableListOf()
) :
    RecyclerView.Adapter<CreditLedgerViewHolder>() {

    lateinit var context: Context
    lateinit var creditsFormatter: CreditsFormatter

    override fun getItemCount(): Int {
        return creditLogs.size
    }

    fun init(creditsFormatter: CreditsFormatter, context: Context) {
        this.context = context
        this.creditsFormatter = creditsFormatter
    }

    /**
     * Sort key used by setCreditlogs.
     */
    fun selector(log: CreditLog) = log.createdAt

    // Newest entries first
    fun setCreditlogs(creditLogs: List<CreditLog>) {
        // Sorting into a new list before clear() keeps this working when the argument is this
        // adapter's own list, which clear() would otherwise empty first.
        val creditLogsSorted = creditLogs.sortedByDescending { selector(it) }
        this.creditLogs.clear()
        this.creditLogs.addAll(creditLogsSorted)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CreditLedgerViewHolder, position: Int) {
        holder.bind(creditLogs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditLedgerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CreditLedgerRowBinding.inflate(layoutInflater, parent, false)
        return CreditLedgerViewHolder(binding, this)
    }

}

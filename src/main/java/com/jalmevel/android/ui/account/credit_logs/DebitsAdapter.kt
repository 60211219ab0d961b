/*
 * Feeds debit rows to a RecyclerView from a list the adapter owns. It inflates a DebitRowBinding
 * for each holder and binds each holder to the item at its position.
 */
package com.jalmevel.android.ui.account.credit_logs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.DebitRowBinding
import com.jalmevel.android.network.entities.server_objects.user.Debits

/**
 * The list defaults to an empty ArrayList, so the adapter shows no rows until setCreditlogs is
 * called.
 */
class DebitsAdapter(private val debits: MutableList<Debits> = ArrayList()) : RecyclerView.Adapter<DebitViewHolder>() {

    /**
     * CreditLedgerViewHolder assigns this; row inflation uses the parent's context instead.
     */
    lateinit var context: Context

    override fun getItemCount() = debits.size

    /**
     * Replaces the contents in place by clearing and then copying the given items, and redraws
     * every row.
     */
    fun setCreditlogs(debits: List<Debits>) {
        this.debits.clear()
        this.debits.addAll(debits)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DebitViewHolder, position: Int) {
        holder.bind(debits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebitViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DebitRowBinding.inflate(layoutInflater, parent, false)
        return DebitViewHolder(binding)
    }
}

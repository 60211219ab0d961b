/*
 * Shows a list of AccountAction entries in a RecyclerView using two row layouts. getItemViewType
 * maps each entry's ActionType to a view type, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder passes the entry to that holder's bind. EMPTY entries get a holder that
 * ignores the entry's data. The list is only replaced as a whole through setActionsData.
 */
package com.jalmevel.android.ui.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ItemAccountActionBinding
import com.jalmevel.android.databinding.ItemAccountActionEmptyBinding

class AccountActionsAdapter : RecyclerView.Adapter<AccountActionsAdapter.AccountBaseViewHolder>() {

    companion object {
        private const val TYPE_ACTION = 1
        private const val TYPE_EMPTY = 2
    }

    private var mActions: MutableList<AccountAction> = ArrayList()

    override fun getItemCount(): Int {
        return mActions.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mActions[position].type == AccountAction.ActionType.EMPTY) {
            TYPE_EMPTY
        } else {
            TYPE_ACTION
        }
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row because no per-item change is
     * reported.
     */
    fun setActionsData(data: MutableList<AccountAction>) {
        mActions.clear()
        mActions = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AccountBaseViewHolder, position: Int) {
        holder.bind(mActions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountBaseViewHolder {
        return if (viewType == TYPE_EMPTY) {
            val itemBinding = ItemAccountActionEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AccountActionEmptyViewHolder(itemBinding)
        } else {
            val itemBinding = ItemAccountActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AccountActionViewHolder(itemBinding)
        }
    }

    inner abstract class AccountBaseViewHolder(view: View): RecyclerView.ViewHolder(view) {
        abstract fun bind(action: AccountAction)
    }

    inner class AccountActionViewHolder(val binding: ItemAccountActionBinding): AccountBaseViewHolder(binding.root) {
        override fun bind(action: AccountAction) {
            binding.imageviewAccountActionIcon.setImageResource(action.icon)
            binding.textviewAccountActionText.text = action.title
            // The listener is set again on each bind, so a recycled row runs the callback of the
            // entry it now shows. A null action makes the tap do nothing.
            binding.root.setOnClickListener {
                action.action?.invoke()
            }
        }
    }

    inner class AccountActionEmptyViewHolder(binding: ItemAccountActionEmptyBinding): AccountBaseViewHolder(binding.root) {
        override fun bind(action: AccountAction) {
            // no op
        }
    }
}

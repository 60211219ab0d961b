/*
 * Shows reminder panels from a list of ReminderPanelUi values. ListAdapter diffs each submitted
 * list with ReminderPanelDiffCallback, and each view holder fills the title, CTA text, icon and
 * background from one item. One optional listener serves every row: a tap on any panel calls it
 * with no arguments, so the callback cannot tell which panel was tapped.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ItemAddressBookRemindersPanelBinding
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel

class AddressBookListCalendarPanelAdapter(
    val listener: (() -> Unit)? = null
) : ListAdapter<AddressListViewModel.ReminderPanelUi, AddressBookListCalendarPanelAdapter.ReminderPanelViewHolder>(
    ReminderPanelDiffCallback()
) {

    override fun onBindViewHolder(holder: ReminderPanelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderPanelViewHolder {
        // The click handler is attached once, when the view is inflated, so recycled holders keep
        // it. With a null listener, a tap does nothing.
        return ReminderPanelViewHolder(
            ItemAddressBookRemindersPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply { root.setOnClickListener { listener?.invoke() } }
        )
    }

    class ReminderPanelDiffCallback : DiffUtil.ItemCallback<AddressListViewModel.ReminderPanelUi>() {

        /**
         * Items match only when == holds. areContentsTheSame is asked only about pairs that pass
         * this check, and it then compares the four fields that bind displays.
         */
        override fun areItemsTheSame(
            oldItem: AddressListViewModel.ReminderPanelUi,
            newItem: AddressListViewModel.ReminderPanelUi,
        ) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: AddressListViewModel.ReminderPanelUi,
            newItem: AddressListViewModel.ReminderPanelUi,
        ) = oldItem.panelTitle == newItem.panelTitle &&
                oldItem.panelCtaText == newItem.panelCtaText &&
                oldItem.icon == newItem.icon &&
                oldItem.backgroundColor == newItem.backgroundColor
    }

    inner class ReminderPanelViewHolder(val binding: ItemAddressBookRemindersPanelBinding)
        : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(panelUi: AddressListViewModel.ReminderPanelUi) = binding.run {
            tvTitle.text = panelUi.panelTitle
            // The CTA text always gets " >" appended, so a panelCtaText of "Add" shows as "Add >".
            tvCta.text = "${panelUi.panelCtaText} >"
            ivIcon.setImageResource(panelUi.icon)
            cardContainer.setBackgroundColor(panelUi.backgroundColor)
        }
    }
}

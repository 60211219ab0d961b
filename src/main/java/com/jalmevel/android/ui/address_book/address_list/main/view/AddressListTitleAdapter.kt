/*
 * Shows a list of plain strings as title rows, each bound to a single TextView. ListAdapter diffs
 * every submitted list with DefaultDiffCallback, so updates come in through submitList.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.DefaultDiffCallback
import com.jalmevel.android.databinding.ItemAddressBookTitleBinding

class AddressListTitleAdapter(
    val handle: String? = null
) : ListAdapter<String, AddressListTitleAdapter.AddressBookRafViewHolder>(DefaultDiffCallback()) {

    override fun onBindViewHolder(holder: AddressBookRafViewHolder, position: Int) {
        // getItem reads from the list most recently given to submitList, not from any field of
        // this adapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookRafViewHolder {
        return AddressBookRafViewHolder(
            ItemAddressBookTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class AddressBookRafViewHolder(val binding: ItemAddressBookTitleBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the text is set, so the rows take no clicks and show nothing else from the item.
         */
        fun bind(titleText: String) = binding.run {
            tvTitle.text = titleText
        }
    }
}

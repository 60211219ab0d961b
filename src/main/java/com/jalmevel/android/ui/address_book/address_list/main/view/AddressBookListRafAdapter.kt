/*
 * Shows exactly one clickable row whose text is rafText, because getItemCount always returns 1.
 * The optional listener runs on a tap, with no arguments.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ItemAddressBookRafBinding

class AddressBookListRafAdapter(
    var rafText: String = "",
    val listener: (() -> Unit)? = null
) : RecyclerView.Adapter<AddressBookListRafAdapter.AddressBookRafViewHolder>() {

    override fun onBindViewHolder(holder: AddressBookRafViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookRafViewHolder {
        return AddressBookRafViewHolder(
            ItemAddressBookRafBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The handler is attached at inflation; with a null listener, a tap does nothing.
                root.setOnClickListener { listener?.invoke() } }
        )
    }

    override fun getItemCount() = 1

    inner class AddressBookRafViewHolder(val binding: ItemAddressBookRafBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() = binding.run {
            tvRafText.text = rafText
        }
    }
}

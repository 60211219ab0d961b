/*
 * DiffUtil callback that matches old and new addresses by uuid, so the adapter can work out moves,
 * insertions and removals between the two lists.
 */
package com.jalmevel.android.ui.address_book.new_flow

import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.network.entities.server_objects.address.Address

class AddressDiffCallback(private val oldList: List<Address>, private val newList: List<Address>) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].uuid == newList[newItemPosition].uuid

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    /**
     * Always false, so every address kept by uuid is reported as changed, and its row is rebound
     * on each diff.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
}

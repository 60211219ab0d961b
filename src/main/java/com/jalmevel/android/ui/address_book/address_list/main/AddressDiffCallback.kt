/*
 * Tells DiffUtil how two snapshots of address rows relate: rows match only by uuid, and because
 * contents never compare equal, every matched row is reported as changed.
 */
package com.jalmevel.android.ui.address_book.address_list.main

import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.ui.address_book.AddressUi

class AddressDiffCallback(
    private val oldList: List<AddressUi>,
    private val newList: List<AddressUi>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldAddress = oldList[oldPosition]
        val newAddress = newList[newPosition]
        // An edited address keeps the same row as long as its uuid stays the same.
        return oldAddress.uuid == newAddress.uuid
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = false
}

/*
 * Tells DiffUtil how to compare two snapshots of AddressUi rows. Rows count as the same item when
 * their uuid matches, and as unchanged only when the done flag of their first Christmas event,
 * converted from recipientEvents, also agrees.
 */
package com.jalmevel.android.ui.address_book.christmas_list

import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.Events

class ChristmasListAddressDiffCallback(
    private val oldList: List<AddressUi>,
    private val newList: List<AddressUi>
): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].uuid == newList[newItemPosition].uuid

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Each lazy is read through value at once. Example: old isDone false and new isDone true gives
     * false, so the row rebinds. If the new item has no recipientEvents or no Christmas event, the
     * elvis returns false at once, even when the old item also lacks one.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Contents match only when both items have a Christmas event with the same done state
        return (oldItem.uuid == newItem.uuid)
                &&
                (
                        lazy { oldItem.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }
                            ?.firstOrNull { it.isChristmas() } }.value?.isDone
                        ==
                       (lazy { newItem.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }
                            ?.firstOrNull { it.isChristmas() } }.value?.isDone ?: return false)
                )
    }
}

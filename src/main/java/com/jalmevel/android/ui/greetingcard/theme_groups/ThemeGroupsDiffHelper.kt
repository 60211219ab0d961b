/*
 * Tells DiffUtil how two theme group lists relate. Rows with the same id count as the same item,
 * whether moved or updated, and ThemeGroup equality decides whether a matched row must be rebound.
 */
package com.jalmevel.android.ui.greetingcard.theme_groups

import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.objecttypes.themes.ThemeGroup

class ThemeGroupsDiffHelper(private val oldList: List<ThemeGroup>,
                            private val newList: List<ThemeGroup>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Identity is by id alone, so a group whose other fields changed is reported as changed,
        // not as removed and inserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Relies on ThemeGroup's equals; only called for pairs that areItemsTheSame matched.
        return oldItem == newItem
    }

}

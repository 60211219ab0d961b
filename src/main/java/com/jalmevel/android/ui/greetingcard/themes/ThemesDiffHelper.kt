/*
 * DiffUtil callback for two theme lists: rows are the same item when their ids match, and
 * unchanged only when the two Theme objects are equal.
 */
package com.jalmevel.android.ui.greetingcard.themes

import androidx.recyclerview.widget.DiffUtil

import com.jalmevel.android.objecttypes.themes.Theme

class ThemesDiffHelper(private val oldList: List<Theme>, private val newList: List<Theme>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.get(oldItemPosition).id == newList.get(newItemPosition).id
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Uses Theme equality, so which field changes trigger a rebind depends on Theme's equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.get(oldItemPosition) == newList.get(newItemPosition)
    }
}

/*
 * Compares two theme lists for DiffUtil. Items with the same themeId count as the same row, and
 * that row is rebound only when the old and new items differ under ==.
 */
package com.jalmevel.android.ui.themes

import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

class ThemesDiffHelper(
    private val oldList: List<ThemeItemUi>,
    private val newList: List<ThemeItemUi>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * A matching themeId lets DiffUtil report a move or a change instead of a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].themeId == newList[newItemPosition].themeId
    }
}

/*
 * Tells DiffUtil how two snapshots of history order rows differ, so the list can animate changes
 * instead of redrawing every row.
 */
package com.jalmevel.android.ui.history.history_tab

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
    private val oldList: List<HistoryProductOrderUiData>,
    private val newList: List<HistoryProductOrderUiData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * A matching orderUuid marks the same order, so an edited order is updated in place.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        oldList[oldPosition].orderUuid == newList[newPosition].orderUuid

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        oldList[oldPosition] == newList[newPosition]
}

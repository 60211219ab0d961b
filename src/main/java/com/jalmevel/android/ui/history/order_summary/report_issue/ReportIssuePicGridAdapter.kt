/*
 * Drives a grid of report-issue picture cells backed by a mutable list. Single inserts and
 * removals notify only the affected position, while setItems copies the given list and rebinds
 * everything. The add and remove callbacks are handed unchanged to every view holder.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ReportIssueGridItemBinding

class ReportIssuePicGridAdapter(
    private var context: Context,
    var onAddListener: () -> Unit,
    var onRemoveListener: (Int) -> Unit
) : RecyclerView.Adapter<ReportIssuePicVH>() {

    private var items: MutableList<ReportIssuePic> = mutableListOf()


    fun addItem(item: ReportIssuePic) {
        items.add(item)
        // The new item sits at the last index; for example, a list of 3 grows to 4 and position 3
        // is announced.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The position must lie in 0 until size, or removeAt throws. Holders pass their current
     * position to removeListener, and the caller can forward that value here.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setItems(items: List<ReportIssuePic>) {
        // Because the list is copied, later changes to the caller's list do not affect the grid,
        // and addItem or removeItem do not change the caller's list.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReportIssuePicVH, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportIssuePicVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ReportIssueGridItemBinding.inflate(inflater, parent, false)
        return ReportIssuePicVH(binding, onAddListener, onRemoveListener)
    }

    /**
     * unbind runs both when a holder is detached and when it is recycled.
     */
    override fun onViewDetachedFromWindow(holder: ReportIssuePicVH) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ReportIssuePicVH) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

}

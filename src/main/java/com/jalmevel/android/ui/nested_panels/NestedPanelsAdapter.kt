/*
 * Lists panels in a RecyclerView, with each row sized to a third of the given height, and passes
 * the optional click callback to every holder it binds. The activity replaces the whole list
 * through setItems.
 */
package com.jalmevel.android.ui.nested_panels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewNestedPanelBinding
import com.jalmevel.android.objecttypes.homescreen.Panel

class NestedPanelsAdapter(
    val listHeight: Int,
    val callback: OnNestedPanelClicked? = null
) : RecyclerView.Adapter<NestedPanelVH>() {

    private val panels: MutableList<Panel> = mutableListOf()

    override fun getItemCount(): Int = panels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedPanelVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewNestedPanelBinding.inflate(inflater, parent, false)

        // Each panel takes a third of the available list height
        if (listHeight > 0) {
            // Applied only for a positive height, and integer division truncates, so 1000 pixels
            // gives rows of 333. Otherwise the row keeps its layout's own height.
            val itemListHeight: Int = listHeight / 3
            binding.root.layoutParams.height = itemListHeight
        }

        return NestedPanelVH(binding)
    }

    override fun onBindViewHolder(holder: NestedPanelVH, position: Int) {
        holder.bind(panels[position], callback)
    }

    /**
     * Both recycling and detaching from the window call unbind on the holder.
     */
    override fun onViewRecycled(holder: NestedPanelVH) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: NestedPanelVH) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    fun setItems(newPanels: List<Panel>?) {
        // Copies the given panels into the adapter's own list, so null leaves the list empty, and
        // every row is then redrawn.
        panels.clear()
        newPanels?.let { panels.addAll(it) }
        notifyDataSetChanged()
    }

    interface OnNestedPanelClicked {
        fun onClick(panel: Panel)
    }
}

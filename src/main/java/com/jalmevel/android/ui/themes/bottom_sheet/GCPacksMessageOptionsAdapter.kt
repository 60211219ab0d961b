/*
 * Feeds a fixed list of message options into GCPackMessageOptionVH holders and keeps one selected
 * option, which each bind receives so the holder can highlight it. Selection changes only through
 * setSelectedItem, which rebinds every row.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.GcCardPacksMessageCellBinding
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsData

class GCPacksMessageOptionsAdapter(
    private val products: List<GCPacksMessageOptionsData> = listOf(),
    private val clickListener: ((GCPacksMessageOptionsData)) -> Unit
) : RecyclerView.Adapter<GCPackMessageOptionVH>() {

    /**
     * Starts null, so no row is highlighted until setSelectedItem is called.
     */
    private var selected: GCPacksMessageOptionsData? = null

    fun getSelectedItem(): GCPacksMessageOptionsData? = selected

    fun setSelectedItem(item: GCPacksMessageOptionsData) {
        selected = item
        // A full refresh restyles both the previously and newly selected rows, since their
        // positions are not tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: GCPackMessageOptionVH, position: Int) = holder.bind(products[position], selected)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GCPackMessageOptionVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        return GCPackMessageOptionVH(GcCardPacksMessageCellBinding.inflate(layoutInflater, parent, false), clickListener)
    }
}

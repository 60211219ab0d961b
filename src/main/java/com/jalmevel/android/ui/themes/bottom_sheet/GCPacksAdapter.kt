/*
 * Lists product options and tracks the selected one. The selection is passed to every row at bind
 * time, so each row can draw its own selected state.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption

class GCPacksAdapter(
    private val products: List<ProductOption> = emptyList(),
    private val clickListener: (ProductOption) -> Unit
) : RecyclerView.Adapter<ProductOptionVH>() {

    /**
     * Null until setSelectedItem is first called; until then, rows bind with no selection.
     */
    private var selectedItem: ProductOption? = null

    fun getSelectedItem(): ProductOption? = selectedItem

    fun setSelectedItem(item: ProductOption) {
        selectedItem = item
        // The whole list is rebound because both the old and the new selected row must redraw, and
        // their positions are not tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductOptionVH, position: Int) {
        holder.bind(products.get(position), selectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductOptionVH {
        val itemContainer = LayoutInflater.from(parent.context).inflate(R.layout.gc_card_packs_cell, parent, false)
        return ProductOptionVH(itemContainer, clickListener)
    }
}

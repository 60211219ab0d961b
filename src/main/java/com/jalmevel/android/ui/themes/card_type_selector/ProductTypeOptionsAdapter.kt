/*
 * Holds the card pack options and the selected option for a RecyclerView. Each row's tap first
 * updates the selection here and then forwards the option to the outside listener.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption

class ProductTypeOptionsAdapter(private val clickListener: (ProductOption) -> Unit) :
    RecyclerView.Adapter<ProductTypeOptionVH>() {
    private var options: List<ProductOption> = emptyList()
    private var selectedItem: ProductOption? = null

    /**
     * Replaces the list and the selection together. A default null means no option is selected.
     */
    fun setOptions(options: List<ProductOption>, initialOption: ProductOption? = null) {
        this.options = options
        this.selectedItem = initialOption
        // Rebinds every row, so each radio button reflects the new selection.
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: ProductOption?) {
        selectedItem = item
        // A full refresh, so the previously checked row is unchecked and only the newly selected
        // one is checked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductTypeOptionVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_product_type_option, parent, false)
        // Storing the selection before calling the outside listener means the list already shows
        // the new choice by the time that listener runs.
        return ProductTypeOptionVH(view) {
            setSelectedItem(it)
            clickListener(it)
        }
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ProductTypeOptionVH, position: Int) {
        holder.bind(options[position], selectedItem)
    }
}

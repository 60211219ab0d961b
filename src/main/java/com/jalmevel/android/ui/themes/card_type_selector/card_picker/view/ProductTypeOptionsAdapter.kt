/*
 * Shows card-pack options as a single-choice list. It keeps the option list and one selected
 * option; each row is bound against that selection. A tap updates the selection before the outer
 * listener hears of it.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.databinding.ViewProductTypeOptionBinding
import com.jalmevel.android.objecttypes.products.info.ProductOption

class ProductTypeOptionsAdapter(private val clickListener: (ProductOption) -> Unit) :
    RecyclerView.Adapter<ProductTypeOptionVH>() {

    private var options: List<ProductOption> = emptyList()
    private var selectedItem: ProductOption? = null

    override fun getItemCount(): Int = options.size

    /**
     * Replaces the list and the selection together; if the selection matches no listed uuid, every
     * row is unchecked.
     */
    fun setOptions(options: List<ProductOption>, initialOption: ProductOption? = null) {
        this.options = options
        this.selectedItem = initialOption

        // A full rebind is needed because any row's checked state may have changed.
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: ProductOption?) {
        selectedItem = item
        // Every row is redrawn so the previously checked row clears and the new one fills.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductTypeOptionVH, position: Int) {
        holder.bind(options[position], selectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeOptionVH {
        val binding = ViewProductTypeOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder's callback first records the tapped option as selected and redraws, then
        // forwards it to the outer clickListener, so the adapter's selection is already current
        // when that listener runs.
        return ProductTypeOptionVH(binding) {
            setSelectedItem(it)
            clickListener(it)
        }
    }
}

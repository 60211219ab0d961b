/*
 * Lists card-pack ProductOptions as radio-style rows and tracks which one is selected. setOptions
 * replaces the list together with the selection state, while setSelectedItem changes only the
 * selection, and both rebind every row. A row is marked selected only while isProductSelected is
 * true and its uuid equals the selected item's. A tap on a row or on its radio button first
 * records that option as selected, then forwards it to the constructor's clickListener.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewProductTypeOptionV2Binding
import com.jalmevel.android.objecttypes.products.info.ProductOption

class ProductTypeOptionsAdapterV2(
    private val clickListener: (ProductOption) -> Unit
) : RecyclerView.Adapter<ProductTypeOptionsAdapterV2.ProductTypeOptionVH>() {

    private var options = listOf<ProductOption>()
    /**
     * Set only by setOptions and never by a tap, so while it is false no row shows as checked,
     * even after setSelectedItem.
     */
    private var isProductSelected = false
    private var selectedItem: ProductOption? = null

    override fun onBindViewHolder(holder: ProductTypeOptionVH, position: Int) {
        holder.bind(options[position], selectedItem)
    }

    override fun getItemCount(): Int =
        options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeOptionVH =
        ProductTypeOptionVH(
            ViewProductTypeOptionV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { option ->
            setSelectedItem(option)
            // Runs after the selection is stored and all rows are asked to rebind, so the caller
            // is notified after this adapter's state has changed.
            clickListener.invoke(option)
        }

    fun setOptions(isProductSelected: Boolean, options: List<ProductOption>, initialOption: ProductOption? = null) {
        this.options = options
        this.isProductSelected = isProductSelected
        this.selectedItem = initialOption
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: ProductOption?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    inner class ProductTypeOptionVH(
        val binding: ViewProductTypeOptionV2Binding,
        val clickListener: (ProductOption) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(productOption: ProductOption, selectedItem: ProductOption?) {
            with(binding) {
                viewProductTitle.text =
                    itemView.context.resources.getString(
                        R.string.gc_card_pack_discount_title_v2,
                        productOption.payload.cardCount
                    )

                viewProductDescription.text =
                    itemView.context.resources.getString(
                        R.string.gc_card_pack_discount_desc_deeplink,
                        productOption.payload.discountPercentage
                    )

                viewProductImage.setImageResource(
                    when (productOption.payload.cardCount) {
                        // Only counts 5, 10 and 20 have their own icon; any other count, such as
                        // 15, falls back to the 5-pack icon.
                        5 -> R.drawable.ic_product_type_gc_pack_5_selector
                        10 -> R.drawable.ic_product_type_gc_pack_10_selector
                        20 -> R.drawable.ic_product_type_gc_pack_20_selector
                        else -> R.drawable.ic_product_type_gc_pack_5_selector
                    }
                )

                // Compared by uuid, not by the whole object, so an option from a freshly supplied
                // list still matches the stored selection when the uuids agree.
                val isOptionSelected = isProductSelected && productOption.uuid == selectedItem?.uuid
                // Image and radio button take the same flag, so they always agree.
                binding.viewProductImage.isSelected = isOptionSelected
                binding.viewProductOptionRadioButton.isChecked = isOptionSelected

                root.setOnClickListener {
                    // This clickListener is the holder's own parameter, the wrapper built in
                    // onCreateViewHolder, not the adapter's constructor listener.
                    clickListener.invoke(productOption)
                }

                viewProductOptionRadioButton.setOnClickListener {
                    clickListener.invoke(productOption)
                }
            }
        }
    }
}

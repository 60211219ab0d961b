/*
 * Lists the product cards and picks a holder for each by whether the product has options. Both
 * holder kinds inflate the same card layout and get the same click callback. Only the holder for
 * products with options also gets the scroll callback.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewProductTypeBinding
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

class ProductTypesAdapter(
    private val products: List<ThemeProductUi> = emptyList(),
    private val scrollToItemClickListener: (ThemeProductUi) -> Unit,
    private val clickListener: (ThemeProductUi) -> Unit
) : RecyclerView.Adapter<ProductTypeBaseVH>() {


    /**
     * Null and empty options both map to `TYPE_PRODUCT`. For example, a product with two options
     * gets `TYPE_PRODUCT_WITH_OPTIONS`.
     */
    override fun getItemViewType(position: Int): Int = when (products[position].productOptions.isNullOrEmpty()) {
        true -> TYPE_PRODUCT
        false -> TYPE_PRODUCT_WITH_OPTIONS
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductTypeBaseVH, position: Int) =
        holder.bind(products[position], itemCount == 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeBaseVH =
        LayoutInflater.from(parent.context).let {
            val binding = ViewProductTypeBinding.inflate(it, parent, false)
            when (viewType) {
                TYPE_PRODUCT -> ProductTypeVH(binding, clickListener)
                TYPE_PRODUCT_WITH_OPTIONS -> ProductTypeWithOptionsVH(
                    binding,
                    scrollToItemClickListener,
                    clickListener
                )
                else -> ProductTypeVH(binding, clickListener)
            }
        }

    companion object {
        private const val TYPE_PRODUCT = 1
        private const val TYPE_PRODUCT_WITH_OPTIONS = 2
    }

}

/*
 * Binds theme products to rows that all inflate view_product_type and picks one of two holder
 * classes for each row. Rows with product options get a holder that also receives the scroll
 * callback, and the other rows get only the click callback. Each bind also passes whether the list
 * has exactly one item.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

class ProductTypesAdapter(
    private val products: List<ThemeProductUi> = emptyList(),
    private val scrollToItemClickListener: (ThemeProductUi) -> Unit,
    private val clickListener: (ThemeProductUi) -> Unit
) : RecyclerView.Adapter<ProductTypeVH>() {

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_product_type, parent, false)
        return when (viewType) {
            TYPE_PRODUCT_WITH_OPTIONS -> ProductTypeWithOptionsVH(
                view,
                scrollToItemClickListener, clickListener
            )
            else -> ProductTypeVH(view, clickListener)
        }
    }

    /**
     * Null or empty productOptions give TYPE_PRODUCT; e.g. two options give
     * TYPE_PRODUCT_WITH_OPTIONS, which onCreateViewHolder maps to the options holder.
     */
    override fun getItemViewType(position: Int) =
        if (products[position].productOptions.isNullOrEmpty()) {
            TYPE_PRODUCT
        } else {
            TYPE_PRODUCT_WITH_OPTIONS
        }

    override fun onBindViewHolder(holder: ProductTypeVH, position: Int) =
        holder.bind(products[position], itemCount == 1)

    companion object {
        private const val TYPE_PRODUCT = 1
        private const val TYPE_PRODUCT_WITH_OPTIONS = 2
    }
}

/*
 * RecyclerView adapter for a fixed product list. It inflates view_theme_product rows into
 * ThemeProductVH holders and binds the product at each position. The list is set only at
 * construction, so showing different products needs a new adapter.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.ui.themes.ThemeProduct

class ThemeProductsAdapter(
    private val products: List<ThemeProduct> = listOf(),
    private val clickListener: ((theme: ThemeProduct) -> Unit),
    private val infoClickListener: ((theme: ThemeProduct, viewItem: View) -> Unit),

    ) :
    RecyclerView.Adapter<ThemeProductVH>() {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ThemeProductVH, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeProductVH {
        // Both listeners reach every holder as non-null values, so here the holder's null checks
        // never skip a callback.
        return ThemeProductVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_theme_product,
                parent,
                false
            ), clickListener, infoClickListener
        )
    }
}

/*
 * Base view holder for product rows, so an adapter can bind any subtype through one bind call that
 * defaults singleItem to false.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.ui.themes.entities.ThemeProductUi

abstract class ProductTypeBaseVH(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(product: ThemeProductUi, singleItem: Boolean = false)
}

/*
 * Binds one ThemeProduct into a list row: its title, its image, and an info icon that is shown
 * only when the product's texts ask for it. A card tap forwards the product to clickListener. An
 * info tap first gives the image the shared transition name, then passes the product and the row
 * view to infoClickListener. Either listener is skipped when it is null or when ClickGuard blocks
 * the tap.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.ui.themes.ThemeProduct
import com.jalmevel.android.utils.kotlin.ClickGuard

import com.jalmevel.android.databinding.ViewThemeProductBinding

class ThemeProductVH(
    itemView: View,
    private val clickListener: ((theme: ThemeProduct) -> Unit)?,
    private val infoClickListener: ((theme: ThemeProduct, viewItem: View) -> Unit)?,
) : RecyclerView.ViewHolder(itemView) {
    fun bind(theme: ThemeProduct) {
        // A new binding is built on every bind call, and fresh click listeners replace the ones
        // set for the row's previous product.
        val binding = ViewThemeProductBinding.bind(itemView)
        binding.viewProductTitle.text = theme.texts.title
        binding.viewProductImage.setImageResource(theme.productImage)
        binding.viewProductInfo.visibility = if (theme.texts.showInfoIcon) View.VISIBLE else View.INVISIBLE
        binding.themeProductCard.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                clickListener?.invoke(theme)
            }
        }
        binding.viewProductInfo.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                ViewCompat.setTransitionName(
                    binding.viewProductImage,
                    itemView.context.getString(R.string.shared_product_info_imageview)
                )
                infoClickListener?.invoke(theme, itemView)
            }
        }
    }
}

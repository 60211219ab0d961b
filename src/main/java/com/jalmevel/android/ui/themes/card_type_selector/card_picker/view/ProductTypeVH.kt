/*
 * Binds a product type card. Each bind hides the continue button and the options list, sets the
 * title and description from the product's texts, and loads the product image with Glide, rounding
 * the corners to 5 dp. Taps on the card contents go to the optional clickListener unless
 * ClickGuard is blocking clicks.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewProductTypeBinding
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.dpToPx

class ProductTypeVH(
    val binding: ViewProductTypeBinding,
    private val clickListener: ((ThemeProductUi) -> Unit)?
) : ProductTypeBaseVH(binding.root) {

    override fun bind(product: ThemeProductUi, singleItem: Boolean) {
        // Both views are hidden on every bind, so a reused holder does not carry them over from an
        // earlier bind.
        binding.productTypeContinueBtn.gone()
        binding.productTypeOptionsList.gone()

        binding.viewProductTitle.text = product.texts.title
        binding.viewProductDescription.text = product.texts.description

        Glide.with(binding.root)
            .load(product.productImage)
            .transform(RoundedCorners(itemView.dpToPx(5f)))
            .into(binding.viewProductImage)

        binding.themeProductCardContents.setOnClickListener {
            // Taps are dropped while ClickGuard reports a block, and a null clickListener leaves
            // the card inert.
            if (!ClickGuard.isClickBlocked())
                clickListener?.invoke(product)
        }
    }
}

/*
 * Shows one product card with its own list of options and tracks which option the user picks. The
 * options adapter's pick callback and the card's tap handler both write the choice into
 * `product.selectedOption`, turn the card border teal and enable Continue. Because the choice
 * lives on the product object, a later `bind` of the same product restores it. The card tap also
 * reports the product to the scroll callback. Continue passes the product to the click callback.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewProductTypeBinding
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.kotlin.dpToPx
import com.jalmevel.android.utils.visible

class ProductTypeWithOptionsVH(
    val binding: ViewProductTypeBinding,
    private val scrollToItemClickListener: ((ThemeProductUi) -> Unit)?,
    private val clickListener: ((ThemeProductUi) -> Unit)?
) : ProductTypeBaseVH(binding.root) {

    /**
     * Read from the layout before any highlight is applied, so recycled holders can go back to the
     * layout's own border.
     */
    private val defaultStrokeColor = binding.themeProductCard.strokeColor

    init {
        initList()
    }

    private fun initList() {
        binding.productTypeOptionsList.layoutManager = LinearLayoutManager(itemView.context)
    }

    private fun setColoredBorder() {
        binding.themeProductCard.strokeColor = ContextCompat.getColor(itemView.context, R.color.tn_teal)
    }

    override fun bind(product: ThemeProductUi, singleItem: Boolean) {
        binding.viewProductTitle.text = product.texts.title
        binding.viewProductDescription.text = product.texts.description
        Glide.with(binding.root).load(product.productImage)
            .transform(RoundedCorners(itemView.dpToPx(5f))).into(
                binding.viewProductImage
            )
        // A new adapter is made on every bind, so its callback always refers to the product being
        // bound now.
        val optionsAdapter = ProductTypeOptionsAdapter {
            product.selectedOption = it
            setColoredBorder()
            binding.productTypeContinueBtn.isEnabled = true
        }
        binding.productTypeOptionsList.adapter = optionsAdapter
        val options = product.productOptions
        if (options != null) {
            binding.productTypeOptionsList.visible()
            binding.productTypeContinueBtn.visible()
            optionsAdapter.setOptions(options, product.selectedOption)
            // Continue stays disabled until an option is picked. Rebinding a product that already
            // has a choice enables it at once.
            binding.productTypeContinueBtn.isEnabled = product.selectedOption != null
            if (product.selected) {
                setColoredBorder()
            } else {
                // The reset is needed because holders are reused. Without it, a card that was teal
                // for a selected product would stay teal for an unselected one.
                binding.themeProductCard.strokeColor = defaultStrokeColor
            }
            binding.themeProductCard.setOnClickListener {
                // When `ClickGuard` reports the click as blocked, the tap is ignored.
                if (!ClickGuard.isClickBlocked()) {
                    scrollToItemClickListener?.invoke(product)
                    setColoredBorder()
                    // Preselect the first option when the card is tapped without a choice
                    if (product.selectedOption == null) {
                        // On an empty list `firstOrNull` leaves the choice null, so Continue below
                        // stays disabled.
                        product.selectedOption = options.firstOrNull()
                    }
                    optionsAdapter.setSelectedItem(product.selectedOption)
                    binding.productTypeContinueBtn.isEnabled = product.selectedOption != null
                }
            }
            binding.productTypeContinueBtn.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    clickListener?.invoke(product)
                }
            }
        }

    }
}

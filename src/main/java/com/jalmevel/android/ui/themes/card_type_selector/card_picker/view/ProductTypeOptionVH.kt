/*
 * Binds one card-pack option row. The title and description are format strings filled with the
 * option's card count and discount percentage. The image is chosen from the card count, and the
 * radio button shows whether this option is the selected one.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewProductTypeOptionBinding
import com.jalmevel.android.objecttypes.products.info.ProductOption

class ProductTypeOptionVH(val binding: ViewProductTypeOptionBinding, val clickListener: (ProductOption) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(productOption: ProductOption, selectedItem: ProductOption?) {
        binding.viewProductOptionTitle.text = itemView.resources.getString(
            R.string.gc_card_pack_discount_title_v2,
            productOption.payload.cardCount
        )
        binding.viewProductOptionDescription.text = itemView.resources.getString(
            R.string.gc_card_pack_discount_desc_v2,
            productOption.payload.discountPercentage
        )
        binding.viewProductOptionImage.setImageResource(
            when (productOption.payload.cardCount) {
                // Only counts 5, 10 and 20 have their own image; any other count, such as 15,
                // falls back to the five-pack image.
                5 -> R.drawable.gc_card_pack_five
                10 -> R.drawable.ic_gc_card_pack_ten
                20 -> R.drawable.gc_card_pack_twenty
                else -> R.drawable.gc_card_pack_five
            }
        )

        // Selection is matched by uuid, so any option with the same uuid counts as selected; a
        // null selectedItem leaves the row unchecked.
        binding.viewProductOptionRadioButton.isChecked = productOption.uuid == selectedItem?.uuid

        // The row and its radio button report the same option, so tapping either one selects it.
        binding.root.setOnClickListener { clickListener(productOption) }
        binding.viewProductOptionRadioButton.setOnClickListener { clickListener(productOption) }
    }
}

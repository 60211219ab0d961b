/*
 * Fills one row of the card pack option list from a ProductOption and reports taps on the row back
 * to the listener it was given. Title, description, pack image and radio state all come from the
 * option and the currently selected option.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption

class ProductTypeOptionVH(
    itemView: View,
    val clickListener: (ProductOption) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bind(productOption: ProductOption, selectedItem: ProductOption?) {
        // The card count fills the title string and the discount percentage fills the description
        // string.
        itemView.findViewById<TextView>(R.id.view_product_option_title).text =
            itemView.resources.getString(
                R.string.gc_card_pack_discount_title_v2,
                productOption.payload.cardCount
            )

        itemView.findViewById<TextView>(R.id.view_product_option_description).text =
            itemView.resources.getString(
                R.string.gc_card_pack_discount_desc_v2,
                productOption.payload.discountPercentage
            )

        itemView.findViewById<ImageView>(R.id.view_product_option_image).setImageResource(
            productOption.payload.cardCount.let { cardCount ->
                when {
                    // Only 5, 10 and 20 cards have their own image. Any other count falls back to
                    // the five card image.
                    cardCount == 5 -> R.drawable.gc_card_pack_five
                    cardCount == 10 -> R.drawable.ic_gc_card_pack_ten
                    cardCount == 20 -> R.drawable.gc_card_pack_twenty
                    else -> R.drawable.gc_card_pack_five
                }
            }
        )

        // The radio button is checked by comparing uuids, not object references, so an equal
        // option from a fresh list still matches the selection.
        itemView.findViewById<AppCompatRadioButton>(R.id.view_product_option_radio_button).isChecked = productOption.uuid == selectedItem?.uuid

        // Both the row and the radio button call the same listener, so a tap on either one selects
        // this option.
        itemView.setOnClickListener {
            clickListener(productOption)
        }

        itemView.findViewById<AppCompatRadioButton>(R.id.view_product_option_radio_button).setOnClickListener {
            clickListener(productOption)
        }
    }
}

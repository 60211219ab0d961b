/*
 * Binds one product card in the card type selector: title, description, a rounded product image
 * and a tap handler. The continue button and the options list are hidden on each bind, so a
 * recycled view does not keep them from an earlier use. The class is open, and bind can be
 * overridden.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.kotlin.dpToPx

open class ProductTypeVH(
    itemView: View,
    private val clickListener: ((theme: ThemeProductUi) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    open fun bind(product: ThemeProductUi, singleItem: Boolean = false) {
        itemView.findViewById<MaterialButton>(R.id.product_type_continue_btn).gone()
        itemView.findViewById<RecyclerView>(R.id.product_type_options_list).gone()
        itemView.findViewById<TextView>(R.id.view_product_title).text = product.texts.title
        itemView.findViewById<TextView>(R.id.view_product_description).text = product.texts.description

        // The image uses a 5 dp corner radius, converted to pixels for this view's display.
        Glide.with(itemView)
            .load(product.productImage)
            .transform(RoundedCorners(itemView.dpToPx(5f)))
            .into(itemView.findViewById<AppCompatImageView>(R.id.view_product_image))

        itemView.findViewById<MaterialCardView>(R.id.theme_product_card).setOnClickListener {
            // ClickGuard can block a tap, and in that case the product is not reported. With a
            // null listener, taps do nothing.
            if (!ClickGuard.isClickBlocked()) {
                clickListener?.invoke(product)
            }
        }
    }
}

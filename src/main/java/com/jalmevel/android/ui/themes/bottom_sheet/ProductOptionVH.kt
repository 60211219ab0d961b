/*
 * Binds one product option (a card pack) to a row of a RecyclerView list: it fills the discount
 * and price texts, then styles the row as selected when the option's uuid equals the selected
 * item's uuid. Selection changes the text style, the card stroke colour, a swap between a static
 * image and a Lottie animation, and a scale-up of both cards. A tap vibrates and hands the option
 * to the optional listener unless ClickGuard blocks it. Each selection-dependent property is set
 * in both branches, so bind must run again whenever the selection changes, and a recycled holder
 * never keeps an old state.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.utils.SystemUtils
import com.jalmevel.android.utils.kotlin.ClickGuard

class ProductOptionVH(itemView: View, private val clickListener: ((ProductOption) -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * When selectedItem is null, selectedItem?.uuid is null, so the row shows as unselected unless
     * the option's own uuid is also null.
     */
    fun bind(productOption: ProductOption, selectedItem: ProductOption?) {
        itemView.findViewById<TextView>(R.id.tvBeforeCredits).paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG
        itemView.findViewById<TextView>(R.id.tvPackOffer).text = itemView.resources.getString(
            R.string.gc_card_pack_discount_title,
            productOption.payload.discountPercentage
        )
        itemView.findViewById<TextView>(R.id.tvBeforeCredits).text =
            itemView.resources.getString(
                R.string.gc_card_pack_original_credits_price_text,
                productOption.payload.originalCreditPrice
            )
        itemView.findViewById<TextView>(R.id.tvOfferCredits).text = itemView.resources.getString(
            R.string.gc_card_pack_discounted_credits_price_text_v2,
            productOption.payload.cardCount
        )
        // The selected row gets AppStyle_TextRegular and every other row gets AppStyle_Text.
        TextViewCompat.setTextAppearance(
            itemView.findViewById<TextView>(R.id.tvOfferCredits),
            if (productOption.uuid == selectedItem?.uuid)
                R.style.AppStyle_TextRegular else R.style.AppStyle_Text
        )
        itemView.findViewById<MaterialCardView>(R.id.cvGcPack).apply {
            setStrokeColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (productOption.uuid == selectedItem?.uuid) R.color.tn_teal else R.color.lightGreyBackground
                )
            )
        }
        // The image and the animation always have opposite visibility. INVISIBLE rather than GONE
        // keeps their space, so the card's size stays the same when the selection moves.
        itemView.findViewById<ImageView>(R.id.ivPackImage).visibility =
            if (productOption.uuid == selectedItem?.uuid) View.INVISIBLE else View.VISIBLE
        itemView.findViewById<LottieAnimationView>(R.id.lottie_animation).visibility =
            if (productOption.uuid == selectedItem?.uuid) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<LottieAnimationView>(R.id.lottie_animation)
            .setAnimation(
                when (productOption.payload.cardCount) {
                    5 -> "lottie-animations/lottie_gc_pack_five.json"
                    10 -> "lottie-animations/lottie_gc_pack_ten.json"
                    20 -> "lottie-animations/lottie_gc_pack_twenty.json"
                    else -> "lottie-animations/lottie_gc_pack_five.json"
                }
            )
        itemView.findViewById<ImageView>(R.id.ivPackImage).setImageResource(
            when (productOption.payload.cardCount) {
                5 -> R.drawable.gc_card_pack_five
                10 -> R.drawable.ic_gc_card_pack_ten
                20 -> R.drawable.gc_card_pack_twenty
                else -> R.drawable.gc_card_pack_five
            }
        )
        itemView.findViewById<MaterialCardView>(R.id.cvGcPack).apply {
            // The listener is set again on every bind, so the productOption it captures always
            // matches the row's current data after recycling.
            setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    SystemUtils.vibratePhone(itemView.context, 30)
                    clickListener?.invoke(productOption)
                }
            }
        }
        // The selected card grows to 104% over 300 ms and the others return to 100%.
        // setListener(null) clears any listener left on this reused view's animator.
        itemView.findViewById<MaterialCardView>(R.id.cvGcPack).animate()
            .scaleX(if (productOption.uuid == selectedItem?.uuid) 1.04f else 1.00f)
            .scaleY(if (productOption.uuid == selectedItem?.uuid) 1.04f else 1.00f)
            .setDuration(300)
            .setListener(null)
        itemView.findViewById<MaterialCardView>(R.id.cvPackOffer).animate()
            .scaleX(if (productOption.uuid == selectedItem?.uuid) 1.04f else 1.00f)
            .scaleY(if (productOption.uuid == selectedItem?.uuid) 1.04f else 1.00f)
            .setDuration(300)
            .setListener(null)
    }
}

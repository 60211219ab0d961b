/*
 * Binds one promotion to a list row. A formatter from PromotionFormatterFactory for the LIST type
 * supplies the title, expiry text and badge, and a tap on the row hands the promotion to the
 * optional listener.
 */
package com.jalmevel.android.ui.promotions

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ItemPromotionBinding
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.ui.promotions.formatters.PromotionFormatter
import com.jalmevel.android.ui.promotions.formatters.PromotionFormatterFactory

class PromotionsViewHolder(
    private val binding: ItemPromotionBinding,
    private val clickListener: ((Promotion) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Uses the formatter's local image Uri when there is one and it is not Uri.EMPTY. Otherwise it
     * falls back to the formatter's list drawable, so a row with no cached badge file still shows
     * an image.
     */
    private fun setBadgeImage(promotionFormatter: PromotionFormatter) {
        val uri = promotionFormatter.imagePathUri
        if (uri != null && Uri.EMPTY != uri) {
            binding.badge.setImageURI(uri)
        } else {
            binding.badge.setImageResource(promotionFormatter.listImageResource)
        }
    }

    fun bind(promo: Promotion) {
        val promotionFormatter = PromotionFormatterFactory.getFormatter(
            promo,
            PromotionsDialog.Type.LIST
        )
        binding.title.setText(promotionFormatter.blurb)
        binding.expiry.setText(promotionFormatter.expiry)

        setBadgeImage(promotionFormatter)

        // The listener is set again on every bind, so a recycled row reports the promotion it now
        // shows; with a null listener, taps do nothing.
        itemView.setOnClickListener { clickListener?.invoke(promo) }
    }
}

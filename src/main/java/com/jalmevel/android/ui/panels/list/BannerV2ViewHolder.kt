/*
 * Binds a BannerUi to the V2 banner layout; the title is always set as spanned text, while colors
 * and a Picasso-loaded icon are applied only when a payload exists.
 */
package com.jalmevel.android.ui.panels.list

import android.graphics.Color
import com.squareup.picasso.Picasso
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewHomescreenBannerV2Binding
import com.jalmevel.android.use_cases.blocks.BannerUi
import com.jalmevel.android.utils.toSpanned

class BannerV2ViewHolder(
    val binding: ViewHomescreenBannerV2Binding
) : BannerBaseViewHolder(binding.root) {

    override fun bind(
        banner: BannerUi,
        clickListener: (BannerUi) -> Unit,
        dismissListener: (BannerUi) -> Unit
    ) {
        with(binding) {
            infoBannerTitle.text = banner.title.toSpanned()

            val payload = banner.payload
            // Without a payload, a recycled holder keeps the colors and icon from its previous
            // bind, since nothing resets them here.
            if (payload != null) {
                // Color.parseColor throws IllegalArgumentException on an unparseable color string.
                infoBannerRoot.setBackgroundColor(Color.parseColor(payload.backgroundColorHex))
                infoBannerTitle.setTextColor(Color.parseColor(payload.titleTextColorHex))
                Picasso.get().load("https://cdn.example/shared/CustomBannerIcons/${payload.iconName}").into(infoBannerIcon)
            }
            // Debounced click: ignored while ClickGuard blocks clicks
            itemView.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) clickListener(banner)
            }
        }
    }
}

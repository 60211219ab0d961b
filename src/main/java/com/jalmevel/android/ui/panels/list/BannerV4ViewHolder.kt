/*
 * Binds a BannerUi to the V4 home-screen banner, which adds a subtitle from the description to the
 * V3 layout. Payload colours, icon and CTA visibility apply only for a non-null payload, and the
 * subtitle reuses the title colour. CTA and row taps reach clickListener and close taps reach
 * dismissListener, all ignored while ClickGuard reports clicks blocked.
 */
package com.jalmevel.android.ui.panels.list

import android.graphics.Color
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewHomescreenBannerV4Binding
import com.jalmevel.android.use_cases.blocks.BannerUi
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible

class BannerV4ViewHolder(val binding: ViewHomescreenBannerV4Binding) : BannerBaseViewHolder(binding.root) {

    override fun bind(
        banner: BannerUi,
        clickListener: (BannerUi) -> Unit,
        dismissListener: (BannerUi) -> Unit
    ) {
        binding.infoBannerTitle.text = banner.title.toSpanned()
        binding.infoBannerSubtitle.text = banner.description.toSpanned()
        with(banner.payload) {
            if (this != null) {
                binding.infoBannerRoot.setBackgroundColor(Color.parseColor(backgroundColorHex))
                binding.infoBannerTitle.setTextColor(Color.parseColor(titleTextColorHex))
                binding.infoBannerSubtitle.setTextColor(Color.parseColor(titleTextColorHex))
                binding.infoBannerIcon.setImageResource(banner.image)
                // The CTA shows only when events.size > 1: a size of 1 hides it and a size of 2
                // shows it.
                binding.buttonCta.visible(events.size > 1)
            }
        }

        binding.buttonCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) clickListener.invoke(banner)
        }

        itemView.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) clickListener.invoke(banner)
        }

        // Membership banners can't be dismissed
        binding.ivClose.setOnClickListener {
            // The type check runs inside the listener, so on membership banners the close icon
            // still takes taps but they do nothing.
            if (!ClickGuard.isClickBlocked() && banner.type != BannerUi.Type.MEMBERSHIP_BANNER) {
                dismissListener.invoke(banner)
            }
        }

        itemView.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) clickListener.invoke(banner)
        }
    }
}

/*
 * Binds a BannerUi to the one-line V3 home-screen banner. The title is always set, but colours,
 * icon and CTA visibility come only from a non-null payload. Taps on the CTA or the whole row go
 * to clickListener and close-icon taps go to dismissListener, each ignored while ClickGuard
 * reports clicks blocked.
 */
package com.jalmevel.android.ui.panels.list

import android.graphics.Color
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewHomescreenBannerV3Binding
import com.jalmevel.android.use_cases.blocks.BannerUi
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible

class BannerV3ViewHolder(val binding: ViewHomescreenBannerV3Binding) : BannerBaseViewHolder(binding.root) {

    override fun bind(
        banner: BannerUi,
        clickListener: (BannerUi) -> Unit,
        dismissListener: (BannerUi) -> Unit
    ) {
        binding.infoBannerTitle.text = banner.title.toSpanned()
        with(banner.payload) {
            if (this != null) {
                // Color.parseColor throws IllegalArgumentException on a malformed hex string, so a
                // bad payload colour makes the whole bind fail.
                binding.infoBannerRoot.setBackgroundColor(Color.parseColor(backgroundColorHex))
                binding.infoBannerTitle.setTextColor(Color.parseColor(titleTextColorHex))
                binding.infoBannerIcon.setImageResource(banner.image)
                // The CTA shows only with two or more events: one event hides it, two show it.
                binding.buttonCta.visible(events.size > 1)
            }
        }

        binding.buttonCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) clickListener.invoke(banner)
        }

        itemView.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) clickListener.invoke(banner)
        }

        binding.ivClose.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) dismissListener.invoke(banner)
        }

        itemView.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) clickListener.invoke(banner)
        }
    }
}

/*
 * Fills a recycled homescreen banner card from a BannerUi. bind sets the title and description,
 * then chooses either the animation view or the static image. It next resets the colours and
 * visibility to defaults, so styling left from an earlier banner is undone. It then applies the
 * few changes each design style needs and routes taps through ClickGuard. The Countdown style goes
 * on to setCountdownTimerUi, which recolours the card from the payload, loads an icon and fills
 * two countdown cells.
 */
package com.jalmevel.android.ui.panels.list

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewHomescreenBannerBinding
import com.jalmevel.android.use_cases.blocks.BannerUi
import com.jalmevel.android.utils.CountdownUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getStringResource

class BannerViewHolder(val binding: ViewHomescreenBannerBinding) : BannerBaseViewHolder(binding.root) {

    /**
     * Does nothing when payload is null, so the card keeps the defaults from bind with the timers
     * hidden. Color.parseColor throws IllegalArgumentException for any hex string it cannot parse.
     * This method runs after bind's image step and makes the image visible and the animation
     * invisible, so a Countdown banner with a payload shows the icon even if it has an animation.
     */
    private fun setCountdownTimerUi(banner: BannerUi) {
        banner.payload?.apply {
            binding.clTimers.visible()
            binding.imvInAppBannerImage.visible()
            binding.imvInAppBannerAnimation.invisible()

            binding.homeScreenBannerCard.setCardBackgroundColor(
                    Color.parseColor(backgroundColorHex))
            binding.tvActiveChallengeUserName.setTextColor(
                    Color.parseColor(titleTextColorHex))
            binding.tvActiveChallengeDescription.setTextColor(
                    Color.parseColor(subtitleTextColorHex))

            binding.tvCountdown1.setTextColor(
                    Color.parseColor(countdownTimerNumbersTextColorHex))
            binding.tvCountdown1.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(countdownTimerBackgroundColorHex))
            binding.tvCountdown1Subtitle.setTextColor(
                    Color.parseColor(countdownTimerTitleTextColorHex))

            binding.tvCountdown2.setTextColor(
                    Color.parseColor(countdownTimerNumbersTextColorHex))
            binding.tvCountdown2.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(countdownTimerBackgroundColorHex))
            binding.tvCountdown2Subtitle.setTextColor(
                    Color.parseColor(countdownTimerTitleTextColorHex))

            // Loads the icon by iconName into the image view, and shows the gold flash-sale
            // drawable if the load fails.
            Picasso.get().load(
                            "https://cdn.banner-assets.example/shared/CustomBannerIcons/%s".format(iconName))
                    .error(com.jalmevel.android.R.drawable.membership_flash_sale_banner_gold)
                    .into(binding.imvInAppBannerImage)

            // The Triple's boolean picks the unit labels for the two numbers: true gives days then
            // hours, false gives hours then minutes. For example, second=3, third=5 and first=true
            // reads "3 days, 5 hours".
            val countdown = CountdownUtils.getCountdown(endTime)
            binding.tvCountdown1.text = countdown.second.toString()
            binding.tvCountdown2.text = countdown.third.toString()
            if (countdown.first) {
                binding.tvCountdown1Subtitle.text = com.jalmevel.android.R.string.days.getStringResource()
                binding.tvCountdown2Subtitle.text = com.jalmevel.android.R.string.hours.getStringResource()
            } else {
                binding.tvCountdown1Subtitle.text = com.jalmevel.android.R.string.hours.getStringResource()
                binding.tvCountdown2Subtitle.text = com.jalmevel.android.R.string.minutes.getStringResource()
            }
        }
    }

    override fun bind(banner: BannerUi, clickListener: (BannerUi) -> Unit, dismissListener:(BannerUi) -> Unit) {

        binding.tvActiveChallengeUserName.text = banner.title.toSpanned()
        binding.tvActiveChallengeDescription.text = banner.description.toSpanned()


        // A non-empty animation name wins over the image resource. The image view is made
        // invisible rather than gone, so it still takes up its space in the layout.
        if (banner.animation.isNotEmpty()) {
            binding.imvInAppBannerImage.invisible()
            binding.imvInAppBannerAnimation.visible()
            binding.imvInAppBannerAnimation.setAnimation(banner.animation)
            binding.imvInAppBannerAnimation.playAnimation()
        } else {
            binding.imvInAppBannerImage.visible()
            // A resource id of 0 or less skips setImageResource, so the view keeps whatever
            // drawable a previous binding left in it.
            if(banner.image> 0)
            binding.imvInAppBannerImage.setImageResource(banner.image)
            binding.imvInAppBannerAnimation.invisible()

        }

        //reset back to default
        binding.clTimers.gone()
        // Brings back the title that OnlyDescription hides. The style branches below change only
        // what differs from these defaults.
        binding.tvActiveChallengeUserName.visible()
        binding.homeScreenBannerCard.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.white))
        binding.tvActiveChallengeUserName.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.picker_Black))

        binding.tvActiveChallengeDescription.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.picker_Black))

        // Each branch runs after the reset above, so it only needs to set its own differences.
        when (banner.designStyle) {
            BannerUi.Style.Regular -> {
                binding.tvActiveChallengeDescription.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.picker_Black))
            }
            BannerUi.Style.TitleAndLink -> {
                binding.tvActiveChallengeDescription.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.tn_teal))
            }
            // Only the title is hidden; the next bind makes it visible again.
            BannerUi.Style.OnlyDescription -> {
                binding.tvActiveChallengeUserName.gone()
            }
            BannerUi.Style.Special -> {
                binding.homeScreenBannerCard.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.home_banner_special))
            }
            BannerUi.Style.Alert -> {
                binding.homeScreenBannerCard.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.home_banner_alert))
            }
            BannerUi.Style.Countdown -> {
                setCountdownTimerUi(banner)
            }
            // Other design versions have their own holders; nothing to restyle here.
            else -> {}
        }
        // A new listener is set on each bind, so a tap always reports the banner bound most
        // recently; taps that ClickGuard blocks are dropped.
        itemView.setOnClickListener {
            if (!ClickGuard.isClickBlocked())
                clickListener(banner)
        }
    }

}

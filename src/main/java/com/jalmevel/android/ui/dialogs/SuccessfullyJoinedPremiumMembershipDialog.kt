/*
 * Shows a success dialog after joining, upgrading or changing a membership. It reuses one layout
 * and fills its animation, title and description from the first matching case: upgrade, membership
 * change, a CB_DISCOUNT promotion with a positive balance, or the default welcome. The cases are
 * checked in that order, so isUpgrade wins over isChangeMembership, and both win over any
 * promotion. The main button either starts the product flow or dismisses, and the go-back button
 * dismisses. Both ignore clicks while ClickGuard blocks them.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.SuccessfullyJoinedTrialMembershipDialogBinding
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.utils.visible
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
class SuccessfullyJoinedPremiumMembershipDialog(
    context: Context,
    val isUpgrade: Boolean = false,
    val isChangeMembership: Boolean = false,
    val isInTrial: Boolean = false,
    val isFromBanner: Boolean = false,
    val reward: Int = 0,
    val promotion: Promotion? = null,
    val startProduct: (() -> Unit)? = null
)
    : AlertDialog(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        val binding =
            SuccessfullyJoinedTrialMembershipDialogBinding.inflate(LayoutInflater.from(context))

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        when {
            // For example, isUpgrade = true together with isChangeMembership = true still lands
            // here, because when stops at the first true branch.
            isUpgrade -> {
                binding.ltaWelcomeAnimation.setImageAssetsFolder("images/lottie-images")
                binding.ltaWelcomeAnimation.setAnimation("lottie-animations/trial_membership_header_no_premium.json")
                binding.ltaWelcomeAnimation.playAnimation()
                binding.tvMembershipWelcomeTitle.text =
                    context.getString(R.string.welcome_to_jalmevel_premium_upgraded)
                binding.tvMembershipWelcomeDescription.text =
                    context.getString(R.string.membership_upgraded)
            }
            isChangeMembership -> {
                // isInTrial is only consulted inside this branch; it picks the incentive-offer
                // texts and formats reward (0 by default) into the description.
                if (isInTrial) {
                    binding.ltaWelcomeAnimation.setAnimation("incentive_offer_animation.json")
                    binding.ltaWelcomeAnimation.playAnimation()
                    binding.tvMembershipWelcomeTitle.text = context.resources.getString(R.string.incentive_offer_dialog_title)
                    binding.tvMembershipWelcomeDescription.text = context.resources.getString(R.string.incentive_offer_dialog_description,reward)
                    binding.buttonGoBack.text = "OK, THANKS"
                }
                else{
                    binding.ltaWelcomeAnimation.setAnimation("member_upgrade_animation.json")
                    binding.ltaWelcomeAnimation.playAnimation()
                    binding.tvMembershipWelcomeTitle.text = context.resources.getString(R.string.member_upgrade_offer_dialog_title)
                    binding.tvMembershipWelcomeDescription.text = context.resources.getString(R.string.member_upgrade_offer_dialog_description)
                    binding.buttonGoBack.text = "OK, THANKS"
                }
                // isFromBanner reveals the go-back button and relabels the main button; the same
                // flag later makes the main button call startProduct instead of dismissing.
                if (isFromBanner) {
                    binding.buttonGoBack.visible()
                    binding.tvMembershipLetsGoButton.text = "Start my card"
                }
            }
            // A promotion with no payload or no balance counts as zero and falls through to the
            // default case, so type CB_DISCOUNT with balance 0 shows the generic welcome.
            promotion != null && promotion.type == "CB_DISCOUNT" && (promotion.payload?.getB2BPromotionBalancePrice()
                ?: BigDecimal.ZERO) > BigDecimal.ZERO -> {
                binding.ltaWelcomeAnimation.setImageAssetsFolder("images/lottie-images")
                binding.ltaWelcomeAnimation.setAnimation("lottie-animations/trial_membership_header.json")
                binding.ltaWelcomeAnimation.playAnimation()
                binding.tvMembershipWelcomeTitle.text =
                    context.getString(R.string.welcome_to_ntouchnote)
                // The format argument is the currency string joined directly to the balance, so a
                // currency of "£" and a balance of 10.00 give "£10.00".
                binding.tvMembershipWelcomeDescription.text =
                    context.getString(
                        R.string.b2b_membership_starts_now,
                        promotion.payload?.getB2BPromotionCurrency() + promotion.payload?.getB2BPromotionBalancePrice()
                    )
            }
            else -> {
                // Reached when no flag is set and no qualifying promotion exists, giving the plain
                // premium welcome.
                binding.ltaWelcomeAnimation.setImageAssetsFolder("images/lottie-images")
                binding.ltaWelcomeAnimation.setAnimation("lottie-animations/trial_membership_header.json")
                binding.ltaWelcomeAnimation.playAnimation()
                binding.tvMembershipWelcomeTitle.text =
                    context.getString(R.string.welcome_to_ntouchnote_premium)
                binding.tvMembershipWelcomeDescription.text =
                    context.getString(R.string.membership_starts_now)
            }
        }

        // When isFromBanner is true and startProduct is set, the dialog stays open and only the
        // callback runs; otherwise the tap just dismisses.
        binding.tvMembershipLetsGoButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                if (isFromBanner && startProduct != null) {
                    startProduct?.invoke()
                } else {
                    dismiss()
                }
            }
        }
        // This listener is attached in every case and only dismisses.
        binding.buttonGoBack.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
            }
        }

        setView(binding.root)

    }
}

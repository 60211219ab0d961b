/*
 * Shows the trial-join confirmation in one of two layouts, chosen once at construction by
 * isFromOnBoarding. The init block calls init, which clears the window background and hands the
 * shared inflater to either the onboarding or the regular builder. Each builder inflates its own
 * binding, fills the texts, wires the button to dismiss and sets the view. The onboarding path
 * uses fixed translation keys plus the first name. The regular path uses the plan's content
 * override keys, or else falls back to string resources, with a separate description for plans
 * whose server cost is above zero.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.databinding.SuccessfullyJoinedTrialMembershipDialogBinding
import com.jalmevel.android.databinding.SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

@StabilityInferred(parameters = 0)
class SuccessfullyJoinedTrialMembershipDialogV2(
    context: Context,
    private var membershipPlan: MembershipPlan? = null,
    private val userFirstName: String? = null,
    private val isFromOnBoarding: Boolean = false,
) : AlertDialog(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (isFromOnBoarding) {
            initOnBoarding(inflater = inflater)
        } else {
            initRegular(inflater = inflater)
        }
    }

    /**
     * Uses a different binding from the regular path, so the two layouts are independent.
     */
    private fun initOnBoarding(inflater: LayoutInflater) {
        val binding = SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding
            .inflate(inflater)
        val translationManager = ApplicationController.instance.translationManagerObject
        binding.ltaWelcomeAnimation.setImageAssetsFolder("images/lottie-images")
        binding.ltaWelcomeAnimation.setAnimation(
            if (isFromOnBoarding) {
                "lottie-animations/on_boarding_subscription_success.json"
            } else {
                "lottie-animations/trial_membership_header_no_premium.json"
            }
        )
        binding.ltaWelcomeAnimation.playAnimation()
        // A null first name replaces the "{name}" placeholder with an empty string instead of
        // leaving the placeholder in the title.
        binding.tvMembershipWelcomeTitle.text = translationManager
            .translate("FREE_TRIAL_ON_BOARDING_CONFIRMATION_TITLE")
            .replace("{name}", userFirstName ?: "", ignoreCase = false)

        // The button label is always taken from translations here, while the regular path changes
        // it only when the override supplies a CTA key.
        binding.tvMembershipLetsGoButton.text = translationManager
            .translate("FREE_TRIAL_ON_BOARDING_CONFIRMATION_CTA")
        binding.tvMembershipLetsGoButton.setOnClickListener { dismiss() }
        setView(binding.root)
    }

    private fun initRegular(inflater: LayoutInflater) {
        val binding = SuccessfullyJoinedTrialMembershipDialogBinding.inflate(inflater)
        val contentOverride = membershipPlan?.payload?.contentOverride
        // Override texts are translated as given, with no "{name}" substitution on this path.
        if (contentOverride != null) {
            val translationManager = ApplicationController.instance.translationManagerObject
            binding.tvMembershipWelcomeTitle.text = translationManager
                .translate(contentOverride.successDialogTitleKey)

            binding.tvMembershipWelcomeDescription.text = translationManager
                .translate(contentOverride.successDialogBodyKey)

            // A null or empty CTA key keeps the button label defined by the layout.
            if (!contentOverride.successDialogCTAKey.isNullOrEmpty()) {
                binding.tvMembershipLetsGoButton.text = translationManager
                    .translate(contentOverride.successDialogCTAKey)
            }
        } else {
            // The free-plan description is set first and then replaced by the paid variant only
            // when a plan exists with serverMonetaryCost above zero. For example, a cost of 0 or
            // no plan at all keeps the first wording.
            binding.tvMembershipWelcomeTitle.text = context.getString(R.string.welcome_to_jalmevel_trial_title_v2)
            binding.tvMembershipWelcomeDescription.text = context.getString(R.string.welcome_to_jalmevel_trial_desc_v2)
            membershipPlan?.let {
                if (it.serverMonetaryCost > 0 /* paid plan */) {
                    binding.tvMembershipWelcomeDescription.text =
                        context.getString(R.string.welcome_to_jalmevel_trial_desc_v2_paid)
                }
            }
        }
        binding.tvMembershipLetsGoButton.setOnClickListener { dismiss() }
        setView(binding.root)
    }
}

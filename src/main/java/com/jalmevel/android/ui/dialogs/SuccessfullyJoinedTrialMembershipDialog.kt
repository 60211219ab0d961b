/*
 * Builds the welcome dialog shown after joining a trial membership and picks its title and
 * description text from one of three sources. Construction runs the private init once. It inflates
 * the layout, clears the window background, starts the header animation, fills the texts and
 * installs the inflated root as the dialog view. A referral flag takes precedence over a plan's
 * content override, and the override takes precedence over the string resource fallback. In the
 * first two cases every "{name}" placeholder is replaced with the given name, and the single
 * button only dismisses.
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
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.utils.gone

@StabilityInferred(parameters = 0)
class SuccessfullyJoinedTrialMembershipDialog(
        context: Context,
        var membershipPlan: MembershipPlan? = null,
        val name: String,
        val isRAF: Boolean,
) : AlertDialog(context) {

    /**
     * Assigned in init during construction, so it is set before any other code in the class reads
     * it.
     */
    private lateinit var binding: SuccessfullyJoinedTrialMembershipDialogBinding

    init {
        init(context)
    }

    private fun init(context: Context) {
        binding = SuccessfullyJoinedTrialMembershipDialogBinding.inflate(LayoutInflater.from(context))
        // A transparent window background removes the default dialog window background, so only
        // the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.ltaWelcomeAnimation.setImageAssetsFolder("images/lottie-images")
        binding.ltaWelcomeAnimation.setAnimation("lottie-animations/trial_membership_header_no_premium.json")
        binding.ltaWelcomeAnimation.playAnimation()
        val contentOverride = membershipPlan?.payload?.contentOverride

        // The referral case wins even when the plan carries a content override. For example,
        // isRAF=false with an override uses the override's keys, and isRAF=false with no plan or
        // no override falls to the resource string.
        if (isRAF) {
            val translator = ApplicationController.instance.translationManagerObject
            binding.tvMembershipWelcomeTitle.text = translator
                .translate("FREE_TRIAL_RAF_CONFIRMATION_TITLE")
                .replace("{name}", name, ignoreCase = false)

            binding.tvMembershipWelcomeDescription.text = translator
                .translate("FREE_TRIAL_RAF_CONFIRMATION_DESCRIPTION")
                .replace("{name}", name, ignoreCase = false)
        } else if (contentOverride != null) {
            val translator = ApplicationController.instance.translationManagerObject
            binding.tvMembershipWelcomeTitle.text = translator
                .translate(contentOverride.successDialogTitleKey)
                .replace("{name}", name, ignoreCase = false)

            binding.tvMembershipWelcomeDescription.text = translator
                .translate(contentOverride.successDialogBodyKey)
                .replace("{name}", name, ignoreCase = false)
        } else {
            binding.tvMembershipWelcomeTitle.text = context.getString(R.string.welcome_to_ntouchnote_trial)
            // The fallback has only a title string, so the description view is hidden rather than
            // left showing its layout text.
            binding.tvMembershipWelcomeDescription.gone()
        }
        binding.tvMembershipLetsGoButton.setOnClickListener { dismiss() }
        setView(binding.root)
    }
}

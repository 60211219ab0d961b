/*
 * Shows the membership intro screen. It inflates its binding, sets the status bar colour, and
 * turns continue and dismiss taps into view model actions after a ClickGuard check. Each rendered
 * state sets both button labels and three feature icons from the state's features list. The system
 * back button posts the same dismiss action, so both exits reach the view model as one action
 * type. Events from the view model are accepted but not acted on.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentMembershipIntroBinding
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewmodel.MembershipIntroViewModel
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate.MembershipIntroViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate.MembershipIntroViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate.MembershipIntroViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MembershipIntroFragment :
    Hilt_MembershipIntroFragment<
        MembershipIntroViewState,
        MembershipIntroViewEvent,
        MembershipIntroViewAction,
        MembershipIntroViewModel,
        FragmentMembershipIntroBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and kept across
     * configuration changes.
     */
    override val viewModel: MembershipIntroViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMembershipIntroBinding =
        FragmentMembershipIntroBinding.inflate(inflater)

    override fun initialiseView() {
        requireActivity().window.setCorrectStatusBarColor(true)
    }

    override fun initialiseListeners() {
        binding.buttonContinue.setOnClickListener {
            // A blocked click is dropped silently rather than queued, and the dismiss button
            // follows the same rule.
            if (!ClickGuard.isClickBlocked()) postAction(MembershipIntroViewAction.OnContinueTapped)
        }
        binding.buttonDismiss.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) postAction(MembershipIntroViewAction.OnDismissTapped)
        }
    }

    override fun renderViewState(viewState: MembershipIntroViewState) {
        binding.buttonContinue.text = viewState.continueCta
        binding.buttonDismiss.text = viewState.dismissCta

        // Need to find a better way to do this
        viewState.features.apply {
            binding.introIcOne.setImageResource(this[0].icon)
            binding.introIcTwo.setImageResource(this[1].icon)
            binding.introIcThree.setImageResource(this[2].icon)
        }
    }

    override fun renderViewEvent(viewEvent: MembershipIntroViewEvent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Unlike the button path, this skips ClickGuard, so every back press posts a
                    // dismiss.
                    postAction(MembershipIntroViewAction.OnDismissTapped)
                }
            },
        )
    }
    companion object {
        const val PAYWALL_TYPE = "paywall_type"

        const val FEATURE_PC_PAYWALL_TYPE = "feature_pc_paywall_type"

        const val FEATURE_GC_PAYWALL_TYPE = "feature_gc_paywall_type"

        const val PRICE_PAYWALL_TYPE = "price_paywall_type"
    }
}

/*
 * Shows the confirmation screen after an invite is sent, using the same activity-scoped
 * InviteViewModel as the invite dialog. Each time its view is created, it reports a screen view to
 * the view model. Button clicks go to the view model only when ClickGuard is not blocking them.
 * The subtitle and the remaining-invite count are drawn from InviteStateData.
 */
package com.jalmevel.android.ui.family_plan.invite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentInviteConfirmationBinding
import com.jalmevel.android.utils.gone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteConfirmationFragment : Hilt_InviteConfirmationFragment(R.layout.fragment_invite_confirmation) {

    private val binding by viewBinding(FragmentInviteConfirmationBinding::bind)
    private val sharedViewModel by activityViewModels<InviteViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeListeners()
        initializeObservers()
        // This runs every time the view is created, including after rotation or returning to this
        // screen.
        sharedViewModel.onInviteSentScreenViewed()
    }

    private fun initializeListeners() {
        binding.buttonSendInvite.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onSendAnotherInviteClicked()
            }
        }
        binding.buttonOpenAccount.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onOpenAccountClicked()
            }
        }
    }

    private fun initializeObservers() {
        sharedViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is InviteUiState.InviteStateData) {
                setViewData(uiState)
            }
        }
    }

    private fun setViewData(data: InviteUiState.InviteStateData) {
        binding.textviewInviteConfirmationSubtitle.text = resources.getString(
            R.string.family_invite_confirmation_subtitle,
            data.selectedName
        )
        // With zero or fewer invites left, the count and the send button are hidden. Otherwise the
        // count is formatted, so 2 picks the plural form with 2 filled in.
        if (data.remainingInvites > 0) {
            val invites = resources.getQuantityString(R.plurals.invite_amount, data.remainingInvites, data.remainingInvites)
            binding.textviewInvitesLeft.text = resources.getString(R.string.family_invite_confirmation_invites_left, invites)
        } else {
            binding.textviewInvitesLeft.gone()
            binding.buttonSendInvite.gone()
        }
    }
}

/*
 * Shows an invite error screen whose text comes from an InviteViewModel scoped to the host
 * activity. When the view is created, button taps are forwarded to that view model, and an
 * observer rewrites the subtitle whenever uiState holds InviteStateData. Any other state type is
 * ignored, so the screen keeps the text it already shows.
 */
package com.jalmevel.android.ui.family_plan.invite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ActivityInviteErrorBinding
import com.jalmevel.android.utils.gone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteErrorFragment
    : Hilt_InviteErrorFragment(R.layout.activity_invite_error) {

    private val binding by viewBinding(ActivityInviteErrorBinding::bind)

    // Scoped to the activity, so any state another screen in the same activity sets on this view
    // model reaches this fragment too.
    private val sharedViewModel: InviteViewModel by activityViewModels()

    private fun initializeListeners() {
        binding.buttonContinue.setOnClickListener {
            // A tap is dropped entirely while ClickGuard reports clicks as blocked.
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onSendAnotherInviteClicked(true)
            }
        }
        binding.buttonOpenAccount.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onOpenAccountClicked()
            }
        }
    }

    private fun initializeObservers() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is not touched afterwards.
        sharedViewModel.uiState.observe(viewLifecycleOwner, { newState ->
            if (newState is InviteUiState.InviteStateData) {
                setViewData(newState)
            }
        })
    }

    // 1: invite limit reached, 2: already a member, 3: already invited; other codes leave the view unchanged
    private fun setViewData(inviteStateData: InviteUiState.InviteStateData) {
        when (inviteStateData.errorCode) {
            1 -> {
                binding.textviewInviteErrorSubtitle.text = resources.getString(R.string.family_invite_error_subtitle_limit)

                // No branch makes the button visible again, so it stays hidden for later states
                // while this view exists.
                binding.buttonContinue.gone()
            }

            2 -> {
                binding.textviewInviteErrorSubtitle.text = resources.getString(
                    R.string.family_invite_error_subtitle_already_member,
                    inviteStateData.selectedName,
                    inviteStateData.remainingInvites.toString()
                )
            }

            3 -> {
                val textTitle = resources.getString(R.string.family_invite_error_already_invited, inviteStateData.selectedName)
                // remainingInvites both picks the plural form and fills the number, e.g. 1 selects
                // the singular text showing "1".
                val textSubtitle = resources.getQuantityString(R.plurals.family_invite_error_remaining_invitees, inviteStateData.remainingInvites, inviteStateData.remainingInvites)
                binding.textviewInviteErrorSubtitle.text = "$textTitle|${textSubtitle}"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        initializeObservers()
    }
}

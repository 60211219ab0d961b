/*
 * Shows the first screen of the invite flow, with buttons to start inviting or to skip. Both taps
 * go only to the InviteViewModel shared with the host activity, which decides what happens next.
 * This screen has no observers, so no view model output reaches it.
 */
package com.jalmevel.android.ui.family_plan.invite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentInviteGetStartedBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteGetStartedFragment :
    Hilt_InviteGetStartedFragment(R.layout.fragment_invite_get_started) {

    private val binding by viewBinding(FragmentInviteGetStartedBinding::bind)
    /**
     * Shared with the host activity, so InviteFormFragment later sees the same view model
     * instance.
     */
    private val sharedViewModel by activityViewModels<InviteViewModel>()

    private fun initializeListeners() = with(binding) {
        buttonSendInvite.setOnClickListener {
            // Taps that ClickGuard blocks are dropped before they reach the view model, for both
            // buttons.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            sharedViewModel.onStartInvitingClicked()
        }
        buttonSkipInvite.setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            sharedViewModel.onSkipInviteClicked()
        }
    }

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
    }
    //endregion

}

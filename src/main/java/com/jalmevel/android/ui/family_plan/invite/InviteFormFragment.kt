/*
 * Hosts the invite form where the user enters a name and an email address, and relays input to an
 * InviteViewModel shared with the host activity. Each keystroke in either field clears that
 * field's error and sends both current texts to the view model. The view model answers through
 * uiAction, which enables the send button or marks the email invalid, and through uiState, which
 * swaps the button for a progress bar while sending. Listeners are attached before observers each
 * time the view is created.
 */
package com.jalmevel.android.ui.family_plan.invite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentInviteFormBinding
import com.jalmevel.android.utils.kotlin.hideClearWhenNotFocused
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteFormFragment :
    Hilt_InviteFormFragment(R.layout.fragment_invite_form) {

    private val binding by viewBinding(FragmentInviteFormBinding::bind)
    /**
     * Scoped to the host activity, so this fragment and InviteGetStartedFragment share one view
     * model instance and its state.
     */
    private val sharedViewModel by activityViewModels<InviteViewModel>()

    private fun initializeObservers() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and the binding
        // is never touched without a view; states other than ShowLoadingState are ignored here.
        sharedViewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is InviteUiState.ShowLoadingState -> {
                    showLoadingScreen(it.show)
                }
                else -> {}
            }
        }

        sharedViewModel.uiAction.observe(viewLifecycleOwner) { uiAction ->
            when (uiAction) {
                is InviteUiAction.EnableContinueButton -> {
                    setButtonState(uiAction.enable)
                }
                is InviteUiAction.ShowEmailInvalidError -> {
                    // The error stays visible until the next edit of the email field, whose
                    // watcher clears it.
                    binding.viewEmail.isErrorEnabled = true
                    binding.viewEmail.error = resources.getString(R.string.sign_in_email_invalid)
                }
                else -> {}
            }
        }
    }

    private fun setButtonState(enable: Boolean) {
        binding.buttonSend.isEnabled = enable
    }

    // The progress bar and the send button swap places without collapsing the layout
    private fun showLoadingScreen(show: Boolean) = with(binding) {
        lottieProgressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        buttonSend.visibility = if (!show) View.VISIBLE else View.INVISIBLE
        // Disabling both fields while loading keeps the submitted name and email from changing
        // during the send.
        viewName.isEnabled = !show
        viewEmail.isEnabled = !show
    }

    //region Listeners and callbacks
    fun initializeListeners() = with(binding) {
        inputName.hideClearWhenNotFocused(
            viewName
        )
        inputEmail.hideClearWhenNotFocused(
            viewEmail
        )
        // Both watchers clear only their own field's error but always send the full name and email
        // pair, so the view model checks the current values of both fields on every edit.
        inputName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewName.error = null
                viewName.isErrorEnabled = false
                sharedViewModel.onDataChanged(inputName.text.toString(), inputEmail.text.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit
        })
        inputEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewEmail.error = null
                viewEmail.isErrorEnabled = false
                sharedViewModel.onDataChanged(inputName.text.toString(), inputEmail.text.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit
        })
        buttonSend.setOnClickListener {
            // A tap is dropped when ClickGuard reports clicks blocked, and onSendInviteClicked is
            // then not called for it.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            sharedViewModel.onSendInviteClicked()
        }
    }
    //endregion


    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to a recreated view reports the form as viewed
        // again.
        sharedViewModel.onInviteFormViewed()
        initializeListeners()
        initializeObservers()
    }
    //endregion

}

/*
 * Runs the change-password screen inside the settings activity and shares an activity-scoped
 * SettingsViewModel with it. Every keystroke in any of the three password fields hides the error
 * line and sends all three values to the view model. The view model's button-enabled LiveData then
 * toggles the update button and re-runs the local checks. Pressing update hides the keyboard,
 * swaps the button for a progress animation and asks the view model to change the password. A
 * response-code observer then shows an error or a success dialog, and the loader LiveData swaps
 * the button back.
 */
package com.jalmevel.android.ui.account.settings.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.activityViewModels

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ActivityChangePasswordBinding
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.isPasswordValid

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.activity_change_password) {

    private val binding by viewBinding(ActivityChangePasswordBinding::bind)
    /**
     * Scoped to the host activity, so this fragment reads and writes the same SettingsViewModel
     * instance as the activity and its other fragments.
     */
    val viewModel by activityViewModels<SettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseToolbar()
        initializeListeners()
        initialiseViewModel()
    }

    /**
     * Runs before a submit: it clears focus from all three fields and hides the keyboard against
     * each of them.
     */
    private fun clearFocusFromViews() {
        binding.oldPassEt.clearFocus()
        binding.newPassEt.clearFocus()
        binding.newPassAgainEt.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.newPassEt)
        KeyboardUtils.hideKeyboard(context, binding.oldPassEt)
        KeyboardUtils.hideKeyboard(context, binding.newPassAgainEt)
    }

    /**
     * Shows at most one message, and the new-password check wins. If the new password fails
     * isPasswordValid, the too-short text is shown even when the confirmation also differs. The
     * mismatch text appears only once the new password passes. Empty fields produce no message,
     * and the !! assume both fields return non-null text.
     */
    private fun handleErrorMessage() {
        val newPass = binding.newPassEt.text?.toString()
        val newPassAgain = binding.newPassAgainEt.text?.toString()

        binding.errorMessageTv.invisible()

        when {
            newPass!!.isNotEmpty() && !newPass.isPasswordValid() -> {
                binding.errorMessageTv.visible()
                binding.errorMessageTv.text =
                    resources.getString(R.string.password_too_short)
            }
            newPassAgain!!.isNotEmpty() && newPass != newPassAgain -> {
                binding.errorMessageTv.visible()
                binding.errorMessageTv.text = resources.getString(R.string.passwords_do_not_match)
            }
        }
    }

    private fun initialiseToolbar() {
        // Assumes the host is SettingsActivityNew; any other host makes this cast throw a
        // ClassCastException.
        val settingActivity = activity as SettingsActivityNew
        settingActivity.settingToolbarTitle(resources.getString(R.string.update_password))
    }

    private fun initialiseViewModel() {
        // Each emission re-runs handleErrorMessage, so the error line follows the enabled state as
        // the user types.
        viewModel.changePasswordButtonEnabled().observe(viewLifecycleOwner) {
            binding.updatePassBtn.isEnabled = it
            handleErrorMessage()
        }
        viewModel.loaderStatus.observe(viewLifecycleOwner) {
            showLoadingAnimation(it)
        }

        // Response codes: -1 success, 1 no connection, 1001 wrong current password
        viewModel.onUpdatePasswordResponse().observe(viewLifecycleOwner) {
            // Any code other than 1, 1001 or -1 falls through to the generic something-went-wrong
            // message.
            when (it) {
                1 -> setErrorMessage(
                    resources.getString(R.string.internet_connection_required_msg_generic)
                )
                1001 -> setErrorMessage(
                    resources.getString(R.string.current_password_wrong)
                )
                -1 -> {
                    // On success, dismissing the dialog's action routes back navigation through
                    // the view model rather than through this fragment.
                    SettingsOptionsFlowDialogs.UpdatePasswordSuccessDialog(requireActivity()) {
                        viewModel.performBackClick()
                    }.show()
                }
                else -> setErrorMessage(resources.getString(R.string.something_went_wrong))
            }
        }
    }

    private fun initializeListeners() {
        binding.oldPassEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Hides any stale message straight away; it reappears only when the next
                // button-enabled emission calls handleErrorMessage.
                binding.errorMessageTv.invisible()
                val oldPass = binding.oldPassEt.text?.toString()
                val newPass = binding.newPassEt.text?.toString()
                val newPassAgain = binding.newPassAgainEt.text?.toString()
                // All three values are sent, whichever field changed, so the view model always
                // sees the whole form.
                viewModel.onPasswordUpdateDataChanged(oldPass, newPass, newPassAgain)
            }
        })
        // Same behaviour as the current-password watcher, triggered by the new-password field.
        binding.newPassEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.errorMessageTv.invisible()
                val oldPass = binding.oldPassEt.text?.toString()
                val newPass = binding.newPassEt.text?.toString()
                val newPassAgain = binding.newPassAgainEt.text?.toString()
                viewModel.onPasswordUpdateDataChanged(oldPass, newPass, newPassAgain)
            }
        })
        // Same behaviour again, for the confirmation field.
        binding.newPassAgainEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.errorMessageTv.invisible()
                val oldPass = binding.oldPassEt.text?.toString()
                val newPass = binding.newPassEt.text?.toString()
                val newPassAgain = binding.newPassAgainEt.text?.toString()
                viewModel.onPasswordUpdateDataChanged(oldPass, newPass, newPassAgain)
            }
        })
        binding.updatePassBtn.setOnClickListener {
            // When ClickGuard reports the click as blocked, nothing happens: focus, loader and the
            // request are all left untouched.
            if (!ClickGuard.isClickBlocked()) {
                clearFocusFromViews()
                val currentPass = binding.oldPassEt.text?.toString()
                val newPass = binding.newPassEt.text?.toString()
                // Shows the loader at once, without waiting for the view model; the loaderStatus
                // observer hides it again when it emits false.
                showLoadingAnimation(true)
                // Only the current and new passwords go to changePassword; the confirmation is not
                // passed here.
                viewModel.changePassword(currentPass, newPass)
            }
        }
    }

    private fun setErrorMessage(message: String) {
        binding.errorMessageTv.visible()
        binding.errorMessageTv.text = message
    }

    /**
     * Keeps the button and the progress animation mutually exclusive: true shows only the
     * animation, and false shows only the button.
     */
    private fun showLoadingAnimation(show: Boolean) {
        if (show) {
            binding.updatePassBtn.invisible()
            binding.lottieProgressBar.visible()
        } else {
            binding.updatePassBtn.visible()
            binding.lottieProgressBar.invisible()
        }
    }
}

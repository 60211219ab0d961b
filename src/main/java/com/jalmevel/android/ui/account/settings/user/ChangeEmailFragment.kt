/*
 * Runs the screen for changing the account email, sharing SettingsViewModel with the host
 * activity. Each edit of either field sends both current values to the view model, whose observed
 * output enables or disables the update button, while leaving the email field checks the address
 * locally. Tapping update clears focus and the keyboard, shows the loader and passes both values
 * to the view model. The observed response code then opens a success dialog or shows an error
 * message below the form.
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
import com.jalmevel.android.databinding.ActivityChangeEmailBinding
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.isEmailValid
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeEmailFragment : Hilt_ChangeEmailFragment(R.layout.activity_change_email) {

    /**
     * activityViewModels scopes this instance to the host activity, so its username, loader and
     * response values are shared with that activity rather than owned by this fragment.
     */
    internal val viewModel: SettingsViewModel by activityViewModels()
    private val binding: ActivityChangeEmailBinding by viewBinding(ActivityChangeEmailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialiseToolbar()
        initializeListeners()
        initializeObservers()

        // Runs only after the toolbar, listeners and observers have been set up.
        viewModel.init()
    }

    /**
     * Errors are cleared before focus is dropped, so if the email field held focus, clearFocus
     * runs onNewEmailFocusChanged and can set the invalid-address error again.
     */
    private fun clearFocusFromViews() {
        binding.viewNewEmail.error = null
        binding.viewCurrentPassword.error = null

        binding.etNewEmail.clearFocus()
        binding.etCurrentPassword.clearFocus()

        KeyboardUtils.hideKeyboard(context, binding.etNewEmail)
        KeyboardUtils.hideKeyboard(context, binding.etCurrentPassword)
    }

    /**
     * Casts the host activity, so hosting this fragment in any activity other than
     * SettingsActivityNew throws a ClassCastException.
     */
    private fun initialiseToolbar() {
        (activity as SettingsActivityNew).settingToolbarTitle(resources.getString(R.string.update_email))
    }

    private fun initializeListeners() {
        // Both watchers read both fields instead of using s, so the view model always gets the
        // full pair; null text becomes an empty string.
        binding.etNewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides an error left by the last update attempt.
                binding.tvErrorMessage.invisible()
                viewModel.onUpdateEmailDataChanged(
                    binding.etNewEmail.text?.toString() ?: "",
                    binding.etCurrentPassword.text?.toString() ?: ""
                )
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etNewEmail.setOnFocusChangeListener { view, hasFocus ->
            onNewEmailFocusChanged(view, hasFocus)
        }

        binding.etCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvErrorMessage.invisible()
                viewModel.onUpdateEmailDataChanged(
                    binding.etNewEmail.text?.toString() ?: "",
                    binding.etCurrentPassword.text?.toString() ?: ""
                )
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Calls startUpdateEmail only when ClickGuard.isClickBlocked returns false.
        binding.tvUpdateEmail.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startUpdateEmail()
            }
        }
    }

    /**
     * Checks only on focus loss: typing "abc" and leaving the field shows error_email_not_valid, a
     * valid address clears the error, and gaining focus leaves any error as it is.
     */
    private fun onNewEmailFocusChanged(view: View?, hasFocus: Boolean) {
        val emailValidation = (binding.etNewEmail.text?.toString() ?: "").isEmailValid()
        if (!hasFocus && !emailValidation) {
            binding.viewNewEmail.isErrorEnabled = true
            binding.viewNewEmail.error = resources.getString(R.string.error_email_not_valid)
        } else if (!hasFocus) {
            binding.viewNewEmail.error = null
        }
    }

    private fun initializeObservers() {
        viewModel.username.observe(viewLifecycleOwner) { username ->
            binding.tvCurrentEmail.text = username
        }

        // The button's enabled state comes only from the view model, fed by the text watchers
        // above.
        viewModel.updateEmailButtonEnabled().observe(viewLifecycleOwner) { isEnabled ->
            binding.tvUpdateEmail.isEnabled = isEnabled
        }

        viewModel.loaderStatus.observe(viewLifecycleOwner) { showLoader ->
            showLoadingAnimation(showLoader)
        }

        // -1 is success; any other code is shown as an error message
        viewModel.onEmailUpdateResponse().observe(viewLifecycleOwner) { errorCode ->
            when (errorCode) {
                -1 -> {
                    // Closing the success dialog hands navigation to the view model through
                    // performBackClick.
                    SettingsOptionsFlowDialogs.UpdateEmailSuccessDialog(requireActivity()) {
                        viewModel.performBackClick()
                    }.show()
                }
                // Each known code maps to its own message, for example 1001 to wrong_password,
                // while any unlisted code such as 500 falls through to the generic message.
                1 -> {
                    setErrorMessage(resources.getString(R.string.internet_connection_required_msg_generic))
                }
                1001 -> {
                    setErrorMessage(resources.getString(R.string.wrong_password))
                }
                1002 -> {
                    setErrorMessage(resources.getString(R.string.account_already_in_use_error_msg))
                }
                else -> {
                    setErrorMessage(resources.getString(R.string.something_went_wrong))
                }
            }
        }
    }

    /**
     * visible runs before the text is set, and the message stays until the next edit hides it.
     */
    private fun setErrorMessage(message: String) {
        binding.tvErrorMessage.visible()
        binding.tvErrorMessage.text = message
    }

    /**
     * Shows either the update button or the progress animation, never both, so the button can't be
     * tapped again while loading.
     */
    private fun showLoadingAnimation(showLoader: Boolean) {
        if (showLoader) {
            binding.tvUpdateEmail.invisible()
            binding.lottieProgressBar.visible()
        } else {
            binding.tvUpdateEmail.visible()
            binding.lottieProgressBar.invisible()
        }
    }

    /**
     * Shows the loader right away, before any loaderStatus value arrives, and sends the raw field
     * text even if local validation failed.
     */
    private fun startUpdateEmail() {
        clearFocusFromViews()
        showLoadingAnimation(true)
        viewModel.updateUserEmail(
            binding.etNewEmail.text?.toString() ?: "",
            binding.etCurrentPassword.text?.toString() ?: ""
        )
    }
}

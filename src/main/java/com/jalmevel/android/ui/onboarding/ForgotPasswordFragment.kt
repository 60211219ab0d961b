/*
 * Shows a password-reset screen in the onboarding flow that collects an email and hands it to the
 * activity-scoped OnBoardingViewModel shared with the other onboarding screens. Each keystroke is
 * reported to the view model, which answers through forgotButtonEnabled to toggle the submit
 * button. Submitting swaps the button for a progress animation until one of three outcome
 * observers hides it again and opens a success or error dialog. onViewCreated wires listeners and
 * observers before filling in the view state, so a prefilled email passes through the same text
 * watcher.
 */
package com.jalmevel.android.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentForgotPasswordBinding
import com.jalmevel.android.ui.dialogs.OnBoardingFlowDialogs
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(R.layout.fragment_forgot_password) {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun newInstance(): ForgotPasswordFragment = ForgotPasswordFragment()
    }

    /**
     * Scoped to the activity, so the account data entered on earlier onboarding screens can be
     * read here.
     */
    private val sharedViewModel: OnBoardingViewModel by activityViewModels()
    private val binding by viewBinding(FragmentForgotPasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment would not receive the toolbar's up-arrow clicks in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    /**
     * Called before going back and on every loading-state change. It drops any error on the email
     * field, removes focus and hides the keyboard.
     */
    private fun clearFocusFromViews() {
        binding.run {
            viewForgotPasswordEmail.error = null
            forgotPasswordEmail.clearFocus()
            KeyboardUtils.hideKeyboard(context, forgotPasswordEmail)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handles the up arrow enabled in initToolbar. Going back is left to the view model,
            // and returning true marks the click as handled.
            android.R.id.home -> {
                clearFocusFromViews()
                sharedViewModel.onBackClicked()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        // Listeners are attached before initViewState, so setting the prefilled email fires the
        // watcher and the view model can enable the button.
        initToolbar()
        initListeners()
        initObservers()
        initViewState()
    }

    private fun initListeners() {
        binding.forgotPasswordEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // The argument s is ignored and the field's current text is read instead. A null text
            // is sent as an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, count: Int) {
                sharedViewModel.onForgotPasswordDataChanged(
                        binding.forgotPasswordEmail.text?.toString() ?: ""
                )
            }
        })
        binding.buttonForgotPassword.setOnClickListener {
            // The loading state is shown and the request sent only when
            // ClickGuard.isClickBlocked() returns false; otherwise the tap does nothing.
            if (!ClickGuard.isClickBlocked()) {
                showLoadingScreen(true)
                sharedViewModel.onForgotPasswordClicked(
                        binding.forgotPasswordEmail.text?.toString() ?: ""
                )
            }
        }
    }

    private fun initObservers() {
        sharedViewModel.forgotButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.buttonForgotPassword.isEnabled = enabled
        }
        // Each outcome first ends the loading state, and these observers are the only place it is
        // ended.
        sharedViewModel.forgotPasswordSuccess.observe(viewLifecycleOwner) {
            showLoadingScreen(false)
            OnBoardingFlowDialogs.SignInForgotPasswordDialog(requireContext()).show()
        }
        sharedViewModel.forgotPasswordError.observe(viewLifecycleOwner) {
            showLoadingScreen(false)
            OnBoardingFlowDialogs.SignInForgotPasswordErrorDialog(requireContext()).show()
        }
        // The reset is asked only for an email the backend knows; an unknown one comes back as unknownEmail.
        sharedViewModel.unknownEmail.observe(viewLifecycleOwner) {
            // Shows the same error dialog as forgotPasswordError.
            showLoadingScreen(false)
            OnBoardingFlowDialogs.SignInForgotPasswordErrorDialog(requireContext()).show()
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbarForgotPassword)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initViewState() {
        // Prefill the email already entered earlier in the onboarding flow
        if (sharedViewModel.accountData.value?.email.isNullOrEmpty().not()) {
            binding.forgotPasswordEmail.setText(sharedViewModel.accountData.value?.email ?: "")
        }
        // The keyboard is forced open only if the field actually took focus.
        if (binding.forgotPasswordEmail.requestFocus()) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    private fun showLoadingScreen(show: Boolean) {
        clearFocusFromViews()
        binding.run {
            // While loading, the field cannot take focus from a touch, so it stays locked until an
            // outcome observer calls this with false.
            forgotPasswordEmail.isFocusableInTouchMode = show.not()
            if (show) {
                buttonForgotPassword.invisible()
                lottieProgressBarForgotPass.visible()
            } else {
                buttonForgotPassword.visible()
                lottieProgressBarForgotPass.invisible()
            }
        }
    }
}

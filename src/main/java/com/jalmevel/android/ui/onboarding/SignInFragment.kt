/*
 * Runs the sign-in screen of the onboarding flow: it collects an email and password and reports
 * every edit to the activity-scoped OnBoardingViewModel, then shows the errors, dialogs and
 * loading state that the view model emits through LiveData. onViewCreated sets up the toolbar,
 * listeners and observers before prefilling the fields. Because of that order, the prefill's
 * setText calls reach the text watchers and push the restored values to the view model. Login and
 * forgot-password hide the action buttons behind a progress animation, and the result observers
 * show them again.
 */
package com.jalmevel.android.ui.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentSignInBinding
import com.jalmevel.android.ui.dialogs.OnBoardingFlowDialogs
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.hideClearWhenNotFocused
import com.jalmevel.android.utils.kotlin.isEmailValid
import com.jalmevel.android.utils.kotlin.isPasswordValid
import dagger.hilt.android.AndroidEntryPoint

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(R.layout.fragment_sign_in) {

    companion object {
        @JvmStatic
        fun newInstance() = SignInFragment()
    }

    /**
     * Scoped to the activity, so this fragment shares one view model, and its accountData, with
     * the other onboarding screens hosted there.
     */
    private val sharedViewModel: OnBoardingViewModel by activityViewModels()

    private val binding: FragmentSignInBinding by viewBinding(FragmentSignInBinding::bind)

    /**
     * Set in onCreate from the "is_from_sign_up" argument and false when there are no arguments;
     * only initViewState reads it.
     */
    private var isFromSignUp: Boolean = false

    /**
     * Clears both field errors first, then focus. Clearing focus fires the focus listeners, which
     * can set a validation error again on the field that had focus.
     */
    private fun clearFocusFromViews() {
        binding.viewSignInEmail.error = null
        binding.viewSignInPassword.error = null
        binding.signInEmail.clearFocus()
        binding.signInPassword.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.signInEmail)
        KeyboardUtils.hideKeyboard(context, binding.signInPassword)
    }

    private fun initListeners() {
        binding.signInEmail.hideClearWhenNotFocused(binding.viewSignInEmail)

        binding.buttonSignInLogin.setOnClickListener {
            // A tap that ClickGuard blocks starts no login and sends no analytics event.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            startLogin()
            sharedViewModel.onBoardingAnalyticsInteractor.signInPasswordNextTapped()
        }

        // The keyboard's Done action starts login without the ClickGuard check or the analytics
        // event. Returning false leaves other IME actions to default handling.
        binding.signInPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                startLogin()
                true
            } else {
                false
            }
        }

        binding.signInPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val emailText = binding.signInEmail.text?.toString() ?: ""
                val passwordText = binding.signInPassword.text?.toString() ?: ""
                // before counts the replaced characters, and passwordText is the new text. Typing
                // one character after "abc" gives before 0 and length 4, so the error is cleared.
                // Replacing all of "1234" with "abcd" gives 4 and 4, so any error stays.
                if (before != passwordText.length) {
                    binding.viewSignInPassword.error = null
                    binding.viewSignInPassword.isErrorEnabled = false
                }
                // Both fields are sent on every change, so the view model always gets the current
                // pair rather than one field alone.
                sharedViewModel.onSignInDataChanged(
                    emailText, passwordText
                )
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.signInPassword.setOnFocusChangeListener { _, hasFocus ->
            val passwordText = binding.signInPassword.text?.toString() ?: ""
            val isPasswordValid = passwordText.isPasswordValid()
            // Only losing focus with an invalid password sets the error. A valid password leaves
            // any existing error for the text watcher to clear.
            if (!hasFocus) {
                when {
                    !isPasswordValid -> {
                        val errorText = resources.getString(R.string.error_password_short)
                        binding.viewSignInPassword.error = errorText
                    }
                    else -> {
                    }
                }
            }
        }

        binding.signInEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Unlike the password watcher, any edit clears the email error at once.
                binding.viewSignInEmail.error = null
                binding.viewSignInEmail.isErrorEnabled = false
                val emailText = binding.signInEmail.text?.toString() ?: ""
                val passwordText = binding.signInPassword.text?.toString() ?: ""
                sharedViewModel.onSignInDataChanged(
                    emailText, passwordText
                )
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.signInEmail.setOnFocusChangeListener { _, hasFocus ->
            val emailText = binding.signInEmail.text?.toString() ?: ""
            val isEmailValid = emailText.isEmailValid()
            if (!hasFocus) {
                when {
                    !isEmailValid -> {
                        val errorText = resources.getString(R.string.error_email_not_valid)
                        binding.viewSignInEmail.error = errorText
                    }
                    else -> {
                    }
                }
            }
        }

        binding.textviewForgotPassword.setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            // Focus is cleared only when there is an email. The current text, which may be empty,
            // is sent anyway, and the view model decides the outcome.
            if (binding.signInEmail.text?.isNotEmpty() == true) {
                clearFocusFromViews()
            }
            showLoadingScreen(true)
            sharedViewModel.onForgotPasswordClicked(binding.signInEmail.text?.toString() ?: "")
        }
    }

    private fun initObservers() {
        // Any emission also ends the loading state, so updates to the button state can hide the
        // progress animation.
        sharedViewModel.signInButtonEnabled.observe(viewLifecycleOwner) {
            showLoadingScreen(false)
            binding.buttonSignInLogin.isEnabled = it
        }
        // An empty email and an invalid email show the same message.
        sharedViewModel.emptyEmail.observe(viewLifecycleOwner) {
            binding.viewSignInEmail.isErrorEnabled = true
            binding.viewSignInEmail.error = resources.getString(R.string.sign_in_email_invalid)
            showLoadingScreen(false)
        }
        sharedViewModel.invalidEmail.observe(viewLifecycleOwner) {
            binding.viewSignInEmail.isErrorEnabled = true
            binding.viewSignInEmail.error = resources.getString(R.string.sign_in_email_invalid)
            showLoadingScreen(false)
        }
        sharedViewModel.emptyPassword.observe(viewLifecycleOwner) {
            binding.viewSignInPassword.isErrorEnabled = true
            // An empty password shows the hint string as its error text.
            binding.viewSignInPassword.error =
                resources.getString(R.string.sign_in_password_hint)
            showLoadingScreen(false)
        }
        sharedViewModel.unknownEmail.observe(viewLifecycleOwner) {
            binding.viewSignInEmail.isErrorEnabled = true
            binding.viewSignInEmail.error =
                resources.getString(R.string.sign_in_account_wrong_mail_caption)
            showLoadingScreen(false)
        }
        sharedViewModel.wrongPassword.observe(viewLifecycleOwner) {
            binding.viewSignInPassword.isErrorEnabled = true
            binding.viewSignInPassword.error =
                resources.getString(R.string.sign_in_account_wrong_pass_caption)
            showLoadingScreen(false)
        }
        // Each forgot-password result hides the loading state before it opens its dialog.
        sharedViewModel.forgotPasswordSuccess.observe(viewLifecycleOwner) {
            showLoadingScreen(false)
            OnBoardingFlowDialogs.SignInForgotPasswordDialog(requireContext()).show()
        }
        sharedViewModel.forgotPasswordError.observe(viewLifecycleOwner) {
            showLoadingScreen(false)
            OnBoardingFlowDialogs.SignInForgotPasswordErrorDialog(requireContext()).show()
        }
        // Passes the flag straight through, which lets the view model show or hide loading itself.
        sharedViewModel.showLoading.observe(viewLifecycleOwner) {
            showLoadingScreen(it)
        }
    }

    /**
     * The host must be an AppCompatActivity, or the cast throws. The up arrow enabled here is
     * handled as android.R.id.home in onOptionsItemSelected.
     */
    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarSignIn)
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Restores fields from the view model's account data. The password is set before the email,
     * and each setText goes through the watchers registered earlier.
     */
    private fun initViewState() {
        val accountData = sharedViewModel.accountData.value
        if (accountData?.password.isNullOrEmpty().not()) {
            binding.signInPassword.setText(accountData?.password.orEmpty())
        }
        if (accountData?.email.isNullOrEmpty().not()) {
            binding.signInEmail.setText(accountData?.email.orEmpty())
            binding.signInPassword.clearFocus()
            // Coming from sign-up with a stored email but no password, the toolbar takes focus and
            // the keyboard is hidden, so no field is focused.
            if (isFromSignUp && binding.signInPassword.text?.isEmpty() == true) {
                binding.toolbarSignIn.requestFocus()
                clearFocusFromViews()
            }
        }
    }

    /**
     * While loading, the fields can't gain focus by touch, and the forgot-password link and login
     * button give way to the progress animation.
     */
    private fun showLoadingScreen(show: Boolean) {
        binding.signInEmail.isFocusableInTouchMode = !show
        binding.signInPassword.isFocusableInTouchMode = !show
        if (show) {
            binding.textviewForgotPassword.invisible()
            binding.buttonSignInLogin.invisible()
            binding.lottieProgressBar.visible()
        } else {
            binding.textviewForgotPassword.visible()
            binding.buttonSignInLogin.visible()
            binding.lottieProgressBar.invisible()
        }
    }

    /**
     * Focus and errors are cleared before the request, and the loading state stays until one of
     * the observers hides it.
     */
    private fun startLogin() {
        clearFocusFromViews()
        showLoadingScreen(true)
        sharedViewModel.onSignInClicked(
            binding.signInEmail.text?.toString() ?: "",
            binding.signInPassword.text?.toString() ?: ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar's up arrow.
        setHasOptionsMenu(true)
        isFromSignUp = arguments?.getBoolean("is_from_sign_up") ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                clearFocusFromViews()
                sharedViewModel.onBackClicked()
                return true
            }
        }
        // Returns false for other items so they can be handled elsewhere.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        initToolbar()
        initListeners()
        initObservers()
        initViewState()
        // Runs each time the view is created, so returning to this screen logs the view event
        // again.
        sharedViewModel.onBoardingAnalyticsInteractor.signInPasswordScreenViewed()
    }
}

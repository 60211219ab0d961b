/*
 * Runs the email step of a sign-up flow. Each edit to the email field is sent to a view model
 * shared with the host activity. That model answers through two observed streams: one enables the
 * Next button, the other issues actions such as moving on to the password or country screen,
 * showing a spinner, or flagging an invalid email. A "social_missing_email" argument, read once in
 * onCreate, goes along with every Next request. onViewCreated sets up listeners and observers
 * before initViewState restores the saved email, so the restored text already reaches the view
 * model and its answers are observed.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentSignUpEmailBinding
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.kotlin.hideClearWhenNotFocused
import com.jalmevel.android.utils.kotlin.onDone

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpEmailFragment :
    Hilt_SignUpEmailFragment(R.layout.fragment_sign_up_email) {

    private val binding by viewBinding(FragmentSignUpEmailBinding::bind)

    private val sharedViewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Stays false when there are no arguments or the key is absent.
     */
    var socialMissingEmail: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        socialMissingEmail = arguments?.getBoolean("social_missing_email") ?: false
        // Without this, onOptionsItemSelected would not receive the toolbar's up button set up in
        // initToolbar.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        initToolbar()
        initClickListeners()
        initObservers()
        initViewState()
        sharedViewModel.onBoardingAnalyticsInteractor.signUpEmailScreenViewed()
    }

    /**
     * Returning false for other items leaves them to default handling. The up button drops the
     * keyboard before the shared model handles going back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                clearFocus()
                sharedViewModel.onBackClicked()
                true
            }
            else -> false
        }
    }

    private fun clearFocus() {
        binding.signUpEmail.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.signUpEmail)
    }

    private fun continueToPassword() {
        findNavController().navigate(R.id.action_signUpEmailFragment_to_signUpPasswordFragment)
    }

    private fun continueToCountry() {
        findNavController().navigate(R.id.action_signUpEmailFragment_to_countrySelectionFragment)
    }

    private fun initObservers() {
        sharedViewModel.signUpFlowUiViewState.observe(viewLifecycleOwner) { savedState ->
            when (savedState) {
                is SignUpUiViewState.EnableSignUpEmailButton -> {
                    // Other view states are ignored here.
                    binding.buttonSignUpNext.isEnabled = savedState.enable
                }
                else -> {}
            }
        }

        // Each action is handled only while the view lifecycle is active, so navigation and
        // binding access never run against a destroyed view.
        sharedViewModel.signUpFlowUiActions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is SignUpUiAction.SignUpEmailContinue -> {
                    continueToPassword()
                }
                is SignUpUiAction.SignUpEmailContinueToCountry -> {
                    continueToCountry()
                }
                is SignUpUiAction.ShowLoading -> {
                    showProgressUi(action.show)
                }
                is SignUpUiAction.ShowEmailInvalid -> {
                    // The error is set on the wrapping layout, not the text field. The text
                    // watcher clears it on the next edit.
                    binding.viewSignUpEmail.error =
                        resources.getString(R.string.error_email_not_valid)
                }
                else -> {}
            }
        }
    }

    private fun initClickListeners() {
        binding.signUpEmail.hideClearWhenNotFocused(binding.viewSignUpEmail)
        binding.signUpEmail.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the error and disabling the error state on every keystroke keeps a
                    // stale message from staying up while the user corrects the address.
                    binding.viewSignUpEmail.error = null
                    binding.viewSignUpEmail.isErrorEnabled = false
                    dataChanged()
                }

                override fun afterTextChanged(s: Editable?) { }
            })
            // The keyboard's Done action goes through the Next button's click listener, which
            // carries the ClickGuard check and the analytics event.
            onDone {
                binding.buttonSignUpNext.performClick()
            }
        }

        binding.buttonSignUpNext.setOnClickListener {
            // When ClickGuard reports a block, the tap does nothing, and neither the analytics
            // event nor the Next request runs.
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onBoardingAnalyticsInteractor.signUpEmailNextTapped()
                sharedViewModel.onSignUpEmailNextClicked(socialMissingEmail)
            }
        }

    }

    private fun initViewState() {
        // The soft keyboard is forced open only if the field actually took focus.
        if (binding.signUpEmail.requestFocus()) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
        val data = sharedViewModel.accountData.value
        binding.signUpEmail.text.toString()
        // Restores the email held in the shared account data. Because the text watcher is already
        // attached, this also sends the restored value to the view model.
        binding.signUpEmail.setText(data?.email)
    }

    private fun dataChanged() {
        sharedViewModel.onSignUpEmailDataChanged(binding.signUpEmail.text.toString())
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarSignUpFlow)
        activity.let {
            val ab = (it as AppCompatActivity).supportActionBar
            ab?.setDisplayShowTitleEnabled(false)
            (it as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The spinner takes the button's place. isInvisible keeps the button's space in the layout so
     * nothing shifts while loading.
     */
    private fun showProgressUi(show: Boolean) {
        binding.apply {
            lottieProgressBar.isVisible = show
            buttonSignUpNext.isInvisible = show
        }
    }
}

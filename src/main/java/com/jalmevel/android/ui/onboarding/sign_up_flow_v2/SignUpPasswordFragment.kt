/*
 * Runs the password step of sign-up: each edit of the password field is sent to the
 * activity-scoped OnBoardingViewModel, and the Next button is enabled or disabled only by the
 * EnableSignUpPasswordButton state it emits back. onViewCreated sets up the toolbar, the text
 * watcher, the keyboard Done action and the Next click, then observes state, focuses the field and
 * reports its current text once. Next goes to the name step unless ClickGuard blocks the click.
 * The toolbar up arrow is handed to the view model's back handling.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentSignUpPasswordBinding
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel
import com.jalmevel.android.utils.kotlin.onDone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpPasswordFragment
    : Hilt_SignUpPasswordFragment(R.layout.fragment_sign_up_password) {

    private val binding by viewBinding { FragmentSignUpPasswordBinding.bind(it) }
    // Scoped to the host activity, so the other onboarding fragments share this same instance and
    // the password entered here stays with it.
    private val sharedViewModel by activityViewModels<OnBoardingViewModel>()

    // Sends the raw field text; the view model alone decides validity and answers through
    // signUpFlowUiViewState.
    private fun dataChanged() {
        sharedViewModel.onSignUpPasswordDataChanged(binding.signUpPassword.text.toString())
    }

    private fun initClickListeners() {
        with(binding) {
            signUpPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Runs on every change, programmatic ones included: it first clears any error
                // shown on the layout, then reports the new text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewSignUpPassword.error = null
                    viewSignUpPassword.isErrorEnabled = false
                    dataChanged()
                }
            })
            // The keyboard Done action goes through the same click listener, so the same guard,
            // analytics and navigation apply.
            signUpPassword.onDone {
                buttonSignUpPasswordNext.performClick()
            }
            buttonSignUpPasswordNext.setOnClickListener {
                // When ClickGuard reports the click as blocked, neither analytics nor navigation
                // happens.
                if (!ClickGuard.isClickBlocked()) {
                    sharedViewModel.onBoardingAnalyticsInteractor.signUpPasswordNextTapped()
                    findNavController().navigate(R.id.action_signUpPasswordFragment_to_signUpNameFragment)
                }
            }
        }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so the observer ends with the view and is not duplicated
        // when the view is recreated; the other step states arriving on this shared LiveData are
        // ignored.
        sharedViewModel.signUpFlowUiViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SignUpUiViewState.EnableSignUpPasswordButton -> {
                    with(binding) {
                        buttonSignUpPasswordNext.isEnabled = viewState.enable
                    }
                }
                else -> {}
            }
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarSignUpFlow)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewState() {
        // requestFocus returns false if the field cannot take focus, and then the keyboard is not
        // forced open.
        val focusChanged = binding.signUpPassword.requestFocus()

        if (focusChanged) {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        }

        // Reports the current text right away, so the button state is computed without waiting for
        // a keystroke.
        dataChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected never receives the up arrow.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The up arrow shown by initToolbar; returning true marks the item as handled.
            android.R.id.home -> {
                sharedViewModel.onBackClicked()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()

        initToolbar()
        initClickListeners()
        // The observer is registered before initViewState sends its first dataChanged, so the
        // answer reaches the button.
        initObservers()
        initViewState()
        sharedViewModel.onBoardingAnalyticsInteractor.signUpPasswordScreenViewed()
    }
}

/*
 * Shows the first-name and last-name fields of sign-up and passes every edit to the shared
 * OnBoardingViewModel, whose EnableSignUpNameButton state switches the next button. onViewCreated
 * sets up the toolbar, the listeners and the observer, then fills the fields from accountData.
 * Tapping next, or Done on the last-name field, hides the keyboard, logs analytics and navigates
 * to country selection unless ClickGuard blocks it. The toolbar's up arrow hides the keyboard and
 * leaves going back to the view model.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentSignUpNameBinding
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.kotlin.onDone
import dagger.hilt.android.AndroidEntryPoint

/**
 * Name step of sign-up, between the password and the country steps. The names are kept in the
 * activity-scoped OnBoardingViewModel, which enables the next button once both are filled.
 */
@AndroidEntryPoint
class SignUpNameFragment : Hilt_SignUpNameFragment(R.layout.fragment_sign_up_name) {

    private val binding by viewBinding(FragmentSignUpNameBinding::bind)
    /**
     * Scoped to the host activity, so accountData and the button state outlive this fragment's
     * view.
     */
    private val sharedViewModel by activityViewModels<OnBoardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the toolbar's up arrow.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        initToolbar()
        initClickListeners()
        initObservers()
        // Runs after the observer is attached, so the button state for restored names is applied.
        initViewState()
        sharedViewModel.onBoardingAnalyticsInteractor.signUpNameScreenViewed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the up arrow; any other item returns false and goes to
            // default handling.
            android.R.id.home -> {
                KeyboardUtils.hideKeyboard(context, binding.signUpFirstName)
                sharedViewModel.onBackClicked()
                true
            }
            else -> false
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarSignUpFlow)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initClickListeners() {
        with(binding) {
            // Any keystroke in either field sends both current texts, so the view model always
            // sees the full pair.
            signUpFirstName.doOnTextChanged { _, _, _, _ -> dataChanged() }
            signUpLastName.doOnTextChanged { _, _, _, _ -> dataChanged() }
            // Keyboard Done on the last field reuses the button's click and its guard.
            signUpLastName.onDone { buttonSignUpNameNext.performClick() }
            buttonSignUpNameNext.setOnClickListener {
                // Taps that come while ClickGuard reports a block are dropped with no navigation
                // or analytics.
                if (!ClickGuard.isClickBlocked()) {
                    KeyboardUtils.hideKeyboard(context, signUpLastName)
                    sharedViewModel.onBoardingAnalyticsInteractor.signUpNameNextTapped()
                    findNavController().navigate(
                        SignUpNameFragmentDirections.actionSignUpNameFragmentToCountrySelectionFragment()
                    )
                }
            }
        }
    }

    private fun initObservers() {
        // Only the name button state is handled; states for the other steps are ignored.
        sharedViewModel.signUpFlowUiViewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState is SignUpUiViewState.EnableSignUpNameButton) {
                // Only this view state touches the button; it stays in whatever state it had until
                // one arrives.
                binding.buttonSignUpNameNext.isEnabled = viewState.enable
            }
        }
    }

    private fun initViewState() {
        val data = sharedViewModel.accountData.value
        // A null accountData or null names give empty fields through orEmpty; these setText calls
        // also fire the text listeners added earlier.
        binding.signUpFirstName.setText(data?.firstName.orEmpty())
        binding.signUpLastName.setText(data?.lastName.orEmpty())
        // The keyboard is shown only when the first-name field actually took focus.
        if (binding.signUpFirstName.requestFocus()) {
            KeyboardUtils.showKeyboard(context, binding.signUpFirstName)
        }
        // Sends the restored names once more, so the button state is worked out on every view
        // creation.
        dataChanged()
    }

    private fun dataChanged() {
        // The texts go as typed, without trimming.
        sharedViewModel.onSignUpNameDataChanged(
            binding.signUpFirstName.text.toString(),
            binding.signUpLastName.text.toString()
        )
    }
}

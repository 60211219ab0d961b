/*
 * Shows a conflict screen with the account's email and only the button for the platform named in
 * the "social_platform" argument. onCreate reads that argument, so socialPlatform is set before
 * onViewCreated runs the toolbar, click-listener, observer and view-state setup in that order.
 * Button clicks and the toolbar up arrow go to the activity-scoped OnBoardingViewModel, and its
 * showLoading LiveData swaps the matching button for a progress animation.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentSignInSocialConflictBinding
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

/** Fragment that shows a sign-in conflict and lets the user continue with Google or Facebook. */
@AndroidEntryPoint
class SignInConflictFragment : Hilt_SignInConflictFragment(R.layout.fragment_sign_in_social_conflict) {

    private val binding by viewBinding(FragmentSignInSocialConflictBinding::bind)

    private val sharedViewModel: OnBoardingViewModel by activityViewModels()

    lateinit var fragmentView: View
    /**
     * Assigned in onCreate, with "" when the argument is missing; any value other than "google" or
     * "facebook" makes showProgressUi pass false for both buttons.
     */
    lateinit var socialPlatform: String

    private fun initClickListeners() {
        binding.continueWithGoogle.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) sharedViewModel.onGoogleLoginClick()
        }

        binding.continueWithFacebook.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) sharedViewModel.onFacebookLoginClick()
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; a value already
        // held is delivered when the view starts, after initViewState has run.
        sharedViewModel.showLoading.observe(viewLifecycleOwner, ::showProgressUi)
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarSignUpFlow)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewState() {
        val userData = sharedViewModel.accountData.value
        binding.viewUserEmail.text = userData?.email
        binding.signInConflictDesc.text = getString(
            R.string.on_boarding_flow_conflict_description,
            socialPlatform.capitalize()
        )

        // Unmatched values fall through with both buttons left as inflated.
        when (socialPlatform) {
            "google" -> binding.continueWithFacebook.invisible()
            "facebook" -> binding.continueWithGoogle.invisible()
        }

        KeyboardUtils.hideKeyboard(activity)
    }

    private fun showProgressUi(showProgress: Boolean) {
        binding.lottieProgressBar.visible(showProgress)
        // A button shows only when not loading and its platform matches, e.g. showProgress false
        // with "facebook" shows Facebook and passes false for Google.
        binding.continueWithFacebook.visible(!showProgress && socialPlatform == "facebook")
        binding.continueWithGoogle.visible(!showProgress && socialPlatform == "google")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before any view exists, because initViewState and showProgressUi depend on
        // this value.
        socialPlatform = arguments?.getString("social_platform") ?: ""
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.fragment_sign_in_social_conflict, container, false)
        return fragmentView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Back navigation is left to the shared view model; returning true marks the up
                // press as handled.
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
        initObservers()
        initViewState()
        sharedViewModel.reportAnalyticEvent("signInConflictViewed")
    }
}

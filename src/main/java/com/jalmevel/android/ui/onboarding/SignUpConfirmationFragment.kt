/*
 * Plays the confirmation animation when the view is created and posts one Runnable on that view to
 * navigate after a fixed delay. The same Runnable instance is removed in onDestroyView, so leaving
 * the screen early cancels the pending navigation.
 */
package com.jalmevel.android.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentSignUpConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown after a trial sign-up succeeds: the confirmation plays for a moment and then the trial home
 * screen takes over.
 */
@AndroidEntryPoint
class SignUpConfirmationFragment : Hilt_SignUpConfirmationFragment(R.layout.fragment_sign_up_confirmation) {

    companion object {
        /**
         * The screen leaves after this fixed delay, whether or not the animation has finished.
         */
        private const val CONFIRMATION_DURATION_MS = 2000L
    }

    private val binding by viewBinding(FragmentSignUpConfirmationBinding::bind)

    private val openTrialHomeScreen = Runnable {
        // Skipped if the user has already left this screen.
        if (findNavController().currentDestination?.id == R.id.signUpConfirmationFragment) {
            findNavController().navigate(
                SignUpConfirmationFragmentDirections.actionSignUpConfirmationFragmentToTrialHomeScreenFragment()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        binding.lottieConfirmationAnim.playAnimation()
        view.postDelayed(openTrialHomeScreen, CONFIRMATION_DURATION_MS)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView() so view still refers to the view the Runnable was
        // posted to.
        view?.removeCallbacks(openTrialHomeScreen)
        super.onDestroyView()
    }
}

/*
 * Shows an onboarding screen with an auto-scrolling image collage, social login buttons and a
 * sign-up button, and makes the two social buttons pulse on a repeating timer. onViewCreated sets
 * up click listeners and observers on the activity-scoped view model, then starts the pulse loop
 * and the collage scroll. The pulse loop runs on the handler: a Runnable shrinks and restores the
 * Google button, then the Facebook button, and schedules itself again. onDestroyView removes every
 * pending callback so the loop ends with the view.
 */
package com.jalmevel.android.ui.onboarding

import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentIntroCollageScreenBinding
import com.jalmevel.android.views.OnboardingCollageAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class IntroCollageScreenFragment : Hilt_IntroCollageScreenFragment(R.layout.fragment_intro_collage_screen) {

    // These share the same activity and viewmodel!
    private val sharedViewModel: OnBoardingViewModel by activityViewModels()

    private val binding: FragmentIntroCollageScreenBinding by viewBinding(FragmentIntroCollageScreenBinding::bind)

    /**
     * Shared by the pulse loop and onDestroyView, which clears all its pending callbacks.
     */
    val handler = Handler()

    private fun animateButtons() {
        // The first pulse starts DELAY (1000 ms) after the view is created.
        handler.postDelayed(animateButtons, DELAY)
    }

    /**
     * After the Google pulse ends (200 ms shrink plus 200 ms grow), the Facebook pulse starts and
     * the next run is posted 6000 ms later. Google pulses therefore begin about 6400 ms apart.
     */
    val animateButtons = object : Runnable {
        override fun run() {
            // While the Google button is absent, the check runs again every second and no pulse
            // plays.
            if (binding.continueWithGoogle == null) {
                handler.postDelayed(this, 1000L)
                return
            }
            animateView(binding.continueWithGoogle) {
                animateView(binding.continueWithFacebook)
                handler.postDelayed(this, 6000L)
            }
        }
    }

    /**
     * Shrinks the view to 90% over 200 ms, then hands off to scaleUp at the end. A null view
     * returns without calling done, so any chained step after it never runs.
     */
    private fun animateView(view: View?, done: (() -> Unit)? = null) {
        if (view == null) {
            return
        }

        with(view.animate()) {
            scaleX(0.9f)
            scaleY(0.9f)
            duration = 200L
            interpolator = AccelerateInterpolator()
            withEndAction {
                scaleUp(view, done)
            }
            start()
        }
    }

    /**
     * Restores the view to full size with a decelerating ease, then runs the chained callback.
     */
    private fun scaleUp(view: View, function: (() -> Unit)?) {
        with(view.animate()) {
            scaleX(1.0f)
            scaleY(1.0f)
            duration = 200L
            interpolator = DecelerateInterpolator()
            withEndAction {
                invokeDone(function)
            }
            start()
        }
    }

    /**
     * Any exception from the callback is caught and logged at debug level, so it does not escape
     * the animation end action. If that happens, the pulse loop is not rescheduled.
     */
    private fun invokeDone(function: (() -> Unit)?) {
        try {
            function?.invoke()
        } catch (e: Exception) {
            Timber.d("Fix for the binding crash due to the animation")
        }
    }

    private fun clearAnimation(view: View) {
        view.clearAnimation()
    }

    private fun initCollageScroller() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.collageRecyclerview.layoutManager = layoutManager
        val adapter = OnboardingCollageAdapter()
        binding.collageRecyclerview.adapter = adapter
        val context = binding.collageRecyclerview.context
        // Milliseconds per pixel are 5000 / densityDpi; at 480 dpi that is about 10.4 ms per
        // pixel, a slow drift.
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                //This controls the speed of movement.
                return SCROLL_SPEED_MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        //This controls the amount of items to scroll.
        smoothScroller.targetPosition = adapter.itemCount
        // Scrolls toward the adapter's item count in one continuous smooth scroll.
        layoutManager.startSmoothScroll(smoothScroller)

        // Touches are blocked and the listener consumes every event, so the user cannot stop or
        // drag the collage.
        binding.collageRecyclerview.setBlockTouchEvents(true)
        binding.collageRecyclerview.setOnTouchListener { _, _ -> true }
    }

    private fun initListeners(view: View) {
        with(binding.continueWithFacebook) {
            setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    sharedViewModel.onFacebookLoginClick()
                }
            }
        }
        with(binding.continueWithGoogle) {
            setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    sharedViewModel.onGoogleLoginClick()
                }
            }
        }
        // Clears the button animations, reports the tap, and then navigates to the email sign-up
        // screen.
        with(binding.login) {
            setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    clearAnimation(binding.continueWithGoogle)
                    clearAnimation(binding.continueWithFacebook)
                    sharedViewModel.reportAnalyticEvent("introSignUpCtaTapped", false)
                    view.findNavController().navigate(R.id.action_introScreenCollageFragment_to_signUpEmailFragment)
                }
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering updates once the view is
     * destroyed.
     */
    private fun initObservers() {
        sharedViewModel.showLoading.observe(viewLifecycleOwner) {
            showProgressUi(it)
        }
        sharedViewModel.xmasAnimation.observe(viewLifecycleOwner) {
            showXmasVariant(it)
        }
    }

    /**
     * While loading, the buttons are hidden but keep their layout space, and the progress bar and
     * title appear; false reverses this.
     */
    private fun showProgressUi(show: Boolean) {
        binding.continueWithGoogle.isInvisible = show
        binding.continueWithFacebook.isInvisible = show
        binding.login.isInvisible = show
        binding.introProgressbar.isInvisible = !show
        binding.introProgressTitle.isInvisible = !show
    }

    private fun showXmasVariant(show: Boolean) {
        binding.viewSnow.isVisible = show
        binding.imageviewSantaHat.isVisible = show
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Listeners and observers are wired before the pulse loop and the scroll are started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        initListeners(view)
        initObservers()
        animateButtons()
        initCollageScroller()
    }

    companion object {

        /**
         * This is the scroll speed before it is divided by the screen density.
         */
        private const val SCROLL_SPEED_MILLISECONDS_PER_INCH = 5000f
        private const val DELAY = 1000L

        @JvmStatic
        fun newInstance(): IntroCollageScreenFragment = IntroCollageScreenFragment()
    }
}

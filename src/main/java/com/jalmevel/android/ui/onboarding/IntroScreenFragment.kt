/*
 * Shows the onboarding intro screen, with Facebook, Google and email sign-up buttons and a login
 * link, and forwards each choice to an OnBoardingViewModel that belongs to the hosting activity.
 * onCreate fetches that view model, and onViewCreated then uses it to attach the click handlers,
 * subscribe to showLoading and report the screen-viewed event. A click does nothing while
 * ClickGuard.isClickBlocked() returns true. Facebook, Google and login clicks go to the view
 * model, while the email button navigates directly. When showLoading is true, the four controls
 * are swapped for a progress bar and its title.
 */
package com.jalmevel.android.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.utils.kotlin.ClickGuard
import javax.inject.Inject

class IntroScreenFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance. It
     * is set in onCreate, and reading it earlier throws.
     */
    private lateinit var sharedViewModel: OnBoardingViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        @JvmStatic
        fun newInstance() = IntroScreenFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's (Hilt) factory, set before it is read below.
        viewModelFactory = requireActivity().defaultViewModelProviderFactory

        // get returns the activity's existing instance or builds one through the factory. A null
        // activity makes the whole chain null, and a plain Exception is thrown.
        sharedViewModel = (activity?.let { ViewModelProviders.of(it, viewModelFactory) }
                ?.get(OnBoardingViewModel::class.java))
                ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        initListeners(view)
        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed and the
        // observer is attached again when the view is recreated.
        initObservers()
        sharedViewModel.reportAnalyticEvent("onBoardingScreenViewed", false)

    }

    /**
     * requireView() is valid here because this runs from onViewCreated, after onCreateView has
     * returned the view.
     */
    private fun initListeners(view: View) {
        requireView().findViewById<MaterialButton>(R.id.sign_up_with_facebook).setOnClickListener {
            if (!ClickGuard.isClickBlocked())
                sharedViewModel.onFacebookLoginClick()
        }
        requireView().findViewById<MaterialButton>(R.id.sign_up_with_google).setOnClickListener {
            if (!ClickGuard.isClickBlocked())
                sharedViewModel.onGoogleLoginClick()
        }
        requireView().findViewById<MaterialButton>(R.id.sign_up_with_email).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.reportAnalyticEvent("introSignUpCtaTapped", false)
                // The action ID starts from the intro destination, so it only resolves while this
                // fragment is the current destination.
                view.findNavController().navigate(R.id.action_introScreenFragment_to_signUpEmailFragment)
            }
        }
        requireView().findViewById<TextView>(R.id.login).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.reportAnalyticEvent("introSignInCtaTapped", false)
                sharedViewModel.onIntroLoginClick(true)
            }
        }
    }

    private fun initObservers() {
        sharedViewModel.showLoading.observe(viewLifecycleOwner, Observer {
            showProgressUi(it)
        })
    }

    /**
     * INVISIBLE keeps each view's layout space, so nothing shifts during the swap. For example,
     * show = true hides the four controls and shows intro_progressbar and intro_progress_title,
     * and false reverses this.
     */
    private fun showProgressUi(show: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.sign_up_with_google).visibility = if (show) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.sign_up_with_facebook).visibility = if (show) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.sign_up_with_email).visibility = if (show) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.login).visibility = if (show) View.INVISIBLE else View.VISIBLE

        requireView().findViewById<ProgressBar>(R.id.intro_progressbar).visibility = if (show) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<TextView>(R.id.intro_progress_title).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}

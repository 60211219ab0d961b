/*
 * Bottom sheet offering Facebook, Google and email login plus a sign-up link, shared with the
 * activity's OnBoardingViewModel. The caller sets isFromIntro and isFromSignIn, and on each click
 * they decide whether onBackClicked is called on the view model before the login or sign-up
 * request, or whether the sheet navigates instead. Setup runs in order: onAttach stores the
 * factory, onCreate fetches the view model and reads the is_from_sign_up argument, and
 * onCreateView wires the listeners and forces the sheet to open expanded. Each listener does
 * nothing while ClickGuard blocks clicks.
 */
package com.jalmevel.android.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.utils.kotlin.ClickGuard
import javax.inject.Inject

class LoginBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "LoginBottomSheet"
    }

    /**
     * Public and lateinit. It is set in onCreate and resolved from the activity's scope, so it is
     * the same instance the intro screen uses.
     */
    lateinit var sharedViewModel: OnBoardingViewModel
    var isFromSignUp: Boolean = false
    /**
     * Both flags default to false and are not set anywhere here, so the caller must set them
     * before the user taps.
     */
    var isFromIntro: Boolean = false
    var isFromSignIn: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // The activity's (Hilt) factory, set before super.onAttach so it is ready when onCreate
        // runs, including when the fragment is restored.
        viewModelFactory = requireActivity().defaultViewModelProviderFactory
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = (activity?.let { ViewModelProviders.of(it, viewModelFactory) }
                ?.get(OnBoardingViewModel::class.java))
                ?: throw Exception("Invalid Activity")

        // Yields false when there are no arguments or the key is absent.
        isFromSignUp = arguments?.getBoolean("is_from_sign_up") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_login_bottom_sheet, container, false)

        // Uses the activity's nav_host_fragment controller, not one found from the sheet's own
        // view. It throws if the activity has no such view.
        initClickListeners(view, Navigation.findNavController(requireActivity(), R.id.nav_host_fragment))

        dialog?.let {
            // Expanding on show makes the full sheet visible without dragging. The !! throws if
            // the dialog lacks design_bottom_sheet.
            it.setOnShowListener { dialog ->
                val bottomSheetInternal = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return view
    }

    private fun initClickListeners(view: View, navController: NavController) {
        view.findViewById<MaterialButton>(R.id.login_with_facebook).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
                if (isFromIntro)
                    sharedViewModel.onFacebookLoginClick()
                else {
                    // Example: with isFromIntro false, the sheet is dismissed, then onBackClicked
                    // runs, then onFacebookLoginClick, in that order.
                    sharedViewModel.onBackClicked()
                    sharedViewModel.onFacebookLoginClick()
                }
            }
        }
        view.findViewById<MaterialButton>(R.id.login_with_google).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
                if (isFromIntro)
                    sharedViewModel.onGoogleLoginClick()
                else {
                    sharedViewModel.onBackClicked()
                    sharedViewModel.onGoogleLoginClick()
                }
            }
        }
        view.findViewById<MaterialButton>(R.id.login_with_email).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Skips navigation when signInFragment is already current, so a second copy is not
                // pushed.
                if (navController.currentDestination?.id != R.id.signInFragment)
                    navController.navigate(R.id.signInFragment)
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.signup).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Three cases. From sign-in: onBackClicked, then onEmailSignInClick. From intro:
                // navigate with the intro-to-sign-up action, which only resolves from the intro
                // destination. Otherwise: only onBackClicked.
                if (isFromSignIn) {
                    dismiss()
                    sharedViewModel.onBackClicked()
                    sharedViewModel.onEmailSignInClick()
                } else {
                    if (isFromIntro) {
                        dismiss()
                        navController.navigate(R.id.action_introScreenFragment_to_signUpEmailFragment)
                    } else {
                        dismiss()
                        sharedViewModel.onBackClicked()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

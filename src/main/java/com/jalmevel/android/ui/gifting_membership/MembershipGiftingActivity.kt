/*
 * Hosts the membership gifting flow inside a navigation host and turns each action emitted by the
 * view model into a screen change, a checkout sheet, a back press or a final confirmation dialog.
 * onCreate must inflate the layout before the view model and observers are set up, because
 * navigation looks up the host view inside that layout. A successful checkout dismisses the sheet
 * and reports back to the view model, and closing the confirmation dialog finishes the activity.
 */
package com.jalmevel.android.ui.gifting_membership

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.ui.dialogs.GiftingDialogs
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import javax.inject.Inject

class MembershipGiftingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        val ADD_ON_SET_HANDLE = "handle"
    }

    /**
     * Lazy, so the nav host is looked up on first navigation, after setContentView has inflated
     * the view that holds it.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.nav_host_fragment)
    }

    private lateinit var viewModel: MembershipGiftingViewModel

    private fun initializeObservers() {
        viewModel.uiState.observe(this, { })

        // Each emitted action is dispatched by its subtype; only ShowGiftingCheckout and
        // ShowSuccessDialog carry data that is passed on.
        viewModel.uiAction.observe(this, {
            when (it) {
                is MembershipGiftingUiAction.ShowMembershipGiftingPanel -> {
                    navigateToGiftingPanels()
                }
                is MembershipGiftingUiAction.ShowMembershipGiftingForm -> {
                    navigateToGiftingForm()
                }
                is MembershipGiftingUiAction.ShowGiftingCheckout -> {
                    navigateToCheckout(it)
                }
                is MembershipGiftingUiAction.OnBackButtonClicked -> {
                    handleOnBackClicked()
                }
                is MembershipGiftingUiAction.ShowSuccessDialog -> {
                    // Pops back first, then shows the dialog 200 ms later on the main thread.
                    onBackPressed()
                    // Let the back navigation settle before showing the dialog
                    Handler().postDelayed({
                        showConfirmationDialog(it.name)
                    }, 200)
                }
            }

        })


    }

    private fun handleOnBackClicked() {
        onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setCorrectStatusBarColor(true)
        setContentView(R.layout.activity_membership_gifting)
        // Must run before initializeObservers, which reads the lateinit viewModel and would throw
        // if it were not yet assigned.
        initializeViewModel()
        initializeObservers()
    }


    private fun initializeViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MembershipGiftingViewModel::class.java)
    }

    private fun navigateToCheckout(data: MembershipGiftingUiAction.ShowGiftingCheckout) {
        val checkoutFragment = CheckoutFragment()
        val args = Bundle()
        // The checkout reads its parameters under this key, so the params value has to be
        // Serializable.
        args.putSerializable("determine_payment_params", data.params)
        // The sheet dismisses itself before the view model hears of the payment.
        checkoutFragment.setPaymentSuccessAction {
            checkoutFragment.dismiss()
            viewModel.onPaymentSuccess()
        }

        checkoutFragment.setPaymentFailureAction { }
        checkoutFragment.setArguments(args)
        checkoutFragment.show(supportFragmentManager, "CheckoutFragment")
    }

    private fun navigateToGiftingForm() {
        // NavController throws if this action is not defined from the current destination, so this
        // works only while the paywall fragment is shown.
        navController.navigate(
                R.id.action_membershipGiftingPaywallFragment_to_membershipGiftingFormFragment
        )
    }

    private fun navigateToGiftingPanels() {

    }

    private fun showConfirmationDialog(name: String) {
        GiftingDialogs.GiftingConfirmationDialog(
                this@MembershipGiftingActivity, name
        ) {
            // The dialog's callback ends the whole activity, not just the dialog.
            this@MembershipGiftingActivity.finish()
        }.show()
    }

}

/*
 * Shows the membership discount paywall and turns the view model's UI actions into screen changes.
 * onCreate sets the layout, reads the plan uuid from the launching intent, passes it to the view
 * model and then observes its actions. Each action either sets the navigation graph's start
 * screen, opens checkout, opens the terms in a web view, shows a success dialog, or goes back. The
 * layout must be set before observing starts, because actions look up the nav host fragment and
 * the fragment manager.
 */
package com.jalmevel.android.ui.paywall.membership_discount

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.jalmevel.android.R
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.databinding.ActivityMembershipDiscountBinding
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.dialogs.SuccessfullyJoinedPremiumMembershipDialog
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.TermsURLUtil
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class MembershipDiscountActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the plan uuid. If the extra is missing, an empty string is passed
         * to the view model.
         */
        const val MEMBERSHIP_PLAN_UUID = "membership_plan_uuid"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var termsURLUtil: TermsURLUtil
    lateinit var viewModel: MembershipDiscountViewModel


    /**
     * Inflated on first access in onCreate. NONE skips locking, so this must only be read on the
     * main thread.
     */
    private val binding: ActivityMembershipDiscountBinding by lazy(NONE) {
        ActivityMembershipDiscountBinding.inflate(layoutInflater)
    }
    private val navController: NavController by lazy {
        findNavController(R.id.nav_host_fragment)
    }

    private fun closeScreen() {
        onBackPressed()
    }

    private fun initializeObservers() {
        // Observing with the activity as lifecycle owner means actions arrive only while it is
        // started, and the observer is removed when it is destroyed.
        viewModel.uiAction.observe(this, Observer { action ->
            when (action) {
                is MembershipDiscountUiAction.SetDestinationScreen -> {
                    setUpDestinationFragment()
                }
                is MembershipDiscountUiAction.ShowCheckoutScreen -> {
                    startCheckout(action.params)
                }
                // The V2 paywall fragment handles its own checkout.
                is MembershipDiscountUiAction.ShowCheckoutScreenV2 -> Unit

                is MembershipDiscountUiAction.ShowTermsAndConditions -> membershipTermsConditionsClicked()
                is MembershipDiscountUiAction.BackClicked -> closeScreen()
                is MembershipDiscountUiAction.ShowConfirmationDialog -> showConfirmationDialog()
            }
        })
    }

    private fun initializeViewModel() {
        val membershipUuId = intent?.getStringExtra(MEMBERSHIP_PLAN_UUID).orEmpty()
        viewModel = ViewModelProviders.of(this, viewModelFactory)[MembershipDiscountViewModel::class.java]
        viewModel.init(membershipUuId)
    }

    private fun membershipTermsConditionsClicked() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, this.resources.getString(R.string.title_terms_and_conditions))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        startActivity(intent)
    }

    private fun setUpDestinationFragment() {
        val navHostFragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        // The graph is inflated and its start destination is changed before it is assigned.
        // Assigning it then opens the V2 paywall fragment instead of the graph's default start
        // screen.
        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph_membership_discount)
        navGraph.setStartDestination(R.id.membershipDiscountPaywallV2Fragment)
        navHostFragment.navController.graph = navGraph
    }

    private fun showConfirmationDialog() {
        val dialog = SuccessfullyJoinedPremiumMembershipDialog(this)
        // Closing the dialog in any way also leaves this screen.
        dialog.setOnDismissListener {
            closeScreen()
        }
        dialog.show()
    }

    private fun startCheckout(determinePaymentParams: DeterminePaymentParams) {
        val checkoutFragment = CheckoutFragment()
        val args = Bundle()
        // The params are stored as a Serializable under this key for the checkout fragment.
        args.putSerializable("determine_payment_params", determinePaymentParams)
        // On success, the view model is told that payment is complete. On failure, only the
        // checkout fragment is dismissed and this screen stays open.
        checkoutFragment.setPaymentSuccessAction {
            viewModel.onPaymentComplete()
        }
        checkoutFragment.setPaymentFailureAction {
            checkoutFragment.dismiss()
        }

        // Arguments are attached before the fragment is shown, so they are in place when it is
        // created.
        checkoutFragment.arguments = args
        checkoutFragment.show(supportFragmentManager, "CheckoutFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setCorrectStatusBarColor(true)
        setContentView(binding.root)
        initializeViewModel()
        initializeObservers()
    }
}

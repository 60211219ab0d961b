/*
 * Lets the user choose between membership and pay-as-you-go before checkout and hands the choice
 * back to the caller as an activity result. onCreate creates the view model and calls init before
 * registering observers, then sets up the toolbar and click listeners. Card and footer taps go to
 * the view model, which answers through uiAction; that observer closes the screen with the
 * matching flag. Up navigation closes with no selection, which sends a dismiss event and returns
 * RESULT_CANCELED.
 */
package com.jalmevel.android.ui.paywall.pre_checkout_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.toSpanned
import javax.inject.Inject

class PreCheckoutSelectionActivity : BaseActivity() {

    private lateinit var viewModel: PreCheckoutSelectionViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_checkout_selection)

        initializeViewModel()
        initializeObservers()
        initializeToolbar()
        initializeClickListeners()
    }

    /**
     * Both flags false means a dismissal. The result intent always carries both booleans, even on
     * cancel; for example closeActivity(payAsGoSelected = true) returns RESULT_OK with membership
     * false and pay-as-go true.
     */
    private fun closeActivity(membershipSelected: Boolean = false, payAsGoSelected: Boolean = false) {
        if (!(membershipSelected || payAsGoSelected)) {
            //case user has dismissed without a selection
            viewModel.sendDismissAnalyticEvent()
        }
        val myIntent = Intent()
        myIntent.putExtra(PRE_PAYWALL_MEMBERSHIP_SELECTED, membershipSelected)
        myIntent.putExtra(PRE_PAYWALL_PAY_AS_GO_SELECTED, payAsGoSelected)
        setResult(if (membershipSelected || payAsGoSelected) Activity.RESULT_OK else Activity.RESULT_CANCELED, myIntent)
        finish()
    }

    /**
     * closeActivity finishes the activity, yet super is still called and its answer returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closeActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initializeClickListeners() {
        findViewById<MaterialCardView>(R.id.cardview_membership_pay).apply {
            setOnClickListener {
                if (ClickGuard.isClickBlocked()) return@setOnClickListener
                viewModel.onMembershipSelectionClicked()
            }
        }

        // The footer text view doubles as the pay-as-go button.
        findViewById<TextView>(R.id.textview_pay_as_go).apply {
            setOnClickListener {
                if (ClickGuard.isClickBlocked()) return@setOnClickListener
                viewModel.onPayAsGoSelectionClicked()
            }
        }
    }

    private fun initializeToolbar() {
        // The title is hidden and the up arrow shown; its tap arrives as android.R.id.home in
        // onOptionsItemSelected.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    private fun initializeObservers() {
        viewModel.uiState.observe(
            this,
            Observer<PreCheckoutSelectionUiState> { state ->
                if (state is PreCheckoutSelectionUiState.UiState) {
                    setUiState(state)
                }
            }
        )

        // Each action closes the activity with its own flag set, so the result comes from the view
        // model's reply, not directly from the click.
        viewModel.uiAction.observe(
            this,
            Observer<PreCheckoutSelectionUiAction> { action ->
                when (action) {
                    is PreCheckoutSelectionUiAction.MembershipSelectionClicked -> {
                        closeActivity(membershipSelected = true)
                    }
                    is PreCheckoutSelectionUiAction.PayAsGoSelectionClicked -> {
                        closeActivity(payAsGoSelected = true)
                    }
                }

            }
        )
    }

    private fun initializeViewModel() {
        // Scoped to this activity; init runs on every onCreate, including after recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PreCheckoutSelectionViewModel::class.java)
        viewModel.init()
    }

    /**
     * Both texts are format strings filled from the state, then turned into Spanned so markup in
     * them is rendered; the card title takes amount and price, the footer takes the product price.
     */
    private fun setUiState(data: PreCheckoutSelectionUiState.UiState) {
        //set data in the UI from uiState

        findViewById<TextView>(R.id.textview_card_title).text =
            resources.getString(R.string.pre_paywall_card_title, data.cardAmount, data.cardPrice).toSpanned()

        findViewById<TextView>(R.id.textview_pay_as_go).text =
            resources.getString(R.string.pre_paywall_footer, data.productPrice).toSpanned()


    }

    companion object {
        /**
         * Keys under which the caller reads the two flags from the result intent.
         */
        const val PRE_PAYWALL_MEMBERSHIP_SELECTED = "membership_selected"
        const val PRE_PAYWALL_PAY_AS_GO_SELECTED = "pay_as_go_selected"
        const val PRE_PAYWALL_SELECTION_REQUEST_CODE = 6001
    }

}

/*
 * Shows the screen where a gift recipient redeems a promotion: onCreate reads the promotion handle
 * and sign-up flag from the intent, wires views and observers, then hands the handle to the view
 * model. The screen is driven by uiState, which fills the texts and the benefits list, starts
 * checkout or toggles progress, and by uiAction, which opens the error or confirmation dialogs.
 * Every dialog path ends by finishing this activity, either alone or after starting MainActivity
 * with a deeplink extra. The injected Stripe coordinator is bound in onCreate and released in
 * onDestroy.
 */
package com.jalmevel.android.ui.gifting_membership.recipient

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityMembershipGiftingRecipientBinding
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.common.adapters.SingleLineAdapter
import com.jalmevel.android.ui.common.adapters.SingleLineAdapterParams
import com.jalmevel.android.ui.dialogs.GiftingDialogs
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.StripeCheckoutCoordinator
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MembershipGiftingRecipientActivity : Hilt_MembershipGiftingRecipientActivity(), CoordinatorHost<StripeCheckoutCoordinator> {

    @Inject
    lateinit var stripeCheckoutCoordinator: StripeCheckoutCoordinator

    /**
     * LazyThreadSafetyMode.NONE has no locking, so the binding must only be touched on the main
     * thread; it is inflated at its first access in setContentView.
     */
    private val binding: ActivityMembershipGiftingRecipientBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMembershipGiftingRecipientBinding.inflate(layoutInflater)
    }

    private val viewModel: MembershipGiftingRecipientViewModel by viewModels()

    /**
     * A single adapter instance is attached once by initializeRecyclerView and refilled on every
     * data state by setViewData.
     */
    private val adapter = SingleLineAdapter(SingleLineAdapterParams())

    private fun initializeObservers() {
        viewModel.uiState.observe(this) {
            when (it) {
                is MembershipGiftingRecipientUiState.MembershipGiftingRecipientData -> setViewData(it)
                is MembershipGiftingRecipientUiState.MembershipGiftingCheckout -> setCheckoutView(it)
                is MembershipGiftingRecipientUiState.LoadingState -> showProgressUi(it.enable)
            }
        }
        // Only the two dialog actions are handled; any other action falls into the empty else
        // branch.
        viewModel.uiAction.observe(this) {
            when (it) {
                is MembershipGiftingRecipientUiAction.ShowErrorDialog -> {
                    showGenericErrorDialog()
                }

                is MembershipGiftingRecipientUiAction.ShowConfirmationDialog -> {
                    showConfirmationDialog(it.isCreditPack, it.creditsAmount)
                }

                else -> {}
            }
        }
    }

    private fun initializeRecyclerView() {
        binding.recyclerviewGiftingBenefits.apply {
            layoutManager = LinearLayoutManager(context)
            // The this@ qualifier is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@MembershipGiftingRecipientActivity.adapter
        }
    }

    private fun initializeView() {
        // A null intent or a missing extra both count as not sign-up, so the close button is
        // shown.
        val isSignUp = intent?.getBooleanExtra(IS_SIGN_UP, false) ?: false
        binding.closeBtn.visibility = if (isSignUp) View.GONE else View.VISIBLE
        binding.closeBtn.setOnClickListener {
            // A click only acts when ClickGuard.isClickBlocked() returns false.
            if (!ClickGuard.isClickBlocked()) {
                finish()
            }
        }
        binding.buttonNext.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.redeemCode()
            }
        }
    }

    private fun launchHomeScreen(deeplink: String? = "", isInternalScreen: Boolean = false) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
        // finish() below also closes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        deeplink?.let {
            if (isInternalScreen) {
                intent.putExtra("internal_deeplink", it)
            } else {
                intent.putExtra("external_deeplink", it)
            }
        }
        startActivity(intent)
        finish()
    }

    /**
     * A membership gift hides the next button and starts the embedded checkout, where success
     * opens the membership confirmation dialog through its default arguments. A credit gift keeps
     * the next button, which calls redeemCode instead.
     */
    private fun setCheckoutView(data: MembershipGiftingRecipientUiState.MembershipGiftingCheckout) {
        if (!data.isCreditGift) {
            binding.buttonNext.gone()
            CheckoutFragmentV2.startCheckout(
                fragmentManager = supportFragmentManager,
                params = data.params,
                onPaymentSuccess = { showConfirmationDialog() },
                onPaymentFailure = { showGenericErrorDialog() }
            )
        } else {
            binding.buttonNext.visible()
        }
    }

    /**
     * Each empty text is made invisible rather than gone, so its layout space stays; non-empty
     * text is rendered through toSpanned.
     */
    private fun setViewData(data: MembershipGiftingRecipientUiState.MembershipGiftingRecipientData) {
        if (data.title.isEmpty()) {
            binding.textviewTitle.invisible()
        } else {
            binding.textviewTitle.visible()
            binding.textviewTitle.text = data.title.toSpanned()
        }

        if (data.subtitle.isEmpty()) {
            binding.textviewSubtitle.invisible()
        } else {
            binding.textviewSubtitle.visible()
            binding.textviewSubtitle.text = data.subtitle.toSpanned()
        }

        if (data.cardTitle.isEmpty()) {
            binding.textviewCardTitle.invisible()
        } else {
            binding.textviewCardTitle.visible()
            binding.textviewCardTitle.text = data.cardTitle.toSpanned()
        }

        if (data.termConditions.isEmpty()) {
            binding.textviewTcs.invisible()
        } else {
            binding.textviewTcs.visible()
            binding.textviewTcs.text = data.termConditions.toSpanned()
        }

        adapter.updateAdapterData(data.planBenefitsData)
    }

    /**
     * The defaults (false, 0) select the membership dialog, which is how the checkout success
     * callback reaches it. In the credit pack dialog one choice opens the postcard deeplink and
     * the other only finishes. In the membership dialog both choices go home, to the external
     * postcard link or the internal subscription link; the plan passed in may be null.
     */
    private fun showConfirmationDialog(isCreditPackGift: Boolean = false, creditAmount: Int = 0) {
        if (isCreditPackGift) {
            GiftingDialogs.RecipientCreditPackRedemptionDialog(
                this,
                creditAmount,
                {
                    launchHomeScreen("tn://postcard")
                },
                {
                    finish()
                }
            ).show()
        } else {
            GiftingDialogs.RecipientMembershipRedemptionDialog(
                this,
                viewModel.currentPromotion.payload?.plan,
                {
                    launchHomeScreen("tn://postcard")
                },
                {
                    launchHomeScreen("tn://subscription", true)
                }
            ).show()
        }
    }

    private fun showGenericErrorDialog() {
        GiftingDialogs.GenericError(this) { finish() }.show()
    }

    private fun showProgressUi(show: Boolean) {
        binding.lottieProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        // The progress animation and the next button are shown in turn; INVISIBLE keeps the
        // button's space while loading.
        binding.buttonNext.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The content view is set before any other binding use, and the coordinator, list, observers
     * and click handlers are all ready before viewModel.init starts; a missing handle is passed as
     * an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCorrectStatusBarColor()
        setContentView(binding.root)
        coordinator.init(this)
        initializeRecyclerView()
        initializeObservers()
        initializeView()
        val handle = intent?.getStringExtra(PROMOTION_HANDLE).orEmpty()
        viewModel.init(handle)
    }

    override fun onDestroy() {
        // The coordinator is released before the superclass teardown runs.
        coordinator.onDestroy()
        super.onDestroy()
    }

    override val coordinator: StripeCheckoutCoordinator
        get() = stripeCheckoutCoordinator

    companion object {
        const val IS_SIGN_UP = "is_sign_up"
        const val PROMOTION_HANDLE = "promotion_handle"
    }
}

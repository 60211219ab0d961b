/*
 * Shows a membership promotion offer screen driven by MembershipPromotionViewModel. The offer
 * code, plan handle and plan period are read from the launching intent and passed to the view
 * model's init, which produces states on viewState and one-off events on viewAction. Content
 * states fill the offer texts, Loading toggles a progress overlay and Success opens a result
 * dialog that leads back to MainActivity. Each viewAction shows a dialog whose confirm callback
 * ends the activity.
 */
package com.jalmevel.android.ui.promotions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.MembershipPromotionOfferBinding
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.ui.dialogs.MembershipOfferSuccessDialog
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class MembershipPromotionActivity : Hilt_MembershipPromotionActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is first used on the main thread by
     * setContentView in onCreate, which inflates it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MembershipPromotionOfferBinding.inflate(layoutInflater)
    }

    private val viewModel: MembershipPromotionViewModel by viewModels()

    companion object {
        // Intent extra keys that callers must use for the offer code, plan handle and plan period.
        const val EXTRA_CODE = "extra_code"
        const val PLAN_HANDLE = "plan_handle"
        const val PLAN_PERIOD = "plan_period"
    }

    private fun getPassedData() {
        // Missing extras, or a null intent, become empty strings rather than null before reaching
        // the view model.
        val code = intent?.getStringExtra(EXTRA_CODE).orEmpty()
        // Locale.ROOT makes the upper-casing independent of the device locale, so a handle such as
        // "gold" always arrives as "GOLD".
        val handle = intent?.getStringExtra(PLAN_HANDLE).orEmpty().uppercase(Locale.ROOT)
        val period = intent?.getStringExtra(PLAN_PERIOD).orEmpty().uppercase(Locale.ROOT)
        viewModel.init(code, handle, period)
    }

    private fun initializeListeners() {
        binding.backBtn.setOnClickListener {
            // Returns without acting when ClickGuard reports the click as blocked.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            finish()
        }
        binding.btnRedeemCode.setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            viewModel.handleCTAClick()
        }
    }

    private fun initializeObservers() {
        viewModel.viewState.observe(this) {
            when (it) {
                is MembershipPromotionUiState.Content -> {
                    // The texts object may be null; each field then sets null text on its view
                    // instead of throwing.
                    val offerTexts = it.texts
                    binding.offerTitle.text = offerTexts?.title?.toSpanned()
                    binding.offerSubTitle.text = offerTexts?.subTitle?.toSpanned()
                    binding.benefitOne.text = offerTexts?.benefitOne?.toSpanned()
                    binding.benefitTwo.text = offerTexts?.benefitTwo?.toSpanned()
                    binding.benefitThree.text = offerTexts?.benefitThree?.toSpanned()
                    binding.paywallTcsContent.text = offerTexts?.termsContent?.toSpanned()
                    binding.btnRedeemCode.text = offerTexts?.cta?.toSpanned()
                    // The close button stays visible unless showCloseBtn is explicitly false; a
                    // null texts object or a null flag both pass true.
                    binding.backBtn.visible(offerTexts?.showCloseBtn ?: true)
                }

                is MembershipPromotionUiState.Loading -> setLoadingViewVisible(it.show)
                is MembershipPromotionUiState.Success -> showSuccessDialog(
                    it.userSubscription,
                    it.isFromDowngrade
                )
            }
        }

        viewModel.viewAction.observe(this) { action ->
            when (action) {
                is MembershipPromotionUiAction.ShowNoInternetDialog -> {
                    // Both the dialog's callback and its dismiss listener call finish, so the
                    // screen closes however the dialog goes away.
                    PromotionsFlowDialogs.ShowNoInternetDialog(this) {
                        finish()
                    }.apply {
                        setOnDismissListener {
                            finish()
                        }
                    }.show()
                }

                is MembershipPromotionUiAction.ShowNonMemberDialog -> {
                    MembershipPromotionsFlowDialogs.ShowNonMemberDialog(this) {
                        finish()
                    }.apply {
                        setOnDismissListener {
                            finish()
                        }
                    }.show()
                }

                is MembershipPromotionUiAction.ShowExpiredOrCancelledMemberDialog -> {
                    MembershipPromotionsFlowDialogs.ShowExpiredOrCancelledMemberDialog(this) {
                        finish()
                    }.apply {
                        setOnDismissListener {
                            finish()
                        }
                    }.show()
                }

                is MembershipPromotionUiAction.ShowAlreadyAcceptedDialog -> {
                    // Only the dialog's callback finishes the activity here; no dismiss listener
                    // is set, unlike the dialogs above.
                    MembershipPromotionsFlowDialogs.ShowAlreadyAcceptedDialog(this) {
                        finish()
                    }.show()
                }

                is MembershipPromotionUiAction.ShowRenewalDatePassesDialog -> {
                    MembershipPromotionsFlowDialogs.ShowRenewalDatePassesDialog(this) {
                        finish()
                    }.show()
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the views' layout space, so switching between loading and
     * content does not reflow the screen.
     */
    private fun setLoadingViewVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.nestedView.visibility = View.INVISIBLE
            binding.progressbar.visibility = View.VISIBLE
            binding.progressTitle.visibility = View.VISIBLE
        } else {
            binding.nestedView.visibility = View.VISIBLE
            binding.progressbar.visibility = View.INVISIBLE
            binding.progressTitle.visibility = View.INVISIBLE
        }
    }

    private fun showSuccessDialog(
        userSubscription: UserSubscription,
        isFromDowngrade: Boolean
    ) {
        MembershipOfferSuccessDialog(
            this,
            userSubscription,
            isFromDowngrade
        ).apply {
            // Return to the main screen's panel once the success dialog is dismissed
            setOnDismissListener {
                // Built only when the success dialog is dismissed, so the user sees the result
                // before leaving.
                Intent(
                    this@MembershipPromotionActivity,
                    MainActivity::class.java
                ).apply {
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes
                    // activities above it in the task instead of stacking a new copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("internal_deeplink", "tn://panel")
                    startActivity(this)
                }
                // Finishing after startActivity removes this screen, so back does not return to
                // the redeemed offer.
                finish()
            }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Listeners and observers are registered before getPassedData calls viewModel.init, so
        // states and actions triggered by init have observers attached.
        initializeListeners()
        initializeObservers()
        getPassedData()
    }
}

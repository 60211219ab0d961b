/*
 * Screen driven by PromotionsViewModel. Input goes into the view model's methods, and answers come
 * back on two observed streams: viewState for what stays on screen (loading and the promotion
 * list), and viewAction for one-off steps such as the add button, the keyboard, dialogs, other
 * activities or a result. Add-button and row clicks are dropped while ClickGuard reports a block.
 * This class picks no outcome itself; it only maps each one to a view change.
 */
package com.jalmevel.android.ui.promotions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityPromotionsBinding
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Promo code screen: lists the user's promotions and activates a typed or pre-filled code
 * ("extra_code"). Using a promotion ends the screen with RESULT_OK carrying "promotion_handle" and
 * "promotion_type", which the caller turns into the promotion's flow.
 */
@AndroidEntryPoint
class PromotionsActivity : Hilt_PromotionsActivity() {

    /**
     * Other screens put or read these same extras, so changing a value breaks them.
     */
    companion object {
        const val EXTRA_CODE = "extra_code"
        const val PROMOTION_HANDLE = "promotion_handle"
        const val PROMOTION_TYPE = "promotion_type"
    }

    /**
     * Lazy without locking, since only main-thread lifecycle and view callbacks touch it. Its
     * first use is setContentView, so the layout is inflated there.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPromotionsBinding.inflate(layoutInflater)
    }

    private val viewModel: PromotionsViewModel by viewModels()

    private val adapter = PromotionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar()
        initViews()
        initObservers()
        // Runs after the observers are attached, so a pre-filled code's result is rendered.
        viewModel.init(intent?.getStringExtra(EXTRA_CODE))
    }

    private fun initToolbar() {
        setSupportActionBar(binding.promotionsToolbar)
        // The title is hidden and Up is shown. Up goes through the back dispatcher, so it takes
        // the same path as system back, including any back callbacks that are registered.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.promotionsToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initViews() {
        // The listener is set before the adapter makes its first rows, which keep the one they got.
        adapter.setOnClickListener { promotion ->
            if (!ClickGuard.isClickBlocked()) viewModel.redeemPromotion(promotion)
        }
        binding.promosRecycler.layoutManager = LinearLayoutManager(this)
        binding.promosRecycler.adapter = adapter
        // Starts disabled; only an EnableSubmitButton action turns it on or off.
        binding.promosAddButton.isEnabled = false
        // Forwards every change as is, including the clear from ClearCodeText, because setText
        // fires the same watcher.
        binding.promotionCode.doOnTextChanged { text, _, _, _ -> viewModel.onCodeTextChanged(text) }
        binding.promosAddButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Null text becomes an empty string and the spaces are trimmed, so " AB12 " is
                // sent as "AB12" and the view model never gets null.
                viewModel.addPromotionCode(binding.promotionCode.text?.toString().orEmpty().trim())
            }
        }
    }

    private fun initObservers() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is PromotionsUiState.Loading -> setLoadingViewVisible(state.show)
                is PromotionsUiState.CurrentPromotions -> {
                    adapter.setPromotions(state.promotions)
                    // The header and the list share one condition, so an empty list hides the
                    // whole current-promotions section.
                    binding.promosCurrent.visible(state.promotions.isNotEmpty())
                    binding.promosRecycler.visible(state.promotions.isNotEmpty())
                }
            }
        }

        // One reaction per action: most errors show dialogs, while the two B2B errors open their
        // own activities.
        viewModel.viewAction.observe(this) { action ->
            when (action) {
                is PromotionsUiAction.EnableSubmitButton -> binding.promosAddButton.isEnabled = action.show
                is PromotionsUiAction.ShowKeyboard ->
                    KeyboardUtils.setKeyboardVisibility(this, binding.promotionCode, action.show)
                is PromotionsUiAction.ClearCodeText -> binding.promotionCode.setText("")
                is PromotionsUiAction.ShowNoInternetDialog -> PromotionsFlowDialogs.ShowNoInternetDialog(this).show()
                is PromotionsUiAction.ShowDuplicatePromoCodeDialog -> PromotionsFlowDialogs.ShowDuplicatePromoCodeDialog(this).show()
                is PromotionsUiAction.ShowPromotionInvalidDialog -> PromotionsFlowDialogs.ShowPromotionInvalidDialog(this).show()
                is PromotionsUiAction.ShowPromotionExpiredDialog -> PromotionsFlowDialogs.ShowPromotionExpiredDialog(this).show()
                is PromotionsUiAction.ShowAlreadyActivatedAnotherCode -> PromotionsFlowDialogs.ShowAlreadyActivatedAnotherCodeDialog(this).show()
                is PromotionsUiAction.ShowPromotionLimitExceededDialog -> PromotionsFlowDialogs.ShowPromotionLimitExceededDialog(this).show()
                is PromotionsUiAction.ShowAlreadyActiveDifferentCodeDialog -> PromotionsFlowDialogs.ShowAlreadyActiveDifferentCodeDialog(this).show()
                is PromotionsUiAction.ShowAlreadyMemberDialog -> PromotionsFlowDialogs.ShowAlreadyMemberDialog(this).show()
                is PromotionsUiAction.ShowB2BCodeAlreadyRedeemed ->
                    startActivity(Intent(this, AlreadyCodeRedeemedErrorActivity::class.java))
                is PromotionsUiAction.ShowB2BCurrencyMismatchDialog ->
                    startActivity(Intent(this, CurrencyMismatchErrorActivity::class.java))
                is PromotionsUiAction.ShowB2BRemainingBalanceDialog ->
                    PromotionsFlowDialogs.ShowB2BRemainingBalanceDialog(this, action.promotion).show()
                // The caller opens the membership paywall and the gift recipient screen for
                // these promotion types.
                is PromotionsUiAction.ShowMembershipPayWall -> finishWithPromotion(action.promotion)
                is PromotionsUiAction.ShowAddOnProductRecipientScreen -> finishWithPromotion(action.promotion)
                is PromotionsUiAction.NavigateToMembershipPromotionActivity -> {
                    // A missing promo code is passed on as an empty string.
                    startMembershipPromotionsActivity(promotionCode = action.promoCode.orEmpty())
                    // Without the flag, this screen stays under the membership screen and is back
                    // on top when that one closes.
                    if (action.finishPromotionsActivity) finish()
                }
                is PromotionsUiAction.ShowPromotionsDialog -> showPromotionsDialog(action)
            }
        }
    }

    /**
     * Everything the dialog shows comes from the action; nothing is read from this activity's
     * views.
     */
    private fun showPromotionsDialog(action: PromotionsUiAction.ShowPromotionsDialog) {
        // The positive button uses the promotion now; the negative one only closes the dialog.
        PromotionsDialog.newBuilder()
            .context(this)
            .promotion(action.promotion)
            .type(action.type)
            .totalCredit(action.creditBalance)
            .positiveClick { finishWithPromotion(action.promotion) }
            .build()
            .show()
    }

    private fun finishWithPromotion(promotion: Promotion) {
        // The result is set before finish() so the caller receives it. The paywall, recipient and
        // dialog cases all end here and return only the handle and the type.
        setResult(RESULT_OK, Intent().apply {
            putExtra(PROMOTION_HANDLE, promotion.handle)
            putExtra(PROMOTION_TYPE, promotion.type)
        })
        finish()
    }

    private fun setLoadingViewVisible(show: Boolean) {
        // The add button keeps its place while a code is being checked.
        binding.promosAddButton.visibility = if (show) View.INVISIBLE else View.VISIBLE
        // viewPromotionCode is disabled for the same span and enabled again when loading ends.
        binding.viewPromotionCode.isEnabled = !show
    }
}

package com.jalmevel.android.ui.credits.upsell.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalmevel.android.R
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentCreditUpsellBinding
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.credits.upsell.viewmodel.CreditUpsellViewModel
import com.jalmevel.android.ui.credits.upsell.viewstate.CreditUpsellViewAction
import com.jalmevel.android.ui.credits.upsell.viewstate.CreditUpsellViewEvent
import com.jalmevel.android.ui.credits.upsell.viewstate.CreditUpsellViewState
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.gone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreditUpsellFragment : BaseFragment<CreditUpsellViewState, CreditUpsellViewEvent, CreditUpsellViewAction,
        CreditUpsellViewModel, FragmentCreditUpsellBinding>() {

    @Inject
    lateinit var subscriptionRepository: SubscriptionRepositoryRefactored
    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    override val viewModel: CreditUpsellViewModel by viewModels()

    companion object {
        const val BUNDLE_UUID = "bundle_uuid"
        const val PROCEED_WITH_PAYMENT = "proceed_with_payment"
        const val CREDIT_PACK_ADDED = "credit_pack_added"
        const val MEMBERSHIP_BANNER_TAPPED = "membership_banner_tapped"
        // Requires a BottomSheetDialog whose layout holds design_bottom_sheet; a failed cast or
        // missing view throws rather than being skipped.
        private fun expandBottomSheet(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.jalmevel.android.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreditUpsellBinding {
        return FragmentCreditUpsellBinding.inflate(inflater)
    }

    private fun handleAddToOrder(bundleUuid: String) {
        // Echoes the caller's flag back in the result; with no arguments or no entry it is false.
        val proceedWithPayment = arguments?.getBoolean(PROCEED_WITH_PAYMENT, false) ?: false
        setFragmentResult(
            CREDIT_PACK_ADDED,
            bundleOf(
                BUNDLE_UUID to bundleUuid,
                PROCEED_WITH_PAYMENT to proceedWithPayment
            )
        )
        dismiss()
    }

    private fun handleBundlesUi(viewState: CreditUpsellViewState) {
        // US users keep the no-expiry footer set in initialiseView; everyone else has it replaced
        // on each render.
        if (viewState.isUsUser.not()) {
            binding.termsAndConditions.setText(
                subscriptionRepository.changeToCardsIfRequired(resources.getString(R.string.credits_upsell_footage))
                    .toSpanned()
            )
        }
    }

    private fun onTermsLinkClicked() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_terms_and_conditions))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.getTermsUrl())
        // Opens the terms page at its price section.
        intent.putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
        startActivity(intent)
    }

    private fun showPaywall() {
        // The bundle is empty; receiving this key is the whole signal.
        setFragmentResult(MEMBERSHIP_BANNER_TAPPED, bundleOf())
        dismiss()
    }

    override fun renderViewState(viewState: CreditUpsellViewState) {
        //we set UI elements based on the view state for non-US users
        handleBundlesUi(viewState)

        // Content is reset on every view state, so the bundle list always reflects the latest
        // state.
        binding.upsellComposeView.setContent {
            BundleUpsellsComposeContent(viewState) {
                postAction(CreditUpsellViewAction.OnBundleSelected(it))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps no longer dismiss the sheet, so leaving goes through the
        // close button, which still sets a fragment result.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        dialog?.setOnShowListener {
            expandBottomSheet(it)
        }
    }

    override fun renderViewEvent(viewEvent: CreditUpsellViewEvent) {
        when (viewEvent) {
            is CreditUpsellViewEvent.AddToOrder -> {
                handleAddToOrder(viewEvent.bundleUuid)
            }
            is CreditUpsellViewEvent.ShowPaywall -> {
                showPaywall()
            }
            is CreditUpsellViewEvent.CloseUpsell -> {
                // Closing is reported under the same CREDIT_PACK_ADDED key as an add, with an
                // empty bundle uuid, so that listener also receives every close.
                handleAddToOrder("")
            }
            else -> {

            }
        }
    }

    override fun initialiseView() {
        // The subtitle is hidden for these members but its text is still set below.
        if (subscriptionRepository.isMember2024Membership()) {
            binding.headerSubtitle.gone()
        }
        binding.headerSubtitle.setText(
            subscriptionRepository.changeToCardsIfRequired(resources.getString(R.string.credits_upsell_subtitle)).toSpanned()
        )

        binding.termsAndConditions.setText(resources.getString(R.string.credits_upsell_footage_no_expiry).toSpanned() )
    }

    override fun initialiseListeners() {
        binding.buttonNext.setOnClickListener {
            // Each button goes through the shared ClickGuard so a rapid double tap posts only one
            // action.
            if (ClickGuard.isClickBlocked().not()) {
                postAction(CreditUpsellViewAction.OnAddClicked)
            }
        }
        binding.buttonClose.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                postAction(CreditUpsellViewAction.OnCloseClicked)
            }
        }
        binding.termsAndConditions.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                onTermsLinkClicked()
            }
        }
    }
}

/*
 * Shows a bottom sheet that the user cannot cancel, offering credit bundles, and reports the
 * user's choice back to whoever opened it through fragment results. Clicks and grid selections go
 * to the view model as actions. The view model answers with view states, which redraw the Compose
 * bundle grid and the terms text, and with one-off events, which the fragment turns into a
 * CREDIT_PACK_ADDED or MEMBERSHIP_BANNER_TAPPED result before dismissing itself. The Compose
 * functions at the bottom lay out the two-column grid of bundle cards and pass a tapped card back
 * up as OnBundleSelected.
 */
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
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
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
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.credits.compose.CreditBundleUi
import com.jalmevel.android.ui.credits.compose.CreditBundlesUiState
import com.jalmevel.android.ui.credits.compose.RoundedText
import com.jalmevel.android.ui.history.compose.theme.TnLightGrey
import com.jalmevel.android.ui.history.compose.theme.TnMidTeal
import com.jalmevel.android.ui.history.compose.theme.TnTealBG
import com.jalmevel.android.ui.history.compose.theme.JalmeVelTheme
import java.util.UUID

/**
 * Binds the view state, event and action types to CreditUpsellViewModel and
 * FragmentCreditUpsellBinding, so the base class routes view model output into renderViewState and
 * renderViewEvent.
 */
@AndroidEntryPoint
class CreditUpsellFragment : Hilt_CreditUpsellFragment<CreditUpsellViewState, CreditUpsellViewEvent, CreditUpsellViewAction,
        CreditUpsellViewModel, FragmentCreditUpsellBinding>() {

    /**
     * Supplies the membership check and the changeToCardsIfRequired text rewrite used on the
     * header and footer copy.
     */
    @Inject
    lateinit var subscriptionRepository: SubscriptionRepositoryRefactored
    /**
     * Provides the terms URL that onTermsLinkClicked passes to the web view.
     */
    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    override val viewModel: CreditUpsellViewModel by viewModels()

    /**
     * The string keys are shared with the caller. It reads PROCEED_WITH_PAYMENT from the arguments
     * and listens for CREDIT_PACK_ADDED or MEMBERSHIP_BANNER_TAPPED, with BUNDLE_UUID inside the
     * first result.
     */
    companion object {
        const val BUNDLE_UUID = "bundle_uuid"
        const val PROCEED_WITH_PAYMENT = "proceed_with_payment"
        const val CREDIT_PACK_ADDED = "credit_pack_added"
        const val MEMBERSHIP_BANNER_TAPPED = "membership_banner_tapped"
        // Forces the sheet open to full height instead of its peek height. The cast and the !!
        // both throw if the dialog is not a BottomSheetDialog or has no design_bottom_sheet view.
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

    /**
     * Builds the result from the chosen UUID plus the caller's PROCEED_WITH_PAYMENT flag. The flag
     * falls back to false when the key or the whole arguments bundle is missing. The result is set
     * before dismiss so the listener gets it as the sheet closes.
     */
    private fun handleAddToOrder(bundleUuid: String) {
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

    /**
     * Only non-US users get the credits_upsell_footage copy, after changeToCardsIfRequired. US
     * users keep the no-expiry text from initialiseView. This runs on every state render, so the
     * text is reapplied each time.
     */
    private fun handleBundlesUi(viewState: CreditUpsellViewState) {
        if (viewState.isUsUser.not()) {
            binding.termsAndConditions.setText(
                subscriptionRepository.changeToCardsIfRequired(resources.getString(R.string.credits_upsell_footage))
                    .toSpanned()
            )
        }
    }

    /**
     * Opens the terms page in WebViewActivity, passing the URL under the HTML data key and asking
     * it to jump to the price section.
     */
    private fun onTermsLinkClicked() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_terms_and_conditions))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        intent.putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
        startActivity(intent)
    }

    /**
     * Sends an empty result bundle, since the listener only needs the key, then closes the sheet.
     */
    private fun showPaywall() {
        setFragmentResult(MEMBERSHIP_BANNER_TAPPED, bundleOf())
        dismiss()
    }

    override fun renderViewState(viewState: CreditUpsellViewState) {
        //we set UI elements based on the view state for non-US users
        handleBundlesUi(viewState)

        // Calling setContent on every render replaces the composition with one built from the
        // latest state. A grid selection is posted straight back to the view model rather than
        // handled here.
        binding.upsellComposeView.setContent {
            BundleUpsellsComposeContent(viewState) {
                postAction(CreditUpsellViewAction.OnBundleSelected(it))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, back presses and outside taps do not close the sheet. It closes
        // only through the events handled in renderViewEvent.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // The safe call attaches the expand-on-show listener only if a dialog already exists at
        // this point.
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
                // Closing reuses the add-to-order path with an empty UUID, so the caller still
                // receives CREDIT_PACK_ADDED along with its PROCEED_WITH_PAYMENT flag.
                handleAddToOrder("")
            }
            else -> {

            }
        }
    }

    override fun initialiseView() {
        // The subtitle is hidden for 2024 members, but its text is still set below, so it stays
        // filled in while invisible.
        if (subscriptionRepository.isMember2024Membership()) {
            binding.headerSubtitle.gone()
        }
        binding.headerSubtitle.setText(
            subscriptionRepository.changeToCardsIfRequired(resources.getString(R.string.credits_upsell_subtitle)).toSpanned()
        )

        // Default footer text. For non-US users, handleBundlesUi overwrites it on each state
        // render.
        binding.termsAndConditions.setText(resources.getString(R.string.credits_upsell_footage_no_expiry).toSpanned() )
    }

    override fun initialiseListeners() {
        // Each listener below acts only when ClickGuard does not report a blocked click, which
        // filters rapid repeat taps across all three buttons.
        binding.buttonNext.setOnClickListener {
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

/**
 * One bundle card with the discount label overlaid on it. A highlighted bundle gets a teal border
 * and 2dp elevation; any other gets a grey border and none.
 */
@Composable
fun BundleGridCell(
    creditBundleItem: CreditBundleUi,
    uiColours: CreditBundlesUiState.Colours,
    @DrawableRes drawableRes: Int?,
    onClick: (CreditBundleUi) -> Unit,
) {
    // The Box exists so the discount label can be stacked over the card rather than placed below
    // it.
    Box(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // The two vertical paddings add up to 6dp above and 12dp below the card. That lower gap is
        // where the discount label is anchored.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .padding(bottom = 6.dp)
                .clickable { onClick(creditBundleItem) },
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(
                width = 1.5.dp,
                color = if (creditBundleItem.highlighted) TnMidTeal else TnLightGrey
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = if (creditBundleItem.highlighted) 2.dp else 0.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .padding(bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Falls back to ic_bundles_1 when the bundle has no drawable. Color.Unspecified
                // keeps the drawable's own colours.
                Icon(
                    painter = painterResource(id = drawableRes ?: R.drawable.ic_bundles_1),
                    contentDescription = "bundle icon",
                    tint = Color.Unspecified
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = creditBundleItem.title,
                    style = MaterialTheme.typography.labelLarge,
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = creditBundleItem.price,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // Drawn after the Card in the same Box, so it sits on top. It is aligned to the Box's
        // bottom centre, inside the 12dp gap under the card, and overlaps the card edge wherever
        // it is taller than that gap.
        RoundedText(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = creditBundleItem.discount,
            backgroundColor = uiColours.discountBgColour,
            textColor = uiColours.discountTextColour
        )

    }
}

/**
 * Preview of a single, unhighlighted card built from hand-written sample data.
 */
@Preview
@Composable
fun BundleGridCellPreview() {
    // The drawable is passed both inside the item and as its own argument. The cell only reads the
    // separate argument.
    BundleGridCell(
        creditBundleItem = CreditBundleUi(
            UUID.randomUUID().toString(),
            title = "1 credit",
            price = "£1.99",
            discount = "Save 20%",
            pricePerCredit = "£1.99",
            addCreditVm = AddCreditViewModel(),
            highlighted = false,
            drawableRes = R.drawable.ic_bundles_1
        ),
        uiColours = CreditBundlesUiState.Colours(
            TnTealBG,
            TnMidTeal,
            Color.Unspecified
        ),
        drawableRes = R.drawable.ic_bundles_1,
        onClick = {}
    )
}

/**
 * Wraps the grid in the app theme. Only bundles and uiColours are read from the state; isUsUser
 * and isMember have no effect here.
 */
@Composable
fun BundleUpsellsComposeContent(
    viewState: CreditUpsellViewState,
    onSelectListener: (CreditBundleUi) -> Unit,
) {
    JalmeVelTheme {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            BundlesGrid(viewState.bundles, viewState.uiColours, onSelectListener)
        }
    }
}


/**
 * Preview of a four-bundle grid. With two columns this lays out as two rows of two cards, none
 * highlighted.
 */
@Preview
@Composable
fun BundleUpsellsComposeContentPreview() {
    BundleUpsellsComposeContent(
        viewState = CreditUpsellViewState(
            isUsUser = true,
            isMember = false,
            uiColours = CreditBundlesUiState.Colours(
                TnTealBG,
                TnMidTeal,
                Color.Unspecified
            ),
            bundles = mutableListOf(
                CreditBundleUi(
                    UUID.randomUUID().toString(),
                    title = "1 credit",
                    price = "£1.99",
                    discount = "Save 20%",
                    pricePerCredit = "£1.99",
                    addCreditVm = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_1,
                    highlighted = false
                ),
                CreditBundleUi(
                    UUID.randomUUID().toString(),
                    title = "5 credits",
                    price = "£5.99",
                    discount = "Save 40%",
                    pricePerCredit = "£1.20",
                    addCreditVm = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_2,
                    highlighted = false
                ),
                CreditBundleUi(
                    UUID.randomUUID().toString(),
                    title = "10 credits",
                    price = "£9.99",
                    discount = "Save 50%",
                    pricePerCredit = "£1.00",
                    addCreditVm = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_3,
                    highlighted = false
                ),
                CreditBundleUi(
                    UUID.randomUUID().toString(),
                    title = "20 credits",
                    price = "£14.99",
                    discount = "Save 60%",
                    pricePerCredit = "£0.75",
                    addCreditVm = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_4,
                    highlighted = false
                )
            )
        ),
        onSelectListener = {},
    )
}

/**
 * Lays the bundles out two per row in state order, so five bundles give rows of 2, 2 and 1.
 */
@Composable
fun BundlesGrid(
    bundles: List<CreditBundleUi>,
    uiColours: CreditBundlesUiState.Colours,
    onSelectListener: (CreditBundleUi) -> Unit,
) {
    val selectedCardIndex = remember { mutableIntStateOf(0) }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Cells are keyed by position, so each click lambda captures its own index and item.
        items(bundles.size) { index ->
            val item = bundles[index]

            // A tap records the index locally and then hands the item to onSelectListener, which
            // the fragment turns into an OnBundleSelected action.
            BundleGridCell(
                creditBundleItem = item,
                uiColours = uiColours,
                drawableRes = item.drawableRes,
                onClick = {
                    selectedCardIndex.intValue = index
                    onSelectListener(item)
                }
            )
        }
    }
}

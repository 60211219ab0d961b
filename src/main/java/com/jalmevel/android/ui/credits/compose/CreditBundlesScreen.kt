/*
 * Renders the credit bundle purchase screen and turns user taps into actions for
 * CreditBundlesViewModel. Data moves in one direction: uiState is collected into state that drives
 * the header, the banner or explanation, the bundle list and the terms line, and each tap is
 * posted to the model as a CreditBundlesUiAction. The model answers through sideEffectFlow, and
 * the screen turns those effects into a paywall or web view launch, a checkout fragment or a
 * success dialog. The yellow header is built from ExpandableSection and ExpandableSectionTitle,
 * which show a toggle arrow only when the section is expandable.
 */
package com.jalmevel.android.ui.credits.compose

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalmevel.android.R
import com.jalmevel.android.core.toAnnotatedString
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.components.TNButton
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.dialogs.AddCreditsSuccessDialog
import com.jalmevel.android.ui.history.compose.SingleEventEffect
import com.jalmevel.android.ui.history.compose.theme.TnGrey2021
import com.jalmevel.android.ui.history.compose.theme.TnLightGrey
import com.jalmevel.android.ui.history.compose.theme.TnMidTeal
import com.jalmevel.android.ui.history.compose.theme.TnTealDark
import com.jalmevel.android.ui.history.compose.theme.TnTealPale2
import com.jalmevel.android.ui.history.compose.theme.TnYellowLight
import com.jalmevel.android.ui.history.compose.theme.White
import com.jalmevel.android.ui.history.compose.theme.toHex
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import java.util.UUID

@Composable
fun CreditBundlesScreen(model: CreditBundlesViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Collecting uiState as Compose state makes the whole screen recompose on every emission, so
    // every value below is read from the latest state.
    val state by model.uiState.collectAsState()
    // The launcher is registered during composition and is shared by the paywall and terms
    // launches; only RESULT_OK posts onPaywallSuccess, and a cancelled or other result is ignored.
    val venmoResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                model.postAction(CreditBundlesUiAction.onPaywallSuccess)
            }
        }
    // Effects from the model's sideEffectFlow are dispatched here, keeping navigation and dialogs
    // out of the view model.
    SingleEventEffect(model.sideEffectFlow) { effect ->
        when (effect) {
            is CreditBundlesUiEvent.StartPaywall -> {
                val intent = Intent(context, FreeTrialPaywallV3Activity::class.java)
                // The paywall always receives the options with isFromOnBoarding set to false,
                // whatever the event carried.
                intent.putExtra(
                    "free_trial_options",
                    effect.options.copy(isFromOnBoarding = false),
                )
                venmoResultLauncher.launch(intent)
            }

            is CreditBundlesUiEvent.StartCheckout -> {
                // The cast requires the composition's context to be an AppCompatActivity; any
                // other context type makes it throw before checkout starts.
                val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                // The success callback posts onPaymentSuccess with the same params the checkout
                // was started with, so the model can match the result to the purchase.
                CheckoutFragmentV2.startCheckout(
                    fragmentManager,
                    effect.params,
                    { model.postAction(CreditBundlesUiAction.onPaymentSuccess(effect.params)) },
                )
            }

            is CreditBundlesUiEvent.ShowTerms -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(
                    WebViewActivity.INTENT_KEY_TITLE,
                    context.getString(R.string.title_terms_and_conditions),
                )
                intent.putExtra(
                    WebViewActivity.INTENT_KEY_HTML_DATA,
                    effect.termsUrl,
                )
                intent.putExtra(
                    WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION,
                    true,
                )
                // The terms page goes through the same launcher, so an OK result from the web view
                // also posts onPaywallSuccess.
                venmoResultLauncher.launch(intent)
            }
            is CreditBundlesUiEvent.ShowSuccessDialog -> {
                AddCreditsSuccessDialog(context, effect.creditsInAccount).show()
            }
        }
    }
    Column(Modifier.background(Color.White).fillMaxSize(), Arrangement.Top) {
        // Members from 2024 get a header that cannot be toggled and counts "cards"; everyone else
        // gets an expandable header that counts "credits".
        AccountCreditsInfo(
            state.accountCredits,
            expandable = state.is2024Member.not(),
            cardsKeyword = state.is2024Member,
        )
        Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.Top) {
            // The 2024 check comes first, so a user who is both a 2024 member and a member sees
            // the banner, and a non-member sees neither.
            when {
                state.is2024Member -> Existing2024MembershipBanner()
                state.isMember -> CreditsExplanation()
            }
            Spacer(Modifier.height(16.dp))
            // Weight 1f gives the list all the height that is left, keeping the buy button and
            // terms pinned below it while the list scrolls.
            LazyColumn(Modifier.weight(1f)) {
                // Items are addressed by index without keys, so each cell reads its bundle from
                // the current list on every recomposition.
                items(state.bundles.size) { index ->
                    BundleCell(state.bundles[index], state.uiColours) {
                        model.postAction(CreditBundlesUiAction.onBundleItemTapped(it))
                    }
                }
            }
            // The action carries no bundle argument; only the earlier onBundleItemTapped actions
            // pass a specific bundle to the model.
            TNButton(text = "Buy now", Modifier.fillMaxWidth(), onButtonClicked = { model.postAction(CreditBundlesUiAction.onBuyNow) })
            Spacer(Modifier.height(8.dp))
            // The markup string is turned into styled text, with the lead-in coloured TnTealDark
            // as hex and the unit word switched between cards and credits.
            val terms =
                "<span style=\"color:${TnTealDark.toHex()};\"><b>T&C's apply.</b></span> You will have 12 months to use your ${if (state.is2024Member) "cards" else "credits"}.".toAnnotatedString()
            Text(
                text = terms,
                Modifier.fillMaxWidth().clickable(remember { MutableInteractionSource() }, null) {
                    model.postAction(CreditBundlesUiAction.onTermsTapped)
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp),
            )
        }
    }
}

@Composable
fun Existing2024MembershipBanner() {
    Card {
    }
}

@Preview
@Composable
fun ExistingMembershipBannerPreview() {
    Existing2024MembershipBanner()
}

@Composable
fun CreditsExplanation() {
    val text =
        "Each postcard costs <b>1 credit</b> each,<br>the more you buy the more you save!".toAnnotatedString()
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun RoundedText(modifier: Modifier, text: String, backgroundColor: Color, textColor: Color) {
    // A 100.dp corner radius is larger than half the text height, so the surface is drawn as a
    // pill.
    Surface(shape = RoundedCornerShape(100.dp), modifier = modifier, color = backgroundColor) {
        val discountText = text.toAnnotatedString()
        Text(
            text = discountText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = textColor,
        )
    }
}

@Composable
fun BundleCell(
    creditBundleItem: CreditBundleUi,
    uiColours: CreditBundlesUiState.Colours,
    onClick: (CreditBundleUi) -> Unit,
) {
    // The outer Box lets the discount pill be stacked on the card's top-right corner instead of
    // laid out beside it.
    Box(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // The padding comes before clickable, so the 6.dp vertical gap stays outside the tap area
        // and gives the overlapping pill room above the border.
        Card(
            Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable { onClick(creditBundleItem) },
            shape = RoundedCornerShape(100.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = if (creditBundleItem.highlighted) 2.dp else 0.dp),
            border = BorderStroke(1.5.dp, if (creditBundleItem.highlighted) TnMidTeal else TnLightGrey),
        ) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An unspecified tint keeps the drawable's own colours instead of tinting it with
                // the content colour.
                Icon(
                    painter = painterResource(creditBundleItem.drawableRes),
                    "bundle icon",
                    Modifier.padding(start = 6.dp),
                    tint = Color.Unspecified,
                )
                // The title column takes the width between the icon and the price and centres both
                // lines within it.
                Column(Modifier.weight(1f).wrapContentSize(), Arrangement.Top) {
                    Text(
                        creditBundleItem.title,
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                    Text(creditBundleItem.pricePerCredit, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                }
                // When priceTextColour is Color.Unspecified, Text falls back to the style's
                // TnGrey2021; any other value overrides the style colour.
                Text(
                    creditBundleItem.price,
                    color = uiColours.priceTextColour,
                    style = MaterialTheme.typography.labelLarge.copy(color = TnGrey2021),
                )
            }
        }
        // Aligned TopEnd in the Box, the pill overlaps the card's upper edge inside the Box's
        // padding.
        RoundedText(
            Modifier.align(Alignment.TopEnd),
            creditBundleItem.discount,
            uiColours.discountBgColour,
            uiColours.discountTextColour,
        )
    }
}

@Composable
fun AccountCreditsInfo(
    creditsInAccount: Int,
    initialStateExpanded: Boolean = false,
    expandable: Boolean,
    cardsKeyword: Boolean = false,
) {
    // Plural only when the count is not 1: 1 gives "credit", while 0 and 5 give "credits"; with
    // cardsKeyword the word is "card" or "cards".
    val keyword = (if (cardsKeyword) "card" else "credit") + if (creditsInAccount == 1) "" else "s"
    // For 4 cards the title becomes "<b>4 cards</b> ready to spend", which the section title later
    // turns into styled text.
    val title = "<b>$creditsInAccount" + " $keyword</b> ready to spend"
    ExpandableSection(
        Modifier.fillMaxWidth(),
        title,
        initialStateExpanded = initialStateExpanded,
        expandable = expandable,
    ) {
    }
}

@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    title: String,
    initialStateExpanded: Boolean = false,
    expandable: Boolean,
    content: @Composable () -> Unit,
) {
    // rememberSaveable keeps the toggle across configuration changes, and initialStateExpanded is
    // read only the first time the section is composed.
    var isExpanded by rememberSaveable { mutableStateOf(initialStateExpanded) }

    // clickable is applied before the background, so a tap anywhere on the yellow area counts;
    // when expandable is false the tap is taken but changes nothing.
    Column(
        modifier =
            modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (expandable) {
                        isExpanded = isExpanded.not()
                    }
                },
            ).background(TnYellowLight).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        ExpandableSectionTitle(isExpanded = isExpanded, title = title, expandable = expandable)
        // The content animates in and out with the toggle and stays hidden while isExpanded is
        // false.
        AnimatedVisibility(isExpanded, modifier = Modifier.fillMaxWidth()) {
            content()
        }
    }
}

@Composable
fun ExpandableSectionTitle(modifier: Modifier = Modifier, isExpanded: Boolean, title: String, expandable: Boolean) {
    // The icon points up while expanded and down while collapsed, showing which way the next tap
    // will toggle.
    val rotation = if (isExpanded) Icons.Rounded.KeyboardArrowUp else Icons.Rounded.KeyboardArrowDown
    Row(
        modifier = modifier.padding(8.dp).height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val titleText = title.toAnnotatedString()
        Text(
            text = titleText,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically).weight(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        // Without the arrow, a non-expandable header shows only the centred title across the full
        // width.
        if (expandable) {
            Image(
                imageVector = rotation,
                contentDescription = "expand",
                Modifier.size(32.dp).background(White, RoundedCornerShape(120.dp)),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer),
            )
        }
    }
}

@Preview
@Composable
fun AccountCreditsInfoExpandedMemberPreview() {
    // Traced: 4 credits with cardsKeyword true gives "4 cards", starting collapsed and not
    // expandable, so no arrow is drawn.
    AccountCreditsInfo(4, false, false, true)
}

@Preview
@Composable
fun AccountCreditsInfoExpandedNonMemberPreview() {
    // Traced: 5 credits without cardsKeyword gives "5 credits", starting expanded and expandable,
    // so the up arrow is drawn.
    AccountCreditsInfo(5, true, true, false)
}

@Preview
@Composable
fun CreditBundleCellPreview() {
    // The id is a fresh random UUID every time the preview composes, because the cell only
    // displays the bundle and never compares ids.
    val creditBundleItem =
        CreditBundleUi(
            id = UUID.randomUUID().toString(),
            title = "Bundle 1",
            price = "£10",
            discount = "20% off",
            pricePerCredit = "£1 per credit",
            addCreditVm = AddCreditViewModel(),
            drawableRes = R.drawable.ic_bundles_1,
            highlighted = true,
        )
    BundleCell(creditBundleItem, CreditBundlesUiState.Colours(TnTealPale2, TnMidTeal, Color.Unspecified), onClick = {})
}

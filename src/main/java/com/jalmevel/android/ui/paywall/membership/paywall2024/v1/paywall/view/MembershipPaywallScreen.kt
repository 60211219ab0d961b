/*
 * Renders a membership paywall with Jetpack Compose: a scrolling gradient list holding a header,
 * benefit rows, selectable plan cards, a promo-code section and a payment section.
 * MembershipPaywallScreen keeps local UI state in remembered holders and overwrites parts of it
 * from the incoming view state on each recomposition. User intents leave through the single
 * viewAction callback. The other composables are leaf pieces that take plain values and lambdas: a
 * plan card, a header with a back button, a benefit row, payment buttons chosen by payment type, a
 * promo-code card and terms text.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalmevel.android.R
import com.jalmevel.android.ui.history.compose.theme.tnGreen
import com.jalmevel.android.ui.history.compose.theme.tnPurple
import com.jalmevel.android.ui.history.compose.theme.white
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState

/**
 * Top-level screen. It reads every value from viewState and sends every intent through viewAction.
 * The remembered holders are handed to the item wrappers as holders, not as values, so each
 * wrapper works on the same instances across recompositions.
 */
@Composable
fun MembershipPaywallScreen(
    viewState: MembershipPaywallViewState,
    viewAction: (MembershipPaywallViewAction) -> Unit
) {
    // Selection starts at index 0, so the first plan in plansData is selected on first display.
    // One holder is shared by every plan card item.
    val selectedCardIndex = remember { mutableIntStateOf(0) }
    val promoExpanded = remember { mutableStateOf(false) }
    val promoApplied = remember { mutableStateOf(false) }
    val promoError = remember { mutableStateOf(false) }
    val promoCode = remember { mutableStateOf("") }
    // Only PromoCodeItem receives this flag. This screen never reads or writes it.
    val hasStartedTyping = remember { mutableStateOf(false) }
    // These two flags are copied from viewState on every recomposition, so the view state wins
    // over any local write by the next pass.
    promoApplied.value = viewState.promoCodeApplied
    promoError.value = viewState.promoCodeError
    // While the view state keeps reporting an error, the typed code is cleared on every
    // recomposition. The field therefore stays empty until promoCodeError turns false.
    if (viewState.promoCodeError) {
        promoCode.value = ""
    }

    // While resetPlanSelection stays true, every recomposition forces the first plan back. For
    // example, if the user taps plan 2 and the flag is still set, the next pass returns the
    // selection to 0.
    if (viewState.resetPlanSelection) {
        selectedCardIndex.intValue = 0
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .background(
                Brush.verticalGradient(
                    colors = listOf(Color(0xFF400968), Color(0xFF9A3684))
                )
            )
            .padding(top = 24.dp)
            .navigationBarsPadding(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header is always the first list item.
        item {
            with(MembershipHeaderItem(viewState, viewAction)) { Item() }
        }
        // Each benefit gets its own lazy item, keyed by position. When the list is empty, a 24dp
        // spacer keeps a gap between the header and the plans.
        if (viewState.benefits.isNotEmpty()) {
            items(viewState.benefits.size) { index ->
                with(PlanBenefitItem(viewState)) { Item(index) }
            }
        } else {
            item {
                Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
            }
        }
        // Each plan index builds a fresh PlanCardItem, but every one gets the same
        // selectedCardIndex holder, so a selection change shows across all cards.
        items(viewState.plansData.size) { index ->
            with(PlanCardItem(viewState, selectedCardIndex, viewAction)) { Item(index) }
        }
        // The spacedBy(8dp) arrangement also adds gaps on both sides of this 8dp spacer. That puts
        // 8 + 8 + 8 = 24dp between the last plan card and the promo section.
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        item {
            with(PromoCodeItem(
                promoExpanded, promoApplied, promoError, promoCode, viewAction, hasStartedTyping
            )) { Item() }
        }
        // The payment section comes last, so it scrolls with the rest of the list rather than
        // staying pinned.
        item {
            with(PaymentSectionLazyItem(viewState, viewAction)) { invoke() }
        }
    }
}

/**
 * Draws one plan as a bordered card with an optional banner. The Card is pushed down 12dp inside a
 * TopCenter Box, and the banner is 24dp tall and drawn afterward, so the banner sits centred
 * across the card's top border.
 */
@Composable
fun MembershipPlanCard(
    plan: MembershipPaywallViewState.PlanUiData,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.TopCenter) {
        // The card handles taps itself through onClick. The white 16dp rounded border is drawn
        // whether or not the card is selected.
        Card(
            onClick = onClick,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 90.dp)
                .border(1.dp, white, RoundedCornerShape(16.dp)),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) white else Color.Transparent,
                contentColor = if (isSelected) white else Color.Transparent,
            ),
        ) {
            // Used for the title, the subtitle and the struck-through old prices: purple on the
            // white selected card, white on the gradient otherwise.
            val color: Color = if (isSelected) {
                tnPurple
            } else {
                white
            }
            // Both prices turn green when the selected plan shows a discounted title price
            val priceColor: Color = if (isSelected && !plan.oldTitlePrice.isNullOrEmpty()) {
                tnGreen
            } else if (isSelected) {
                tnPurple
            } else {
                white
            }
            // Bottom padding is 0, so the 90dp minimum height set on the card supplies the space
            // below the subtitle row.
            Column(Modifier.padding(start = 16.dp, top = 18.dp, bottom = 0.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start) {

                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The weights 1f for the title and 2f for the price row give the title one
                    // third of the row width. In a 300dp row the title gets 100dp and ellipsizes
                    // past one line.
                    Text(
                        text = plan.title,
                        modifier = Modifier.weight(1f),
                        color = color,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Start,
                        fontSize = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Row(
                        Modifier
                            .weight(2f),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // The struck-through old price is emitted only when it is non-null. The
                        // 4dp spacer after it is always emitted, even when there is no old price.
                        plan.oldTitlePrice?.let {
                            Text(
                                text = it,
                                color = color,
                                fontWeight = FontWeight.W600,
                                textDecoration = TextDecoration.LineThrough,
                                textAlign = TextAlign.End,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                fontSize = 18.sp,
                            )
                        }
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = plan.titlePrice,
                            color = priceColor,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            fontSize = 18.sp
                        )
                    }

                }
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The weights 1.2f and 2f give the subtitle 1.2 / 3.2 of the row, which is
                    // 37.5%. That is a little wider than the title's share in the row above.
                    Text(
                        text = plan.subtitle,
                        modifier = Modifier.weight(1.2f),
                        color = color,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,

                    )
                    Row(
                        Modifier
                            .weight(2f),
                        horizontalArrangement = Arrangement.End,
                    ) {

                        // Same rule as the title row: the old subtitle price appears only when
                        // non-null and is drawn with a line through it.
                        plan.oldSubtitlePrice?.let {
                            Text(
                                text = it,
                                color = color,
                                fontWeight = FontWeight.W600,
                                textAlign = TextAlign.End,
                                textDecoration = TextDecoration.LineThrough,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = plan.subtitlePrice,
                            color = priceColor,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }

                }
            }


        }
        // The banner is declared after the Card in the same Box, so it draws on top of the card's
        // border. Its text is centred in a fixed 150 by 24 dp pill.
        if (plan.showBanner) {
            Box(
                modifier = Modifier
                    .size(width = 150.dp, height = 24.dp)
                    .background(
                        color = Color.Red,
                        shape = RoundedCornerShape(20.dp) // Rounded edges
                    )
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = plan.bannerText,
                    color = Color.White,
                    fontWeight = FontWeight.W600,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

/**
 * Header block: a logo centred across the full width, with a circular back button overlaid at the
 * start. Below them come the screen title and spacing. Tapping the back button only calls onClick.
 */
@Composable
fun MembershipHeaderTitle(
    title: String,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The logo and the back button share one Box, so the button overlays the start edge and
        // does not push the logo off centre.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // An Unspecified tint keeps the drawable's own colours instead of tinting it with the
            // content colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_membership_logo),
                contentDescription = "JALMEVEL MEMBERSHIP",
                modifier = Modifier.align(Alignment.Center),
                tint = Color.Unspecified
            )
            // clip comes before background and clickable, so both the white fill and the touch
            // ripple are bounded to the 36dp circle. Reordering these modifiers would give a
            // square fill or ripple.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickable {
                        onClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
                    contentDescription = "Back",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Black,
                )
            }
        }
        // 32dp separates the logo row from the title. The 8dp spacer at the end keeps the
        // following list gap from touching the title.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.White,
            fontWeight = FontWeight.W600,
            style = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * One benefit line: a white tick followed by the benefit text, both vertically centred in the row.
 */
@Composable
fun MembershipPlanBenefitsCard(benefit: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        )
    ) {
        // Padding applied after size sits inside the 24dp box. That leaves 16dp for the glyph and
        // turns the remaining 8dp into the gap before the text.
        Icon(
            painter = painterResource(R.drawable.ic_tick_white_48dp),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
                .padding(end = 8.dp),// Space between icon and text
            tint = white
        )
        Text(
            text = benefit,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = white,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Emits its children straight into the caller's layout with no container of its own, so the
 * caller's arrangement decides how they stack. The order is the change-payment link, a pay button
 * chosen by type, and the dismiss text.
 */
@Composable
fun PaymentSectionItems(
    type: MembershipPaywallViewState.PaymentType? = null,
    text: String? = "",
    dismissCta: String,
    onChangePayment: () -> Unit,
    onPay: () -> Unit,
    onDismissCta: () -> Unit
) {
    // Change payment method link
    Text(
        text = "Change payment method",
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onChangePayment() },
        color = Color.White,
        style = MaterialTheme.typography.titleMedium.copy(
            color = white,
            textAlign = TextAlign.Center
        )
    )

    // With a null type the when below emits nothing, but both 24dp spacers remain. That leaves
    // 48dp between the change link and the dismiss text.
    Spacer(modifier = Modifier.height(24.dp))

    // PAY button
    when (type) {
        // A card payment shows a white button labelled with text. If text is null, the button is
        // drawn empty but still calls onPay.
        MembershipPaywallViewState.PaymentType.CardType -> {
            Button(
                onClick = { onPay() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )
            ) {
                text?.let { Text(text = it) }
            }
        }

        // The Google Pay button is black and shows only the logo drawable, so text is ignored for
        // this type.
        MembershipPaywallViewState.PaymentType.GooglePayType -> {
            Button(
                onClick = { onPay() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White
                )
            ) {
                Icon(painter = painterResource(R.drawable.google_pay_dark), contentDescription = "Google Pay", tint = Color.Unspecified)
            }
        }

        // PayPal uses an OutlinedButton with filled buttonColors, giving a white button with an
        // outline and the PayPal logo. text is ignored here too.
        MembershipPaywallViewState.PaymentType.PayPalType -> {
            OutlinedButton(
                onClick = { onPay() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )
            ) {
                Icon(painter = painterResource(R.drawable.paypal_small), contentDescription = "PayPal", tint = Color.Unspecified)
            }
        }

        else -> Unit
    }

    Spacer(modifier = Modifier.height(24.dp))
    // Dismiss cta button
    Text(
        text = dismissCta,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDismissCta() },
        color = Color.White,
        style = MaterialTheme.typography.titleMedium.copy(
            color = white,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Stateless promo-code card: every value comes in as a parameter, and every change goes out
 * through a callback. Once a code is applied, it shows a confirmation row with a Remove button.
 * Otherwise it shows a header that expands an entry field.
 */
@Composable
fun PromoCodeCardItem(
    expanded: Boolean,
    promoApplied: Boolean,
    promoError: Boolean,
    promoCode: String,
    onToggle: () -> Unit,
    onPromoChange: (String) -> Unit,
    onApply: () -> Unit,
    onRemove: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0x3DF0F9FA),
        ),
    ) {
        // The applied state takes precedence. While promoApplied is true, the expand toggle and
        // entry field are not composed at all, whatever expanded says.
        if (promoApplied) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painter = painterResource(R.drawable.ic_tick), contentDescription = null, tint = Color.Unspecified)
                Spacer(modifier = Modifier.width(12.dp))
                // The code is shown upper-cased, so an entered "save10" reads "SAVE10 applied!" on
                // the second line.
                Text(
                    text = "Promocode\n${promoCode.uppercase()} applied!",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelMedium.copy(color = white)
                )
                // Remove only calls onRemove. The card switches back to the entry view only once
                // the caller passes promoApplied as false.
                Button(
                    onClick = onRemove,
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0x40F0F9FA)),
                ) {
                    Text(text = "Remove", style = MaterialTheme.typography.labelMedium.copy(color = white))
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Add your promo code",
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontWeight = FontWeight.W600,
                        fontSize = 18.sp,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The toggle calls onToggle. The icon is built from the expanded value it
                    // receives, so it changes only when the caller passes a new value.
                    IconButton(onClick = onToggle) {
                        PromoCodeExpandIcon(expanded = expanded)()
                    }
                }

                // The entry field animates in and out as expanded changes. It receives the error
                // flag and the current code, and it reports edits and apply taps through the
                // callbacks.
                AnimatedVisibility(visible = expanded) {
                    PromoCodeCardItemContent(
                        promoError = promoError,
                        promoCode = promoCode,
                        onPromoChange = onPromoChange,
                        onApply = onApply
                    )
                }
            }
        }
    }
    // This spacer sits outside the Card, so its 32dp lands in the caller's layout after the card
    // in both states.
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Centred terms line drawn in white at labelMedium size.
 */
@Composable
fun TnCItemView() {
    // T&C text
    Text(
        text = buildAnnotatedString {
            // Each span sets its own weight: the first phrase is bold and the second is normal
            // weight.
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("T&C apply.") }
            withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) { append(" Recurring billing, cancel anytime.") }
        },
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        fontWeight = FontWeight.W600,
        style = MaterialTheme.typography.labelMedium.copy(
            color = white,
            textAlign = TextAlign.Center
        )
    )
}

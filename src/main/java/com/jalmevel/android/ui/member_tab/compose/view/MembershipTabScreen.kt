/*
 * Builds the membership tab in Compose: a purple gradient backdrop holding a scrolling column with
 * a logo, a summary card with two buttons, a perks card and a membership details card.
 * MembershipTabScreen collects the view model's uiState and hands separate slices of it
 * (topSummaryData, perks, housekeepingData) to three stateless card composables, which only draw
 * data and call the lambdas they are given. Each button or row callback wired by the screen posts
 * a MembershipTabUiAction to the view model. The view model replies through sideEffectFlow, and
 * SingleEventEffect turns each side effect into a navigation call, a web view or a dialog. One
 * activity-result launcher is created here and shared by the manage and cancellation flows, so
 * returning from either posts OnBackFromCancellationFlow.
 */
package com.jalmevel.android.ui.member_tab.compose.view

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalmevel.android.R
import com.jalmevel.android.core.toAnnotatedString
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.dialogs.MembershipTabDialogs
import com.jalmevel.android.ui.history.compose.SingleEventEffect
import com.jalmevel.android.ui.history.compose.theme.tnBlack
import com.jalmevel.android.ui.history.compose.theme.tnLightGrey
import com.jalmevel.android.ui.history.compose.theme.tnPurple
import com.jalmevel.android.ui.history.compose.theme.white
import com.jalmevel.android.ui.member_tab.compose.viewmodel.MembershipTabViewModel
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabSideEffect
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabUiAction
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabUiState.MembershipHousekeepingUiData
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabUiState.MembershipPerkUiData
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabUiState.MembershipTopSummaryUiData

/**
 * One 55dp-high label/value row used by MembershipManage. With showArrow true the title gets
 * weight 5 against 0.3 for the arrow, so it takes about 5/5.3 ≈ 94% of the share the weights
 * split, and the subtitle is not drawn at all. With showArrow false the title and the bold,
 * end-aligned subtitle split the width 1:1.
 */
@Composable
fun HousekeepingRow(title: String, subtitle: String, showArrow: Boolean = false, onClick: (() -> Unit)? = null) {
    // The whole row is clickable even when onClick is null, so the tap target is the full width
    // and 55dp height rather than just the text or arrow.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(55.dp)
        .clickable {
        // Rows built with a null onClick still accept taps, but the null check means nothing runs
        // for them.
        if (onClick != null) {
            onClick()
        }
    }, horizontalArrangement = Arrangement.Start) {
        // The weight switches with showArrow so that this title pairs with whichever sibling is
        // drawn: 5f against the arrow's 0.3f, or 1f against the subtitle's 1f.
        Text(
            text = title,
            modifier = Modifier
                .weight(if (showArrow) 5f else 1f)
                .align(Alignment.CenterVertically),// Ensure proper alignment
            color = tnBlack, // Use your defined color
            fontSize = 15.sp, // Adjust font size as needed
            fontWeight = FontWeight(400), // Set the font weight (normal in this case)
            textAlign = TextAlign.Start // Alignment (Start, Center, End)
        )
        // Only one of arrow or subtitle is drawn; in this branch the subtitle argument is ignored.
        if (showArrow) {
            // Arrow (right-aligned)
            Image(
                painter = painterResource(R.drawable.arrow_right_teal),
                contentDescription = null,
                modifier = Modifier
                    .width(15.dp)
                    .height(15.dp) // Adjust the size of the arrow
                    .weight(0.3f)
                    .align(Alignment.CenterVertically) // Ensure it aligns properly in the row
            )

        } else {
            // Text (end-aligned and bold)
            Text(
                text = subtitle.toAnnotatedString(),
                modifier = Modifier
                    .weight(1f) // Takes the remaining space in the row
                    .align(Alignment.CenterVertically), // Ensure proper alignment
                color = tnBlack, // Use your defined color
                fontSize = 15.sp, // Adjust font size as needed
                fontWeight = FontWeight(600), // Set the font weight (bold in this case)
                textAlign = TextAlign.End // Align text to the end of its space
            )
        }

    }
}

/**
 * Card listing membership details followed by four navigation rows. If data is null, Plan, Start
 * date and Payment method still render with empty values, the four optional rows are skipped, and
 * FAQ, T&Cs and Cancel membership still appear. The callbacks are passed straight through to
 * HousekeepingRow, so this composable holds no state of its own.
 */
@Composable
fun MembershipManage(data: MembershipHousekeepingUiData?,
                     onFaqTapped : () -> Unit,
                     onTcsTapped : () -> Unit,
                     onManageMembershipTapped : () -> Unit,
                     onPaymentMethodTapped : () -> Unit,
                     onResumePlanTapped : () -> Unit){
    // The 16dp outer padding sits inside fillMaxWidth, so the visible card is inset from the
    // screen column on both sides.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp), // Outer margin
        shape = RoundedCornerShape(16.dp), // Rounded corners
        colors = CardDefaults.cardColors(containerColor = Color.White) // Set white background
    ){
        // Header
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = "Membership details",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(start = 20.dp, top = 16.dp, bottom = 10.dp),
                color = tnBlack, // Use your defined color
                fontSize = 20.sp, // Adjust font size as needed
                fontWeight = FontWeight(600), // Set the font weight (bold in this case)
                textAlign = TextAlign.Start // Alignment (Start, Center, End)
            )
            // Divider below the header
            HorizontalDivider(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp), // Adjust indentation

                thickness = 1.5.dp, // Adjust the divider thickness
                color = tnLightGrey // Adjust the divider color
            )
        }

        // Content column
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top // Aligns children to the top
        ) {
            // Plan and Start date always render; a missing value shows as an empty subtitle
            // instead of hiding the row.
            HousekeepingRow("Plan", data?.planName ?: "", false, null)
            HousekeepingRow("Start date", data?.startDate ?: "", false, null)
            // The optional rows render only when their field is non-null. For example, data with a
            // resumeDate but a null renewalDate shows Resume date and no Renewal date.
            data?.renewalDate?.let { renewalDate ->
                HousekeepingRow("Renewal date", renewalDate, false, null)
            }
            // Resume date is the only value row wired to a callback (onResumePlanTapped). The
            // lambda parameter is named renewalDate but holds the resume date.
            data?.resumeDate?.let { renewalDate ->
                HousekeepingRow("Resume date", renewalDate, false, onResumePlanTapped)
            }
            // Plan price and Renewal price are independent, so either, both or neither may appear.
            data?.planPrice?.let { currentPrice ->
                HousekeepingRow("Plan price", currentPrice, false, null)
            }
            data?.renewalPrice?.let {renewalPrice ->
                HousekeepingRow("Renewal price", renewalPrice, false, null)
            }
            // Because showArrow is true, paymentMethod is passed in but not drawn; the row shows
            // the title and arrow and calls onPaymentMethodTapped.
            HousekeepingRow("Payment method", data?.paymentMethod ?: "", true, onPaymentMethodTapped)
            // The empty subtitles on these arrow rows have no effect, since the arrow branch never
            // draws the subtitle.
            HousekeepingRow("FAQ", "", true, onFaqTapped)
            HousekeepingRow("T&Cs", "", true, onTcsTapped)
            // The "Cancel membership" row calls onManageMembershipTapped, which the screen turns
            // into OnManageMembershipTapped rather than a direct cancellation action.
            HousekeepingRow("Cancel membership", "", true, onManageMembershipTapped)
        }
    }
}



/**
 * Card with a fixed header and one icon-plus-text row per perk, drawn in list order. With the
 * default empty list only the header and divider are shown.
 */
@Composable
fun MembershipPerks(perks: List<MembershipPerkUiData> = emptyList()) {
    // The card styling matches MembershipManage, except that this header has no fixed height, so
    // it wraps its text.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp), // Outer margin
        shape = RoundedCornerShape(16.dp), // Rounded corners
        colors = CardDefaults.cardColors(containerColor = Color.White) // Set white background
    )
    {
        // Header
        Column(verticalArrangement = Arrangement.Top) {
            // The header title is fixed text and does not depend on the perks list.
            Text(
                text = "Your perks",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, bottom = 10.dp),
                color = tnBlack, // Use your defined color
                fontSize = 20.sp, // Adjust font size as needed
                fontWeight = FontWeight(600), // Set the font weight (bold in this case)
                textAlign = TextAlign.Start // Alignment (Start, Center, End)
            )
            // Divider below the header
            HorizontalDivider(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp), // Adjust indentation

                thickness = 1.5.dp, // Adjust the divider thickness
                color = tnLightGrey // Adjust the divider color
            )
        }
        // Content column
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top // Aligns children to the top
        ) {
            // Perks row
            for (data in perks) {
                // Rows are emitted inside a plain for loop without keys, so Compose tracks each
                // perk by its position in the list.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically)
                {
                    // data.icon goes to painterResource, so it must be a drawable resource id
                    // known to the app.
                    Image(
                        painter = painterResource(data.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .width(30.dp)
                            .height(30.dp)
                    )
                    // The text has no weight, so a long perk text takes the width left after the
                    // 30dp icon and its 8dp padding.
                    Text(
                        text = data.text,
                        modifier = Modifier.padding(end = 10.dp), // Space after the text
                        color = tnBlack,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Summary card showing a title, a subtitle with a cards image, and two equal-width buttons. A null
 * data gives empty title and subtitle, but the buttons always render. The left outlined "Buy
 * credits" button calls secondaryButtonClicked and the right filled "Send a card" button calls
 * primaryButtonClicked; the screen maps these to OnTopUpTapped and OnSendCardTapped respectively.
 */
@Composable
fun MembershipTopSummary(data: MembershipTopSummaryUiData?,
                         primaryButtonClicked : () -> Unit,
                         secondaryButtonClicked : () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // Title, subtitle row and button row are stacked top to bottom in this single column.
        Column(verticalArrangement = Arrangement.Top) {
            // Title
            Text(
                text = data?.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 10.dp),
                color = tnBlack,
                fontSize = 20.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center
            )
            // Subtitle with cards image
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The subtitle and image are centred together as a group, with 10dp between them
                // from the text's end padding.
                Text(
                    text = data?.subtitle ?: "",
                    modifier = Modifier.padding(end = 10.dp),
                    color = tnBlack,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center
                )
                // contentDescription is null, so accessibility services skip this image.
                Image(
                    painter = painterResource(R.drawable.ic_member_cards),
                    contentDescription = null
                )
            }
            // Buttons: outlined secondary on the left, filled primary on the right
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
            ) {
                // Both buttons use weight(1f) in the row, so each takes half the width minus their
                // 10dp side padding. Elevation is set to 0dp so neither casts a shadow.
                Button(
                    onClick = { secondaryButtonClicked() },
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp)
                        .padding(start = 10.dp, end = 10.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(30.dp),
                    border = BorderStroke(
                        1.5.dp,
                        Brush.verticalGradient(colors = listOf(Color(0xFF53126E), Color(0xFF53126E)))
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = white, contentColor = white)
                ) {
                    // The explicit tnPurple text colour overrides the button's white contentColor,
                    // so the label reads purple on the white background.
                    Text(
                        text = "Buy credits",
                        color = tnPurple,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(600)
                    )
                }
                // Filled purple button; its white label matches the contentColor set on the
                // button.
                Button(
                    onClick = { primaryButtonClicked() },
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp)
                        .padding(start = 10.dp, end = 10.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = tnPurple, contentColor = white)
                ) {
                    // The label is fixed text and does not come from the summary data.
                    Text(
                        text = "Send a card",
                        color = white,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(600)
                    )
                }
            }
        }
    }
}



/**
 * The lint suppression is needed because the Scaffold content lambda ignores its padding
 * parameter.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MembershipTabScreen(navigation: FeatureNavigation? = null, model: MembershipTabViewModel = hiltViewModel()) {
    // collectAsState recomposes this screen on each uiState emission, and state.value is read
    // below, so every emission refreshes all three cards.
    val state = model.uiState.collectAsState()
    // The context is passed to every navigation call and to the cancel dialog.
    val context = LocalContext.current
    // The launcher is remembered across recompositions. Its callback ignores the result code and
    // always posts OnBackFromCancellationFlow, whichever flow launched it.
    val manageMembershipLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { model.postAction(MembershipTabUiAction.OnBackFromCancellationFlow) }
    // Each side effect becomes at most one call. navigation is nullable and is null by default, as
    // in the preview, so the ?. calls do nothing then, while the web-cancel dialog does not depend
    // on navigation. The FAQ case passes a title string resource and a fixed URL, whereas T&Cs
    // calls startWebView with only the context. Side effects not listed fall into else and are
    // ignored.
    SingleEventEffect(model.sideEffectFlow) { sideEffect ->
        when (sideEffect) {
            is MembershipTabSideEffect.StartProductFlow ->
                navigation?.startCardSelector(context,sideEffect.themeInfo,sideEffect.selectedProduct)

            is MembershipTabSideEffect.StartCreditsScreen ->
                navigation?.startCreditsScreen(context, false, true, CreditPacksInvokeSource.MembershipTab)

            is MembershipTabSideEffect.StartFaqScreen ->
                navigation?.startWebView(context, context.resources.getString(R.string.membership_tab_faq), "https://app.example/membership-faqs/")

            is MembershipTabSideEffect.StartTcsScreen ->
                navigation?.startWebView(context)

            is MembershipTabSideEffect.StartManageMembershipScreen ->
                navigation?.startManageMyMembership(context, sideEffect.options, manageMembershipLauncher)

            is MembershipTabSideEffect.StartCancellationFlow ->
                navigation?.startCancellationFlow(context, manageMembershipLauncher)

            is MembershipTabSideEffect.ShowWebCancelDialog ->
                MembershipTabDialogs.CancelMembershipDialog(context, true).show()

            else -> {}
        }
    }
    // Content is drawn directly, without using the Scaffold's inner padding.
    Scaffold() {
        // The Box fills the width but wraps its height, so the gradient only covers the area taken
        // by the scrolling column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(colors = listOf(Color(0xFF53126E), Color(0xFFBB468E)))) // Background gradient

        )
        {
        // Main content column
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(10.dp),
            verticalArrangement = Arrangement.Top
        ) {

            // Top padding and image
            Spacer(modifier = Modifier.height(30.dp))

            // align(CenterHorizontally) centres the logo, while the rest of the column stays at
            // full width.
            Image(
                painter = painterResource(R.drawable.ic_membership_logo),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally) // Centers the image
                    .padding(8.dp)
            )

            // Additional padding
            Spacer(modifier = Modifier.height(30.dp))

            // First custom banner
            MembershipTopSummary(state.value.topSummaryData,
                { model.postAction(MembershipTabUiAction.OnSendCardTapped) },
                { model.postAction(MembershipTabUiAction.OnTopUpTapped) } )
            // Perks section
            MembershipPerks(state.value.perks)
            // Membership Manage Section
            MembershipManage(
                state.value.housekeepingData,
                { model.postAction(MembershipTabUiAction.OnFaqTapped) },
                { model.postAction(MembershipTabUiAction.OnTcsTapped) },
                { model.postAction(MembershipTabUiAction.OnManageMembershipTapped) },
                { model.postAction(MembershipTabUiAction.OnPaymentMethodTapped) },
                { model.postAction(MembershipTabUiAction.OnResumePlanTapped) }
            )
            }
        }
        }
}

/**
 * Preview entry point that relies on the screen's default arguments.
 */
@Preview
@Composable
fun MembershipTabScreenPreview(){
    // This passes a null navigation and a model obtained from hiltViewModel().
    MembershipTabScreen()
}

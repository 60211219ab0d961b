package com.jalmevel.android.ui.credits.upsell.view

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
import com.jalmevel.android.R
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.credits.compose.CreditBundleUi
import com.jalmevel.android.ui.credits.compose.CreditBundlesUiState
import com.jalmevel.android.ui.credits.compose.RoundedText
import com.jalmevel.android.ui.credits.upsell.viewstate.CreditUpsellViewState
import com.jalmevel.android.ui.history.compose.theme.TnLightGrey
import com.jalmevel.android.ui.history.compose.theme.TnMidTeal
import com.jalmevel.android.ui.history.compose.theme.TnTealBG
import com.jalmevel.android.ui.history.compose.theme.JalmeVelTheme
import java.util.UUID

/**
 * Draws one bundle card with an icon, title and price. A highlighted bundle gets a teal border and
 * 2dp elevation; others get a grey border and no elevation.
 */
@Composable
fun BundleGridCell(
    creditBundleItem: CreditBundleUi,
    uiColours: CreditBundlesUiState.Colours,
    @DrawableRes drawableRes: Int?,
    onClick: (CreditBundleUi) -> Unit,
) {
    Box(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // The two padding calls add up: 6dp top, and 6dp + 6dp = 12dp below the card. That lower
        // gap is where the discount badge hangs. The clickable comes after the padding, so the
        // touch area covers only the card itself, not the gap.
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
                // A null drawableRes falls back to ic_bundles_1. Unspecified tint keeps the
                // drawable's own colours instead of recolouring it with the content colour.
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

        // Drawn after the Card inside the same Box, so the badge sits on top of it. BottomCenter
        // places it in the 12dp gap below the card, overlapping the card's lower border.
        RoundedText(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = creditBundleItem.discount,
            backgroundColor = uiColours.discountBgColour,
            textColor = uiColours.discountTextColour
        )

    }
}

/**
 * Each preview render builds a new random id and a new AddCreditViewModel.
 */
@Preview
@Composable
fun BundleGridCellPreview() {
    BundleGridCell(
        creditBundleItem = CreditBundleUi(
            UUID.randomUUID().toString(),
            title = "1 credit",
            price = "£1.99",
            discount = "Save 20%",
            unitPrice = "£1.99",
            bundle = AddCreditViewModel(),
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
 * The theme wraps the grid so MaterialTheme typography in the cells resolves to the app theme.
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
 * Four non-highlighted bundles fill two full rows of the two-column grid.
 */
@Preview
@Composable
fun BundleUpsellsComposeContentPreview() {
    BundleUpsellsComposeContent(
        viewState = CreditUpsellViewState(
            showContent = true,
            showProgress = false,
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
                    unitPrice = "£1.99",
                    bundle = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_1,
                    highlighted = false
                ),
                CreditBundleUi(
                    UUID.randomUUID().toString(),
                    title = "5 credits",
                    price = "£5.99",
                    discount = "Save 40%",
                    unitPrice = "£1.20",
                    bundle = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_2,
                    highlighted = false
                ),
                CreditBundleUi(
                    UUID.randomUUID().toString(),
                    title = "10 credits",
                    price = "£9.99",
                    discount = "Save 50%",
                    unitPrice = "£1.00",
                    bundle = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_3,
                    highlighted = false
                ),
                CreditBundleUi(
                    UUID.randomUUID().toString(),
                    title = "20 credits",
                    price = "£14.99",
                    discount = "Save 60%",
                    unitPrice = "£0.75",
                    bundle = AddCreditViewModel(),
                    drawableRes = R.drawable.ic_bundles_4,
                    highlighted = false
                )
            )
        ),
        onSelectListener = {},
    )
}

@Composable
fun BundlesGrid(
    bundles: List<CreditBundleUi>,
    uiColours: CreditBundlesUiState.Colours,
    onSelectListener: (CreditBundleUi) -> Unit,
) {
    val selectedCardIndex = remember { mutableIntStateOf(0) }
    // There are always two columns. An odd bundle count leaves the last row's right cell empty,
    // and an empty list draws no cells.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Items are addressed by position with no key. The click lambda captures this pass's index
        // and item, so a reordered list rebinds cells by position.
        items(bundles.size) { index ->
            val item = bundles[index]

            // The icon comes from the item's own drawableRes. The cell reads only its drawableRes
            // parameter, not the field on creditBundleItem.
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

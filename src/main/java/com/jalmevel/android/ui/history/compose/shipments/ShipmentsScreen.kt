/*
 * Shows a scrollable list of shipment cards built from the view model's UI state, and opens the
 * order details when a card is tapped. ShipmentsScreen collects uiState and draws one ShipmentCell
 * per data entry. Each tap is sent to the view model as an OnShipmentTapped action, and the view
 * model replies on sideEffectFlow with ShowDetails. The screen turns that event into an Intent and
 * launches it for a result. Whatever result comes back, the screen posts ReloadData so the list is
 * fetched again. The private label/value helpers keep all card text to single lines that end in an
 * ellipsis.
 */
package com.jalmevel.android.ui.history.compose.shipments

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalmevel.android.R
import com.jalmevel.android.theme.OrdersScreenBackground
import com.jalmevel.android.theme.TnBlack
import com.jalmevel.android.theme.TnGreyLightStroke
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeActivity
import com.jalmevel.android.ui.history.compose.SingleEventEffect
import com.jalmevel.android.ui.history.compose.theme.TnTealDark
import com.jalmevel.android.ui.history.compose.theme.White
import com.jalmevel.android.utils.ComposeUtils
import com.jalmevel.android.views.compose.JalmevelAppBar

/**
 * Stacks a label above its value. Both lines are held to one line with an ellipsis, so a long
 * status or address cannot make the card taller. valueColor tints only the value; the label keeps
 * the theme's labelMedium style.
 */
@Composable
private fun OrderLabelValueColumn(modifier: Modifier = Modifier, label: String, value: String, valueColor: Color = TnBlack) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Text(
            label,
            style = MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            value,
            style = MaterialTheme.typography.titleMedium.copy(color = valueColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Puts the label and value on one line with an 8 dp gap between them, and cuts each text with an
 * ellipsis rather than wrapping it.
 */
@Composable
private fun OrderLabelValueRow(modifier: Modifier = Modifier, label: String, value: String, valueBold: Boolean = true) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start) {
        Text(
            label,
            style = MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.size(8.dp))
        // If valueBold is true, the value uses titleMedium reduced to 14 sp. If it is false, the
        // value uses the same labelMedium style as the label, which is how the created-date row
        // renders.
        val style = if (valueBold) MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp) else MaterialTheme.typography.labelMedium
        Text(
            value,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * A whole card is one click target that calls onClickListener. The top row shows status and
 * recipient, a divider follows, and the bottom row shows the thumbnail beside the order number and
 * date.
 */
@Composable
fun ShipmentCell(
    status: String,
    statusTextColor: Color,
    image: String,
    cardSerialId: String,
    addressName: String,
    date: String,
    onClickListener: () -> Unit
) {
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClickListener() },
        RoundedCornerShape(10.dp),
        CardDefaults.cardColors(containerColor = White),
        CardDefaults.cardElevation(5.dp)
    ) {
        Column {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The status and recipient columns each use weight(1f), so they split the width
                // equally. The fixed 20 dp arrow sits after them.
                OrderLabelValueColumn(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.orders_status_label),
                    value = status,
                    valueColor = statusTextColor,
                )
                OrderLabelValueColumn(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.orders_to_label),
                    value = addressName,
                )
                // The arrow is decorative, so it has a null contentDescription. Color.Unspecified
                // keeps the drawable's own colors instead of applying a tint.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.arrow_right_teal_small),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = TnGreyLightStroke
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start
            ) {

                // The weights .9 and 1 split the row, so the image box gets about 0.9/1.9 ≈ 47% of
                // the width and the text column about 53%.
                Box(Modifier
                    .weight(.9f)
                    .size(100.dp)) {
                    com.jalmevel.android.views.compose.ImageFromUrl(
                        Modifier.shadow(4.dp),
                        image,
                        ContentScale.Fit
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top
                ) {
                    OrderLabelValueRow(
                        label = stringResource(R.string.orders_order_no_label),
                        value = cardSerialId,
                    )
                    OrderLabelValueRow(
                        label = stringResource(R.string.orders_created_label),
                        value = date,
                        valueBold = false
                    )
                }
            }
        }
    }
}

/**
 * Renders one card with fixed sample values in the IDE preview. Its click handler does nothing.
 */
@Composable
@Preview
fun ShipmentCellPreview() {
    ShipmentCell(
        status = "Shipped",
        statusTextColor = TnTealDark,
        image = "https://cdn.example/thumbnails/7e8a7328-7b4b-49b2-95c3-f33f64823f53.png",
        cardSerialId = "UK118622",
        addressName = "Alex Sample",
        date = "23 Jun 23",
        onClickListener = {}
    )
}

/**
 * Connects the view model's state and one-off events to the list UI. The view model is supplied by
 * Hilt unless the caller passes one in.
 */
@Composable
fun ShipmentsScreen(navController: NavController, viewModel: ShipmentsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // This may be null. It is used only when the back stack cannot be popped.
    val activity = ComposeUtils.rememberActivityOrNull()
    val state = viewModel.uiState.collectAsState()
    // The callback ignores the result code and intent data. Any return from the launched activity
    // triggers a reload.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.postAction(ShipmentsUiAction.ReloadData)
    }

    // Only ShowDetails is handled here. The else branch ignores all other events.
    com.jalmevel.android.ui.history.compose.SingleEventEffect(viewModel.sideEffectFlow) {
        when (it) {
            is ShipmentsUiEvent.ShowDetails -> {
                // The three extras carry the tapped shipment's identifiers under fixed string
                // keys. The receiving activity must read the same keys.
                val intent = Intent(context, OrderHistoryComposeActivity::class.java)
                intent.putExtra("order_uuid", it.orderUuid)
                intent.putExtra("shipment_uuid", it.shipmentServerUuid)
                intent.putExtra("product_type", it.productType)
                // The intent goes through the result launcher, not startActivity, so that coming
                // back from the details screen runs the reload callback above.
                launcher.launch(intent)
            }
            else -> {}
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(OrdersScreenBackground),
        topBar = {
            JalmevelAppBar("Order", {
                // popBackStack returns false when there is no entry to pop. In that case the host
                // activity is closed with result code 4893 and is not left showing an empty
                // navigation host.
                if (!navController.popBackStack()) {
                    activity?.setResult(4893)
                    activity?.finish()
                }
            })
        }
    ) {
        // The padding comes from the Scaffold content parameter. It keeps the first card below the
        // app bar.
        LazyColumn(Modifier.fillMaxSize().padding(it)) {
            // Items are addressed by index into the current data list and have no keys, so Compose
            // tracks each cell by its position.
            items(state.value.data.size) {
                // with makes the data item the receiver, so its fields fill the cell's parameters
                // directly. Inside the click lambda, this is the whole item, and it is passed to
                // OnShipmentTapped.
                with(state.value.data[it]) {
                    ShipmentCell(
                        status = status,
                        statusTextColor = statusTextColor,
                        image = image,
                        cardSerialId = cardSerialId,
                        addressName = addressName,
                        date = date,
                        onClickListener = { viewModel.postAction(ShipmentsUiAction.OnShipmentTapped(this)) }
                    )
                }
            }
        }
    }
}

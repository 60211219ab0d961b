/*
 * Renders the order card at the top of a shipment details screen: a white rounded card with a
 * status and recipient row, a divider, an order number and creation date row, an order preview,
 * and an order status timeline. ShipmentDetailsOrderCard takes its text and ids from a
 * ShipmentsDetailsHeader and its timeline from a list of ShipmentDetailsTimelineItem. It hands
 * each label and value pair to the private StatusColumn. A preview draws the card with data from
 * ShipmentDetailsUiState.initial().
 */
package com.jalmevel.android.ui.history.compose.details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalmevel.android.theme.AppComposeTheme
import com.jalmevel.android.theme.TnBlack
import com.jalmevel.android.theme.TnGreyLightStroke
import com.jalmevel.android.theme.TnGrey2021
import com.jalmevel.android.theme.White
import com.jalmevel.android.ui.history.compose.details.ShipmentDetailsTimelineItem
import com.jalmevel.android.ui.history.compose.details.ShipmentDetailsUiState
import com.jalmevel.android.ui.history.compose.details.ShipmentsDetailsHeader

/**
 * The caller's modifier comes first in the Card's chain, so fillMaxWidth and the 16dp outer
 * padding are always added after whatever the caller passes.
 */
@Composable
fun ShipmentDetailsOrderCard(
    modifier: Modifier = Modifier,
    headerData: ShipmentsDetailsHeader,
    timelineData: List<ShipmentDetailsTimelineItem>
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Both StatusColumns get weight(1f), so the row splits into two equal halves. A long
            // status or recipient name is cut with an ellipsis inside its half and does not push
            // the other column aside.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                StatusColumn(
                    modifier = Modifier.weight(1f),
                    label = "Status",
                    value = headerData.statusLabel,
                    color = headerData.statusColor
                )
                // No color is passed here, so the recipient name uses StatusColumn's default
                // TnBlack; only the status value takes headerData.statusColor.
                StatusColumn(
                    modifier = Modifier.weight(1f),
                    label = "To",
                    value = headerData.recipientName
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = TnGreyLightStroke
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // This inner weighted Row keeps the "Order no. " label and the number together in
                // the left half. The number has no maxLines, so a long one can wrap within that
                // half.
                Row(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "Order no. ",
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        text = headerData.orderNumber,
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                    )
                }
                // The "Created " prefix and the date form one string, limited to a single
                // ellipsized line in the right half.
                Text(
                    text = "Created ${headerData.createdDate}",
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // The three uuids are passed by position, so their order must match
            // ShipmentOrderPreview's parameters.
            ShipmentOrderPreview(
                headerData.orderServerUuid,
                headerData.cardUuid,
                headerData.addressUuid
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Order Status",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = TnGrey2021,
                style = MaterialTheme.typography.labelMedium
            )
            // The timeline is the last child, so it sits below the "Order Status" caption.
            ShipmentDetailsTimeline(timelineData = timelineData)
        }
    }
}

// Sample content of the loading state
private val previewHeaderData = ShipmentDetailsUiState.initial().headerData!!
/**
 * initial() is called a second time here, building another state only to take its timeline list.
 */
private val previewShipmentLifeCycle = ShipmentDetailsUiState.initial().timelineData

@Composable
@Preview(showBackground = true)
fun ShipmentDetailsOrderCardPreview() {
    // AppComposeTheme supplies the MaterialTheme typography that the card's Text styles read.
    AppComposeTheme {
        ShipmentDetailsOrderCard(
            headerData = previewHeaderData,
            timelineData = previewShipmentLifeCycle
        )
    }
}

/**
 * Shows a single-line label above a single-line value. The color only tints the value, and it
 * defaults to TnBlack.
 */
@Composable
private fun StatusColumn(
    modifier: Modifier,
    label: String,
    value: String,
    color: Color = TnBlack
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
        // copy(color = color) changes only the colour of titleMedium and keeps its other settings.
        Text(
            text = value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium.copy(color = color),
        )
    }
}

/*
 * Builds the inner layout of an order card from plain values: a top row with status and recipient
 * columns plus a trailing alert and arrow icon pair, a divider, then a bottom row with a thumbnail
 * beside order-number and created-date rows. It holds no state; each parameter flows straight into
 * a child composable or modifier. The rotateThumbnail flag switches both the bottom row's padding
 * and the thumbnail's modifiers, so the two must change together.
 */
package com.jalmevel.android.ui.history.compose.orders

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.jalmevel.android.R
import com.jalmevel.android.theme.tnGreyLightStroke
import com.jalmevel.android.views.compose.ImageFromUrl

/**
 * Card content of an order cell: status and recipient on top, thumbnail and
 * order details below a divider.
 */
@Suppress("detekt:FunctionNaming")
@Composable
internal fun OrderCellContent(
    rotateThumbnail: Boolean,
    status: String,
    statusTextColor: Color,
    recipientName: String,
    showAlertIcon: Boolean,
    image: String,
    orderNumber: String,
    createdDate: String,
) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Status and recipient both take weight 1f, so they split equally whatever width
                // remains after the unweighted icon row is measured.
                OrderLabelValueColumn(
                    Modifier.weight(1f),
                    stringResource(R.string.orders_status_label),
                    status,
                    statusTextColor
                )
                OrderLabelValueColumn(
                    Modifier.weight(1f),
                    stringResource(R.string.orders_to_label),
                    recipientName
                )
                // This row always takes 16dp plus 20dp of icon width, because the alert icon is
                // faded with alpha rather than removed.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Kept in the layout but hidden so the arrow stays aligned across cells
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_warning_circle),
                        contentDescription = "Alert",
                        modifier = Modifier
                            .alpha(if (showAlertIcon) 1.0f else 0.0f)
                            .size(16.dp),
                        tint = statusTextColor
                    )
                    // Color.Unspecified leaves the drawable's own colours untinted, unlike the
                    // alert icon, which takes the status colour.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.arrow_right_teal_small),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            // The 16dp horizontal inset matches the top row's padding, so the divider lines up
            // with the text edges.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = tnGreyLightStroke
            )
            // Vertical padding is 16dp either way; a rotated thumbnail only narrows the horizontal
            // padding from 16dp to 6dp.
            Row(
                modifier = (
                    if (rotateThumbnail)
                        Modifier.padding(horizontal = 6.dp, vertical = 16.dp)
                    else
                        Modifier.padding(16.dp)
                    ).fillMaxWidth()
            ) {
                // With weights 0.8 and 1.0, the thumbnail column gets 0.8/1.8, about 44% of the
                // row width, and the details get about 56%. The fixed 100dp height bounds the
                // image.
                Column(
                    modifier = Modifier
                        .weight(0.8f)
                        .height(100.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Rotation only changes drawing, not layout, so a rotated image still takes
                    // 100dp of width while it is drawn 100dp tall, filling the 100dp column
                    // height. Without rotation, fillMaxHeight fills the same 100dp, and
                    // ContentScale.Fit keeps the aspect ratio.
                    ImageFromUrl(
                        if (rotateThumbnail)
                            Modifier
                                .width(100.dp)
                                .rotate(90f)
                                .shadow(4.dp)
                        else
                            Modifier
                                .fillMaxHeight()
                                .shadow(4.dp),
                        image,
                        ContentScale.Fit
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .weight(1.0f)
                ) {
                    // An empty or whitespace-only order number drops this row entirely, so the
                    // created date moves to the top of the column.
                    if (orderNumber.isNotBlank()) {
                        OrderLabelValueRow(
                            label = stringResource(R.string.orders_order_no_label),
                            value = orderNumber
                        )
                    }
                    // The created date is always shown, with valueBold set to false, while the
                    // order-number row keeps the parameter's default.
                    OrderLabelValueRow(
                        label = stringResource(R.string.orders_created_label),
                        value = createdDate,
                        valueBold = false
                    )
                }
            }
        }
    }

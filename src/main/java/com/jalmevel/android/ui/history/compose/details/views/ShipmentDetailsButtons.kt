/*
 * Shows a row of fixed-size action buttons on a shipment details screen and picks which buttons
 * appear from the shipment's status. ShipmentDetailButton draws one flat, rounded, tinted button.
 * ShipmentDetailsButtons picks the button set for the status and passes each tap to the caller as
 * a ShipmentAction.
 */
package com.jalmevel.android.ui.history.compose.details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalmevel.android.ui.history.compose.theme.tnTealDark
import com.jalmevel.android.use_cases.history.ShipmentStatus

@Composable
fun ShipmentDetailButton(
    text: String,
    action: () -> Unit
) {
    // The fixed 150×65dp size keeps every button in the row the same width, whatever its label.
    // The disabled colours match the enabled ones, so a disabled button looks the same as an
    // enabled one.
    Button(
        onClick = action,
        modifier = Modifier
            .width(150.dp)
            .height(65.dp)
            .background(Color(0xFFF0F9FA), RoundedCornerShape(10.dp)),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp
        ),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFFF0F9FA),
            contentColor = tnTealDark,
            disabledBackgroundColor = Color(0xFFF0F9FA),
            disabledContentColor = tnTealDark
        )
    ) {
        Text(text = text, style = MaterialTheme.typography.button)
    }
}

/**
 * A null status is the default and falls through to the last branch, which shows only Copy and the
 * reminder.
 */
@Composable
fun ShipmentDetailsButtons(
    status: ShipmentStatus? = null,
    modifier: Modifier = Modifier,
    onActionTapListener: (ShipmentAction) -> Unit
) {

    // With all four buttons, the content is 4×150 + 3×12 = 636dp wide, plus 16dp of padding on
    // each side.
    Row(modifier = modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start) {
        // Ordered is matched by type, while Scheduled is matched by equality.
        if (status is ShipmentStatus.Ordered || status == ShipmentStatus.Scheduled) {
            // `== true` treats a null canBeEdited result as not editable. An editable shipment
            // shows Edit, Copy, Cancel and Reminder, in that order.
            if (status?.canBeEdited == true) {
                ShipmentDetailButton("Edit Address", action = {
                    onActionTapListener(ShipmentAction.EditOrderOption.EditAddress)
                })
                Spacer(Modifier.width(12.dp))
            }

            ShipmentDetailButton("Copy card", action = {
                onActionTapListener(ShipmentAction.CopyOrder)
            })

            if (status?.canBeEdited == true) {
                // This spacer sits before Cancel, not after it, so no gap trails the last button.
                Spacer(Modifier.width(12.dp))
                ShipmentDetailButton("Cancel card", action = {
                    onActionTapListener(ShipmentAction.CancelCardQuestion)
                })
            }

            Spacer(Modifier.width(12.dp))
            ShipmentDetailButton("Add event reminder", action = {
                onActionTapListener(ShipmentAction.AddEventReminder)
            })
        } else if (status == ShipmentStatus.Shipped || status == ShipmentStatus.Posted || status == ShipmentStatus.Printing) {
            ShipmentDetailButton("Copy card", action = {
                onActionTapListener(ShipmentAction.CopyOrder)
            })
            Spacer(Modifier.width(12.dp))
            ShipmentDetailButton("Add event reminder", action = {
                onActionTapListener(ShipmentAction.AddEventReminder)
            })
        } else {
            ShipmentDetailButton("Copy card", action = {
                onActionTapListener(ShipmentAction.CopyOrder)
            })
            Spacer(Modifier.width(12.dp))
            ShipmentDetailButton("Add event reminder", action = {
                onActionTapListener(ShipmentAction.AddEventReminder)
            })
        }
    }
}

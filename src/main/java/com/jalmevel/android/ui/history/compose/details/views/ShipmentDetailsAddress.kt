/*
 * Draws a delivery address as a white rounded card with a light shadow: one bold 14sp line for the
 * recipient, then up to three 13sp address lines. The caller passes plain strings, and the layout
 * decides which of them appear.
 */
package com.jalmevel.android.ui.history.compose.details.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The shipment's delivery address: the recipient's name in bold, then the address lines. Blank
 * lines are left out.
 */
@Composable
fun ShipmentDetailsAddress(
    modifier: Modifier = Modifier,
    firstNameAndLastName: String,
    addressLine1: String,
    addressLine2: String,
    addressLine3: String,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Padding sits on the inner column, leaving the card's own modifier to the caller's size
        // and placement.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = firstNameAndLastName,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            // Whitespace-only lines count as blank: for "Flat 2", "  ", "Leeds" two lines are
            // drawn. The name is not filtered, so a blank one still takes a row.
            listOf(addressLine1, addressLine2, addressLine3).filter { it.isNotBlank() }.forEach { line ->
                Text(
                    text = line,
                    modifier = Modifier.padding(top = 2.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp)
                )
            }
        }
    }
}

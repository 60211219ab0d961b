/*
 * Renders the shipment details footer as a single block of centered text with tappable link spans.
 * When editing is still allowed, it shows the remaining minutes with edit and cancel links,
 * followed by a support link; otherwise it shows only the support link. appendLink wraps each link
 * label in a string annotation whose value is its tag, and the tap handler reads the annotation at
 * the tapped offset to pick one of the three callbacks.
 */
package com.jalmevel.android.ui.history.compose.details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalmevel.android.theme.linkStyle
import com.jalmevel.android.use_cases.history.ShipmentStatus

@Composable
fun ShipmentDetailsFooter(
    minutesLeftToEdit: Int,
    shipmentStatus: ShipmentStatus?,
    onEditClick: () -> Unit,
    onCancelClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null status, a status that cannot be edited, or zero or fewer minutes all fall through to
    // the support-only text.
    val showEditHint = shipmentStatus?.canBeEdited == true && minutesLeftToEdit > 0

    val content = if (showEditHint) {
        buildAnnotatedString {
            // Only 1 takes the singular, so 1 gives "1 minute" and 5 gives "5 minutes".
            append("You have $minutesLeftToEdit minute${if (minutesLeftToEdit != 1) "s" else ""} to ")
            appendLink(label = "edit", tag = EDIT_TAG)
            append(" or ")
            appendLink(label = "cancel", tag = CANCEL_TAG)
            append(" your order.")
            append("\n\nStill need help? ")
            appendLink(label = "Contact support", tag = CONTACT_TAG)
        }
    } else {
        buildAnnotatedString {
            append("Needs help with your order? ")
            appendLink(label = "Contact support", tag = CONTACT_TAG)
        }
    }

    val style = MaterialTheme.typography.bodyMedium
        .copy(fontSize = 13.sp, textAlign = TextAlign.Center)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A tap on plain text finds no annotation, so no callback runs.
        ClickableText(
            text = content,
            modifier = Modifier.fillMaxWidth(),
            style = style,
            onClick = { offset ->
                // Dispatch by the tag of the link under the tapped character
                content.getStringAnnotations(offset, offset).firstOrNull()?.let { ann ->
                    when (ann.item) {
                        EDIT_TAG -> onEditClick()
                        CANCEL_TAG -> onCancelClick()
                        CONTACT_TAG -> onContactSupportClick()
                    }
                }
            }
        )
    }
}

private fun AnnotatedString.Builder.appendLink(
    label: String,
    tag: String
) {
    // The annotation value is the tag itself, which is what the click handler compares against,
    // and pop closes the span so the text after it stays untagged.
    pushStringAnnotation(tag = tag, annotation = tag)
    withStyle(linkStyle) { append(label) }
    pop()
}

/**
 * These three values must stay distinct, because the click handler tells the links apart only by
 * these strings.
 */
private const val EDIT_TAG = "edit"
private const val CANCEL_TAG = "cancel"
private const val CONTACT_TAG = "contact"

/*
 * Draws a promo code entry row: a single-line text field beside an apply button, with an error
 * message below when the code is rejected. The composable holds no state of its own, so the caller
 * owns the code text and the error flag and passes them back in on each recomposition. Typing
 * reports the field's new text through onPromoChange, and tapping the button calls onApply; any
 * checking of the code and the raising of promoError happen in the caller.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalmevel.android.ui.history.compose.theme.TnBlack
import com.jalmevel.android.ui.history.compose.theme.TnGrey2021
import com.jalmevel.android.ui.history.compose.theme.TnRedDark
import com.jalmevel.android.ui.history.compose.theme.TnTeal
import com.jalmevel.android.ui.history.compose.theme.TnTealDark
import com.jalmevel.android.ui.history.compose.theme.White

/** Promo code input row with apply button, shown inside the promo card's animated section. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AnimatedVisibilityScope.PromoCodeCardItemContent(
    promoError: Boolean,
    promoCode: String,
    onPromoChange: (String) -> Unit,
    onApply: () -> Unit
) {
    // The end and bottom padding keep the row off the card's right edge and leave room under it;
    // the Column stacks the input row above the optional error text.
    Column(modifier = Modifier.padding(end = 16.dp, bottom = 8.dp)) {
        // Centring vertically lines up the 48dp field and the button, which has its own default
        // height.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the field take all the width left after the spacer and button. The
            // value is shown uppercased while onPromoChange gets the field's reported text, so
            // "abc" displays as "ABC". When promoError is true, both border colours and the typed
            // text turn red, while the cursor stays teal.
            OutlinedTextField(modifier = Modifier
                .weight(1f)
                .height(48.dp),
                value = promoCode.uppercase(),
                onValueChange = onPromoChange,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                    capitalization = KeyboardCapitalization.Characters
                ),
                placeholder = {
                    Text(
                        text = "Enter promo code",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 20.sp,
                    )
                },
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    containerColor = Color.White,
                    focusedBorderColor = if (promoError) TnRedDark else TnTealDark,
                    unfocusedBorderColor = if (promoError) TnRedDark else TnGrey2021,
                    cursorColor = TnTealDark,
                ),
                textStyle = TextStyle(
                    color = if (promoError) TnRedDark else TnBlack,
                    fontSize = 16.sp
                ),
                singleLine = true,
            )

            // This gives a fixed 8dp gap between the field and the button.
            Spacer(modifier = Modifier.width(8.dp))

            // The button has no enabled flag, so onApply fires even when the code is empty; an
            // empty code only changes the fill to the lighter teal. RoundedCornerShape(50) is a
            // percentage of the size, which makes the ends fully rounded.
            Button(
                modifier = Modifier,
                onClick = onApply,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (promoCode.isEmpty()) TnTeal else TnTealDark
                ),
                shape = RoundedCornerShape(50),
            ) {
                // The label is written in capitals directly, so it does not depend on any theme
                // text transform.
                Text(
                    text = "APPLY",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 14.sp,
                )
            }
        }
        // The message appears only while promoError is true. The Column grows by this line, so
        // content below the card moves down while the error is shown.
        if (promoError) Text(
            modifier = Modifier.padding(top = 4.dp),
            text = "Hmm, it looks like that promo code is invalid",
            style = MaterialTheme.typography.labelMedium.copy(color = White),
            fontWeight = FontWeight.W600,
        )
    }
}

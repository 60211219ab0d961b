/*
 * Provides two pill-shaped, 40 dp high Compose buttons in the app's teal palette. TNButton is
 * filled and wraps the caller's callback in a time-based guard so rapid repeat taps reach it once;
 * TNOutlineButton is white with a teal border and forwards each click directly.
 */
package com.jalmevel.android.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalmevel.android.ui.history.compose.theme.tnMidTeal
import com.jalmevel.android.ui.history.compose.theme.tnTeal

@Composable
fun TNButton(
  text: String,
  modifier: Modifier = Modifier,
  buttonColor: Color = tnMidTeal,
  contentColor: Color = Color.White,
  enabled: Boolean = true,
  onButtonClicked: () -> Unit
) {
  // Remembered so the last accepted time survives recomposition; starting at 0 lets the first
  // click through.
  val lastClickTime = remember { mutableLongStateOf(0L) }

  // Ignores clicks that follow the previous accepted click within 500 ms
  val onClick: () -> Unit = {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastClickTime.longValue > 500L) {
      // Ignored clicks never update this stamp, so the window counts from the last accepted click:
      // accepted at 1000, a tap at 1400 is dropped and one at 1501 passes.
      lastClickTime.longValue = currentTime
      onButtonClicked()
    }
  }

  Button(
    onClick = onClick,
    modifier = modifier.height(40.dp),
    enabled = enabled,
    shape = RoundedCornerShape(30.dp),
    colors = ButtonDefaults.buttonColors(
      containerColor = buttonColor,
      contentColor = contentColor

    )
  ) {
    Text(
      text,
      style = MaterialTheme.typography.titleSmall
        .copy(color = contentColor)
    )
  }
}

@Composable
fun TNOutlineButton(
  modifier: Modifier,
  text: String,
  onButtonClicked: () -> Unit
) {
  // Uses buttonColors, not the outlined defaults, to set the white container and teal content.
  OutlinedButton(
    onClick = onButtonClicked,
    modifier = modifier.height(40.dp),
    shape = RoundedCornerShape(30.dp),
    colors = ButtonDefaults.buttonColors(
      containerColor = Color.White,
      contentColor = tnTeal
    ),
    border = BorderStroke(1.dp, tnTeal)
  ) {
    Text(
      text = text,
      style = MaterialTheme.typography.titleSmall
        .copy(color = tnTeal)
    )
  }
}

// Stand-in for Compose Material 2's Button, TextButton and ButtonDefaults (see Colors.kt): Material 2's
// colours and elevation are handed on to the served Material 3 buttons.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ButtonColors internal constructor(
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color
)

class ButtonElevation internal constructor(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val disabledElevation: Dp
)

object ButtonDefaults {
    @Composable
    fun buttonColors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = MaterialTheme.colors.contentColorFor(backgroundColor),
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f)
    ): ButtonColors = ButtonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)

    @Composable
    fun elevation(
        defaultElevation: Dp = 2.dp,
        pressedElevation: Dp = 8.dp,
        disabledElevation: Dp = 0.dp
    ): ButtonElevation = ButtonElevation(defaultElevation, pressedElevation, disabledElevation)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit
) {
    // Material 3 then sets padding, minimum size and text style, unlike Material 2's Button.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = colors.backgroundColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor
        ),
        elevation = elevation?.let {
            // Material 2's hovered and focused elevations have no slot here, so Material 3's
            // defaults apply.
            androidx.compose.material3.ButtonDefaults.buttonElevation(
                defaultElevation = it.defaultElevation,
                pressedElevation = it.pressedElevation,
                disabledElevation = it.disabledElevation
            )
        },
        border = border,
        content = content
    )
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // Colours come from Material 3's theme, not Material 2's primary colour.
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

// Stand-in for Compose Material 2's colour palette (androidx.compose.material:material, not served at
// any version tried; the Material 3 library is served). A small working replacement: the palette
// Material 2 components read, with the Material baseline colours as defaults.
package androidx.compose.material

import androidx.compose.ui.graphics.Color

class Colors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color
) {
    /** The content colour that goes with one of this palette's background colours. */
    internal fun contentColorFor(background: Color): Color = when (background) {
        primary, primaryVariant -> onPrimary
        secondary, secondaryVariant -> onSecondary
        this.background -> onBackground
        surface -> onSurface
        error -> onError
        else -> Color.Unspecified
    }
}

fun lightColors(
    primary: Color = Color(0xFF6200EE),
    primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6),
    secondaryVariant: Color = Color(0xFF018786),
    background: Color = Color.White,
    surface: Color = Color.White,
    error: Color = Color(0xFFB00020),
    onPrimary: Color = Color.White,
    onSecondary: Color = Color.Black,
    onBackground: Color = Color.Black,
    onSurface: Color = Color.Black,
    onError: Color = Color.White
): Colors = Colors(
    primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
    onPrimary, onSecondary, onBackground, onSurface, onError
)

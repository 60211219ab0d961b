// Stand-in for Compose Material 2's Typography (see Colors.kt): the text styles Material 2 components
// and the app read, with the Material type scale as defaults.
package androidx.compose.material

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Unlike Material 2's Typography, these defaults set only size and weight, without its letter
 * spacing, and there is no defaultFontFamily parameter.
 */
class Typography(
    val h1: TextStyle = TextStyle(fontSize = 96.sp, fontWeight = FontWeight.Light),
    val h2: TextStyle = TextStyle(fontSize = 60.sp, fontWeight = FontWeight.Light),
    val h3: TextStyle = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Normal),
    val h4: TextStyle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Normal),
    val h5: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal),
    val h6: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    val subtitle1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val subtitle2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val body1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val body2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val overline: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal)
)

/*
 * Defines the app's Material 3 look: a light colour scheme, a typography set with tnBlack titles
 * and bodies and tnGrey2021 labels, and an underlined link span. AppComposeTheme hands the scheme
 * and typography to MaterialTheme, and composables inside read them through MaterialTheme.
 * LinkStyle is not passed to MaterialTheme, so callers must apply it to annotated text spans
 * themselves.
 */
package com.jalmevel.android.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.jalmevel.android.R
import com.jalmevel.android.ui.history.compose.theme.tnBlack
import com.jalmevel.android.ui.history.compose.theme.tnTeal
import com.jalmevel.android.ui.history.compose.theme.white

/**
 * Only these roles are set. Every other role, such as surface, error and tertiary, keeps
 * lightColorScheme's default. Text on the background and text on surfaces share the same
 * near-black colour.
 */
val colorScheme: ColorScheme = lightColorScheme(
    primary = tnBlack,
    onPrimary = Color.White,
    secondary = tnTeal,
    onSecondary = Color.White,
    background = white,
    onBackground = Color(0xFF1C1B1F),
    onSurface = Color(0xFF1C1B1F),
)

// Set of Material typography styles to start with
val typography = Typography(
    titleLarge = TextStyle(
        color = tnBlack,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        letterSpacing = (-0.15).sp,
        lineHeight = 30.sp
    ),
    titleMedium = TextStyle(
        color = tnBlack,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        letterSpacing = (-0.15).sp,
        lineHeight = 26.sp
    ),
    titleSmall = TextStyle(
        color = tnBlack,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        letterSpacing = (-0.12).sp,
        lineHeight = 26.sp
    ),
    bodyLarge = TextStyle(
        color = tnBlack,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        letterSpacing = (-0.15).sp,
        lineHeight = 26.sp
    ),
    bodyMedium = TextStyle(
        color = tnBlack,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        letterSpacing = (-0.12).sp,
        lineHeight = 18.sp
    ),
    bodySmall = TextStyle(
        color = tnBlack,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        letterSpacing = (-0.12).sp,
        lineHeight = 18.sp
    ),
    labelLarge = TextStyle(
        color = tnGrey2021,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.poppins_medum)),
        letterSpacing = (-0.15).sp,
        lineHeight = 26.sp
    ),
    labelMedium = TextStyle(
        color = tnGrey2021,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.poppins_medum)),
        letterSpacing = (-0.15).sp,
        lineHeight = 26.sp
    ),
    labelSmall = TextStyle(
        color = tnGrey2021,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        letterSpacing = (-0.15).sp,
        lineHeight = 16.sp
    )
)

/**
 * This is a SpanStyle rather than a TextStyle so it can style a range inside an AnnotatedString.
 * Its letter spacing is a fixed -0.12sp whatever the size, unlike the em spacing in
 * ReminderTypography.
 */
val LinkStyle: SpanStyle = SpanStyle(
    color = tnTeal,
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
    letterSpacing = (-0.12).sp,
    textDecoration = TextDecoration.Underline
)

/**
 * Wrap a screen's root in this so that MaterialTheme.colorScheme and MaterialTheme.typography
 * resolve to the values above instead of Material's defaults.
 */
@Composable
fun AppComposeTheme(content: @Composable () -> Unit) {
    // No shapes are passed, so MaterialTheme keeps its default shapes.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}

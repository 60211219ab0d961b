/*
 * Defines one light palette for Material 2 and one for Material 3 with the same colours, plus a
 * theme wrapper for each library. JalmeVelTheme applies the Material 3 scheme, and the deprecated
 * wrapper applies the Material 2 colours.
 */
package com.jalmevel.android.ui.history.compose.theme

import androidx.compose.material.lightColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColors(
    primary = tnBlack,
    secondary = tnTeal,
    background = white,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Color(0xFF1C1B1F),
    onSurface = Color(0xFF1C1B1F)
)

/**
 * These values match LightColors, so a colour changed in one palette must also be changed in the
 * other to keep both themes alike.
 */
private val LightColorScheme = lightColorScheme(
    primary = tnBlack,
    onPrimary = Color.White,
    secondary = tnTeal,
    onSecondary = Color.White,
    background = white,
    onBackground = Color(0xFF1C1B1F),
    onSurface = Color(0xFF1C1B1F)
)

@Composable
fun JalmeVelTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = typography3,
        content = content
    )
}

/**
 * This wrapper uses the Material 2 MaterialTheme with typography instead of typography3, for
 * composables built on androidx.compose.material components.
 */
@Deprecated("Use JalmeVelTheme3 instead")
@Composable
fun JalmeVelThemeLegacy(content: @Composable () -> Unit) = androidx.compose.material.MaterialTheme(
    colors = LightColors,
    typography = typography,
    content = content
)

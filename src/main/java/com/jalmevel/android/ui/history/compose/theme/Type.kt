/*
 * Defines two sets of text styles for Compose themes: Typography for the Material library and
 * Typography3 for Material 3. Every style builds its own FontFamily from one Poppins font
 * resource, either semi-bold or regular, and sets a numeric weight, a size and a line height in
 * sp, so text scales with the user's font-size setting. Any style not named here keeps the library
 * default. Most Material 3 roles copy the values of a Material role, so a change to one set
 * usually needs the same change in the other.
 */
package com.jalmevel.android.ui.history.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalmevel.android.R

// Set of Material typography styles to start with
val Typography = Typography(
    h3 = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 26.sp
    ),
    h4 = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 30.sp
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 26.sp
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight(400),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        lineHeight = 26.sp
    ),
    body1 = TextStyle(
        fontWeight = FontWeight(400),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        lineHeight = 26.sp,
    ),
    button = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 26.sp,
        textAlign = TextAlign.Center
    ),
    caption = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 26.sp,
    )
)

/**
 * Roles map from the Material set: headlineLarge matches h4 (20 sp on a 30 sp line),
 * headlineMedium matches h3, titleLarge matches subtitle1, titleMedium matches subtitle2 and
 * bodyLarge matches body1. bodyMedium repeats caption but uses an 18 sp line height instead of 26
 * sp, and labelLarge repeats button with a 22.5 sp line. So 12 sp text gets 14 sp of extra leading
 * in Material but only 6 sp in bodyMedium. headlineSmall asks for weight 400 while it loads the
 * semi-bold file.
 */
val Typography3 = androidx.compose.material3.Typography(
    headlineLarge = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 30.sp
    ),
    headlineMedium = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 26.sp
    ),
    headlineSmall = TextStyle(
        fontWeight = FontWeight(400),
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 26.sp
    ),
    titleLarge = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 26.sp
    ),
    titleMedium = TextStyle(
        fontWeight = FontWeight(400),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        lineHeight = 26.sp
    ),
    bodyLarge = TextStyle(
        fontWeight = FontWeight(400),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        lineHeight = 26.sp,
    ),
    bodyMedium = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 18.sp,
    ),
    bodySmall = TextStyle(
        fontWeight = FontWeight(400),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.poppins_regular)),
        lineHeight = 18.sp,
    ),
    labelLarge = TextStyle(
        fontWeight = FontWeight(600),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
        lineHeight = 22.5.sp,
        textAlign = TextAlign.Center
    ),
)

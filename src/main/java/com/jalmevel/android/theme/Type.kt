/*
 * Defines three single-font families, each wrapping one Poppins font resource registered at
 * SemiBold weight, for the text styles in Typography.
 */
package com.jalmevel.android.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.jalmevel.android.R

val PoppinsRegular = FontFamily(
    Font(R.font.poppins_regular, FontWeight.SemiBold)
)

val PoppinsSemiBold = FontFamily(
    Font(R.font.poppins_semi_bold, FontWeight.SemiBold)
)

val PoppinsMedium = FontFamily(
    Font(R.font.poppins_medum, FontWeight.SemiBold)
)

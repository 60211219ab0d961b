/*
 * Groups four fixed text styles that pair the families from Type.kt with a size and weight, all
 * with a 26 sp line height and negative letter spacing that is one hundredth of the font size in
 * most of them.
 */
package com.jalmevel.android.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Typography {
    val PoppinsMedium12 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PoppinsMedium,
        letterSpacing = (-0.12f).sp,
        lineHeight = 26.sp
    )

    val PoppinsSemiBold15 = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PoppinsSemiBold,
        letterSpacing = (-0.15f).sp,
        lineHeight = 26.sp
    )

    /**
     * Letter spacing stays at -0.15 sp, so unlike the other three styles it is not one hundredth
     * of the size.
     */
    val PoppinsSemiBold20 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PoppinsSemiBold,
        letterSpacing = (-0.15f).sp,
        lineHeight = 26.sp
    )

    val PoppinsMedium14 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PoppinsMedium,
        letterSpacing = (-0.14f).sp,
        lineHeight = 26.sp
    )
}

/*
 * Holds fixed Compose text styles for reminder screens. Every style tightens letter spacing
 * slightly in em, so the spacing scales with each font size. Titles and subtitles use the
 * semi-bold family, and body text uses the regular one.
 */
package com.jalmevel.android.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object ReminderTypography {

    /**
     * A line height of 30sp is 1.5 times the 20sp font size. The -0.03em spacing removes about
     * 0.6sp between characters.
     */
    val reminderTitle: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsSemiBold,
        letterSpacing = (-0.03).em,
        textAlign = TextAlign.Center,
        lineHeight = 30.sp
    )
    /**
     * At 13sp, -0.01em tightens each character gap by about 0.13sp, and the 21sp line height gives
     * roughly 1.6 leading.
     */
    val reminderContent: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppinsRegular,
        letterSpacing = (-0.01).em,
        textAlign = TextAlign.Center,
        lineHeight = 21.sp
    )
    /**
     * The line height equals the 15sp font size, which leaves no extra leading between wrapped
     * lines.
     */
    val reminderSubtitle: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsSemiBold,
        letterSpacing = (-0.01).em,
        textAlign = TextAlign.Center,
        lineHeight = 15.sp
    )
    /**
     * A due date or dialog title: the subtitle's type with room between wrapped lines.
     */
    val reminderDueDate: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsSemiBold,
        letterSpacing = (-0.01).em,
        lineHeight = 21.sp
    )
    /**
     * Unlike the other styles here, this one leaves line height unspecified.
     */
    val buttonText: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsSemiBold,
        letterSpacing = (-0.01).em,
        textAlign = TextAlign.Center
    )
}

package com.jalmevel.android.ui.history.compose.theme

/*
 * The theme's values under the lower-case names that the newer screens import. They sit in their own
 * file because each name compiles to the same getter as its capitalised twin.
 */

val white = White
val tnBlack = TnBlack
val tnGreen = TnGreen
val tnLightGrey = TnLightGrey
val tnMidTeal = TnMidTeal
val tnPurple = TnPurple
val tnPurpleBgDark = TnPurpleBgDark
val tnPurpleDark2 = TnPurpleDark2
val tnTeal = TnTeal
val tnTealBG = TnTealBG
val tnTealDark = TnTealDark
val tnTealLight = TnTealLight
val tnTealPale2 = TnTealPale2
val tnTealVeryLight = TnTealVeryLight
val tnYellowGold = TnYellowGold
val tnYellowLight = TnYellowLight

val typography = Typography
val typography3 = Typography3

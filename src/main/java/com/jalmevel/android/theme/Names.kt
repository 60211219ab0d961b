package com.jalmevel.android.theme

/*
 * The theme's values under the lower-case names that the newer screens import. They sit in their own
 * file because each name compiles to the same getter as its capitalised twin.
 */

val white = White
val tnBlack = TnBlack
val tnGrey = TnGrey
val tnGrey2021 = TnGrey2021
val tnGreyLightStroke = TnGreyLightStroke
val tnLightGrey = TnLightGrey
val tnOrange2 = TnOrange2
val tnOrangeDark = TnOrangeDark
val tnRed = TnRed
val tnRedDark = TnRedDark
val tnRedVeryLight = TnRedVeryLight
val tnTeal = TnTeal
val tnTealDark = TnTealDark
val tnTealDark2021 = TnTealDark2021
val tnTealLight = TnTealLight
val tnTealVeryLight = TnTealVeryLight
val ordersScreenBackground = OrdersScreenBackground
val reminderCTAColor = ReminderCTAColor
val linkStyle get() = LinkStyle

val poppinsRegular = PoppinsRegular
val poppinsSemiBold = PoppinsSemiBold

/*
 * Holds the promotion screen's texts and close-button flag; every field defaults to an empty
 * string or true.
 */
package com.jalmevel.android.ui.promotions

data class MembershipPromotionTexts(
    val title: String = "",
    val subTitle: String = "",
    val benefitOne: String = "",
    val benefitTwo: String = "",
    val benefitThree: String = "",
    val termsContent: String = "",
    val showCloseBtn: Boolean = true,
    val cta: String = "",
)

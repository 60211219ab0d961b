/*
 * Groups the incentive offer screen texts; title is required and the other six may be null.
 */
package com.jalmevel.android.ui.incentive_offer

data class IncentiveOfferUiData(
    val title: String,
    val description: String?,
    val benefitOne: String?,
    val benefitTwo: String?,
    val benefitThree: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)

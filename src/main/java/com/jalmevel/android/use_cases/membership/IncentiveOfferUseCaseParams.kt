/*
 * Flags that select the home-banner flow and request credit-based offers.
 */
package com.jalmevel.android.use_cases.membership

data class IncentiveOfferUseCaseParams(val isHomeBanner: Boolean = false, val needsCredits: Boolean = false)

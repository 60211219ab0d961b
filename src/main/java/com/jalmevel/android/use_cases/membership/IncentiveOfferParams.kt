/*
 * Carries the caller's banner context into the incentive-offer lookup.
 */
package com.jalmevel.android.use_cases.membership

data class IncentiveOfferParams(var isCheckoutBanner: Boolean)

/*
 * Input telling whether the banner is shown at checkout.
 */
package com.jalmevel.android.use_cases.membership

data class MemberUpgradeOfferParams(var isCheckoutBanner: Boolean)

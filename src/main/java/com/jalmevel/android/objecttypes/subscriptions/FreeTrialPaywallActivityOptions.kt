/*
 * Bundles the flags and plan handles that configure a free-trial paywall, and implements
 * Serializable so an instance can pass through Java serialization. Companion presets all use
 * request code 5001 and differ only in the header, exit-CTA and isGc flags. Each preset keeps
 * every other default, so isProductFlow stays true.
 */
package com.jalmevel.android.objecttypes.subscriptions

import java.io.Serializable

/**
 * Only isNewAndFreeTrialUser and invokeSource are vars. Both take part in the generated equals, so
 * changing either after construction changes equality.
 */
data class FreeTrialPaywallActivityOptions(
    val requestCode: Int,
    val showExitCta: Boolean = false,
    val isGc: Boolean = false,
    val isFromHeader: Boolean = false,
    val isFromOnBoarding: Boolean = false,
    val isFromAccount: Boolean = false,
    val isFromCheckout: Boolean = false,
    val isDiscountedPaywall: Boolean = false,
    val isDefaultPaywall: Boolean = false,
    val isMembership2024Paywall: Boolean = false,
    val isPriceLed2024Paywall: Boolean = false,
    val planHandle: String = "",
    val planHandles: List<String> = emptyList(),
    val isProductFlow: Boolean = true,
    var isNewAndFreeTrialUser: Boolean = false,
    var invokeSource: SubscriptionInvokeSource? = null
) : Serializable {
    companion object {

        /**
         * Same as the header preset, but showExitCta is also true.
         */
        fun defaultFreeTrialFlowOptionsDeepLink() =
            FreeTrialPaywallActivityOptions(
                requestCode = 5001,
                showExitCta = true,
                isFromHeader = true
            )

        fun getDefaultFreeTrialFlowOptionsHeader() =
            FreeTrialPaywallActivityOptions(
                requestCode = 5001,
                isFromHeader = true
            )

        /**
         * The getter builds a new instance on every read. Because isGc=false is already the
         * default, this preset equals a plain instance with request code 5001.
         */
        val defaultFreeTrialFlowOptionsPC
            get() = FreeTrialPaywallActivityOptions(
                requestCode = 5001,
                isGc = false
            )

        /**
         * Differs from the PC preset only in isGc.
         */
        val defaultFreeTrialFlowOptionsGC
            get() = FreeTrialPaywallActivityOptions(
                requestCode = 5001,
                isGc = true
            )
    }
}

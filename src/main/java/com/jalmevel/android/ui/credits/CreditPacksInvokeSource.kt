/*
 * A closed list of singleton sources naming where the credit packs screen was opened from. Each
 * name is the string reported as invokeSource in analytics.
 */
package com.jalmevel.android.ui.credits

import java.io.Serializable

/**
 * The class is open so the singletons below can extend it, and callers can test for them with
 * is-checks.
 */
open class CreditPacksInvokeSource(val name: String) : Serializable {
    object Tab : CreditPacksInvokeSource("tabBar")
    object Promotion : CreditPacksInvokeSource("promotion")
    object AccountSection : CreditPacksInvokeSource("accountSection")
    object DeepLink : CreditPacksInvokeSource("deeplink")
    object MembershipTab : CreditPacksInvokeSource("membershipTab")
    object ProductFlow : CreditPacksInvokeSource("productFlow")
}

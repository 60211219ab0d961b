package com.jalmevel.android.ui.base

import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions

/**
 * The membership screens a product or payment flow can open.
 */
interface MembershipFlowView {
    fun startFreeTrialPaywall(options: FreeTrialPaywallActivityOptions)

    fun startMembershipPaywallV4(options: MembershipActivityOptions)
}

/*
 * Sealed set of panels-view actions, so a when over them can check that every subclass is handled.
 */
package com.jalmevel.android.ui.panels

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions

sealed class PanelsViewActions {
    data class OpenDeepLinkPanel(val panel: Panel) : PanelsViewActions()
    /**
     * Carries the options used to start the membership paywall.
     */
    data class StartMembershipPaywall(val membershipOptions: MembershipActivityOptions) :
        PanelsViewActions()
}

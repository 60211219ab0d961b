/*
 * Turns a dismiss tap into one coordinator event. It is either a dialog whose answer is reported
 * to analytics, or, without the dialog, an immediate close of the paywall marked as visited and
 * not sold. The chosen event is sent once at the end.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent

/**
 * Handles the dismiss tapped action, informing the analytics
 * and sending the coordinator event
 */
internal suspend fun handleDismissTapped(
    shouldShowDialog: Boolean,
    model: MembershipPaywallViewModel,
    dialogData: DialogData,
) {
    val event =
        if (shouldShowDialog) {
            PayWallV3CoordinatorEvent.ShowGenericDialog(
                dialogData = dialogData,
            ) { result ->
                when (result) {
                    // Tapping outside and tapping the positive button are both logged as not
                    // reselecting a plan, and this callback sends nothing further.
                    DialogTap.Outside -> model.analytics.viewMembershipDismissAlert(reselectedPlan = false)
                    DialogTap.Positive -> model.analytics.viewMembershipDismissAlert(reselectedPlan = false)
                    // Only the negative button closes the paywall, flagged as dismissed, and it is
                    // the one logged with reselectedPlan = true.
                    DialogTap.Negative -> {
                        model.analytics.viewMembershipDismissAlert(reselectedPlan = true)
                        model.sendCoordinatorEvent(
                            PayWallV3CoordinatorEvent.ClosePayWall(
                                isDismissed = true,
                                userVisited = true,
                                membershipSoldSuccessful = false,
                            ),
                        )
                    }
                    else -> {
                        // no op
                    }
                }
            }
        } else {
            PayWallV3CoordinatorEvent.ClosePayWall(
                membershipSoldSuccessful = false,
                userVisited = true,
            )
        }
    model.sendCoordinatorEvent(event)
}

/*
 * Suspending check that returns true only when the membership cancellation flow is ChurnKey and
 * in-app cancellation is enabled. The class and invoke are open so that subclasses can override
 * this decision.
 */
package com.jalmevel.android.ui.activities

import com.jalmevel.android.repositories.legacy.MembershipCancellationFlowType

internal open class BaseActivityShouldOpen(private val activity: BaseActivity) {
    open suspend operator fun invoke(): Boolean {
        var result = false
        val membershipCancellationFlow = activity.subscriptionRepository.getMembershipCancellationFlow()
        val isChurnedFlow = membershipCancellationFlow == MembershipCancellationFlowType.ChurnKey
        if (activity.subscriptionRepositoryRefactored.isInAppCancellationEnabled() && isChurnedFlow) {
            result = true
        }
        return result
    }
}

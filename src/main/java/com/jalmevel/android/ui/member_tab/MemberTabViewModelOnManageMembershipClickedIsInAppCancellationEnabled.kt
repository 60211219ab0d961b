/*
 * Returns true only if the refactored repository enables in-app cancellation and the legacy
 * cancellation flow is ChurnKey; a false first check skips the flow lookup.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.repositories.legacy.MembershipCancellationFlowType

internal suspend fun MemberTabViewModel.isInAppCancellationEnabled(): Boolean {
    if (!subscriptionRepositoryRefactored.isInAppCancellationEnabled()) return false
    return subscriptionRepository.getMembershipCancellationFlow() == MembershipCancellationFlowType.ChurnKey
}

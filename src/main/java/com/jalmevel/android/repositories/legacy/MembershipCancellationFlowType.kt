/*
 * Maps a feature-flag string to one of three cancellation flows, each a singleton object.
 */
package com.jalmevel.android.repositories.legacy

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class MembershipCancellationFlowType {
    object ChurnKey : MembershipCancellationFlowType()
    object ContactCS : MembershipCancellationFlowType()
    object Direct : MembershipCancellationFlowType()

    companion object {
        /**
         * Matching is exact and case-sensitive; any other value, such as "Direct", falls back to
         * ContactCS.
         */
        fun fromString(featureFlagValue: String): MembershipCancellationFlowType = when (featureFlagValue) {
            "churnkey" -> ChurnKey
            "contact_cs" -> ContactCS
            "direct" -> Direct
            else -> ContactCS
        }
    }
}

/*
 * Three-way setting for the refer-a-friend auto popup, parsed from a feature flag string.
 */
package com.jalmevel.android.repositories

sealed class RAFAutoPopUPState {
    object Once: RAFAutoPopUPState()

    object Always: RAFAutoPopUPState()

    object Never: RAFAutoPopUPState()

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other value, such as "Always", yields
         * Never.
         */
        fun fromString(featureFlagValue: String): RAFAutoPopUPState =
            when (featureFlagValue) {
                "always" -> Always
                "once" -> Once
                "never" -> Never
                else -> Never
            }
    }
}

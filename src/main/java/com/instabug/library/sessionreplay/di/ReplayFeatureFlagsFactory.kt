/*
 * Builds ReplayFeatureFlags on the feature flags checker executor. It passes the
 * ReplayFlagsFactory object itself rather than a built ReplayFlags, so the receiver decides when
 * to create one.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.ReplayFeatureFlags
import com.instabug.library.util.threading.PoolProvider

internal object ReplayFeatureFlagsFactory : () -> ReplayFeatureFlags {
    override fun invoke(): ReplayFeatureFlags = ReplayFeatureFlags(
        PoolProvider.getFeaturesFlagsCheckerExecutor(),
        ReplayFlagsFactory,
        SessionReplayDependencies.getConfigurations(),
    )
}

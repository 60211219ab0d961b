/*
 * Reads the home screen content feature flag through the wrapper from FeatureFlagWrapperFactory
 * and returns its boolean variant with its config map.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags

internal suspend fun homeScreenContentFlag(): Pair<Boolean, Map<*, *>?> {
    // The key, default and type all come from the same FeatureFlags entry, and the config map may
    // be null.
    return FeatureFlagWrapperFactory.getWrapper().getBoolVariantWithConfig(
        FeatureFlags.HomeScreenContent.key,
        FeatureFlags.HomeScreenContent.default,
        FeatureFlags.HomeScreenContent.type
    )
}

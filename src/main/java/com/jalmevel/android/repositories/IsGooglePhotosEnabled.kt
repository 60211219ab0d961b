/*
 * Reads the GooglePhotos feature flag as a boolean from the shared flag wrapper, passing the
 * flag's own key, default and type.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags

internal suspend fun isGooglePhotosEnabled(): Boolean =
    with(FeatureFlagWrapperFactory.getWrapper()) {
        getBoolVariant(
            FeatureFlags.GooglePhotos.key,
            FeatureFlags.GooglePhotos.default,
            FeatureFlags.GooglePhotos.type
        )
    }

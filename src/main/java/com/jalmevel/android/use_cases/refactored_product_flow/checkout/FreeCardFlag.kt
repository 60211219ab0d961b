/*
 * Reads the free-card-with-gift boolean flag and its optional config map through the factory's
 * wrapper, passing the flag's key, default and type; being suspend, callers need a coroutine.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags

suspend fun freeCardFlag(): Pair<Boolean, Map<*, *>?> =
    FeatureFlagWrapperFactory.getWrapper()
        .getBoolVariantWithConfig(
            key = FeatureFlags.FreeCardWithGift.key,
            defaultValue = FeatureFlags.FreeCardWithGift.default,
            type = FeatureFlags.FreeCardWithGift.type
        )

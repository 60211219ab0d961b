/*
 * Cross-platform entry points that forward to FeaturesStateNotifier and CoreServiceLocator without
 * logic of their own. The two _isFeatureEnabled overloads differ only in delivery: one answers via
 * a callback on an IO thread, the other returns synchronously.
 */
package com.instabug.library.internal.crossplatform

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.screenshot.ScreenshotCaptor

// singleton for internal core services for cross-platforms
internal object InternalCore {
    fun _isFeatureEnabled(
        @CoreFeature feature: Int,
        callback: FeatureStateCallback,
    ) {
        FeaturesStateNotifier.fetchFeatureState(feature, callback)
    }

    fun _setFeaturesStateListener(listener: FeaturesStateListener?) = FeaturesStateNotifier.setListener(listener)

    /**
     * Unlike _setFeaturesStateListener, this goes through the handler's addListener rather than
     * replacing a single field.
     */
    fun _setOnFeaturesUpdatedListener(listener: OnFeaturesUpdatedListener?) {
        CoreServiceLocator.getOnFeaturesUpdatedHandler().addListener(listener)
    }

    fun _setScreenshotCaptor(captor: ScreenshotCaptor) {
        CoreServiceLocator.setScreenshotCaptor(captor)
    }

    /**
     * Read on every access, not cached.
     */
    val _networkLogCharLimit: Int
        get() = FeaturesStateNotifier.getNetworkLogCharLimit()

    fun _isFeatureEnabled(
        @CoreFeature feature: Int,
    ) = FeaturesStateNotifier.isFeatureEnabled(feature)
}

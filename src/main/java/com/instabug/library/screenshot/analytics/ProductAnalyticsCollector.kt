/*
 * Adds product-level error counts on top of another analytics holder. On each
 * configuration-changed event it reads the current feature and repro settings, compares each with
 * the value seen last time, and counts every change from enabled to disabled under an error code.
 * Those counts are merged into whatever analytics the getter returns. A reset event clears the
 * counts and sets every remembered value back to true.
 */
package com.instabug.library.screenshot.analytics

import androidx.annotation.VisibleForTesting
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import java.util.concurrent.atomic.AtomicInteger

/**
 * this class adds in some more error codes to the main analytics holder.
 */
internal class ProductAnalyticsCollector(
    private val analyticsHolder: ScreenshotsAnalyticsHolder,
    private val reproConfigurations: ReproConfigurationsProvider
) : ScreenshotsAnalyticsHolder,
    Subscriber<AnalyticsEvent> {
    override val analytics: ScreenshotAnalytics
        get() {
            // When repro screenshots are disabled, the wrapped holder's counts are ignored and
            // only the product errors are applied to an empty analytics.
            val analytics = if (reproConfigurations.isReproScreenshotsEnabled) {
                analyticsHolder.analytics
            } else {
                ScreenshotAnalytics()
            }

            analytics.adjustErrorCodes(productErrors)
            return analytics
        }

    @VisibleForTesting
    val productErrors: MutableMap<String, AtomicInteger> = LinkedHashMap()

    /**
     * These start as true, so a setting that is already off at the first configuration change is
     * counted once as a disable.
     */
    private var previousReproStepsEnabled = true
    private var previousReproScreenshotsEnabled = true
    private var previousReproScreenshotsAvailable = true
    private var previousIsFeatureAvailable = true

    private fun handleConfigurations() {
        val currentFeatureValue =
            InstabugCore.isFeatureAvailable("REPRO_STEPS")

        updateFeatureState(
            "587",
            currentFeatureValue,
            previousIsFeatureAvailable
        )
        previousIsFeatureAvailable = currentFeatureValue

        val currentReproStepsSdkEnabled = reproConfigurations.isReproStepsEnabledSDK

        updateFeatureState(
            if (reproConfigurations.reproProxyAuthId == 1) "5881" else "5882",
            currentReproStepsSdkEnabled,
            previousReproStepsEnabled
        )
        previousReproStepsEnabled = currentReproStepsSdkEnabled

        // The screenshots-enabled setting is only compared while repro steps are enabled, yet its
        // remembered value is refreshed either way, so turning screenshots off while steps are off
        // is never counted.
        if (currentReproStepsSdkEnabled) {
            val currentReproScreenshotsEnabled =
                reproConfigurations.isReproScreenShotsEnabledSDK

            updateFeatureState(
                if (reproConfigurations.reproProxyAuthId == 1) "5861" else "5862",
                currentReproScreenshotsEnabled,
                previousReproScreenshotsEnabled
            )
        }

        previousReproScreenshotsEnabled = reproConfigurations.isReproScreenShotsEnabledSDK

        val currentReproScreenshotsAvailable = reproConfigurations.isReproScreenshotsAvailable
        updateFeatureState(
            if (reproConfigurations.reproProxyAuthId == 1) "5851" else "5852",
            currentReproScreenshotsAvailable,
            previousReproScreenshotsAvailable
        )
        previousReproScreenshotsAvailable = currentReproScreenshotsAvailable
    }

    private fun updateFeatureState(key: String, newValue: Boolean, previousValue: Boolean) {
        // Counts only true-to-false changes: with previous true and new false, the key's counter
        // goes up by one; false-to-true or unchanged values add nothing.
        if (newValue != previousValue && !newValue) {
            productErrors.getOrPut(key) { AtomicInteger() }.incrementAndGet()
        }
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        if (event is AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged) {
            handleConfigurations()
        }

        if (event is AnalyticsEvent.ResetEvent) {
            productErrors.clear()
            previousIsFeatureAvailable = true
            previousReproStepsEnabled = true
            previousReproScreenshotsEnabled = true
            previousReproScreenshotsAvailable = true
        }
    }
}

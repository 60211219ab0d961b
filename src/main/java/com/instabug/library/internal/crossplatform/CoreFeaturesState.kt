/*
 * Snapshot of the three W3C flags and the network log character limit, built by
 * FeaturesStateNotifier.
 */
package com.instabug.library.internal.crossplatform

internal data class CoreFeaturesState(
        val isW3CExternalTraceIdEnabled: Boolean,
        val isAttachingGeneratedHeaderEnabled: Boolean,
        val isAttachingCapturedHeaderEnabled: Boolean,
        val networkLogCharLimit: Int
)

/*
 * Answers core feature queries from the network interception configuration provider and reports
 * changes to one listener. isFeatureEnabled maps a CoreFeature id to a provider flag, and
 * fetchFeatureState runs the same lookup on an IO task and hands the result to a callback.
 * notifyFeaturesStateChanged, when a listener is set, reads all three flags plus the session
 * replay char limit into one CoreFeaturesState.
 */
package com.instabug.library.internal.crossplatform

import com.instabug.library.internal.crossplatform.CoreFeature.Companion.W3C_ATTACHING_CAPTURED_HEADER
import com.instabug.library.internal.crossplatform.CoreFeature.Companion.W3C_ATTACHING_GENERATED_HEADER
import com.instabug.library.internal.crossplatform.CoreFeature.Companion.W3C_EXTERNAL_TRACE_ID
import com.instabug.library.networkinterception.NetworkInterceptionServiceLocator
import com.instabug.library.sessionreplay.di.SessionReplayDependencies
import com.instabug.library.util.threading.PoolProvider

internal object FeaturesStateNotifier : CrossPlatformConfigurationsProvider {
    /**
     * Volatile so a listener set on one thread is seen when notifying on another; a new value
     * replaces the old and null clears it.
     */
    @Volatile
    private var listener: FeaturesStateListener? = null

    // resolves the feature state off the caller's thread
    fun fetchFeatureState(
        @CoreFeature featureType: Int,
        callback: FeatureStateCallback
    ) {
        // The callback runs on the IO pool thread, not on the caller's thread.
        PoolProvider.postIOTask { callback.invoke(isFeatureEnabled(featureType)) }
    }

    fun isFeatureEnabled(
        @CoreFeature featureType: Int
    ): Boolean = with(NetworkInterceptionServiceLocator.getConfigurationProvider()) {
        // Ids outside the three constants, such as 4, give false rather than an error.
        when (featureType) {
            W3C_EXTERNAL_TRACE_ID -> isW3CNetworkExternalTraceIdEnabled()
            W3C_ATTACHING_GENERATED_HEADER -> isAttachingGeneratedW3CExternalTraceIdEnabled()
            W3C_ATTACHING_CAPTURED_HEADER -> isAttachingCapturedW3CExternalTraceIdEnabled()
            else -> false
        }
    }

    fun getNetworkLogCharLimit(): Int = SessionReplayDependencies.getConfigurations().getNetworkLogCharLimit()

    fun setListener(newListener: FeaturesStateListener?) {
        listener = newListener
    }

    override fun notifyFeaturesStateChanged() {
        listener?.invoke(
            with(NetworkInterceptionServiceLocator.getConfigurationProvider()) {
                // Values are read fresh at notify time; the qualified call forces this object's
                // session replay lookup for the char limit.
                CoreFeaturesState(
                    isW3CNetworkExternalTraceIdEnabled(),
                    isAttachingGeneratedW3CExternalTraceIdEnabled(),
                    isAttachingCapturedW3CExternalTraceIdEnabled(),
                    this@FeaturesStateNotifier.getNetworkLogCharLimit()
                )
            }
        )
    }
}

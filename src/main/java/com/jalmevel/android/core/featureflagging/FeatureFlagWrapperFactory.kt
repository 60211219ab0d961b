/*
 * Returns what SplitIoWrapper.getInstance() gives, typed as the FeatureFlaggingWrapper interface.
 */
package com.jalmevel.android.core.featureflagging

object FeatureFlagWrapperFactory {

    fun getWrapper(): FeatureFlaggingWrapper {
        return SplitIoWrapper.getInstance()
    }
}

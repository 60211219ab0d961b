package com.instabug.library.internal.lifecycle

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * A [ComponentCallbacks2] that allows you to selectively override their callback methods by pre-providing
 * default implementations in the interface. This is similar to SAM conversions,
 * but instead, this uses the defaults implementation to allow implementors to leave other couple of callbacks.
 */
interface ComponentCallbacksListener : ComponentCallbacks2 {

    /**
     * Only onTrimMemory is left abstract, so implementors must still provide it; these default to
     * doing nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    override fun onLowMemory() = Unit
}

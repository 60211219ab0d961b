/*
 * Handles the platform's screen-capture callback, available from Android 14, by calling
 * getInvocationRequested on the optional invocation manager from an IO pool task.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import com.instabug.library.invocation.InvocationManagerContract
import com.instabug.library.util.threading.PoolProvider

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class IBGRegistryScreenCaptureCallback(private val invocationManager: InvocationManagerContract?) : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        // The manager call runs later on the IO pool, not inside the callback; a null manager
        // makes the task a no-op.
        PoolProvider.postIOTask {
            invocationManager?.getInvocationRequested()
        }
    }
}

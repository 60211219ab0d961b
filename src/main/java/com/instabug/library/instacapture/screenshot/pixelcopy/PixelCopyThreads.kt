/*
 * Lazily starts one thread named PixelCopy on first handler access and exposes a handler bound to
 * its looper.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler
import android.os.HandlerThread

internal object PixelCopyThreads {

    private val handlerThread by lazy {
        val thread = HandlerThread("PixelCopy")
        thread.start()
        thread
    }

    @JvmStatic
    val handler by lazy {
        Handler(handlerThread.looper)
    }
}

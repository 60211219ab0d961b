// Stands in for the Instabug SDK internal com.instabug.apm.uitrace.uihangs.FrameCallbackScheduler
// (com.instabug.library:instabug-apm, not served): where frame callbacks are added and removed.
package com.instabug.apm.uitrace.uihangs

import android.view.Choreographer

interface FrameCallbackScheduler {
    fun addFrameCallback(callback: Choreographer.FrameCallback)
    fun removeFrameCallback(callback: Choreographer.FrameCallback)
}

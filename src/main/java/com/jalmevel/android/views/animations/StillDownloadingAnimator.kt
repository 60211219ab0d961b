package com.jalmevel.android.views.animations

import android.view.View
import android.widget.TextView
import com.jalmevel.android.views.CircleProgressBar

/**
 * Tells the user a download is still running: the progress circle fades back while the hint
 * text fades in over it.
 */
class StillDownloadingAnimator(
    private val hint: TextView,
    private val progress: CircleProgressBar
) {

    fun animate() {
        hint.alpha = 0f
        hint.visibility = View.VISIBLE
        hint.animate().alpha(1f).setDuration(DURATION_MS).start()
        progress.animate().alpha(PROGRESS_ALPHA).setDuration(DURATION_MS).start()
    }

    private companion object {
        const val DURATION_MS = 300L
        const val PROGRESS_ALPHA = 0.3f
    }
}

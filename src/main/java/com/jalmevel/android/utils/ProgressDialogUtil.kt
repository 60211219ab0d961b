package com.jalmevel.android.utils

import android.app.ProgressDialog
import android.content.Context

/**
 * A determinate progress dialog in percent over [setMax] items. The dialog is built in
 * [showProgressDialog], so the instance may be created off the main thread; call the others on it.
 */
@Suppress("DEPRECATION")
class ProgressDialogUtil(private val context: Context) {

    private var dialog: ProgressDialog? = null
    private var itemCount = 0

    fun showProgressDialog() {
        dialog = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
            max = 100
            progress = 0
            show()
        }
    }

    fun setMax(count: Int) {
        itemCount = count
    }

    /** Percent of the items done once the item at [index] is finished. */
    fun calculateProgress(index: Int): Int =
        if (itemCount <= 0) 100 else ((index + 1) * 100 / itemCount).coerceAtMost(100)

    fun updateProgress(progress: Int) {
        dialog?.progress = progress
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

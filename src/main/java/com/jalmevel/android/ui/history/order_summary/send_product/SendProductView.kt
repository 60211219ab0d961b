/*
 * Contract for a send-product screen: show or hide progress, and finish; showProgress() alone
 * shows the Uploading message.
 */
package com.jalmevel.android.ui.history.order_summary.send_product

interface SendProductView {
    fun showProgress(
        show: Boolean = true,
        messageType: ProgressMessage = ProgressMessage.Uploading
    )

    fun finish()
}

/*
 * Kinds of progress message a send-product view can show.
 */
package com.jalmevel.android.ui.history.order_summary.send_product

enum class ProgressMessage {
    Uploading,
    Credits,
    SendingOrder
}

/*
 * Lets the presenter set the envelope image by drawable or URL.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back

import androidx.annotation.DrawableRes

interface EnvelopeBackView {
    fun setEnvelopeImageRes(@DrawableRes imageRes: Int)
    fun setEnvelopeImageUrl(url: String)
}

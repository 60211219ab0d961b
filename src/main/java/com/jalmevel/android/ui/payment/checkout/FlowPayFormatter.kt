/*
 * The three strings a checkout formatter provides: body copy, extra copy and CTA.
 */
package com.jalmevel.android.ui.payment.checkout

internal interface FlowPayFormatter {
    val copy: String
    val extraCopy: String
    val CTA: String
}

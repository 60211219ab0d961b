/*
 * Callbacks that let the presenter show the CTA buttons, open an extra-items sheet, and close it.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons

import com.jalmevel.android.R

interface CTAButtonsView {
    fun setCTAs(ctaItems: List<HistoryCTAItem>)

    fun showMoreCTAs(moreCTAs: List<HistoryCTAItem>, titleStringRes: Int = R.string.order_history_summary_cta_other)

    fun hideCTABottomSheet()
}

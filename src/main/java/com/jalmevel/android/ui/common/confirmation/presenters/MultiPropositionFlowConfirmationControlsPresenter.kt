/*
 * Drives the confirmation controls for a multi-product proposition, turning each control into an
 * event posted on POPBus. The primary control carries the proposition items and the products
 * screen title onward; the secondary one dismisses and records analytics.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import com.jalmevel.android.analytics.events.pop.POPDismissedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.UpsellType
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent

class MultiPropositionFlowConfirmationControlsPresenter(private val bus: POPBus, private val data: FlowConfirmationControlsData,val analyticsRepository: AnalyticsRepository):
    FlowConfirmationControlsPresenter() {
    override fun init() {
        // Wraps the controls data in the PropositionConfirmationData form that the proposition
        // formatters read before handing it to the view.
        val confirmationData = FlowConfirmationData.PropositionConfirmationData(data)
        view().setData(confirmationData)
    }

    override fun primaryAction() {
        // Action 1: continue to the proposition products
        bus.post(POPEvent(1, data.propositionItems, data.productsScreenTitle))
    }

    override fun secondaryAction() {
        // Action 4: dismiss the proposition
        bus.post(POPEvent(4))
        // The dismissal event is posted before this report, and the report is tagged ThreeProducts
        // whatever the data holds.
        analyticsRepository.reportAnalyticsEvent(POPDismissedAnalyticsReport(UpsellType.ThreeProducts))
    }
}

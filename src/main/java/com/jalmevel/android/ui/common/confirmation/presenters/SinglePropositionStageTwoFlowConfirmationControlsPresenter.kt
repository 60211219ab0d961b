/*
 * Handles the second stage of a single-proposition confirmation: it shows the proposition data
 * and, on the primary action, resolves the proposition's product, records an item-clicked report
 * and posts two POP bus events. The click travels through productClick into a pipeline that init
 * attaches. The secondary action instead posts event 4 and records a dismissed report.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import com.jalmevel.android.analytics.events.pop.POPDismissedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.POPItemClickedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.UpsellType
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject

class SinglePropositionStageTwoFlowConfirmationControlsPresenter(
        private val bus: POPBus,
        private val data: FlowConfirmationControlsData,
        val analyticsRepository: AnalyticsRepository,
        val productRepository: ProductRepository
) : FlowConfirmationControlsPresenter() {

    private val productClick = BehaviorSubject.create<String>()

    private fun reportItemClicked(product: Product) {
        val report = POPItemClickedAnalyticsReport(UpsellType.SingleProduct, product)
        analyticsRepository.reportAnalyticsEvent(report)
    }

    /**
     * Because take(1) follows flatMap, the pipeline completes after the first resolved product, so
     * later primaryAction calls push ids that nothing handles; a click made before init is still
     * replayed by the BehaviorSubject once init subscribes.
     */
    private fun subscribeToItemClicks() {
        disposeOnUnbindView(
        productClick
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { productRepository.getProductByUuidStream(it).take(1) }
                // Only the first selected product is handled
                .take(1)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // The analytics report is sent before the bus events, and event 3 with the
                    // product always precedes event 4.
                    reportItemClicked(it)
                    bus.post(
                            POPEvent(
                                    3,
                                    it
                            )
                    )
                    bus.post(
                            POPEvent(
                                    4
                            )
                    )
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Unlike the first stage, init sends no viewed report and attaches no challenge pipeline.
     */
    override fun init() {
        val model = FlowConfirmationData.PropositionConfirmationData(data)
        view().setData(model)
        subscribeToItemClicks()
    }

    override fun primaryAction() {
        // Throws if propositionItem is null; nothing is posted synchronously here, only the id is
        // queued for the pipeline.
        productClick.onNext(data.propositionItem!!.productId)
    }

    override fun secondaryAction() {
        bus.post(
                POPEvent(
                        4
                )
        )
        val report = POPDismissedAnalyticsReport(UpsellType.SingleProduct)
        analyticsRepository.reportAnalyticsEvent(report)
    }

}

/*
 * Drives a single-proposition confirmation view: it shows the proposition data, turns the primary
 * action into POP bus events chosen by the clicked product's group handle, and reports viewed and
 * dismissed analytics. Clicks go into productClick, and a pipeline attached in init resolves each
 * one to a product and posts on the main thread; challengeClick feeds a separate pipeline that
 * posts a challenge event. A click made before init is not lost, because the BehaviorSubject
 * replays its latest id when init subscribes.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.events.pop.POPDismissedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.POPViewedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.UpsellType
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject

class SinglePropositionFlowConfirmationControlsPresenter(
        private val bus: POPBus,
        private val data: FlowConfirmationControlsData,
        val analyticsRepository: AnalyticsRepository,
        val productRepository: ProductRepository
) : FlowConfirmationControlsPresenter() {

    /**
     * As a BehaviorSubject it replays the latest id to each new subscriber, so a pipeline
     * subscribed again would see the last click again.
     */
    private val productClick = BehaviorSubject.create<String>()
    private val challengeClick = BehaviorRelay.create<FlowConfirmationControlsData>()

    private fun reportUpsellViewed() {
        val report = POPViewedAnalyticsReport(UpsellType.SingleProduct)
        analyticsRepository.reportAnalyticsEvent(report)
    }

    private fun subscribeToChallengeClick() {
        // Only items of type PROPOSITION_CHALLENGE with a non-null payload post an event, carrying
        // the payload's challengeId; any other item is dropped without an error.
        val challengeClickDisposable = challengeClick.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        {
                            if (it.type == FlowConfirmationControlsType.PROPOSITION_CHALLENGE && it.payload != null)
                                bus.post(
                                        POPEvent(
                                                6,
                                                it.payload!!.challengeId
                                        )
                                )
                        },
                        RxV2ErrorHandler()
                )
        disposeOnUnbindView(challengeClickDisposable)
    }
    private fun subscribeToItemClicks() {
        // take(1) on each lookup means one click yields one product snapshot, so later updates of
        // that product post nothing more; LATEST keeps only the newest pending id if downstream
        // falls behind.
        disposeOnUnbindView(
        productClick
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { productRepository.getProductByUuidStream(it).take(1) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // The event posted depends on the product's group handle
                    if (it.groupHandle == "CV") {
                        // For "CV" only event 2 is posted, with no product and no event 4; a
                        // product with handle "GC" instead posts 5 with the product and then 4.
                        bus.post(
                                POPEvent(
                                        2
                                )
                        )
                    } else {
                        if (it.groupHandle == "GC") {
                            bus.post(
                                    POPEvent(
                                            5,
                                            it
                                    )
                            )
                            bus.post(
                                    POPEvent(
                                            4
                                    )
                            )
                        } else {
                            // Any other handle posts 3 with the product and then 4, so in both
                            // non-"CV" branches the product event comes first.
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
                        }
                    }
                }, RxV2ErrorHandler())
        )
    }

    override fun init() {
        // The view gets its data before the pipelines are attached, and the viewed report is sent
        // on every init call.
        val model = FlowConfirmationData.PropositionConfirmationData(data)
        view().setData(model)
        subscribeToItemClicks()
        subscribeToChallengeClick()
        reportUpsellViewed()
    }

    override fun primaryAction() {
        // Throws if propositionItem is null; otherwise the id is handled asynchronously by the
        // item-click pipeline.
        productClick.onNext(data.propositionItem!!.productId)
    }

    override fun secondaryAction() {
        // Posts event 4 first and then records the dismissed report, without touching
        // productClick.
        bus.post(
                POPEvent(
                        4
                )
        )
        val report = POPDismissedAnalyticsReport(UpsellType.SingleProduct)
        analyticsRepository.reportAnalyticsEvent(report)
    }

}

/*
 * Shows the current partner promotion on a flow confirmation view and turns its primary action
 * into a postcard bus event. init starts the promotion stream, and each present promotion is
 * wrapped in PartnerPromoConfirmationData and pushed to the view on the main thread.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.postcard.PostcardBus
import com.jalmevel.android.ui.postcard.PostcardEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

class PartnerPromoFlowConfirmationPresenter(
        private val promotionsRepository: PromotionsRepository,
        private val bus: PostcardBus
) : FlowConfirmationControlsPresenter() {

    private fun subscribeToCurrentPromotion() {
        // Empty values are filtered out before get(), so get() is never called on an absent
        // promotion; every later promotion from the stream replaces the view's data until the
        // subscription handed to disposeOnUnbindView ends.
        disposeOnUnbindView(
        promotionsRepository.getCurrentPromotionStream()
                .filter { it.isPresent }
                .map { it.get() }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe (
                        {
                            val data = FlowConfirmationData.PartnerPromoConfirmationData(it)
                            view().setData(data)
                        },
                        RxV2ErrorHandler()
                )
        )
    }

    override fun init() {
        subscribeToCurrentPromotion()
    }

    override fun primaryAction() {
        bus.post(
                PostcardEvent(
                        7
                )
        )
    }

    /**
     * The secondary action posts nothing and reports nothing.
     */
    override fun secondaryAction() {
        //Do nothing
    }
}

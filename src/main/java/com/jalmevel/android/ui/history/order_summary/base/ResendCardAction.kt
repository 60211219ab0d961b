/*
 * Runs a shipment resend for a history event as a no-argument function. invoke asks the
 * presenter's resendShipmentManager for the resend and does the work on the IO scheduler. It then
 * delivers the result on the main thread to handleResendResult and hands the subscription to the
 * presenter, so it is disposed when the view unbinds.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

/**
 * Resends the shipment for [event] and shows the result dialog on the presenter's view.
 */
internal class ResendCardAction(
        private val presenter: BaseSummaryPresenter<*>,
        private val event: HistoryCTAEvent
) : () -> Unit {

    override fun invoke() {

        // If resendOrderFromHistoryEvent returns null, the safe calls skip subscribing and no
        // dialog appears. Stream errors go to RxV2ErrorHandler rather than to the result dialog.
        presenter.resendShipmentManager
                .resendOrderFromHistoryEvent(event)
                ?.subscribeOn(BaseRxSchedulers.schedulerIoV2)
                ?.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                ?.subscribe({ handleResendResult(presenter, it) }, RxV2ErrorHandler())
                ?.also { presenter.disposeOnUnbindView(it) }
    }

    companion object {
        fun handleResendResult(
                presenter: BaseSummaryPresenter<*>,
                data: Data<ApiOrderShipment, DataError>
        ) {
            when {
                data.isSuccessful -> presenter.view().showResendShipmentResultDialog(data.isSuccessful)
                data.error!!.errorMessage == "Shipment already resent" -> presenter.view().showResendShipmentResultDialog(data.isSuccessful, "Shipment already resent")
                else -> presenter.view().showResendShipmentResultDialog(data.isSuccessful)
            }
        }
    }

}

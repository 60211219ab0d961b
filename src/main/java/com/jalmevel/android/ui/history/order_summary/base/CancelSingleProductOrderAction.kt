/*
 * Cancels one product of a history order when invoked. It shows a progress dialog, runs the cancel
 * request from cancelShipmentsManager on the IO scheduler and handles the outcome on the main
 * thread. On success it refreshes user credits, hides the dialog and shows a result dialog for the
 * product type and recipient address. On error it only hides the dialog.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.functions.Consumer

internal class CancelSingleProductOrderAction(private val presenter: BaseSummaryPresenter<*>, private val event: HistoryCTAEvent, private val recipientAddress: AddressUi) : Function0<Unit> {

    override fun invoke() {

            // The dialog opened here is closed on both paths: in the success consumer and in
            // onCancelError, reached through the error handler.
            presenter.view().showLoadingProgressDialog(null, true)
            val disposable = presenter.cancelShipmentsManager.cancelOrderFromHistoryEvent(event).subscribeOn(BaseRxSchedulers.schedulerIoV2).observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe(Consumer<Boolean> { success: Boolean ->
                            presenter.updateUserCredits()

            presenter.view().showLoadingProgressDialog(null, false)

            presenter.view().showCancelSingleProductResultDialog(event.order!!.productType, recipientAddress, success)

        }, RxV2ErrorHandler { onCancelError(presenter, it) })
            // The disposable goes to the presenter so the subscription ends when the view unbinds.
            presenter.disposeOnUnbindView(disposable)

}

    companion object {

        // Hides the progress dialog when the cancellation fails.
        @JvmStatic
        fun onCancelError(presenter: BaseSummaryPresenter<*>, error: Throwable?) {

        presenter.view().showLoadingProgressDialog(null, false)

}

}
}

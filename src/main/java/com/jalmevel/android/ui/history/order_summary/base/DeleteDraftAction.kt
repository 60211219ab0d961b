/*
 * Deletes a draft from history when invoked. A single-item draft deletes the whole order by
 * orderUuid; otherwise only the event's card is removed from that order. The count is handled on
 * the main thread: a null or nonzero count closes the activity, and zero shows an error toast. The
 * subscription is tied to the view.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.R
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.functions.Consumer

internal class DeleteDraftAction(private val event: HistoryCTAEvent, private val presenter: BaseSummaryPresenter<*>, private val orderUuid: String) : Function0<Unit> {

    override fun invoke() {

            // Both branches feed the same subscription, so each repository call has to emit an
            // Int? count.
            val disposable = (if(event.singleItemProduct) {

            presenter.productRepository.deleteOrder(orderUuid)

    } else {

            presenter.productRepository.deleteCardFromOrder(orderUuid, event.cardId)

}).subscribeOn(BaseRxSchedulers.schedulerIoV2).observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe(Consumer<Int?> { deletedCount: Int? ->

            if(deletedCount == null || deletedCount != 0) {

            presenter.view().finishActivity()

    } else {

            presenter.view().showShortToastMessage(Integer.valueOf(R.string.error_deleting_draft))

}

}, RxV2ErrorHandler())
            presenter.disposeOnUnbindView(disposable)

}

    companion object {

        // A result of 0 means nothing was deleted.
        @JvmStatic
        fun onDraftDeleted(presenter: BaseSummaryPresenter<*>, deletedCount: Int?) {

        if(deletedCount == null || deletedCount != 0) {

            presenter.view().finishActivity()

    } else {

            presenter.view().showShortToastMessage(Integer.valueOf(R.string.error_deleting_draft))

}

}

}
}

/*
 * Binds a BaseSummaryPresenter to an RxErrorRunnable, so each error path of its streams reaches
 * the handler picked by classId.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.utils.rx.RxErrorRunnable

// Dispatches to one of the presenter's error handlers, chosen by classId.
class BaseSummaryPresenterLambda3(val presenter: BaseSummaryPresenter<*>, val classId: Int) : RxErrorRunnable {

    override fun run(error: Throwable?) {
        when(classId) {

        0 -> BaseSummaryPresenter.onError0(presenter, error)
        // Hides the loading dialog that CancelSingleProductOrderAction shows when its cancel
        // request fails.
        1 -> CancelSingleProductOrderAction.onCancelError(presenter, error)
        2 -> BaseSummaryPresenter.onError2(presenter, error)
        3 -> BaseSummaryPresenter.onError3(presenter, error)
        4 -> BaseSummaryPresenter.onError4(presenter, error)
        else -> BaseSummaryPresenter.onError5(presenter, error)

}
}
}

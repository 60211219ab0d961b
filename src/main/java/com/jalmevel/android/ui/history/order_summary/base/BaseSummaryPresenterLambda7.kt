package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.utils.rx.RxErrorRunnable

// Dispatches to one of two presenter-independent error handlers, chosen by classId.
class BaseSummaryPresenterLambda7(classId: Int) : RxErrorRunnable {

    val classId: Int

    init { this.classId = classId }

    /**
     * Id 0 reaches handleError0; every other id, including negatives, reaches handleError1.
     */
    override fun run(error: Throwable?) {
        when(classId) {

        0 -> BaseSummaryPresenter.handleError0(error)
        else -> BaseSummaryPresenter.handleError1(error)

}
}
}

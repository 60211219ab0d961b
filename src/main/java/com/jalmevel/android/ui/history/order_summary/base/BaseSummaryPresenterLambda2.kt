/*
 * Binds a BaseSummaryPresenter to an RxJava Consumer, and classId picks which handler receives
 * each emitted value. Each id casts value to the type its handler takes, so the id must match the
 * stream it subscribes to; a wrong pairing throws ClassCastException inside the stream. The
 * handlers are on BaseSummaryPresenter, DeleteDraftAction and ResendCardAction.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.ui.base.reactive.ActivityResult
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent
import com.jalmevel.android.use_cases.results.DeterminePaymentResult

import io.reactivex.functions.Consumer

// Dispatches to one of the presenter's result handlers, chosen by classId.
class BaseSummaryPresenterLambda2(val presenter: BaseSummaryPresenter<*>, val classId: Int) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(value: Any) {
        // Ids 0 to 8 are listed; any other id, such as 9, treats value as a Product.
        when(classId) {

        0 -> BaseSummaryPresenter.onBooleanResult(presenter, value as Boolean)
        1 -> DeleteDraftAction.onDraftDeleted(presenter, value as Int?)
        2 -> ResendCardAction.onResendResult(presenter, value as Data<*>)
        3 -> BaseSummaryPresenter.onPremiumEvent(presenter, value as PremiumEvent)
        4 -> BaseSummaryPresenter.onPaymentResult(presenter, value as DeterminePaymentResult)
        5 -> BaseSummaryPresenter.onFirstListLoaded(presenter, value as List<*>)
        6 -> BaseSummaryPresenter.onActivityResult(presenter, value as ActivityResult)
        7 -> BaseSummaryPresenter.onSecondListLoaded(presenter, value as List<*>)
        8 -> BaseSummaryPresenter.onHistoryCTAEvent(presenter, value as HistoryCTAEvent)
        else -> BaseSummaryPresenter.onProductLoaded(presenter, value as Product)

}
}
}

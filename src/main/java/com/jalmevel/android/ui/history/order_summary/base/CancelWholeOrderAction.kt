/*
 * Cancels a whole history order when invoked. It shows a progress dialog and then hands the order
 * to the presenter's postcard or greeting-card cancel method, chosen by productType.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent

internal class CancelWholeOrderAction(private val event: HistoryCTAEvent, private val presenter: BaseSummaryPresenter<*>) : Function0<Unit> {

    override fun invoke() {

            val order = event.order
            if(order != null) {
            // Only "PC" and "GC" are handled; any other productType, or a null order, does
            // nothing. The cast follows the code, so "PC" needs a PostcardOrder.
            when (event.order!!.productType) {
              "PC" -> {

            presenter.view().showLoadingProgressDialog(null, true)
            presenter.cancelPostcardOrder(order as PostcardOrder)

    }
                "GC" -> {

            presenter.view().showLoadingProgressDialog(null, true)
            presenter.cancelGreetingCardOrder(order as GreetingCardOrder)

    }
}
}

}
}

/*
 * Forwards each emitted value to BaseSummaryPresenter.onNetworkData, cast to the network Data
 * type; any other type throws ClassCastException.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.modules.network.data.Data

import io.reactivex.functions.Consumer

class BaseSummaryPresenterLambda9 : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(value: Any) {

            BaseSummaryPresenter.onNetworkData(
        value as Data<*>)

}
}

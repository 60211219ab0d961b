/*
 * Wraps one Int and uses it in different roles. It serves as the repeat mode sent to player
 * listeners and as the selector for which product-flow screen handles an Rx error. The order-data
 * predicate and the schedule callback do not use it at all.
 */
package com.google.android.exoplayer2

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.exoplayer2.util.ListenerSet
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel
import com.jalmevel.android.utils.rx.RxErrorRunnable

import io.reactivex.functions.Predicate

class ExoPlayerImplExternalSyntheticLambda23(@JvmField val `f$0`: Int) :
    TransportScheduleCallback,
    Predicate<Any>,
    RxErrorRunnable,
    ListenerSet.Event<Any> {
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onRepeatModeChanged(`f$0`)
    }

    /**
     * Ignores the scheduling outcome, including any exception passed in.
     */
    override fun onSchedule(e: Exception?) {
    }

    /**
     * A stored value of 2 routes the error to ProductFlowCoordinator. Every other value routes it
     * to ProductFlowPickerViewModel.
     */
    override fun run(throwable: Throwable?) {
        if (2 != this.`f$0`) {
            ProductFlowPickerViewModel.handleError(throwable)
            return
        }
        ProductFlowCoordinator.handleError(throwable)
    }

    /**
     * Passes each item, cast to Data and possibly null, to OrderRepository.isValid and keeps it
     * only if that returns true.
     */
    override fun test(t: Any): Boolean {
        return OrderRepository.isValid(t as Data<*>?)
    }
}

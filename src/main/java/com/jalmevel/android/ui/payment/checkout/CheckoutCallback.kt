/*
 * Adapts one target object to three callback interfaces, each routed to a static checkout handler;
 * target must be a CheckoutFragment for onComplete and a Function1 for run and test, or the cast
 * throws ClassCastException.
 */
package com.jalmevel.android.ui.payment.checkout

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalmevel.android.utils.rx.RxErrorRunnable

import io.reactivex.functions.Predicate

class CheckoutCallback(val target: Any) : RxErrorRunnable, Predicate<Any>,
        OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        return CheckoutFragment.onTaskComplete(target as CheckoutFragment, task)
    }

    override fun run(error: Throwable) {
        return CheckoutViewModel.onError(target as Function1<*, *>, error)
    }

    override fun test(value: Any): Boolean {
        return CheckoutViewModel.matches(value, target as Function1<*, *>)
    }
}

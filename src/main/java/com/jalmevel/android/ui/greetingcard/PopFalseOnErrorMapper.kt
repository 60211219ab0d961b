/*
 * Replaces a failure with a one-item Flowable pairing the stored confirmation data with false, so
 * downstream sees a normal result instead of an error.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class PopFalseOnErrorMapper(val pop: FlowConfirmationControlsData) :
    Function<Throwable, Publisher<out kotlin.Pair<FlowConfirmationControlsData, Boolean>>> {
    override fun apply(t: Throwable): Publisher<out kotlin.Pair<FlowConfirmationControlsData, Boolean>> {
        return Flowable.just(pop to false)
    }
}

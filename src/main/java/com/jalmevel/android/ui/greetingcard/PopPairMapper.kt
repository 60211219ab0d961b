package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import io.reactivex.functions.Function

/**
 * Pairs each incoming Boolean with the confirmation data fixed at construction, giving the same
 * pair shape PopFalseOnErrorMapper emits on failure.
 */
class PopPairMapper(val pop: FlowConfirmationControlsData) : Function<Boolean, kotlin.Pair<FlowConfirmationControlsData, Boolean>> {
    override fun apply(it: Boolean): kotlin.Pair<FlowConfirmationControlsData, Boolean> {
        return pop to it
    }
}

package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.utils.rx.RxErrorRunnable

/** Routes an Rx error to the view model handler selected by [classId]. */
class CheckoutViewModelV2ErrorConsumer(
    private val viewModel: CheckoutViewModelV2,
    private val classId: Int,
) : RxErrorRunnable {

    /**
     * Ids 0 to 2 each pick their own handler; any other id, negatives included, goes to
     * handleRxError3.
     */
    override fun run(e: Throwable) {
        when (classId) {
            0 -> viewModel.handleRxError0(e)
            1 -> viewModel.handleRxError1(e)
            2 -> viewModel.handleRxError2(e)
            else -> viewModel.handleRxError3(e)
        }
    }

}

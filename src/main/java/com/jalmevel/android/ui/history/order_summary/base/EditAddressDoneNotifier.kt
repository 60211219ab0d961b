package com.jalmevel.android.ui.history.order_summary.base

import io.reactivex.SingleSource

internal class EditAddressDoneNotifier(private val presenter: BaseSummaryPresenter<*>) : Function1<Boolean, SingleSource<*>> {

    override operator fun invoke(isAddressEdited: Boolean): SingleSource<*> {

        // The notification's own result is discarded; the mapper returns
        // isAddressEdited. A null currentOrder passes a null uuid.
        return presenter.orderRepository.notifyOrderChanged((presenter.currentOrder?.uuid)).map { value -> returnEditedFlag(isAddressEdited, value) }

 }

    companion object {

        @JvmStatic
        fun returnEditedFlag(isAddressEdited: Boolean, value: Any): Boolean {

        return isAddressEdited

}

}
}

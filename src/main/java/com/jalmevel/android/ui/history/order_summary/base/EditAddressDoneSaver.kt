/*
 * Given whether an earlier step succeeded, either saves the edited address and maps the save's
 * result to true, or emits false without saving.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.ui.address_book.AddressUi

import io.reactivex.Single
import io.reactivex.SingleSource

internal class EditAddressDoneSaver(private val presenter: BaseSummaryPresenter<*>, private val editedAddress: AddressUi) : Function1<Boolean, SingleSource<*>> {

    override operator fun invoke(success: Boolean): SingleSource<*> {

        // If the save fails, the error reaches the subscriber as a Single error rather than as
        // false.
        return if(success) presenter.addressRepository.saveAddress(editedAddress).map(EditAddressDoneLambda0()) else Single.just(false)

 }

    companion object {

        @JvmStatic
        fun alwaysTrue(value: Any): Boolean {

        return true

}

}
}

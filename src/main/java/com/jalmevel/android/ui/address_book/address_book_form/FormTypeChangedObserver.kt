/*
 * Recomputes the mediator's combined value when the form type changes, so its observers receive
 * the current country, form type and how-did-you-hear flag together.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmevel.android.objecttypes.Country

class FormTypeChangedObserver constructor(
        private val liveData: MediatorLiveData<*>,
        private val model: AddressBookFormViewModel
) : Observer<AddressBookFormViewModel.FormType> {
    /**
     * The emitted form type is not used directly; all three fields are read from the view model,
     * and the unchecked cast requires the mediator to hold Triples of this shape.
     */
    override fun onChanged(t: AddressBookFormViewModel.FormType) {
        (liveData as MediatorLiveData<Triple<Country?, AddressBookFormViewModel.FormType?, Boolean?>>)
                .value =
                Triple(
                        model.selectedCountry.value,
                        model.formType.value,
                        model.showHowDidYouHearAboutUsField
                )
    }
}

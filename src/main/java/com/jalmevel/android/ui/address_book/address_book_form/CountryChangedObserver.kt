/*
 * Recomputes the mediator's combined value when the selected country changes, so its observers get
 * the current country, form type and how-did-you-hear flag together.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmevel.android.objecttypes.Country

class CountryChangedObserver constructor(
        private val liveData: MediatorLiveData<*>,
        private val model: AddressBookFormViewModel
) : Observer<Country?> {
    /**
     * The incoming country is ignored and all three fields are re-read from the view model; the
     * mediator must hold Triples of this shape, as the cast is unchecked.
     */
    override fun onChanged(t: Country?) {
        (liveData as MediatorLiveData<Triple<Country?, AddressBookFormViewModel.FormType?, Boolean?>>)
                .value =
                Triple(
                        model.selectedCountry.value,
                        model.formType.value,
                        model.showHowDidYouHearAboutUsField
                )
    }
}

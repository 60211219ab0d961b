/*
 * Holds the address-search screen's state as LiveData. It passes on the first keyboard-open event,
 * stores the chosen Google Place, and combines that place with a geocoder Address into an
 * AddressUi that it publishes as the selected address. onGooglePlaceSelected must run before
 * onGoogleAddressFetched, because the latter reads the stored place with !! and throws if no place
 * was set.
 */
package com.jalmevel.android.ui.address_book.address_search

import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.model.Place
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import javax.inject.Inject

@HiltViewModel
class AddressSearchViewModel @Inject constructor()
    : BaseViewModel() {

    private val mKeyboardState = SingleLiveEvent<KeyboardState>()
    private val mSelectedAddress = MutableLiveData<AddressUi>()
    private val mGetAddressFromGooglePlace = MutableLiveData<Place>()

    val getAddressFromGooglePlace: LiveData<Place>
        get() = mGetAddressFromGooglePlace

    val keyBoardState: LiveData<KeyboardState>
        get() = mKeyboardState

    val selectedAddress: LiveData<AddressUi>
        get() = mSelectedAddress

    /**
     * Keeps the text before the first comma, e.g. "12 High St, Leeds, UK" gives "12 High St".
     * Input with no comma comes back whole.
     */
    private fun parseAddressString(address: String): String {
        val addressString = address.split(",")
        return if (addressString.isNotEmpty()) addressString[0] else address
    }

    /**
     * Because of take(1), only the first Open state is forwarded and the stream then completes.
     * The subscription is registered through addDisposable.
     */
    private fun relayKeyboardEvents(keyboardState: Flowable<KeyboardState>) {
        val disposable = keyboardState
            .filter { it == KeyboardState.Open }
            .take(1)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { mKeyboardState.value = it },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    /**
     * Each call adds another subscription, so calling it again can emit a second Open event.
     */
    fun init(keyboardState: Flowable<KeyboardState>) {
        relayKeyboardEvents(keyboardState)
    }

    fun onAddressSelected(address: AddressUi) {
        mSelectedAddress.value = address
    }

    /**
     * A null placeAddress leaves line2, town, countyState and postCode all null, while line1 still
     * comes from the stored place.
     */
    fun onGoogleAddressFetched(placeAddress: Address?) {
        val place = getAddressFromGooglePlace.value!!
        val addressString = parseAddressString(place.address.orEmpty())

        // Reads the second address line of the geocoder result, which is null when that line does
        // not exist.
        val extraAddress = placeAddress?.getAddressLine(1)
        val postcode = placeAddress?.postalCode
        val city = placeAddress?.locality
        val state = placeAddress?.adminArea

        // countryId is the same fixed value for every result, whatever placeAddress holds.
        val addressUi = AddressUi(
            line1 = addressString,
            line2 = extraAddress,
            town = city,
            countyState = state,
            postCode = postcode,
            countryId = 1
        )

        onAddressSelected(addressUi)
    }

    /**
     * Only stores the place; the caller must then obtain an Address and call
     * onGoogleAddressFetched.
     */
    fun onGooglePlaceSelected(place: Place) {
        mGetAddressFromGooglePlace.value = place
    }
}

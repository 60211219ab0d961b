/*
 * Builds the country picker list for the address form. It awaits the user's country, all countries
 * and the first emitted list of saved addresses, then turns those addresses' countries into a
 * used-countries list and merges all three. It publishes the merged list and may then preselect a
 * country.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewmodel

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewState
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await

internal suspend fun AddressFormViewModel.initCountriesList(currentAddressUi: AddressUi?) {
    val userCountry = userCountryUseCase.action.awaitFirst()
    val allCountries = countryRepository.getAllCountries().await()
    // Addresses with countryId 0 are dropped, and only the first address for each country id is
    // kept, so three addresses in one country fetch that country once.
    val usedCountries = addressRepository.getAllAddressesStream()
        .awaitFirst()
        .filter { it.countryId != 0 }
        .distinctBy { address -> address.countryId }
        // countries are ordered by the used-countries sort key
        .sortedWith { first, second -> UsedCountriesSortKey(first, second) }
        .map { address ->
            countryRepository.getCountryById(address.countryId).await()
        }
    val countries = mergeCountries(allCountries, usedCountries, userCountry)
    val selectedCountry = currentAddressUi?.let { countryRepository.getCountryById(it.countryId).await() }

    updateViewState(AddressFormFragmentViewState.Countries(countries))

    // In edit mode with no stored country found, the user's country is selected and written into
    // the current address instead.
    if ((mSaveAddressState == AddressFormViewModel.SaveAddressState.Edit) || (selectedCountry != null)) {
        updateSelectedCountry(selectedCountry ?: userCountry)
        mCurrentAddress?.let {
            updateCurrentAddress(
                it.copy(
                    countryId = selectedCountry?.id ?: userCountry.id
                )
            )
        }
    }
}

/*
 * Fetches one address by id over HTTP and turns the first returned item into an AddressUi. It
 * returns null when the response has no data or no items.
 */
package com.jalmevel.android.use_cases.address_search

import com.jalmevel.android.modules.network.http.AddressHttp
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class AddressRetrieveUseCase @Inject constructor(
    private val addressHttp: AddressHttp
) : CoroutineUseCase.UseCase<AddressRetrieveUseCase.Param, AddressUi?> {

    override suspend fun getAction(params: Param): AddressUi? {
        // Only the first item is used, and any further items are dropped.
        val results = addressHttp.retrieveAddress("YOUR_ADDRESS_API_KEY",
            params.addressId).dataResult?.items?.firstOrNull()

        return if (results != null) {
            // uuid and type stay unset here, unlike the search results.
            AddressUi(
                line1 = results.line1,
                line2 = results.line2,
                town = results.city,
                countyState = results.provinceName,
                countyStateCode = results.provinceCode,
                postCode = results.postalCode
            )
        } else
            null
    }

    /**
     * Passed unchanged to retrieveAddress as the lookup key.
     */
    data class Param(
        val addressId: String
    )
}

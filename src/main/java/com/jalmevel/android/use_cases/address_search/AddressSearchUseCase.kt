/*
 * Runs an address search over HTTP and maps each returned item to an AddressUi. Each one carries
 * the item's id, type, text and description, and the postal fields are left unset.
 */
package com.jalmevel.android.use_cases.address_search

import com.jalmevel.android.modules.network.http.AddressHttp
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class AddressSearchUseCase @Inject constructor(
    private val addressHttp: AddressHttp
) : CoroutineUseCase.UseCase<AddressSearchUseCase.Param, List<AddressUi>> {

    override suspend fun getAction(params: Param): List<AddressUi> {
        val results = addressHttp.findAddress("YOUR_ADDRESS_API_KEY",
            params.searchQuery, params.containerId, params.country
        ).dataResult?.items

        // A missing body or item list gives an empty list rather than null.
        return results?.map { tmp ->
            AddressUi(
                uuid = tmp.id,
                type = tmp.type,
                line1 = tmp.text,
                line2 = tmp.description,
            )
        } ?: listOf()
    }

    /**
     * All three values go to findAddress in this order: query, container id, country.
     */
    data class Param(
        val searchQuery: String,
        val containerId: String,
        val country: String
    )

}

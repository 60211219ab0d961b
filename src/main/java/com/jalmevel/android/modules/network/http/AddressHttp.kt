/*
 * Wraps the address calls of the injected RestApi and turns each raw response into a Data result
 * through Data.evaluate, passing the response class that the result should hold. Most methods
 * forward their arguments unchanged to the matching RestApi call. The update paths first turn an
 * ApiAddress into a patch body of replace operations. Methods that address a record by its server
 * id return a Data.Error with code 0 before any request when that id is missing. Every public
 * method suspends, so callers must run it inside a coroutine.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.modules.network.data.requests.ApiPatchRequestBody
import com.jalmevel.android.modules.network.data.requests.address.ApiAddressEventUpdateBody
import com.jalmevel.android.modules.network.data.requests.address.ApiAddressLookupBody
import com.jalmevel.android.modules.network.data.responses.address.AddressEventUpdateResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressUpdateResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressesResponse
import com.jalmevel.android.modules.network.data.responses.address_search.AddressRetrievalResult
import com.jalmevel.android.modules.network.data.responses.address_search.AddressSearchResults

import javax.inject.Inject

class AddressHttp @Inject constructor(
    private val api: RestApi
) {

    /**
     * Builds the patch body for both updateAddress and updateHomeAddress. Each nullable field adds
     * a replace operation on its "/fieldName" path only when it is non-null, so a null field never
     * appears in the body. Operations are added in the fixed order below.
     */
    private fun getApiAddressPatchRequestBody(address: ApiAddress): ApiPatchRequestBody {
        val apiAddressPatchRequestBody = ApiPatchRequestBody()

        address.firstName?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/firstName", it)
        }
        address.lastName?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/lastName", it)
        }
        address.nickname?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/nickname", it)
        }
        address.line1?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/line1", it)
        }
        address.line2?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/line2", it)
        }
        address.line3?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/line3", it)
        }
        address.town?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/town", it)
        }
        address.countyState?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/countyState", it)
        }
        address.postCode?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/postCode", it)
        }
        // countryId is added without a null check, so every body built here holds at least this
        // one operation, even when all the optional fields are null.
        apiAddressPatchRequestBody.addReplaceOperation("/countryId", address.countryId)
        address.relationshipHandle?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/relationshipHandle", it)
        }
        address.recipientEvents?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/recipientEvents", it)
        }
        address.imageUrl?.let {
            apiAddressPatchRequestBody.addReplaceOperation("/imageUrl", it)
        }
        return apiAddressPatchRequestBody
    }

    suspend fun createAddress(address: ApiAddress): Data<AddressResponse> {
        val response = api.createAddress(address)
        // The class token names the type that Data.evaluate should produce from the response.
        // Every method in this class follows the same forward-then-evaluate pattern.
        return Data.Companion.evaluate(response, AddressResponse::class)
    }

    suspend fun createHomeAddress(address: ApiAddress): Data<AddressResponse> {
        val response = api.createHomeAddress(address)
        return Data.Companion.evaluate(response, AddressResponse::class)
    }

    suspend fun deleteAddress(address: ApiAddress): Data<AddressResponse> {
        // The server uuid is the only id passed to the delete call. When it is null, the method
        // returns an error Data with code 0 and makes no request.
        val id = address.serverUuid ?: return Data.Error(DataError(0, "Can't delete address without server uuid"))

        val response = api.deleteAddress(id)
        return Data.Companion.evaluate(response, AddressResponse::class)
    }

    suspend fun findAddress(
        apiKey: String,
        textToSearch: String,
        containerId: String,
        country: String
    ): Data<AddressSearchResults> {
        // The key, search text, container id and country are forwarded as given. This class stores
        // no key, so each caller supplies one.
        val response = api.findAddress(apiKey, textToSearch, containerId, country)
        return Data.Companion.evaluate(response, AddressSearchResults::class)
    }

    suspend fun getAddresses(): Data<AddressesResponse> {
        val response = api.getAddresses()
        return Data.Companion.evaluate(response, AddressesResponse::class)
    }

    suspend fun getAddressesUpdates(timestamp: Long): Data<AddressUpdateResponse> {
        // The timestamp is forwarded unchanged to a RestApi method whose name differs slightly
        // from this one.
        val response = api.getAddressUpdates(timestamp)
        return Data.Companion.evaluate(response, AddressUpdateResponse::class)
    }

    suspend fun lookupPostcode(postCode: String, countryId: Int): Data<AddressesResponse> {
        // The postcode travels in the body's areaCode field together with the numeric country id.
        val body = ApiAddressLookupBody(areaCode = postCode, countryId = countryId)
        val response = api.lookupAddress(body)
        return Data.Companion.evaluate(response, AddressesResponse::class)
    }

    suspend fun retrieveAddress(apiKey: String, addressSearchResultId: String): Data<AddressRetrievalResult> {
        val response = api.retrieveAddress(apiKey, addressSearchResultId)
        return Data.Companion.evaluate(response, AddressRetrievalResult::class)
    }

    suspend fun updateAddress(address: ApiAddress): Data<AddressResponse> {
        // This check is the same guard as in deleteAddress: without a server uuid there is no
        // target id, so no request is sent.
        val id = address.serverUuid ?: return Data.Error(DataError(0, "Can't update address without server uuid"))

        // The whole address is converted, so every non-null field is sent again, not only the
        // fields that changed.
        val apiAddressPatchRequestBody = getApiAddressPatchRequestBody(address)
        val response = api.updateAddress(id, apiAddressPatchRequestBody)
        return Data.Companion.evaluate(response, AddressResponse::class)
    }

    suspend fun updateAddressEvent(
        address: String,
        event: String,
        status: String
    ): Data<AddressEventUpdateResponse> {
        // Only the status goes into the body. The address and event strings are passed to the api
        // call as separate arguments.
        val body = ApiAddressEventUpdateBody(status = status)
        val response = api.updateAddressEvent(address, event, body)
        return Data.Companion.evaluate(response, AddressEventUpdateResponse::class)
    }

    suspend fun updateAddressType(serverUuid: String?, type: String?): Data<AddressResponse> {
        // Either null value stops the call. For example, serverUuid "abc" with type null returns
        // the code 0 error without a request.
        if (serverUuid == null || type == null) {
            return Data.Error(DataError(0, "Can't update address type without server uuid or type"))
        }
        val apiAddressPatchRequestBody = ApiPatchRequestBody()
        // The body holds this single "/type" operation, so no other field is sent, although it
        // goes through the same updateAddress endpoint as a full update.
        apiAddressPatchRequestBody.addReplaceOperation("/type", type)
        val response = api.updateAddress(serverUuid, apiAddressPatchRequestBody)
        return Data.Companion.evaluate(response, AddressResponse::class)
    }

    suspend fun updateHomeAddress(address: ApiAddress): Data<AddressResponse> {
        // There is no serverUuid check here because the home address call takes no id; only the
        // patch body is sent.
        val apiAddressPatchRequestBody = getApiAddressPatchRequestBody(address)

        val response = api.updateHomeAddress(apiAddressPatchRequestBody)
        return Data.Companion.evaluate(response, AddressResponse::class)
    }
}

/*
 * Wraps the RestApi endpoints for addresses, relationships and post-code lookup. Each method maps
 * the Retrofit Response into a Data of success flag, payload and DataError. The payload is null
 * when the call fails. The error comes from ErrorBuilder.getServerDataError for every response,
 * including successful ones, where it is the empty error with code -1. Address writes share two
 * response mappers and a patch builder that turns an Address into replace operations.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.di.RestApiService;
import com.jalmevel.android.network.entities.requests.relations.CreateRelationApiRequest;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.requests.address.ApiAddressLookupBody;
import com.jalmevel.android.network.entities.responses.address.AddressResponse;
import com.jalmevel.android.network.entities.responses.address.AddressUpdateEvent;
import com.jalmevel.android.network.entities.responses.address.AddressesResponse;
import com.jalmevel.android.network.entities.responses.relations.ApiRelationshipCategory;
import com.jalmevel.android.network.entities.responses.relations.CreateRelationshipApiResponse;
import com.jalmevel.android.network.entities.responses.relations.RelationsApiResponse;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressHttp {

    private final RestApi api;
    private final ErrorBuilder errorBuilder;

    @Inject
    public AddressHttp(@RestApiService RestApi api, final ErrorBuilder errorBuilder) {
        this.api = api;
        this.errorBuilder = errorBuilder;
    }

    public Single<Data<List<Address>, DataError>> getAddresses() {

        return api.getAddresses()
                .map(result -> {
                    // Stays null on failure, so callers must check the success flag before using
                    // the list.
                    ArrayList<Address> addresses = null;
                    if (result.isSuccessful()) {
                        AddressesResponse response = result.body();
                        addresses = response.getAddressList();
                    }

                    return new Data<>(result.isSuccessful(), addresses, errorBuilder.getServerDataError(result));
                });
    }

    /**
     * isNeedUpdate is unboxed by the if, so passing null throws a NullPointerException.
     */
    public Single<Data<List<ApiRelationshipCategory>, DataError>> getRelationshipsData(Boolean isNeedUpdate) {
        Single<retrofit2.Response<RelationsApiResponse>> relationsObservable;

        // True asks the server again through getRelationships, while false uses the
        // getRelationshipsCached endpoint.
        if (isNeedUpdate) {
            relationsObservable = api.getRelationships();
        } else {
            relationsObservable = api.getRelationshipsCached();
        }

        return relationsObservable
                .map(result -> {
                    List<ApiRelationshipCategory> relationshipCategories = null;

                    // A successful response with no body still reports success, but with a null
                    // list.
                    if (result.isSuccessful() && result.body() != null) {
                        relationshipCategories = result.body().getRelationshipCategories();
                    }

                    return new Data<>(result.isSuccessful(), relationshipCategories,
                            errorBuilder.getServerDataError(result));
                });

    }

    /**
     * The body type is Void, so the payload is always null and only the flag and error matter.
     */
    public Single<Data<Void, DataError>> deleteRelationship(String id) {
        return api.deleteRelationship(id)
                .map(result -> new Data<>(result.isSuccessful(), result.body(),
                        errorBuilder.getServerDataError(result)));
    }

    public Single<Data<CreateRelationshipApiResponse, DataError>> saveCustomRelationship(CreateRelationApiRequest customRelationshipRequest) {
        return api.saveCustomRelationship(customRelationshipRequest)
                .map(result -> new Data<>(result.isSuccessful(), result.body(),
                        errorBuilder.getServerDataError(result)));
    }

    /**
     * Creates the address on the server; the result is the server's uuid for it.
     */
    public Single<Data<String, DataError>> createAddress(Address address) {
        return api.createAddress(address).map(this::toServerUuid);
    }

    public Single<Data<String, DataError>> createHomeAddress(Address address) {
        return api.createHomeAddress(address).map(this::toServerUuid);
    }

    /**
     * The server uuid on the address picks the record to patch, and the body holds only the fields
     * set on it.
     */
    public Single<Data<Address, DataError>> updateAddress(Address address) {
        return api.updateAddress(address.getServerUuid(), getAddressPatch(address)).map(this::toAddress);
    }

    public Single<Data<Address, DataError>> updateHomeAddress(Address address) {
        // The home address is patched without an id.
        return api.updateHomeAddress(getAddressPatch(address)).map(this::toAddress);
    }

    public Single<Data<Address, DataError>> deleteAddress(Address address) {
        // Reuses toAddress, so the payload is whatever address the server returns in the delete
        // response body.
        return api.deleteAddress(address.getServerUuid()).map(this::toAddress);
    }

    /**
     * The address book's events since fromTimeSec.
     */
    public Single<Data<List<AddressUpdateEvent>, DataError>> getAddressUpdates(long fromTimeSec) {
        return api.getAddressUpdates(fromTimeSec)
                .map(result -> new Data<>(result.isSuccessful(),
                        result.isSuccessful() && result.body() != null ? result.body().getEvents() : null,
                        errorBuilder.getServerDataError(result)));
    }

    /**
     * The addresses the server finds for a post code in a country.
     */
    public Single<Data<List<Address>, DataError>> lookupPostCode(String postCode, int countryId) {
        return api.lookupAddress(new ApiAddressLookupBody(postCode, countryId))
                .map(result -> new Data<>(result.isSuccessful(),
                        result.isSuccessful() && result.body() != null ? (List<Address>) result.body().getAddressList() : null,
                        errorBuilder.getServerDataError(result)));
    }

    /**
     * Gives a null uuid if the call failed, the body is missing, or the body holds no address.
     */
    private Data<String, DataError> toServerUuid(Response<AddressResponse> result) {
        Address address = result.isSuccessful() && result.body() != null ? result.body().getAddress() : null;
        return new Data<>(result.isSuccessful(), address != null ? address.getServerUuid() : null, errorBuilder.getServerDataError(result));
    }

    private Data<Address, DataError> toAddress(Response<AddressResponse> result) {
        return new Data<>(result.isSuccessful(), result.isSuccessful() && result.body() != null ? result.body().getAddress() : null,
                errorBuilder.getServerDataError(result));
    }

    /**
     * The address's fields as replace operations; empty fields are left as they are on the server,
     * as the modules AddressHttp patches them.
     */
    private ApiPatchRequestBody getAddressPatch(Address address) {
        // Operations are added in this fixed order, and only non-null fields are included.
        ApiPatchRequestBody.Builder patch = ApiPatchRequestBody.builder();
        addIfSet(patch, "/firstName", address.getFirstName());
        addIfSet(patch, "/lastName", address.getLastName());
        addIfSet(patch, "/nickname", address.getNickname());
        addIfSet(patch, "/line1", address.getLine1());
        addIfSet(patch, "/line2", address.getLine2());
        addIfSet(patch, "/line3", address.getLine3());
        addIfSet(patch, "/town", address.getTown());
        addIfSet(patch, "/countyState", address.getCountyState());
        addIfSet(patch, "/postCode", address.getPostCode());
        // countryId is added without a null check, so every patch carries it.
        patch.addReplaceOperation("/countryId", address.getCountryId());
        addIfSet(patch, "/relationshipHandle", address.getRelationshipHandle());
        // recipientEvents is not a String, so it is checked here rather than through addIfSet.
        if (address.getRecipientEvents() != null) {
            patch.addReplaceOperation("/recipientEvents", address.getRecipientEvents());
        }
        addIfSet(patch, "/imageUrl", address.getImageUrl());
        return patch.build();
    }

    /**
     * Only null is skipped, and an empty string is still sent. For example, a null nickname with
     * line2 "" gives a /line2 replace to "" and no /nickname operation.
     */
    private static void addIfSet(ApiPatchRequestBody.Builder patch, String path, String value) {
        if (value != null) {
            patch.addReplaceOperation(path, value);
        }
    }
}

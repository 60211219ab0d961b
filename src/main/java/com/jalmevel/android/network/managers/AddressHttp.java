package com.jalmevel.android.network.managers;

import com.jalmevel.android.di.RestApiService;
import com.jalmevel.android.network.entities.requests.relations.CreateRelationApiRequest;
import com.jalmevel.android.network.entities.responses.address.AddressesResponse;
import com.jalmevel.android.network.entities.responses.relations.ApiRelationshipCategory;
import com.jalmevel.android.network.entities.responses.relations.CreateRelationshipApiResponse;
import com.jalmevel.android.network.entities.responses.relations.RelationsApiResponse;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Wraps the address and relationship calls. Each Retrofit response becomes a Data holding the
 * success flag, body and error.
 */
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
                    // Stays null on failure, so the Data carries no list.
                    ArrayList<Address> addresses = null;
                    if (result.isSuccessful()) {
                        AddressesResponse response = result.body();
                        addresses = response.getAddressList();
                    }

                    // The error is built even on success. A response without an error body yields
                    // the empty error with code -1.
                    return new Data<>(result.isSuccessful(), addresses, errorBuilder.getServerDataError(result));
                });
    }

    /**
     * isNeedUpdate is unboxed, so passing null throws a NullPointerException.
     */
    public Single<Data<List<ApiRelationshipCategory>, DataError>> getRelationshipsData(Boolean isNeedUpdate) {
        Single<retrofit2.Response<RelationsApiResponse>> relationsObservable;

        // True calls getRelationships, false calls getRelationshipsCached.
        if (isNeedUpdate) {
            relationsObservable = api.getRelationships();
        } else {
            relationsObservable = api.getRelationshipsCached();
        }

        return relationsObservable
                .map(result -> {
                    List<ApiRelationshipCategory> relationshipCategories = null;

                    // Success still comes from the status alone, so a successful response with an
                    // empty body gives success with a null list.
                    if (result.isSuccessful() && result.body() != null) {
                        relationshipCategories = result.body().getRelationshipCategories();
                    }

                    return new Data<>(result.isSuccessful(), relationshipCategories,
                            errorBuilder.getServerDataError(result));
                });

    }

    /**
     * The body is Void, so only the success flag and the error carry information.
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

}

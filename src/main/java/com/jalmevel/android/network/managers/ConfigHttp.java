/*
 * Fetches the app config and wraps the response as Data with ErrorBuilder's error.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.di.RestApiService;
import com.jalmevel.android.network.entities.responses.config.ConfigResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Wrapper for all Config related api calls.
 */
public class ConfigHttp {

    private final RestApi api;
    private final ErrorBuilder errorBuilder;

    @Inject
    public ConfigHttp(@RestApiService RestApi api, ErrorBuilder errorBuilder) {
        this.api = api;
        this.errorBuilder = errorBuilder;
    }

    public Single<Data<ConfigResponse, DataError>> getConfig() {
        // On a non-2xx response Retrofit's body() is null, so the payload is null and callers must
        // rely on the success flag.
        return api.getConfig()
                .map(result -> new Data<>(result.isSuccessful(), result.body(), errorBuilder.getServerDataError(result))
                );
    }
}

/*
 * Loads product groups and product content from the inherited REST api. Each Single is mapped by a
 * small mapper below that turns the Retrofit Response into a Data. The mappers hold the manager
 * only to reach its errorBuilder.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.responses.product.ProductContentResponse;
import com.jalmevel.android.network.entities.responses.product.ProductGroupsResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.Response;

public class ProductHttp extends BaseHttp {

    /**
     * The empty body still runs the BaseHttp constructor, which fills api.
     */
    public ProductHttp() {
    }

    public Single<Data<ProductGroupsResponse, DataError>> getProducts() {
        return api.getProductGroups()
                  .map(new ProductGroupsMapper(this));
    }

    public Single<Data<ProductContentResponse, DataError>> getProductsAndContent() {
        return api.getProductContent()
                  .map(new ProductContentMapper(this));
    }
}

/**
 * The body when the call succeeded, else the server's error, as the other managers build their Data.
 */
class ProductGroupsMapper implements Function<Response<ProductGroupsResponse>, Data<ProductGroupsResponse, DataError>> {
    private final BaseHttp http;

    ProductGroupsMapper(BaseHttp http) {
        this.http = http;
    }

    @Override
    public Data<ProductGroupsResponse, DataError> apply(Response<ProductGroupsResponse> response) {
        // getServerDataError runs on every response, successful or not. For a non-2xx response
        // such as 404, isSuccessful is false and Retrofit gives a null body.
        return new Data<>(response.isSuccessful(), response.body(), http.errorBuilder.getServerDataError(response));
    }
}

/**
 * Applies the same mapping as ProductGroupsMapper, for the product content response.
 */
class ProductContentMapper implements Function<Response<ProductContentResponse>, Data<ProductContentResponse, DataError>> {
    private final BaseHttp http;

    ProductContentMapper(BaseHttp http) {
        this.http = http;
    }

    @Override
    public Data<ProductContentResponse, DataError> apply(Response<ProductContentResponse> response) {
        return new Data<>(response.isSuccessful(), response.body(), http.errorBuilder.getServerDataError(response));
    }
}

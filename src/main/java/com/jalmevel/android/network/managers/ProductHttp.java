package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.responses.product.ProductContentResponse;
import com.jalmevel.android.network.entities.responses.product.ProductGroupsResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;

/**
 * Neither call handles errors, so failed requests reach the subscriber as errors.
 */
public class ProductHttp extends BaseHttp {

    /**
     * BaseHttp's constructor still runs first, so api is set before any method is called.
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

/*
 * Deletes a ProductOption from the product_options table by its uuid.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.products.info.ProductOption;

public class ProductOptionDeleteResolver extends DefaultDeleteResolver<ProductOption> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull ProductOption option) {
        // Every product_options row whose uuid equals the option's uuid is removed; no products
        // row is touched by this query.
        return DeleteQuery.builder()
                .table("product_options")
                .where("uuid=?")
                .whereArgs(option.getUuid())
                .build();
    }
}

/*
 * Deletes a Product from the products table by its uuid.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.products.info.Product;

public class ProductDeleteResolver extends DefaultDeleteResolver<Product> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Product product) {
        // Every products row with this uuid is removed; the query touches no other table.
        return DeleteQuery.builder()
                .table("products")
                .where("uuid=?")
                .whereArgs(product.getUuid())
                .build();
    }
}

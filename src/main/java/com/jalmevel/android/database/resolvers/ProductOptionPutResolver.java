/*
 * Writes ProductOption objects into the product_options table for StorIO's default put flow, which
 * uses the update query's where clause to choose between updating an existing row and inserting a
 * new one. The row identity is the option's uuid, and the content values carry every column that
 * ProductOptionGetResolver reads back.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.products.info.ProductOption;

public class ProductOptionPutResolver extends DefaultPutResolver<ProductOption> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull ProductOption productOption) {
        return InsertQuery.builder()
                .table("product_options")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull ProductOption productOption) {
        // Matching on uuid alone means two options with the same uuid would overwrite each other,
        // so uuid must be unique per option.
        return UpdateQuery.builder()
                .table("product_options")
                .where("uuid=?")
                .whereArgs(productOption.getUuid())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull ProductOption productOption) {
        // On update all six columns are rewritten, including uuid itself, which is unchanged
        // because it is also the match key.
        ContentValues contentValues = new ContentValues();
        contentValues.put("uuid", productOption.getUuid());
        contentValues.put("handle", productOption.getHandle());
        contentValues.put("credit_cost", productOption.getCreditCost());
        contentValues.put("money_cost", productOption.getMoneyCost());
        contentValues.put("option_handle", productOption.getOptionHandle());
        contentValues.put("option_uuid", productOption.getOptionUuid());
        return contentValues;
    }
}

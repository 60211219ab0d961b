/*
 * Turns one row of the product_options table into an immutable ProductOption, reading each column
 * by name through the builder; the column names must match the ones ProductOptionPutResolver
 * writes.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.products.info.ProductOption;

public class ProductOptionGetResolver extends DefaultGetResolver<ProductOption> {
    @NonNull
    @Override
    public ProductOption mapFromCursor(@NonNull Cursor cursor) {
        // Each getColumnIndex lookup runs again for every row, so a renamed column has to be
        // changed both here and in the put resolver's content values.
        return ProductOption.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .handle(cursor.getString(cursor.getColumnIndex("handle")))
                .optionHandle(cursor.getString(cursor.getColumnIndex("option_handle")))
                .optionUuid(cursor.getString(cursor.getColumnIndex("option_uuid")))
                .creditCost(cursor.getInt(cursor.getColumnIndex("credit_cost")))
                .moneyCost(cursor.getInt(cursor.getColumnIndex("money_cost")))
                .build();
    }
}

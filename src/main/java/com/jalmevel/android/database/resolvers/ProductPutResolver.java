/*
 * Writes Product objects into the products table, with rows matched by uuid when StorIO decides
 * between update and insert. The three group lists are flattened to single strings with
 * DbUtils.convertListToString before they are stored, so a reader of this table has to reverse
 * that conversion.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.utils.DbUtils;

public class ProductPutResolver extends DefaultPutResolver<Product> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Product product) {
        return InsertQuery.builder()
                .table("products")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Product product) {
        // The uuid is the only key, so a product's handle or group can change without creating a
        // second row.
        return UpdateQuery.builder()
                .table("products")
                .where("uuid=?")
                .whereArgs(product.getUuid())
                .build();
    }


    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull Product product) {
        // The lists are converted before the ContentValues is built, so each stored text column
        // holds the whole list in DbUtils' string form rather than one row per entry.
        String illustrationGroups = DbUtils.convertListToString(product.getIllustrationGroups());
        String templateGroups = DbUtils.convertListToString(product.getTemplateGroups());
        String stampGroups = DbUtils.convertListToString(product.getStampGroups());
        ContentValues contentValues = new ContentValues();
        contentValues.put("uuid", product.getUuid());
        contentValues.put("handle", product.getHandle());
        contentValues.put("description", product.getDescription());
        // The products table names this column credits_cost, unlike credit_cost in
        // product_options; a reader of products must use this spelling.
        contentValues.put("credits_cost", product.getCreditCost());
        contentValues.put("money_cost", product.getMoneyCost());
        contentValues.put("illustration_groups", illustrationGroups);
        contentValues.put("template_groups", templateGroups);
        contentValues.put("stamp_groups", stampGroups);
        contentValues.put("group_handle", product.getGroupHandle());
        contentValues.put("group_uuid", product.getGroupUuid());
        return contentValues;
    }
}

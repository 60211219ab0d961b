/*
 * Maps one products row to a Product, passing the stored group columns for illustrations,
 * templates and stamps through DbUtils.convertStringToList to get lists of strings, and copying
 * the remaining columns directly.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.utils.DbUtils;

import java.util.List;

public class ProductGetResolver extends DefaultGetResolver<Product> {
    @NonNull
    @Override
    public Product mapFromCursor(@NonNull Cursor c) {

        // The three group columns are read as raw strings first and each turned into a
        // List<String> by DbUtils.convertStringToList, so their stored format is whatever that
        // helper parses.
        final String illustrationGroupsJson = c.getString(c.getColumnIndex("illustration_groups"));
        final String templateGroupsJson = c.getString(c.getColumnIndex("template_groups"));
        final String stampGroupsJson = c.getString(c.getColumnIndex("stamp_groups"));

        final List<String> illustrationGoups = DbUtils.convertStringToList(illustrationGroupsJson);
        final List<String> templateGroups = DbUtils.convertStringToList(templateGroupsJson);
        final List<String> stampGroups = DbUtils.convertStringToList(stampGroupsJson);

        // credits_cost and money_cost are read as ints, so a NULL column gives 0.
        return Product.newBuilder()
                .uuid(c.getString(c.getColumnIndex("uuid")))
                .handle(c.getString(c.getColumnIndex("handle")))
                .description(c.getString(c.getColumnIndex("description")))
                .creditCost(c.getInt(c.getColumnIndex("credits_cost")))
                .moneyCost(c.getInt(c.getColumnIndex("money_cost")))
                .illustrationGroups(illustrationGoups)
                .templateGroups(templateGroups)
                .stampGroups(stampGroups)
                .groupHandle(c.getString(c.getColumnIndex("group_handle")))
                .groupUuid(c.getString(c.getColumnIndex("group_uuid")))
                .build();
    }
}

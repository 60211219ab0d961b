/*
 * Supplies the delete query for a Promotion, removing rows of the promotions table whose uuid
 * equals the promotion's uuid; a uuid with no match deletes nothing.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.promotions.Promotion;

public class PromotionDeleteResolver extends DefaultDeleteResolver<Promotion> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Promotion promotion) {
        return DeleteQuery.builder()
                .table("promotions")
                .where("uuid = ?")
                .whereArgs(promotion.getUuid())
                .build();
    }

}

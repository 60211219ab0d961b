/*
 * Deletes a greeting card from the "cards" table by matching its uuid column; only the card row
 * itself is removed.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.products.GreetingCard;

public class GreetingCardDeleteResolver extends DefaultDeleteResolver<GreetingCard> {
    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull GreetingCard greetingCard) {
        return DeleteQuery.builder()
                .table("cards")
                .where("uuid = ?")
                .whereArgs(greetingCard.getUuid())
                .build();
    }
}

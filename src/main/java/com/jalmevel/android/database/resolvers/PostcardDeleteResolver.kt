/*
 * Builds the query that removes a postcard's row from the cards table by its local uuid column,
 * the key PostcardPutResolver also uses when no server UUID is set.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.products.Postcard

class PostcardDeleteResolver : DefaultDeleteResolver<Postcard>() {
    override fun mapToDeleteQuery(card: Postcard): DeleteQuery {
        return DeleteQuery.builder()
            .table("cards")
            .where("uuid = ?")
            .whereArgs(card.uuid)
            .build()
    }
}

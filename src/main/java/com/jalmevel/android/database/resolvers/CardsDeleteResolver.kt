package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.products.Cards

/**
 * DeleteResolver which removes a card row from the cards table by its uuid
 */
class CardsDeleteResolver : DefaultDeleteResolver<Cards>() {

    /**
     * Matches on the local uuid only, never on server_uuid, so each call removes one card row.
     */
    override fun mapToDeleteQuery(card: Cards): DeleteQuery {
        return DeleteQuery.builder()
                .table("cards")
                .where("uuid = ?")
                .whereArgs(card.uuid)
                .build()
    }
}

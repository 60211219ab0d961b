/*
 * Tells StorIO how to save a Cards object into the cards table: DefaultPutResolver applies the
 * update query to a matching row and inserts a new row when none matches.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.products.Cards
import com.jalmevel.android.utils.StringUtils

class CardsPutResolver : DefaultPutResolver<Cards>() {

    override fun mapToInsertQuery(card: Cards): InsertQuery {
        return InsertQuery.builder()
                .table("cards")
                .build()
    }

    override fun mapToUpdateQuery(card: Cards): UpdateQuery {
        // Rows are matched by server_uuid once the card has one, otherwise by the local uuid; e.g.
        // serverUuid "" with uuid "a1" gives where uuid = ? with arg a1.
        val column = if (StringUtils.isEmpty(card.serverUuid)) "uuid = ?" else """server_uuid = ?"""
        val wherearg = if (StringUtils.isEmpty(card.serverUuid)) card.uuid else card.serverUuid
        return UpdateQuery.builder()
                .table("cards")
                .where(column)
                .whereArgs(wherearg)
                .build()
    }

    override fun mapToContentValues(card: Cards): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("uuid", card.uuid)
        contentValues.put("server_uuid", card.serverUuid)
        contentValues.put("product_type", card.productType)
        return contentValues
    }
}

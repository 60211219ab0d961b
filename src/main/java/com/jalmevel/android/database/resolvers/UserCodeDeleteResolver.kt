/*
 * Builds the query that deletes a user code from the user_codes table. It matches on the handle
 * column rather than a UUID, so every row sharing that handle is removed.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.promotions.UserCode

class UserCodeDeleteResolver : DefaultDeleteResolver<UserCode>() {
    override fun mapToDeleteQuery(userCode : UserCode) : DeleteQuery {
        return DeleteQuery.builder()
                .table("user_codes")
                .where("handle = ?")
                .whereArgs(userCode.handle)
                .build()
    }
}

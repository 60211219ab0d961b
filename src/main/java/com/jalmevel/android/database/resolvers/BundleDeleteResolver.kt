/*
 * Deletes bundles by offered_credits value, so every bundle row with the same credit amount is
 * removed together with this one.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle

class BundleDeleteResolver : DefaultDeleteResolver<Bundle>() {
    override fun mapToDeleteQuery(bundle: Bundle): DeleteQuery {
        return DeleteQuery.builder()
                .table("bundles")
                .where("offered_credits = ?")
                .whereArgs(bundle.offeredCredits)
                .build()
    }
}

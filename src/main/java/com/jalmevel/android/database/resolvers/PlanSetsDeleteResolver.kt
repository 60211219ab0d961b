/*
 * Deletes a plan set's row from plan_sets by plan_set_id, the same key PlanSetsPutResolver uses to
 * match updates.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class PlanSetsDeleteResolver : DefaultDeleteResolver<PlanSetModel>() {

    override fun mapToDeleteQuery(planSetModel: PlanSetModel) = DeleteQuery.builder()
            .table("plan_sets")
            .where("plan_set_id = ?")
            .whereArgs(planSetModel.planSetId)
            .build()

}

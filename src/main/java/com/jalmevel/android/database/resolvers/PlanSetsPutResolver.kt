/*
 * Writes a PlanSetModel into plan_sets for StorIO puts and matches updates by plan_set_id. Each of
 * the three overrides first copies defaultPlanId and active from the payload onto the passed
 * model, changing that object, and falls back to the first plan id when the payload gives no
 * default. Because the step is repeated in all three, the model holds the same values whichever of
 * them runs.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import timber.log.Timber

class PlanSetsPutResolver : DefaultPutResolver<PlanSetModel>() {
    override fun mapToInsertQuery(planSetModel: PlanSetModel): InsertQuery {
        // Any defaultPlanId already on the model is replaced by the payload's value, which is null
        // without a payload. Active becomes false when there is no payload.
        planSetModel.defaultPlanId = planSetModel.planSetPayload?.defaultPlanId
        planSetModel.active = planSetModel.planSetPayload?.isActive ?: false
        if (planSetModel.defaultPlanId.isNullOrEmpty()) {
            // first() throws NoSuchElementException if planIds is empty.
            planSetModel.defaultPlanId = planSetModel.planIds.first()
            Timber.v("THERE WAS NOT DEFAULT PLAN ID FOR PLAN SET ${planSetModel.planSetId}")
        }
        return InsertQuery.builder()
                .table("plan_sets")
                .build()
    }


    /**
     * The derivation below repeats mapToInsertQuery's.
     */
    override fun mapToUpdateQuery(planSetModel: PlanSetModel): UpdateQuery {
        planSetModel.defaultPlanId = planSetModel.planSetPayload?.defaultPlanId
        planSetModel.active = planSetModel.planSetPayload?.isActive ?: false
        if (planSetModel.defaultPlanId.isNullOrEmpty()) {
            planSetModel.defaultPlanId = planSetModel.planIds.first()
            Timber.v("THERE WAS NOT DEFAULT PLAN ID FOR PLAN SET ${planSetModel.planSetId}")
        }
        return UpdateQuery.builder()
                .table("plan_sets")
                .where("plan_set_id = ?")
                .whereArgs(planSetModel.planSetId)
                .build()
    }

    override fun mapToContentValues(planSetModel: PlanSetModel): ContentValues {
        planSetModel.defaultPlanId = planSetModel.planSetPayload?.defaultPlanId
        planSetModel.active = planSetModel.planSetPayload?.isActive ?: false
        if (planSetModel.defaultPlanId.isNullOrEmpty()) {
            planSetModel.defaultPlanId = planSetModel.planIds.first()
            Timber.v("THERE WAS NOT DEFAULT PLAN ID FOR PLAN SET ${planSetModel.planSetId}")
        }
        val contentValues = ContentValues()
        // A null payload is stored as "", which PlanSetsGetResolver reads as a default Payload.
        contentValues.put("plan_set_payload", if (planSetModel.planSetPayload == null) "" else Gson().toJson(planSetModel.planSetPayload))
        // For example, ["a", "b"] becomes "a, b", which the reader splits on commas and trims
        // back.
        val planIds = planSetModel.planIds.joinToString(", ", "", "")
        contentValues.put("plan_set_id", planSetModel.planSetId)
        contentValues.put("plan_set_handle", planSetModel.planSetHandle)
        contentValues.put("plan_ids", planIds)
        contentValues.put("default_plan_id_to_display", planSetModel.defaultPlanId)
        // Active is stored as 1 or 0, matching the > 0 test in PlanSetsGetResolver.
        contentValues.put("active", if (planSetModel.active) 1 else 0)

        return contentValues
    }
}

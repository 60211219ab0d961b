/*
 * Rebuilds a PlanSetModel from a plan_sets row. It parses the JSON payload, splits the
 * comma-separated plan id list, and settles which plan to display by default.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import timber.log.Timber

class PlanSetsGetResolver : DefaultGetResolver<PlanSetModel>() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): PlanSetModel {
        val planSetId = cursor.getString(cursor.getColumnIndex("plan_set_id"))
        val planSetHandle = cursor.getString(cursor.getColumnIndex("plan_set_handle"))
        val planSetPayloadJson = cursor.getString(cursor.getColumnIndex("plan_set_payload"))

        // A null or empty column, which PlanSetsPutResolver writes for a missing payload, gives a
        // default Payload.
        val payload = if (planSetPayloadJson.isNullOrEmpty()) {
            PlanSetModel.Payload()
        } else {
            Gson().fromJson(planSetPayloadJson, PlanSetModel.Payload::class.java)
        }

        // PlanSetsPutResolver joins the ids with ", ", so "a, b" splits and trims back to ["a",
        // "b"]. An empty column yields [""], a single empty id.
        val planIds = cursor.getString(cursor.getColumnIndex("plan_ids")).split(",").map { it.trim() }

        var defaultPlan = cursor.getString(cursor.getColumnIndex("default_plan_id_to_display"))

        // Fall back to the first plan of the set when no default is stored
        if (defaultPlan.isNullOrEmpty()) {
            // The split always returns at least one element, so first() cannot throw here. If the
            // plan_ids column was empty, the default becomes "".
            defaultPlan = planIds.first()
            Timber.v("THERE WAS NOT DEFAULT PLAN ID FOR PLAN SET $planSetId")
        }

        val isActive = cursor.getInt(cursor.getColumnIndex("active")) > 0

        return PlanSetModel(planSetId, planSetHandle, payload, planIds, defaultPlan, isActive)
    }
}

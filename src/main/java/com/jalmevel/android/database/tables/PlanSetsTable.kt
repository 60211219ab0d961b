/*
 * Defines the plan_sets table and the StorIO queries that read or clear it. Each row is keyed by
 * plan_set_id and holds a payload, a string of plan ids, a default plan id and an active flag.
 * Lookups work by handle, by id, by default plan id or by active state, and two builders empty the
 * whole table.
 */
package com.jalmevel.android.database.tables

import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery

object PlanSetsTable {

    const val TABLE_NAME = "plan_sets"

    const val PLAN_SET_ID = "plan_set_id"
    const val PLAN_SET_HANDLE = "plan_set_handle"
    const val PLAN_SET_PAYLOAD = "plan_set_payload"
    const val PLAN_IDS = "plan_ids"
    const val DEFAULT_PLAN_ID = "default_plan_id_to_display"
    const val ACTIVE_PLAN_SET = "active"

    /**
     * "if not exists" makes a repeat run do nothing instead of failing; both id and handle are NOT
     * NULL, so a row missing either is rejected.
     */
    val createTableQuery: String
        get() = "create table if not exists " + TABLE_NAME + " (\n" +
                PLAN_SET_ID + " varchar not null ,\n" +
                PLAN_SET_HANDLE + " varchar not null ,\n" +
                PLAN_SET_PAYLOAD + " varchar ,\n" +
                PLAN_IDS + " varchar ,\n" +
                DEFAULT_PLAN_ID + " varchar ,\n" +
                ACTIVE_PLAN_SET + " boolean ,\n" +
                "primary key ( " + PLAN_SET_ID + " ) );"

    val dropTableQuery: String
        get() = "drop table if exists $TABLE_NAME"

    fun getPlanSetWithHandle(planSetHandle: String): Query {
        return Query.builder().table(TABLE_NAME).where("$PLAN_SET_HANDLE = ?").whereArgs(planSetHandle).build()
    }

    fun getPlanSetWithId(planSetId: String): Query {
        return Query.builder().table(TABLE_NAME).where("$PLAN_SET_ID = ?").whereArgs(planSetId).build()
    }

    fun getPlanSetOfDefaultPlanId(defaultPlanId: String): Query {
        return Query.builder().table(TABLE_NAME).where("$DEFAULT_PLAN_ID = ?").whereArgs(defaultPlanId).build()
    }

    /**
     * Same filter as getActivePlanSets(true), but with the value fixed.
     */
    val activePlanSets: Query
        get() = Query.builder().table(TABLE_NAME).where("$ACTIVE_PLAN_SET = 1").build()

    val allPlanSets: Query
        get() = Query.builder().table(TABLE_NAME).build()

    /**
     * A raw delete with no affected tables declared; removeAllPlanSets does the same through
     * StorIO's DeleteQuery.
     */
    val deleteAllPlanSetsQuery: RawQuery
        get() = RawQuery.builder().query("delete from " + TABLE_NAME + " ;").build()

    fun removeAllPlanSets(): DeleteQuery {
        return DeleteQuery.builder().table(TABLE_NAME).build()
    }

    /**
     * The boolean is written into the SQL text as 1 or 0, matching how the active column is
     * compared in activePlanSets.
     */
    fun getActivePlanSets(enabled: Boolean): Query {
        val enable = if (enabled) 1 else 0
        return Query.builder().table(TABLE_NAME).where("$ACTIVE_PLAN_SET = $enable ").build()
    }

    /**
     * The argument is placed into the IN list as written, not bound, so it must already be a
     * comma-separated list of quoted SQL values.
     */
    fun getPlanSetsFromPlanSetId(planSetId: String): Query {
        return Query.builder().table(TABLE_NAME).where("$PLAN_SET_ID IN ( $planSetId);").build()
    }
}

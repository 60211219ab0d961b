/*
 * Column names for membership_plans plus a hand-written CREATE TABLE statement assembled from
 * those same constants, so renaming a constant changes the SQL and any code using it together. The
 * statement declares uuid as the TEXT primary key, makes counts, flags and sort fields INTEGER NOT
 * NULL, and leaves the descriptive text columns nullable. IF NOT EXISTS makes running it against a
 * database that already has the table do nothing.
 */
package com.jalmevel.android.modules.database.entities

object MembershipPlanEntityConstants {

    const val TABLE_NAME = "membership_plans"

    const val MEMBERSHIP_PLAN_UUID = "uuid"
    const val MEMBERSHIP_PLAN_HANDLE = "handle"
    const val MEMBERSHIP_PLAN_MONETARY_COST = "monetary_cost"
    const val MEMBERSHIP_PLAN_MONETARY_TAX = "monetary_tax"
    const val MEMBERSHIP_PLAN_ORIGINAL_COST = "original_cost"
    const val MEMBERSHIP_PLAN_VALID_DAYS = "valid_days"
    const val MEMBERSHIP_PLAN_VALID_MONTHS = "valid_months"
    const val MEMBERSHIP_PLAN_SHARING_CAPACITY = "sharing_capacity"
    /**
     * Declared INTEGER NOT NULL in CREATE_TABLE because SQLite has no boolean column type.
     */
    const val MEMBERSHIP_PLAN_IS_RECURRING = "is_recurring"
    /**
     * Nullable TEXT column, so any structure kept here must be turned into a string before it is
     * stored.
     */
    const val MEMBERSHIP_PLAN_CHANGE_PLAN_COSTS = "change_plan_costs"
    const val MEMBERSHIP_PLAN_CHANGE_PLAN_INFO = "change_plan_info"
    const val MEMBERSHIP_PLAN_SCHEDULED_PLAN_UUID = "scheduled_plan_uuid"
    const val MEMBERSHIP_PLAN_SCHEDULED_PLAN_SET_UUID = "scheduled_plan_set_uuid"
    const val MEMBERSHIP_PLAN_COMPONENTS = "components"
    const val MEMBERSHIP_PLAN_PAYLOAD = "payload"
    const val MEMBERSHIP_PLAN_GROUP_HANDLE = "group_handle"
    const val MEMBERSHIP_PLAN_GROUP_PRIORITY = "group_priority"
    /**
     * Last column in CREATE_TABLE, followed by the PRIMARY KEY clause on uuid.
     */
    const val MEMBERSHIP_PLAN_SORT_ID = "sort_id"

    // language=SQLite
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (`$MEMBERSHIP_PLAN_UUID` TEXT NOT NULL, " +
            "`$MEMBERSHIP_PLAN_HANDLE` TEXT NOT NULL, " +
            "`$MEMBERSHIP_PLAN_MONETARY_COST` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_MONETARY_TAX` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_ORIGINAL_COST` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_VALID_DAYS` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_VALID_MONTHS` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_SHARING_CAPACITY` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_IS_RECURRING` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_CHANGE_PLAN_COSTS` TEXT, " +
            "`$MEMBERSHIP_PLAN_CHANGE_PLAN_INFO` TEXT, " +
            "`$MEMBERSHIP_PLAN_SCHEDULED_PLAN_UUID` TEXT, " +
            "`$MEMBERSHIP_PLAN_SCHEDULED_PLAN_SET_UUID` TEXT, " +
            "`$MEMBERSHIP_PLAN_COMPONENTS` TEXT, " +
            "`$MEMBERSHIP_PLAN_PAYLOAD` TEXT, " +
            "`$MEMBERSHIP_PLAN_GROUP_HANDLE` TEXT, " +
            "`$MEMBERSHIP_PLAN_GROUP_PRIORITY` INTEGER NOT NULL, " +
            "`$MEMBERSHIP_PLAN_SORT_ID` INTEGER NOT NULL, " +
            "PRIMARY KEY(`$MEMBERSHIP_PLAN_UUID`))"

}

/*
 * Column names for the user_membership table, and a raw CREATE_TABLE statement that assembles them
 * into a schema keyed by uuid. Each name constant appears once in that statement, so changing a
 * constant's value also renames that column in the SQL.
 */
package com.jalmevel.android.modules.database.entities

object UserMembershipEntityConstants {
    const val TABLE_NAME = "user_membership"

    const val USER_MEMBERSHIP_UUID = "uuid"
    const val USER_MEMBERSHIP_PLAN_UUID = "plan_uuid"
    const val USER_MEMBERSHIP_EXTERNAL_UUID = "external_uuid"
    const val USER_MEMBERSHIP_STATUS = "status"
    const val USER_MEMBERSHIP_INITIAL_PAYMENT = "initial_payment"
    const val USER_MEMBERSHIP_LAST_PAYMENT = "last_payment"
    const val USER_MEMBERSHIP_NEXT_PAYMENT = "next_payment"
    const val USER_MEMBERSHIP_PAYLOAD = "payload"
    const val USER_MEMBERSHIP_SHARED_MEMBERSHIPS = "shared_memberships"
    const val USER_MEMBERSHIP_SCHEDULED_PLAN_CHANGE = "scheduled_plan_change"
    const val USER_MEMBERSHIP_BILLING_CYCLE_START = "billing_cycle_start"
    const val USER_MEMBERSHIP_REWARDS_PROCESS = "rewards_process"
    const val USER_COLLECTION_PAUSE = "pause_collection"
    const val USER_MEMBERSHIP_IS_RECURRING = "is_recurring"
    const val USER_MEMBERSHIP_IS_MASTER_ACCOUNT = "is_master_account"
    const val USER_MEMBERSHIP_VALID_FROM = "valid_from"
    const val USER_MEMBERSHIP_VALID_UNTIL = "valid_until"
    const val USER_MEMBERSHIP_CREATED_AT = "created_at"
    const val USER_MEMBERSHIP_UPDATED_AT = "updated_at"
    const val USER_MEMBERSHIP_IS_TRAILER = "is_trailer"
    const val USER_MEMBERSHIP_SINCE_TRAIL_EXPIRE = "since_trial_expire"

    /**
     * Thirteen columns are NOT NULL and need a value in every inserted row; the other eight
     * (external_uuid, the three payment columns, payload, scheduled_plan_change, rewards_process
     * and pause_collection) accept NULL. IF NOT EXISTS means running this against an existing
     * table does nothing, so it never changes that table's columns. The last column fragment has
     * no trailing comma because the PRIMARY KEY fragment starts with one. A column added at the
     * end therefore needs a comma appended to the fragment before it.
     */
    const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (" +
            "`$USER_MEMBERSHIP_UUID` TEXT NOT NULL, " +
            "`$USER_MEMBERSHIP_PLAN_UUID` TEXT NOT NULL, " +
            "`$USER_MEMBERSHIP_EXTERNAL_UUID` TEXT, " +
            "`$USER_MEMBERSHIP_STATUS` TEXT NOT NULL, " +
            "`$USER_MEMBERSHIP_INITIAL_PAYMENT` TEXT, " +
            "`$USER_MEMBERSHIP_LAST_PAYMENT` TEXT, " +
            "`$USER_MEMBERSHIP_NEXT_PAYMENT` TEXT, " +
            "`$USER_MEMBERSHIP_PAYLOAD` TEXT, " +
            "`$USER_MEMBERSHIP_SHARED_MEMBERSHIPS` TEXT NOT NULL, " +
            "`$USER_MEMBERSHIP_SCHEDULED_PLAN_CHANGE` TEXT, " +
            "`$USER_MEMBERSHIP_BILLING_CYCLE_START` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_REWARDS_PROCESS` TEXT, " +
            "`$USER_COLLECTION_PAUSE` TEXT, " +
            "`$USER_MEMBERSHIP_IS_RECURRING` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_IS_MASTER_ACCOUNT` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_VALID_FROM` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_VALID_UNTIL` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_CREATED_AT` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_UPDATED_AT` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_IS_TRAILER` INTEGER NOT NULL, " +
            "`$USER_MEMBERSHIP_SINCE_TRAIL_EXPIRE` INTEGER NOT NULL" +
            ", PRIMARY KEY(`$USER_MEMBERSHIP_UUID`))"
}

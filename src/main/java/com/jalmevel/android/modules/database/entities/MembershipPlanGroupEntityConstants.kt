/*
 * Compile-time names for the plan group table and its columns, used in the entity's annotations;
 * changing a value renames the schema, which an existing database cannot follow without a
 * migration.
 */
package com.jalmevel.android.modules.database.entities

object MembershipPlanGroupEntityConstants {
    const val TABLE_NAME = "membership_plan_groups"
    const val MEMBERSHIP_PLAN_GROUP_UUID = "uuid"
    const val MEMBERSHIP_PLAN_GROUP_HANDLE = "handle"
    const val MEMBERSHIP_PLAN_GROUP_PLAN_UUIDS = "plan_uuids"
    const val MEMBERSHIP_PLAN_GROUP_PAYLOAD = "payload"
    const val MEMBERSHIP_PLAN_GROUP_PRIORITY = "priority"
    const val MEMBERSHIP_PLAN_GROUP_IS_MAIN_TRIAL = "is_main_trial"
}

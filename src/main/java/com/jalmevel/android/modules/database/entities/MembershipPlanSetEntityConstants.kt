/*
 * Holds the table and column names of MembershipPlanSetEntity as constants for building query
 * strings.
 */
package com.jalmevel.android.modules.database.entities

object MembershipPlanSetEntityConstants {
    const val TABLE_NAME = "membership_plan_sets"
    const val MEMBERSHIP_PLAN_SET_UUID = "uuid"
    const val MEMBERSHIP_PLAN_SET_HANDLE = "handle"
    const val MEMBERSHIP_PLAN_SET_PLAN_UUIDS = "plan_uuids"
    const val MEMBERSHIP_PLAN_SET_DEFAULT_PLAN = "default_plan_uuid"
    /**
     * Names the stored is_active flag column.
     */
    const val MEMBERSHIP_PLAN_SET_DEFAULT_IS_ACTIVE = "is_active"
    const val MEMBERSHIP_PLAN_SET_PAYLOAD = "payload"
}

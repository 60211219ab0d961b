/*
 * These names are compile-time constants because the entity's Room annotations can only take
 * constant arguments.
 */
package com.jalmevel.android.modules.database.entities

/**
 * Database String constants for [MembershipComponentEntity].
 */
object MembershipComponentEntityConstants {
    const val TABLE_NAME = "membership_components"

    /**
     * This is the primary key column, and the caller supplies its values.
     */
    const val MEMBERSHIP_COMPONENT_UUID = "uuid"
    const val MEMBERSHIP_COMPONENT_HANDLE = "handle"
    const val MEMBERSHIP_COMPONENT_PAYLOAD = "payload"
    const val MEMBERSHIP_COMPONENT_WEIGHT = "weight"
    const val MEMBERSHIP_COMPONENT_IS_ENABLED = "is_enabled"
}

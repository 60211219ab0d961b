/*
 * Table and column names used by the Room annotations on ExperimentEntity. Changing a value
 * renames that column in the schema.
 */
package com.jalmevel.android.modules.database.entities

object ExperimentEntityConstants {
    const val TABLE_NAME = "experiments"
    const val EXPERIMENT_UUID = "uuid"
    const val EXPERIMENT_HANDLE = "handle"
    const val EXPERIMENT_COLLECTION_HANDLE = "collection_handle"
    const val EXPERIMENT_NAME = "name"
    const val EXPERIMENT_DESCRIPTION = "description"
    const val EXPERIMENT_ASSIGNMENT_HANDLE = "assignment_handle"
}

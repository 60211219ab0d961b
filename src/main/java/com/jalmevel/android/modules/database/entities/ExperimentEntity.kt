/*
 * Room row for one experiment, keyed by a uuid the caller supplies rather than a generated id. Its
 * column names come from ExperimentEntityConstants.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only uuid and handle have to be given. The other text columns default to empty and the
 * assignment handle defaults to "A".
 */
@Entity(tableName = ExperimentEntityConstants.TABLE_NAME)
data class ExperimentEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = ExperimentEntityConstants.EXPERIMENT_UUID)
    val uuid: String,
    @ColumnInfo(name = ExperimentEntityConstants.EXPERIMENT_HANDLE)
    val handle: String,
    @ColumnInfo(name = ExperimentEntityConstants.EXPERIMENT_COLLECTION_HANDLE)
    val collectionHandle: String = "",
    @ColumnInfo(name = ExperimentEntityConstants.EXPERIMENT_NAME)
    val name: String = "",
    @ColumnInfo(name = ExperimentEntityConstants.EXPERIMENT_DESCRIPTION)
    val description: String = "",
    @ColumnInfo(name = ExperimentEntityConstants.EXPERIMENT_ASSIGNMENT_HANDLE)
    val assignmentHandle: String = "A"
)

/*
 * Models an ANR entry as one of two sealed variants that share a start time and an optional info
 * timestamp; only Migratable also holds a directory, background flag and description.
 */
package com.instabug.bganr

import java.io.File

internal sealed interface AnrRecord {

    val startTime: Long

    val infoTimeStamp: Long?

    data class Migratable(
        val directory: File,
        override val startTime: Long,
        val isBackground: Boolean,
        val description: String?,
        override val infoTimeStamp: Long?
    ) : AnrRecord

    data class Invalid(
        override val startTime: Long,
        override val infoTimeStamp: Long?
    ) : AnrRecord
}

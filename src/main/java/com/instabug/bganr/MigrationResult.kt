/*
 * Carries a migration's incidents, migrated session ids and timestamps.
 */
package com.instabug.bganr

import com.instabug.anr.model.AnrIncident

internal data class MigrationResult(
    val incidents: List<AnrIncident>,
    val migratedSessions: List<String>,
    val migratedTimeStamps: List<Long>,
)

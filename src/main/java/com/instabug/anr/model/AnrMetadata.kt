/*
 * Holds the session id, description, screenshot folder and background flag of an ANR, with a
 * toString that spells out each field.
 */
package com.instabug.anr.model

import java.io.File

internal data class AnrMetadata(
    val sessionId: String,
    val description: String?,
    val reproScreenshotsDir: File?,
    val isBackground: Boolean
) {
    override fun toString(): String {
        return "AnrMetadata(sessionId=$sessionId, description=$description, reproScreenshotsDir=$reproScreenshotsDir, isBackground=$isBackground)"
    }
}

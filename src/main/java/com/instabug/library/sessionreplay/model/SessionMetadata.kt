/*
 * Holds the descriptive data of one session replay, built through a mutable Builder whose
 * properties are read into the object once at build time. Reassigning builder properties
 * afterwards does not affect a built instance, and only linkedToReview stays writable on it.
 */
package com.instabug.library.sessionreplay.model

import androidx.annotation.StringDef

class SessionMetadata private constructor(builder: Builder) {

    val device: String = builder.device
    val os: String = builder.os
    val appVersion: String = builder.appVersion
    val sessionDurationInSeconds: Long = builder.sessionDurationInSeconds
    val networkLogs: List<NetworkLog>? = builder.networkLogs
    var linkedToReview: Boolean = builder.linkedToReview
    val launchType: String? = builder.launchType
    val launchDuration: Long? = builder.launchDuration

    data class NetworkLog(
        val url: String?,
        val duration: Long,
        val statusCode: Int
    )

    class Builder(
        var device: String,
        var os: String,
        var appVersion: String,
        var sessionDurationInSeconds: Long,
        var linkedToReview: Boolean,
        @LaunchType
        var launchType: String? = null,
        var launchDuration: Long? = null,
        var networkLogs: List<NetworkLog>? = null
    ) {
        fun build(): SessionMetadata {
            return SessionMetadata(this)
        }
    }

    @Target(
        AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.LOCAL_VARIABLE
    )
    @StringDef(
        LaunchType.HOT,
        LaunchType.WARM,
        LaunchType.COLD
    )
    annotation class LaunchType {
        companion object {
            const val HOT = "Hot"
            const val WARM = "Warm"
            const val COLD = "Cold"
        }
    }
}

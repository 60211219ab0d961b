/*
 * Status strings a challenge or attempt can hold; challenge and attempt active share the same
 * text.
 */
package com.jalmevel.android.database.entities

const val CHALLENGE_STATUS_FAILED = "failed"

const val CHALLENGE_STATUS_FINISHED = "finished"

const val CHALLENGE_STATUS_ACTIVE = "active"

const val CHALLENGE_STATUS_AVAILABLE = "available"

const val CHALLENGE_STATUS_ABANDONED = "abandoned"

const val ATTEMPT_STATUS_ACTIVE = "active"

/*
 * Carries one analytics event, with event and session ids, a numeric creation time, a name and a
 * free-form payload map.
 */
package com.jalmevel.android.modules.network.data.entities.analytics

import com.google.gson.annotations.SerializedName

data class ApiAnalyticEvent(
		@SerializedName("eventId")
		val id: String,
		@SerializedName("sessionId")
		val sessionId: String,
		@SerializedName("createdAt")
		val createdAt: Long,
		@SerializedName("name")
		val name: String,
		@SerializedName("payload")
		val payload: Map<String, Any>)

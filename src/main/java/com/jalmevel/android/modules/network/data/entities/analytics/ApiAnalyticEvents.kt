/*
 * Wraps analytics events in a list under the events key, empty when built without arguments.
 */
package com.jalmevel.android.modules.network.data.entities.analytics

import com.google.gson.annotations.SerializedName

data class ApiAnalyticEvents(
		@SerializedName("events")
		val events: List<ApiAnalyticEvent> = listOf()
)

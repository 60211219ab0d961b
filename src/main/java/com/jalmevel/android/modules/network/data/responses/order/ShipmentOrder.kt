/*
 * Gson-mapped order carrying its server id, uuid, creation and update times and its shipments,
 * plus a mutable localUuid.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName

data class ShipmentOrder(
		@SerializedName("id")
		val id: Long,
		@SerializedName("uuid")
		val uuid: String,
		@SerializedName("createdAt")
		val createdAt: Long,
		@SerializedName("updatedAt")
		val updatedAt: Long?,
		@SerializedName("shipments")
		val shipments: List<ApiShipment>,
		var localUuid: String? = null
)

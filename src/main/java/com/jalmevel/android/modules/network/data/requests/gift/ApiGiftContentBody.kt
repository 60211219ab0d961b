/*
 * Holds a gift content request body that Gson maps to JSON, carrying paging, tag, gift and
 * delivery details under the key named in each annotation.
 */
package com.jalmevel.android.modules.network.data.requests.gift

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields default to null, which Gson's default settings leave out of the JSON, but cursor
 * defaults to an empty string and so is always written; senderPostcode, senderCountryId and userId
 * are var, so they can be set after construction.
 */
data class ApiGiftContentBody(
	@SerializedName("cursor")
	val cursor: String = "",

	@SerializedName("page")
	val page: String? = null,

	@SerializedName("perPage")
	val perPage: String? = null,

	@SerializedName("tag")
	val tag: String? = null,

	@SerializedName("giftId")
	val giftId: String? = null,

	@SerializedName("deliveryPostcode")
	val deliveryPostcode: String? = null,

	@SerializedName("deliveryCountryId")
	val deliveryCountryId: Int? = null,

	@SerializedName("deliveryState")
	val deliveryState: String? = null,

	@SerializedName("senderPostcode")
	var senderPostcode: String? = null,

	@SerializedName("senderCountryId")
	var senderCountryId: String? = null,

	@SerializedName("userId")
	var userId: String? = null,
)

/*
 * Holds one address search result, which Gson reads from JSON keys with capital first letters such
 * as Description and Id.
 */
package com.jalmevel.android.modules.network.data.entities.address_search

import com.google.gson.annotations.SerializedName

data class ApiAddressSearchResult(
	@SerializedName("Description")
	val description: String,
	@SerializedName("Highlight")
	val highlight: String,
	@SerializedName("Id")
	val id: String,
	@SerializedName("Text")
	val text: String,
	@SerializedName("Type")
	val type: String
)

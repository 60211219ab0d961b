/*
 * Defines a JSON request body for gift recommendations with a nested order-content object; Gson
 * writes each value under its @SerializedName key rather than its Kotlin property name.
 */
package com.jalmevel.android.modules.network.data.requests.gift

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers set only what they know, and the var
 * fields can be filled in after construction. Key casing varies and must match exactly;
 * deliveryCountryId becomes a JSON number, while page, perPage and senderCountryId become JSON
 * strings.
 */
data class ApiGiftRecommendationsBody(

    @SerializedName("RecommendationType") val recommendationType: String? = null,
    @SerializedName("OrderContent") val orderContent: OrderContent? = null,
    @SerializedName("deliveryPostcode") var deliveryPostcode: String? = null,
    @SerializedName("deliveryCountryId") var deliveryCountryId: Int? = null,
    @SerializedName("deliveryState") var deliveryState: String? = null,
    @SerializedName("page") var page: String? = null,
    @SerializedName("perPage") var perPage: String? = null,
    @SerializedName("senderPostcode") var senderPostcode: String? = null,
    @SerializedName("senderCountryId") var senderCountryId: String? = null,
    @SerializedName("userId") var userId: String? = null

) {

  /**
   * With no default values, every argument must be passed, null included; the two lists become
   * JSON arrays.
   */
  data class OrderContent(
      @SerializedName("cardText") val cardText: String?,
      @SerializedName("productHandle") val productHandle: String?,
      @SerializedName("recipientRelationship") val recipientRelationship: String?,
      @SerializedName("recipientDateOfBirth") val recipientDateOfBirth: String?,
      @SerializedName("recipientPostcode") val recipientPostcode: String?,
      @SerializedName("senderPostcode") val senderPostcode: String?,
      @SerializedName("membershipPlanHandle") val membershipPlanHandle: String?,
      @SerializedName("illustrationHandles") val illustrationHandles: List<String>?,
      @SerializedName("tagNames") val tagNames: List<String>?
  )
}

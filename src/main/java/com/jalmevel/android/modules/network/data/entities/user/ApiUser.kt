/*
 * Carries a user profile as parsed by Gson, with nested social, billing and settings objects.
 * Every field is nullable and defaults to null, so any key may be absent from the response. Kotlin
 * also generates a no-argument constructor for Gson to use.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

data class ApiUser(
  @SerializedName("status")
  val status: String? = null,
  @SerializedName("socialData")
  val socialData: ApiUserSocialData? = null,
  @SerializedName("billingAddress")
  val billingAddress: ApiUserBillingAddress? = null,
  @SerializedName("countryId")
  val countryId: Int? = null,
  @SerializedName("language")
  val language: String? = null,
  @SerializedName("firstName")
  val firstName: String? = null,
  @SerializedName("lastName")
  val lastName: String? = null,
  @SerializedName("socialPlatform")
  val socialPlatform: String? = null,
  @SerializedName("userId")
  val userId: String? = null,
  @SerializedName("email")
  val email: String? = null,
  @SerializedName("password")
  val password: String? = null,
  @SerializedName("updatedAt")
  val updatedAt: Int? = null,
  @SerializedName("createdAt")
  val createdAt: Int? = null,
  @SerializedName("settings")
  val settings: ApiUserSettings? = null
)

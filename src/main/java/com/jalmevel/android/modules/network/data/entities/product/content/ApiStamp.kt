/*
 * Gson-mapped stamp with id, handle and asset URL; any key missing from the JSON stays null.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

class ApiStamp(
  @SerializedName("productAssetUrl")
  val productAssetUrl: String? = null,

  @SerializedName("handle")
  val handle: String? = null,

  @SerializedName("stampId")
  val stampId: String? = null

)

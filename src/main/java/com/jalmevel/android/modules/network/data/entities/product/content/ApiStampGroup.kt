/*
 * Gson-mapped stamp group that lists its stamps by id strings and carries an optional
 * subscriptionId.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every field defaults to null, so readers must null-check each one.
 */
class ApiStampGroup(
  @SerializedName("stampGroupId")
  var stampGroupId: String? = null,

  @SerializedName("handle")
  var handle: String? = null,

  @SerializedName("name")
  var name: String? = null,

  @SerializedName("stampIds")
  var stampIds: ArrayList<String>? = null,

  @SerializedName("subscriptionId")
  var subscriptionId: String? = null

)

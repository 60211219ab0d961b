/*
 * Stamps come from JSON key items, stamp groups from key groups; a missing key leaves that list
 * null.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ApiStampContent(
  @SerializedName("items")
  var stamps: ArrayList<ApiStamp>? = null,

  @SerializedName("groups")
  var stampGroups: ArrayList<ApiStampGroup>? = null
)

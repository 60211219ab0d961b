/*
 * Gson-mapped template: id, handle, two asset URLs and component ids.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null; componentIds is a read-only List, not an ArrayList.
 */
class ApiTemplate(
  @SerializedName("productAssetUrl")
  var productAssetUrl: String? = null,

  @SerializedName("handle")
  var handle: String? = null,

  @SerializedName("thumbnailAssetUrl")
  var thumbnailAssetUrl: String? = null,

  @SerializedName("templateId")
  var templateId: String? = null,

  @SerializedName("componentIds")
  var componentIds: List<String>? = null
)

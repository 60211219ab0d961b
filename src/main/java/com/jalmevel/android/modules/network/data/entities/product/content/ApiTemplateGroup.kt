/*
 * Gson-mapped template group that names its templates by id strings; every field is null when its
 * key is absent.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

class ApiTemplateGroup(
  @SerializedName("templateGroupId")
  var templateGroupId: String? = null,

  @SerializedName("handle")
  var handle: String? = null,

  @SerializedName("name")
  var name: String? = null,

  @SerializedName("templateIds")
  var templateIds: List<String>? = null
)

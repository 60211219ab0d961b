/*
 * Mirrors ApiStampContent for templates: items become templates, groups become templateGroups,
 * null when a key is missing.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ApiTemplateContent(
  @SerializedName("items")
  var templates: ArrayList<ApiTemplate>? = null,

  @SerializedName("groups")
  var templateGroups: ArrayList<ApiTemplateGroup>? = null
)

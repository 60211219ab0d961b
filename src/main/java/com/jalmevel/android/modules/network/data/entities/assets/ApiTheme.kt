/*
 * Gson-mapped data classes describing a theme as received from the network. Gson fills each
 * property from the JSON key named in its SerializedName annotation, so a property name can differ
 * from its key, as thumbnailUrl does from thumbnailFileName. The theme carries ids, handles and
 * group id lists, plus optional illustrations and a nested payload of flags and SEO text.
 */
package com.jalmevel.android.modules.network.data.entities.assets

import com.google.gson.annotations.SerializedName

/**
 * The illustrations, both group id lists and the payload are nullable, so readers must handle null
 * for each of them.
 */
data class ApiTheme(
  @SerializedName("themeId") val themeId: String = "",
  @SerializedName("illustrations") val illustrations: List<ApiIllustration>?,
  @SerializedName("illustrationGroupIds") val illustrationGroupIds: List<String>?,
  @SerializedName("templateGroupIds") val templateGroupIds: List<String>?,
  @SerializedName("templateHandle") val templateHandle: String = "",
  @SerializedName("description") val description: String? = "",
  @SerializedName("orientation") val orientation: Boolean,
  @SerializedName("payload") val payload: ApiPayload?,
  @SerializedName("productHandle") val productHandle: String = "",
  @SerializedName("thumbnailUrl") val thumbnailFileName: String? = "",
  @SerializedName("createdAt") val createdAt: Long = 0
) {
  /**
   * Pairs an illustration id with a viewport position; the constructor default for the index is 0.
   */
  data class ApiIllustration(
    @SerializedName("id") val id: String = "",
    @SerializedName("viewportIndex") val viewportIndex: Int = 0
  )

  /**
   * The country defaults to "uk" and is a var, the one property here that can be changed after
   * construction.
   */
  data class ApiPayload(
    // Read from the "viewportIndex" key of the payload
    @SerializedName("viewportIndex") val highlight: Boolean = false,
    @SerializedName("android_template") val androidTemplate: String = "",
    @SerializedName("isPremium") val isPremium: Boolean = false,
    @SerializedName("orientationLocked") val orientationLocked: Boolean = false,
    @SerializedName("photoSelectionLocked") val photoSelectionLocked: Boolean = false,
    @SerializedName("preDownloadAssets") val preDownloadAssets: Boolean = false,
    @SerializedName("isCutoutTheme") val isCutoutTheme: Boolean = false,
    @SerializedName("userCountry") var userCountry: String = "uk",
    @SerializedName("seoContent") val seoContent: Map<String, SeoContentItem>? = null
  ) {
    /**
     * Text for one seoContent map entry; all four fields are non-null and have no defaults.
     */
    data class SeoContentItem(
      @SerializedName("name") val name: String,
      @SerializedName("title") val title: String,
      @SerializedName("description") val description: String,
      @SerializedName("meta_description") val metaDescription: String
    )
  }
}

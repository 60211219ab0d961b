/*
 * Models one post as immutable nested value types. Every property has a default, so Kotlin also
 * generates a no-argument constructor, and any part left out becomes an empty string, zero, false,
 * an empty list or an empty nested object.
 */
package com.jalmevel.android.network.entities.responses.instagram

/**
 * Only caption and location are nullable, and both default to empty objects, so null appears only
 * when passed explicitly. users_in_photo holds untyped elements.
 */
data class InstagramPost(
    val caption: Caption? = Caption(),
    val comments: Comments = Comments(),
    val created_time: String = "",
    val filter: String = "",
    val id: String = "",
    val images: Images = Images(),
    val likes: Likes = Likes(),
    val link: String = "",
    val location: Location? = Location(),
    val tags: List<String> = emptyList(),
    val type: String = "",
    val user: User = User(),
    val user_has_liked: Boolean = false,
    val users_in_photo: List<Any> = emptyList()
) {
  data class Caption(
      val created_time: String = "",
      val from: From = From(),
      val id: String = "",
      val text: String = ""
  ) {
    data class From(
        val full_name: String = "",
        val id: String = "",
        val type: String = "",
        val username: String = ""
    )
  }

  /**
   * A default count of 0 cannot be told apart from a real zero.
   */
  data class Comments(
      val count: Int = 0
  )

  data class Images(
      val low_resolution: LowResolution = LowResolution(),
      val standard_resolution: StandardResolution = StandardResolution(),
      val thumbnail: Thumbnail = Thumbnail()
  ) {
    /**
     * The three image sizes have identical fields but are distinct types, so values are not
     * interchangeable.
     */
    data class LowResolution(
        val height: Int = 0,
        val url: String = "",
        val width: Int = 0
    )

    data class StandardResolution(
        val height: Int = 0,
        val url: String = "",
        val width: Int = 0
    )

    data class Thumbnail(
        val height: Int = 0,
        val url: String = "",
        val width: Int = 0
    )
  }

  data class Likes(
      val count: Int = 0
  )

  /**
   * Default coordinates are 0.0, 0.0, which is itself a valid position.
   */
  data class Location(
      val id: String = "",
      val latitude: Double = 0.0,
      val longitude: Double = 0.0,
      val name: String = "",
      val street_address: String = ""
  )

  /**
   * Unlike Caption.From, this type has no full_name or type.
   */
  data class User(
      val id: String = "",
      val profile_picture: String = "",
      val username: String = ""
  )
}

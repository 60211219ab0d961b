/*
 * Nested immutable data classes hold one page of media items; every property has a default, so
 * each class can be built with no arguments.
 */
package com.jalmevel.android.network.entities.responses.google_photos

data class MediaItemsResponse(
    val mediaItems: List<MediaItem> = emptyList(),
    val nextPageToken: String = ""
) {
    data class MediaItem(
        val baseUrl: String = "",
        val filename: String = "",
        val id: String = "",
        val mediaMetadata: MediaMetadata = MediaMetadata(),
        val mimeType: String = "",
        val productUrl: String = ""
    ) {
        /**
         * Height and width are strings, so callers must parse them before doing arithmetic.
         */
        data class MediaMetadata(
            val creationTime: String = "",
            val height: String = "",
            val photo: Photo = Photo(),
            val width: String = ""
        ) {
            /**
             * Numeric defaults of zero can't be told apart from real zero values.
             */
            data class Photo(
                val apertureFNumber: Double = 0.0,
                val cameraMake: String = "",
                val cameraModel: String = "",
                val focalLength: Double = 0.0,
                val isoEquivalent: Int = 0
            )
        }
    }
}

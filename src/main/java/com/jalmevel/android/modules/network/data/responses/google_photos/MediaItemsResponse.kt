/*
 * Holds a paged list of Google Photos media items, each nesting its metadata and photo details.
 * Every field has a default, so each class can be built with no arguments.
 */
package com.jalmevel.android.modules.network.data.responses.google_photos

data class MediaItemsResponse (
        val mediaItems: List<MediaItem> = emptyList(),
        val nextPageToken: String = ""
){
    data class MediaItem (
            val baseUrl: String = "",
            val filename: String = "",
            val id: String = "",
            val mediaMetadata: MediaMetadata = MediaMetadata(),
            val mimeType: String = "",
            val productUrl: String = ""
    ){
        /**
         * Height and width are kept as strings, so convert them before doing any arithmetic.
         */
        data class MediaMetadata (
                val creationTime: String = "",
                val height: String = "",
                val photo: Photo = Photo(),
                val width: String = ""
        ){
            /**
             * Numeric camera fields default to zero.
             */
            data class Photo (
                    val apertureFNumber: Double = 0.0,
                    val cameraMake: String = "",
                    val cameraModel: String = "",
                    val focalLength: Double = 0.0,
                    val isoEquivalent: Int = 0
            )
        }
    }
}

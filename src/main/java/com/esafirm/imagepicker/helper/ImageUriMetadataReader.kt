/*
 * Builds an Image for a content URI by querying its display name and reading its EXIF rotation
 * through the ContentResolver. Both lookups fall back rather than fail: a missing name becomes the
 * URI's last segment or "image", and any read error gives rotation 0.
 */
package com.esafirm.imagepicker.helper

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import com.esafirm.imagepicker.model.Image

internal object ImageUriMetadataReader {

    fun createImage(contentResolver: ContentResolver, uri: Uri): Image {
        val displayName = resolveDisplayName(contentResolver, uri)
            ?: uri.lastPathSegment?.substringAfterLast('/')
            ?: "image"
        val rotation = readExifRotationDegrees(contentResolver, uri)
        return Image(uri, displayName, rotation)
    }

    fun resolveDisplayName(contentResolver: ContentResolver, uri: Uri): String? {
        contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // getColumnIndex returns -1 when the provider lacks the column, so that case also
                // yields null.
                if (columnIndex >= 0) {
                    return cursor.getString(columnIndex)
                }
            }
        }
        return null
    }

    fun readExifRotationDegrees(contentResolver: ContentResolver, uri: Uri): Int {
        return try {
            contentResolver.openInputStream(uri)?.use { stream ->
                val exif = ExifInterface(stream)
                exif.rotationDegrees
            } ?: 0
        } catch (e: Exception) {
            0
        }
    }
}

/*
 * Loads the device's external images from MediaStore and groups them into picker folders, one per
 * bucket name. The query is deferred, so it runs only when the returned Single is subscribed. The
 * cursor, sorted by date added, is walked from its last row to its first, so the newest images are
 * handled first. GIF paths are skipped. Each folder's grid list starts with one "more folders"
 * entry, followed by that folder's images in newest-first order. Folders come out in the order in
 * which their newest image was met.
 */
package com.jalmevel.android.use_cases.picker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.jalmevel.android.core.utils.ImageUtils
import com.jalmevel.android.ui.productflow.picker.view.PickerFolderUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import io.reactivex.Single
import java.io.File
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class DeviceImageHelper @Inject constructor(
        private val context: Context
) {

    companion object {
        /**
         * Folder name used when the row has no bucket name and its path has no parent directory
         * name.
         */
        private val DEFAULT_FOLDER_NAME = "SDCARD"
    }

    /**
     * The cursor is read by position in this array: 0 is the id, 1 the display name, 2 the file
     * path, 3 the orientation and 4 the bucket name, so reordering it changes what each read
     * returns.
     */
    private val projection = arrayOf(MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.ORIENTATION,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)

    fun getDeviceImages(): Single<List<PickerFolderUiData>> {
        // Deferring keeps the ContentResolver query off the caller's thread until subscription,
        // and it re-runs the query on every subscription.
        return Single.defer {
            val uri = sourceUri
            val contentResolver = context.contentResolver
            // A null cursor gives an empty folder list instead of an error.
            val cursor = contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED) ?: return@defer Single.just<List<PickerFolderUiData>>(ArrayList<PickerFolderUiData>())
            val res = ArrayList<PickerGridUiData>()
            // A linked map keeps insertion order, so the folder seen first (the one holding the
            // newest image) stays first.
            val folders = linkedMapOf<String, PickerFolderUiData>()

            try {
            // Walk from the newest image to the oldest, skipping GIFs
            if (cursor.moveToLast()) {
                do {
                    val sourcePath = cursor.getString(cursor.getColumnIndex(projection[2]))
                    if (!ImageUtils.isGifFormat(sourcePath)) {
                        // The content URI is built from the row id on the "external" files
                        // collection.
                        val contentUri = MediaStore.Files.getContentUri("external",
                                cursor.getLong(cursor.getColumnIndex(projection[0])))
                        val displayName = cursor.getString(cursor.getColumnIndex(projection[1]))
                        val orientation = cursor.getInt(cursor.getColumnIndex(projection[3]))
                        val bucketDisplayName = cursor.getString(cursor.getColumnIndex(projection[4]))
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))


                        // For example, a null bucket name with the path
                        // /storage/emulated/0/DCIM/a.jpg gives the folder "DCIM".
                        val folderName = bucketDisplayName ?: File(sourcePath).parentFile?.name ?: DEFAULT_FOLDER_NAME

                        // Rows with a null display name are dropped completely, from the flat list
                        // and from the folders.
                        displayName?.let {
                            val tabData = PickerGridUiData(PickerTabUiData.ArtWorkType.Device, UUID.randomUUID().toString(), path, contentUri, orientation)
                            res.add(tabData)

                            if (folderName != null) {
                                var folder = folders[folderName]
                                if (folder == null){
                                    folder = PickerFolderUiData(folderName)
                                    folders[folderName] = folder
                                    // The "more folders" entry is added only when the folder is
                                    // created, so it is always the folder's first grid item.
                                    folders[folderName]?.gridData?.add(getMoreFoldersUiData())
                                }
                                folder.gridData?.add(tabData)
                            }
                        }
                    }
                } while (cursor.moveToPrevious())

            }

            } finally {
                // Closing in finally releases the cursor even when a column read throws part way
                // through the walk.
                cursor.close()
            }

            val folderRes = folders.values.map { it }.toMutableList()
            Timber.d("Size of folders: ${folderRes.size}")
            Single.just<List<PickerFolderUiData>>(folderRes)
        }
    }

    private fun getMoreFoldersUiData(): PickerGridUiData =
            PickerGridUiData(PickerTabUiData.ArtWorkType.Folders, UUID.randomUUID().toString())

    private val sourceUri: Uri
        get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
}

/*
 * Writes bitmaps as JPEG or PNG files into the app's external Pictures folder and returns file
 * Uris to them, and prunes that same folder by modification time. It also deletes single files,
 * whole directory trees and content Uris. It writes JSON text into a private "jsons" folder, and
 * copies a content Uri into a new, randomly named file. The two suspend functions move their work
 * onto Dispatchers.IO, so callers may invoke them from the main thread.
 */
package com.jalmevel.android.utils

import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.amazonaws.util.IOUtils
import com.jalmevel.android.ApplicationController
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileStorageUtils {

    @JvmStatic
    fun createAndSaveJPGFromBitmapAsUri(
        context: Context,
        bitmap: Bitmap?,
        fileName: String?
    ): Uri? {
        if (bitmap == null) {
            return null
        }
        var fos: FileOutputStream? = null
        // On an IOException this placeholder Uri is returned, not null; only a null bitmap yields
        // null.
        var uri = Uri.parse("")
        try {
            val pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val outputFile = File(pictureDir, fileName)
            fos = FileOutputStream(outputFile)
            // Quality 100 asks for the best JPEG quality, while PNG compression is lossless and
            // ignores this value.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            uri = Uri.fromFile(outputFile)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            SystemUtils.closeClosable(fos)
        }
        return uri
    }

    @JvmStatic
    fun deleteOldRenderedImages(calendarUnit: Int, amount: Int) {
        val date = Calendar.getInstance()
        // A negative amount moves the cutoff into the past. For example, DAY_OF_MONTH with -7
        // makes every file last modified more than seven days ago a deletion candidate.
        date.add(calendarUnit, amount)
        val timeToCompare: Long = date.time.time
        val context = ApplicationController.appContext
        val pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var deletedCount = 0
        if (pictureDir != null && pictureDir.exists()) {
            // Only direct entries of the Pictures folder are checked; a subfolder is deleted only
            // if it is empty.
            for (fileObj: File in pictureDir.listFiles()) {
                if (fileObj.lastModified() < timeToCompare) {
                    val deleted = fileObj.delete()
                    if (deleted) {
                        deletedCount++
                    }
                }
            }
        }
        TNLog.e("Old generated files", "Deleted : $deletedCount")
    }

    @JvmStatic
    fun createAndSavePNGFromBitmapAsUri(
        context: Context,
        bitmap: Bitmap,
        fileName: String?
    ): Uri {
        var fos: FileOutputStream? = null
        var uri = Uri.parse("")
        try {
            val pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val outputFile = File(pictureDir, fileName)
            fos = FileOutputStream(outputFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            uri = Uri.fromFile(outputFile)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            SystemUtils.closeClosable(fos)
        }
        return uri!!
    }

    /**
     * Deletes the one file at path (not a folder's content); true only when it was there and is
     * now gone.
     */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = path != null && File(path).delete()

    /**
     * Deletes depth first, because a directory can only be removed once it is empty. The
     * children's results are ignored, so the return value reports only the top item, and it is
     * false when that item did not exist.
     */
    fun deleteRecursive(fileOrDirectory: File): Boolean {
        var result = false
        if (!fileOrDirectory.exists()) {
            return result
        }
        if (fileOrDirectory.isDirectory()) {
            val files = fileOrDirectory.listFiles()
            // If the listing fails, the code still tries to delete the directory, which succeeds
            // only if it is already empty.
            if (files == null) {
                result = fileOrDirectory.delete()
                return result
            }
            for (child: File in files) {
                deleteRecursive(child)
            }
        }
        result = fileOrDirectory.delete()
        return result
    }

    /**
     * Returns the resolver's count of deleted rows, or null when either the uri or the resolver is
     * null.
     */
    suspend fun deleteUri(uri: Uri?, contentResolver: ContentResolver?): Int? =
        withContext(Dispatchers.IO) {
            return@withContext uri?.let { contentResolver?.delete(it, null, null) }
        }

    @Throws(IOException::class)
    fun generateBundledJson(json: String, fileName: String?) {
        val cw = ContextWrapper(ApplicationController.appContext)
        // Android creates this private folder on first use, with an "app_" prefix on its name.
        val directory = cw.getDir("jsons", Context.MODE_PRIVATE)
        val mypath = File(directory, fileName)
        val file: Writer
        // FileWriter without append truncates any existing file of the same name.
        file = BufferedWriter(FileWriter(mypath))
        // The writer is closed even if write throws, and the IOException still reaches the caller.
        file.use { it.write(json) }
    }

    suspend fun imageUriToFile(
        croppedImageUri: Uri?,
        contentResolver: ContentResolver?,
        imageDirectoryPath: String
    ): String? =
        withContext(Dispatchers.IO) {
            croppedImageUri?.let { uri ->
                val extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver?.getType(uri))
                // A random UUID gives each copy a fresh name inside the target folder.
                val gestaltPath = "$imageDirectoryPath${File.separator}${UUID.randomUUID()}.$extension"
                // Yields the copied file's path, or null if the copy failed
                runCatching {
                    // The folder and its parents must exist before FileOutputStream can create the
                    // file.
                    File(imageDirectoryPath).apply {
                        if (!exists())
                            mkdirs()
                    }
                    contentResolver?.openInputStream(uri).use { input ->
                        FileOutputStream(gestaltPath).use { output ->
                            IOUtils.copy(input, output)
                        }
                    }
                    gestaltPath
                }.getOrNull()
            }
        }
}

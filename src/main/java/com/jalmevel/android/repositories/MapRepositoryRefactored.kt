/*
 * Downloads a map image, saves it as a rounded PNG in the app's external pictures directory, and
 * emits the source URL paired with the saved path. downloadMap takes the stored URL for special
 * places and otherwise asks the map provider for one from latitude and longitude. The save helper
 * gets the application context itself, so it needs only the bitmap and a file name.
 */
package com.jalmevel.android.repositories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.modules.network.http.MapHttp
import com.jalmevel.android.prefs.OrderPrefs
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.MapUiData
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.SystemUtils
import com.jalmevel.android.utils.maps.MapBoxMapProvider

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Pair

@Singleton
class MapRepositoryRefactored @Inject constructor(
    private val orderPrefs: OrderPrefs,
    private val mapProvider: MapBoxMapProvider,
    private val mapHttp: MapHttp
) {

    private fun combineMapWithPin(context: Context, map: Bitmap): Bitmap {
        return try {
            val mapBitmap = map.copy(Bitmap.Config.ARGB_8888, true)
            val pin = VectorDrawableCompat.create(context.resources, R.drawable.map_pin, null)
                ?: return map
            val canvas = Canvas(mapBitmap)
            pin.setBounds(0, 0, canvas.width, canvas.height)
            pin.draw(canvas)
            mapBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            map
        }
    }

    /**
     * Returns the saved path, or null when no bitmap is given, or an empty string when opening or
     * writing the file throws IOException. The finally block closes the stream in each case.
     */
    private fun createAndSaveJPGFromBitmapAsUriWithPin(
        bitmap: Bitmap?,
        fileName: String
    ): String? {
        val context = ApplicationController.getAppContext()

        if (bitmap == null) {
            return null
        }

        var fos: FileOutputStream? = null
        val localFile: File

        try {
            val dirFile: File? =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            localFile = File(dirFile, fileName)
            fos = FileOutputStream(localFile)
            // PNG is lossless, so the quality value of 100 has no effect and the file holds the
            // rounded pixels exactly.
            val roundedBitmap: Bitmap = ImageUtils.getRoundedBitmap(bitmap)
            roundedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            val path = localFile.path
            // Recycling happens only after the data is flushed and the path is read, which frees
            // the rounded bitmap's pixel memory.
            roundedBitmap.recycle()
            return path
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            SystemUtils.closeClosable(fos)
        }
        return ""
    }

    fun downloadMap(mapUiData: MapUiData): Single<Pair<String, String>> {
        val urlString: String?

        if (mapUiData.isSpecialPlace) {
            urlString = mapUiData.url
        } else {
            urlString = mapProvider.getMapImageUrl(mapUiData.latitude, mapUiData.longitude)
        }
        // For example, a clock of 1000 and an order UUID of abc give map_1000_abc.png, so repeat
        // downloads for one order get separate names.
        val fileName: String =
            "map" + "_" + System.currentTimeMillis() + "_" + orderPrefs.currentOrderUuid + ".png"

        // The download becomes a Single, the bitmap is saved, and the URL is paired with the saved
        // path. An empty path from a failed save passes through unchanged.
        return mapHttp.downloadMapImage(urlString!!)
            .toSingle()
            .map({ bitmap: Bitmap ->
                this.createAndSaveJPGFromBitmapAsUriWithPin(
                    bitmap,
                    fileName
                )
            })
            .map({ uriString: String? ->
                Pair(urlString, uriString!!)
            })
    }
}

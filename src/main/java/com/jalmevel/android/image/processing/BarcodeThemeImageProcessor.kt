/*
 * Produces a bitmap in which a theme image is drawn in perspective over the QR code found in a
 * drawable background. processSync decodes the background into a pooled, mutable ARGB_8888 bitmap,
 * then finds the QR code's four corner points. Those points are taken from a shared thread-safe
 * cache or, on a miss, from a blocking ML Kit scan. It then warps the theme onto those corners on
 * the same bitmap and hands that bitmap to the caller. If decoding or scanning fails, it returns
 * null, and any pooled bitmap already taken goes back to the pool.
 */
package com.jalmevel.android.image.processing

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.util.concurrent.ConcurrentHashMap

/**
 * Decodes the background drawable **directly into a pooled [Bitmap]** using [BitmapPool] +
 * [BitmapFactory.Options.inBitmap]. ML Kit runs on that pooled buffer, then the theme is drawn on
 * the same buffer and returned — so the processor does not call `recycle()` on the returned bitmap
 * (ownership moves to the caller).
 *
 * Barcode corner points are scanned once per drawable id and result bitmap size, and cached. On
 * failure, the background bitmap is put back into the pool and `null` is returned.
 */
class BarcodeThemeImageProcessor(context: Context) {

    /**
     * Cache key: the same drawable decoded at different sizes has different barcode coordinates,
     * so each decoded size is scanned and cached separately.
     */
    data class PointsCacheKey(
        @DrawableRes val backgroundRes: Int,
        val width: Int,
        val height: Int
    )

    private val appContext = context.applicationContext
    private val resources: Resources = appContext.resources
    private val barcodeScanLock = Any()
    /**
     * The client is built on the first scan and detects only QR codes.
     */
    private val scanner: BarcodeScanner by lazy {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        BarcodeScanning.getClient(options)
    }
    private val barcodePointsCache = ConcurrentHashMap<PointsCacheKey, Array<Point>>()

    /**
     * Copies each corner into a new Point, so the cached array does not share Point objects with
     * the scan result.
     */
    private fun copyCornerPoints(points: Array<Point>): Array<Point> =
        Array(points.size) { i -> Point(points[i].x, points[i].y) }

    private fun calculateInSampleSize(srcWidth: Int, srcHeight: Int, reqWidth: Int, reqHeight: Int): Int {
        // A non-positive requested size means no downsampling.
        if (reqWidth <= 0 || reqHeight <= 0) return 1
        var inSampleSize = 1
        val halfW = srcWidth / 2
        val halfH = srcHeight / 2
        // Doubles the sample size while half the source still covers the request. For a 2000x1000
        // source and a 500x250 request it goes 1→2→4, giving a 500x250 decode.
        while (halfW / inSampleSize >= reqWidth && halfH / inSampleSize >= reqHeight) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    /**
     * Decodes the background, downsampled towards the requested size, into a bitmap taken from
     * [pool]. Returns `null` if the resource can't be decoded.
     */
    private fun decodeBackgroundIntoPool(
        pool: BitmapPool,
        @DrawableRes backgroundRes: Int,
        maxWidth: Int,
        maxHeight: Int,
    ): Bitmap? {
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inScaled = false
        }
        BitmapFactoryInstrumentation.decodeResource(resources, backgroundRes, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        // A non-positive maximum means the full source size; otherwise the request is clamped so
        // it never exceeds the source.
        val cw = if (maxWidth > 0) minOf(maxWidth, bounds.outWidth) else bounds.outWidth
        val ch = if (maxHeight > 0) minOf(maxHeight, bounds.outHeight) else bounds.outHeight
        val sample = calculateInSampleSize(bounds.outWidth, bounds.outHeight, cw, ch)

        val dimOpts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inScaled = false
            inSampleSize = sample
        }
        // A second bounds-only pass, now with the sample size, yields the exact decoded dimensions
        // the pooled bitmap must match for inBitmap reuse.
        BitmapFactoryInstrumentation.decodeResource(resources, backgroundRes, dimOpts)
        val w = dimOpts.outWidth.coerceAtLeast(1)
        val h = dimOpts.outHeight.coerceAtLeast(1)
        val config = Bitmap.Config.ARGB_8888
        val reusable = try {
            pool.get(w, h, config)
        } catch (_: OutOfMemoryError) {
            return null
        }
        val opts = BitmapFactory.Options().apply {
            inMutable = true
            inPreferredConfig = config
            inBitmap = reusable
            inSampleSize = sample
            inScaled = false
        }
        return try {
            val decoded = BitmapFactoryInstrumentation.decodeResource(resources, backgroundRes, opts)
            when {
                decoded == null -> {
                    pool.put(reusable)
                    null
                }

                // The decoder returned a new bitmap instead of filling the pooled one, so the
                // unused pooled bitmap goes back to the pool.
                decoded !== reusable -> {
                    pool.put(reusable)
                    decoded
                }

                else -> reusable
            }
        } catch (_: IllegalArgumentException) {
            pool.put(reusable)
            null
        } catch (_: OutOfMemoryError) {
            pool.put(reusable)
            null
        }
    }

    private fun drawTransformedTheme(canvas: Canvas, theme: Bitmap, points: Array<Point>) {
        val src = floatArrayOf(
            0f, 0f,
            theme.width.toFloat(), 0f,
            theme.width.toFloat(), theme.height.toFloat(),
            0f, theme.height.toFloat()
        )
        // The theme's corners, in order top-left, top-right, bottom-right, bottom-left, are paired
        // with cornerPoints 0–3. The right and bottom target corners are pushed out by 3 pixels.
        val dst = floatArrayOf(
            points[0].x.toFloat(),
            points[0].y.toFloat(),
            points[1].x.toFloat() + 3,
            points[1].y.toFloat(),
            points[2].x.toFloat() + 3,
            points[2].y.toFloat() + 3,
            points[3].x.toFloat(),
            points[3].y.toFloat() + 3
        )
        val matrix = Matrix()
        // With four point pairs, the matrix is a full perspective mapping of the theme rectangle
        // onto the barcode quadrilateral.
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        canvas.drawBitmap(theme, matrix, null)
    }

    private fun scanBarcodeBlocking(bitmap: Bitmap): Barcode? {
        return try {
            val input = InputImage.fromBitmap(bitmap, 0)
            // Scans are serialized across threads through one lock. Tasks.await blocks the caller,
            // and any exception, including awaiting on the main thread, yields null.
            synchronized(barcodeScanLock) {
                Tasks.await(scanner.process(input)).firstOrNull()
            }
        } catch (_: Exception) {
            null
        }
    }

    fun processSync(
        pool: BitmapPool,
        @DrawableRes backgroundRes: Int,
        themeBitmap: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap? {
        if (themeBitmap.isRecycled) {
            return null
        }
        return try {
            val backgroundBitmap = decodeBackgroundIntoPool(
                pool,
                backgroundRes,
                outWidth,
                outHeight,
            ) ?: return null
            val cacheKey = PointsCacheKey(backgroundRes, backgroundBitmap.width, backgroundBitmap.height)
            var points = barcodePointsCache[cacheKey]
            if (points == null) {
                val barcode = scanBarcodeBlocking(backgroundBitmap)
                val corners = barcode?.cornerPoints
                if (corners == null || corners.size < 4) {
                    pool.put(backgroundBitmap)
                    return null
                }
                // putIfAbsent followed by a re-read means concurrent callers with the same key all
                // use whichever array was stored first.
                barcodePointsCache.putIfAbsent(cacheKey, copyCornerPoints(corners))
                points = barcodePointsCache[cacheKey]!!
            }
            if (points.size < 4) {
                pool.put(backgroundBitmap)
                return null
            }

            // Draws directly into the background bitmap, which is returned as the result.
            val canvas = Canvas(backgroundBitmap)
            drawTransformedTheme(canvas, themeBitmap, points)

            backgroundBitmap
        } catch (_: Throwable) {
            null
        }
    }

}

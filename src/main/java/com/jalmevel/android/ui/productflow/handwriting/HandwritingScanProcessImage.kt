/*
 * Turns a photo into a pure black-and-white bitmap for handwriting. It scales the image so the
 * shorter side is 1252 pixels, turns it grey, brightens it with two colour-matrix draws and then
 * thresholds each pixel into a new ARGB_8888 bitmap.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

fun prepareHandwritingBitmap(bitmap: Bitmap): Bitmap {
        val maxWidth = 1252
        val maxHeight = 1252
        // Height divided by width, so 1000x2000 gives 2.0 and 2000x1000 gives 0.5.
        val imageRatio = bitmap.height.toFloat() / bitmap.width.toFloat()
        var newWidth = maxWidth
        var newHeight = maxHeight

        // Pins the shorter side to 1252, so 1000x2000 becomes 1252x2504, 2000x1000 becomes
        // 2504x1252 and a square becomes 1252x1252.
        if (imageRatio >= 1) { // portrait image
            newHeight = (maxHeight * imageRatio).toInt()
        } else { // landscape
            newWidth = (maxWidth / imageRatio).toInt()
        }
        val modifiedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

        val bitmapResult = Bitmap.createBitmap(
            modifiedBitmap.width,
            modifiedBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmapResult)
        val paint = Paint() // default paint
        // Sets every colour channel to 0.4 times the sum of red, green and blue while keeping
        // alpha, so mid-grey 128,128,128 comes out near 153.
        var colorMatrix = ColorMatrix(
            floatArrayOf(
                0.4f, 0.4f, 0.4f, 0f, 0f,
                0.4f, 0.4f, 0.4f, 0f, 0f,
                0.4f, 0.4f, 0.4f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix) // desaturate
        canvas.drawBitmap(
            modifiedBitmap,
            0f,
            0f,
            paint
        )

        colorMatrix = ColorMatrix()
        // Redraws the result over itself with each channel multiplied by 1.5 and clamped at 255,
        // so 153 becomes about 229.
        colorMatrix.set( // Brighten the grey channels
            floatArrayOf(
                1.5f, 0f, 0f, 0f, 0f,
                0f, 1.5f, 0f, 0f, 0f,
                0f, 0f, 1.5f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(bitmapResult, 0f, 0f, paint)


        val newBitmapResult: Bitmap = Bitmap.createBitmap(
            bitmapResult.width,
            bitmapResult.height,
            Bitmap.Config.ARGB_8888
        )
        val pixelColors: MutableList<Int> = ArrayList()
        // Only red is tested because the image is now grey. After both passes a pixel turns black
        // when about 0.6 times its original channel sum is under 195, so the mid-grey example ends
        // white.
        for (y in 0 until bitmapResult.height) {
            for (x in 0 until bitmapResult.width) {
                val color = bitmapResult.getPixel(x, y)
                val red = Color.red(color)
                if (red < 195) {
                    newBitmapResult.setPixel(x, y, Color.BLACK) // if darker than #c3c3c3
                } else {
                    newBitmapResult.setPixel(x, y, Color.WHITE)
                }

            }
        }
        return newBitmapResult as Bitmap
    }

/*
 * Encodes a bitmap into a caller-owned stream at the configured quality, turning any thrown error
 * or failed compression into a SessionReplayException.
 */
package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap
import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations
import com.instabug.library.sessionreplay.monitoring.SessionReplayException
import java.io.OutputStream

internal class BitmapCompressor(
    private val configurations: ScreenshotConfigurations,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
) : ImageEncoder {

    /**
     * Compresses and copies the contents bitmap into the given outStream.
     * It's up to the caller to close the outStream.
     * */
    @Throws(SessionReplayException::class)
    override fun compress(
        bitmap: Bitmap,
        outStream: OutputStream,
    ) {
        // The configured fraction becomes a percentage, truncated toward zero: 0.25 gives 25.
        val quality = (configurations.screenshotsCompressionQuality * 100).toInt()
        val successful = runCatching {
            // A recycled bitmap short-circuits to false without calling compress, which ends in
            // the exception with a null cause.
            !bitmap.isRecycled && bitmap.compress(format, quality, outStream)
        }.getOrElse { throw SessionReplayException(it) }
        if (!successful) {
            throw SessionReplayException(null)
        }
    }
}

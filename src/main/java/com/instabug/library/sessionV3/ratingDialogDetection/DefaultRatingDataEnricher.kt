/*
 * Tags rating dialog JSON with a "csr" value of 1 or 2, depending on whether the given time falls
 * within or beyond a configured threshold after session start. The session start is set and
 * cleared on the supplied executor. appendCustomStoreRateMode reads that stored start. Until a
 * start is stored, or while any of the three flags is off, the input string comes back unchanged.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.providers.AppDataProvider
import java.util.concurrent.Executor
import org.json.JSONObject

internal class DefaultRatingDataEnricher(
    private val appDataProvider: AppDataProvider,
    private val rateDetectionConfigurations: RateDetectionConfigurations,
    private val sessionConfigurations: SessionConfigurations,
    private val executor: Executor
) : RatingDataEnricher {

    private var sessionStartMicros: Long? = null

    override fun appendCustomStoreRateMode(
        timestampMicros: Long,
        dataJson: String?
    ): String? {
        // With no recorded session start there is no elapsed time to measure, so the data passes
        // through untouched.
        val start = sessionStartMicros ?: return dataJson

        if (!(sessionConfigurations.isV3Enabled() &&
                rateDetectionConfigurations.isEnabled() &&
                rateDetectionConfigurations.isRatingDialogDetectionEnabled())
        ) {
            return dataJson
        }

        val elapsed = timestampMicros - start
        val threshold = rateDetectionConfigurations.getThresholdMicros()
        // Example: a start of 1,000,000 and a timestamp of 6,000,000 give an elapsed time of
        // 5,000,000. With a threshold of 5,000,000 the mode is 1, because only a strictly greater
        // elapsed time yields 2.
        val customStoreRateMode = if (elapsed > threshold) {
            2 // After Threshold
        } else {
            1 // Before Threshold
        }

        return runCatching {
            // A null input starts a fresh object. Input that is not valid JSON throws, the error
            // is reported, and the original string is returned.
            val jsonObject = dataJson?.let { JSONObject(it) } ?: JSONObject()
            jsonObject.put(
                "csr",
                customStoreRateMode
            )
            jsonObject.toString()
        }.onFailure { error ->
            IBGDiagnostics.reportNonFatalAndLog(
                error,
                "Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data",
                "IBG-Core"
            )
        }.getOrElse {
            dataJson
        }
    }

    override fun updateSessionStart(timestampMicros: Long) {
        executor.execute {
            sessionStartMicros = timestampMicros
        }
    }

    override fun reset() {
        executor.execute {
            sessionStartMicros = null
        }
    }
}

/*
 * Builds the payload for a failed payment event and sends it under one event name to the in-house,
 * Bugsnag and Firebase services. Both payload getters rebuild their content on each read from the
 * same inputs. They hold the error source and the gateway, then either the HTTP status and message
 * from DataError or the throwable's message. reportsToService names exactly the three services
 * that getAnalyticsDataForService handles; any other service makes that method throw.
 */
package com.jalmevel.android.analytics.events.payment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.BugsnagAnalyticsData
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

class PaymentFailureAnalyticsReport(
    val data: Data,
    val error: Throwable?,
    val dataError: DataError?,
) : AnalyticsReport {

    /**
     * errorType supplies the error source through its enum name; paymentGateway is passed through
     * unchanged.
     */
    data class Data(
        val errorType: PaymentErrorType,
        val paymentGateway: String
    )

    /**
     * A fresh map is built on every access, so a report reflects its constructor inputs only.
     */
    private val errorData: Map<String, String>
        get() {
            return hashMapOf<String, String>().apply {
                put(AnalyticsConstants.KEY_ERROR_SOURCE, data.errorType.name)
                put(AnalyticsConstants.KEY_PAYMENT_GATEWAY, data.paymentGateway)

                // DataError wins when both are set. For example, a DataError with status 500 plus
                // a throwable yields code "500" and the DataError's message, and the throwable's
                // message is dropped. With neither set, only the source and the gateway are sent.
                when {
                    dataError != null -> {
                        put(AnalyticsConstants.KEY_ERROR_CODE, dataError.httpStatusCode.toString())
                        put(AnalyticsConstants.KEY_ERROR_MSG, dataError.errorMessage)
                    }
                    // A throwable with no message still adds the message key, as an empty string,
                    // and no error code is added.
                    error != null -> put(
                        AnalyticsConstants.KEY_ERROR_MSG,
                        error.message ?: ""
                    )
                }
            }
        }

    /**
     * Mirrors errorData key for key, but as a Bundle for the Firebase payload; a new key must be
     * added to both getters to keep the services consistent.
     */
    private val firebaseErrorData: Bundle
        get() = bundleOf().apply {
            putString(AnalyticsConstants.KEY_ERROR_SOURCE, data.errorType.name)
            putString(AnalyticsConstants.KEY_PAYMENT_GATEWAY, data.paymentGateway)

            when {
                dataError != null -> {
                    putString(AnalyticsConstants.KEY_ERROR_CODE, dataError.httpStatusCode.toString())
                    putString(AnalyticsConstants.KEY_ERROR_MSG, dataError.errorMessage)
                }
                error != null -> putString(
                    AnalyticsConstants.KEY_ERROR_MSG,
                    error.message ?: ""
                )
            }
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> = when (service) {
        AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(
            AnalyticsConstants.EVENT_PAYMENT_FAILED,
            errorData
        )

        // Only Bugsnag also receives the throwable itself, which is null when only a DataError was
        // given.
        AnalyticsService.BUGSNAG -> BugsnagAnalyticsData(
            error,
            AnalyticsConstants.EVENT_PAYMENT_FAILED,
            errorData,
            true
        )

        AnalyticsService.FIREBASE -> FirebaseAnalyticData(
            AnalyticsConstants.EVENT_PAYMENT_FAILED,
            firebaseErrorData
        )

        else -> throw IllegalStateException("Unsupported Analytics Service")
    }

    /**
     * Must match the branches above: a service answered true here needs its own case there, or the
     * else branch throws.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.IN_HOUSE,
        AnalyticsService.BUGSNAG,
        AnalyticsService.FIREBASE,
        -> true
        else -> false
    }
}

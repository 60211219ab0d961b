/*
 * Rebuilds one analytics event from the WorkManager input data and uploads it through
 * AnalyticsHttp as a one-item batch. getAnalyticEvent parses the JSON payload string into a string
 * map, adds the flow id and gives the event a fresh random UUID. doWork runs that on the IO
 * dispatcher and suspends until the upload answers. Instances come from the assisted Factory,
 * which passes the context and parameters while Gson and AnalyticsHttp are injected.
 */
package com.jalmevel.android.modules.analytics.base

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.modules.network.data.entities.analytics.ApiAnalyticEvent
import com.jalmevel.android.modules.network.data.entities.analytics.ApiAnalyticEvents
import com.jalmevel.android.modules.network.http.AnalyticsHttp

import io.reactivex.schedulers.Schedulers

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

import timber.log.Timber

/**
 * Worker designed for uploading events using the WorkManager library
 */
@Deprecated("in-house analytics deprecated in favour of Amplitude")
class AnalyticsWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val params: WorkerParameters,
    private val gson: Gson,
    private val analyticsHttp: AnalyticsHttp
) : CoroutineWorker(appContext, params) {

    /**
     * Returning AnalyticsWorker under the ChildWorkerFactory contract lets AnalyticsWorkerFactory
     * build this worker from its injected provider map.
     */
    @AssistedInject.Factory
    interface Factory : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): AnalyticsWorker
    }

    private fun getAnalyticEvent(): ApiAnalyticEvent {
        val payloadString = inputData.getString(EVENT_PAYLOAD) ?: ""
        val gson = this.gson
        val type = AnalyticsWorkerEventPayloadType().type
        // A missing payload becomes "", which Gson parses to null, so the map falls back to an
        // empty one instead of failing.
        val payload: HashMap<String, String> = gson.fromJson<HashMap<String, String>>(payloadString, type) ?: java.util.HashMap()

        // The flow id overwrites any "flowID" key that came in the JSON payload, and is "" when
        // absent.
        payload.set("flowID", inputData.getString(EVENT_FLOW_ID) ?: "")
        // A new id is made on every run, so a rerun of the same work request sends the event under
        // a different id.
        val eventUuid: String = UUID.randomUUID().toString()

        return ApiAnalyticEvent(
            id = eventUuid,
            sessionId = inputData.getString(EVENT_SESSION_ID) ?: "",
            createdAt = inputData.getLong(EVENT_TIMESTAMP, 0),
            name = inputData.getString(EVENT_NAME) ?: "",
            payload = payload
        )
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val event = getAnalyticEvent()
            val events = ApiAnalyticEvents(listOf(event))
            return@withContext try {
                val result = analyticsHttp.reportEvents(events)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .await()
                Timber.d("Debugging work manager - event sent: $result")
                // Only a true answer counts as success; false becomes failure, not retry, so
                // WorkManager does not resend the event.
                if (result) {
                    Result.success()
                } else {
                    Result.failure()
                }
            } catch (Throwable: Throwable) {
                Timber.d("Debugging work manager - throwable: ${Throwable.localizedMessage}")
                Result.failure()
            }
        }
    }

    companion object {
        const val EVENT_TIMESTAMP = "timestamp"
        const val EVENT_NAME = "name"
        const val EVENT_PAYLOAD = "payload"
        const val EVENT_FLOW_ID = "flow_id"
        const val EVENT_SESSION_ID = "session_id"
    }
}

/*
 * Sends one analytics event per run as a WorkManager job. The worker rebuilds an AnalyticsEvent
 * from its input Data and wraps it in an AnalyticsEvents batch. It posts the batch through
 * AnalyticsRepository once DeviceRepository yields a non-empty device token. The Rx chain runs on
 * the IO scheduler while doWork blocks on a latch, so the result is decided only after the chain
 * finishes, and an error from the chain becomes a retry.
 */
package com.jalmevel.android.analytics

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.analytics.AnalyticsEvent
import com.jalmevel.android.objecttypes.analytics.AnalyticsEvents
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.AutoDisposalObserver
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import retrofit2.Response
import timber.log.Timber
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch

class AnalyticsWorker(appContext: Context,
                      workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {


    /**
     * Keys of the input Data that the enqueuing code must use; getAnalyticsEventToPost reads each
     * one with an empty or zero default.
     */
    companion object {
        const val EVENT_NAME = "name"
        const val EVENT_PAYLOAD = "payload"
        const val EVENT_TIMESTAMP = "timestamp"
        const val EVENT_SESSION_ID = "session_id"
        const val EVENT_FLOW_ID = "flow_id"
    }

    val deviceRepository = DeviceRepository()
    val analyticsRepository = AnalyticsRepository()

    override fun doWork(): Result {

        var error: Throwable? = null
        // Counted down once in doFinally, whether the chain succeeds, fails or completes empty, so
        // the await below returns once the chain terminates.
        val done = CountDownLatch(1)
        var analyticsEvent: AnalyticsEvent = getAnalyticsEventToPost()
        var analyticsEvents = AnalyticsEvents()
        analyticsEvents.addEvent(analyticsEvent)

        // firstOrError takes only the first token, or errors if the stream ends without one; an
        // empty token is filtered out, so the chain completes without calling reportEvents.
        val success = deviceRepository.deviceTokenStream.firstOrError()
                .filter { token -> !StringUtils.isEmpty(token) }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMapSingle { analyticsRepository.reportEvents(analyticsEvents) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .doOnError { e -> error = e }
                .doFinally { done.countDown() }
                .subscribeWith(object : AutoDisposalObserver<Optional<Response<Void>>>() {

                    override fun onSuccessCall(response: Optional<Response<Void>>) {
                        if (response.isPresent) {
                            Result.success()
                        } else {
                            Result.failure()
                        }
                    }
                    override fun onErrorCall(e: Throwable) {
                        Timber.v("TnError:  " + e)
                        Result.failure()
                    }

                })

        // Blocks the worker thread until doFinally has run, so error is already set when it is
        // checked below.
        done.await()

        // Any error captured by doOnError leads to Result.retry, so WorkManager runs the job again
        // with the same input.
        if (success != null && error == null) {
            Timber.i("analytics event successfully sent = " + analyticsEvent.name + " with values " + analyticsEvent.payload.entries)
            return Result.success()
        } else {
            return Result.retry()
        }

    }

    /**
     * Builds the event with a fresh random id on every call, so a retried job posts a new event
     * id. An empty or absent payload makes Gson return null, and then a non-empty flow id becomes
     * the only payload entry. For payload {"a":"1"} and flow id "f", the payload is a=1 plus
     * KEY_FLOW_ID=f.
     */
    private fun getAnalyticsEventToPost() : AnalyticsEvent {

        val eventName = inputData.getString(EVENT_NAME) ?: ""
        val payload = inputData.getString(EVENT_PAYLOAD) ?: ""
        val sessionId = inputData.getString(EVENT_SESSION_ID) ?: ""
        val flowId = inputData.getString(EVENT_FLOW_ID) ?: ""
        val timestamp = inputData.getLong(EVENT_TIMESTAMP, 0L)

        val builder = AnalyticsEvent.builder()
                .setEventId(UUID.randomUUID().toString())
                .setSessionId(sessionId)
                .setCreatedAt(timestamp)
                .setName(eventName)

        val payloadToAttach = Gson().fromJson<HashMap<String, String>>(payload,
                object : TypeToken<HashMap<String, String>>(){}.type)

        if (payloadToAttach != null) {
            if (!StringUtils.isEmpty(flowId)) {
                payloadToAttach[AnalyticsConstants.KEY_FLOW_ID] = flowId
            }
            builder.addPayload(payloadToAttach)
        } else {
            if (!StringUtils.isEmpty(flowId)) {
                val data = HashMap<String, String>()
                data[AnalyticsConstants.KEY_FLOW_ID] = flowId
                builder.addPayload(data)
            }
        }

        return builder.build()

    }

}

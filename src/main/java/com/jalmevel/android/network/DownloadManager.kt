/*
 * Each download is a cold Flowable built in download(). On subscription it registers a progress
 * processor under the request's uuid, marks that uuid active and emits loading. It then hands a
 * Runnable either to the three-thread priority pool (addToQueue) or to the RxJava io scheduler
 * (downloadNow). The Runnable fetches the file through the CMS api, streams it to a ".part" file
 * while publishing percentages, and moves that file into place. Whatever the outcome, it then
 * drops the progress entry, clears the active flag and completes the stream; getDownloadProgress
 * and getIsDownloadActive read this shared per-uuid state.
 */
package com.jalmevel.android.network

import com.jalmevel.android.modules.network.api.CMSApi
import com.jalmevel.android.modules.network.di.CmsApiService
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.data.DataErrorCodes
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Downloads the files that SaveFileParams describe from the CMS into their local folder, either in
 * a queue ordered by the params' priority or at once. Each download emits a loading Data2, then a
 * success carrying the params or an error; its progress (0 to 100) can be followed by uuid.
 */
@Singleton
class DownloadManager @Inject constructor(@CmsApiService api: CMSApi) {

    @Inject
    @CmsApiService
    @JvmField
    var api: CMSApi = api

    /**
     * Core and maximum size are both 3, so at most three queued downloads run at once. Further
     * tasks wait in the unbounded PriorityBlockingQueue, which orders them by
     * QueuedTask.compareTo. Idle threads end after 30 seconds.
     */
    private val queue = ThreadPoolExecutor(
        QUEUE_THREADS, QUEUE_THREADS, 30, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>()
    ).apply { allowCoreThreadTimeOut(true) }

    /**
     * Tie-breaker for equal priorities: each queued call takes the next number, so an earlier call
     * sorts first.
     */
    private val order = AtomicLong()
    /**
     * One processor per running uuid. Two downloads with the same uuid share it through getOrPut,
     * and remove(uuid, percent) drops the entry only while it still maps to that processor.
     */
    private val progress = ConcurrentHashMap<String, BehaviorProcessor<Float>>()
    /**
     * Starts as the empty set, so a new subscriber of getIsDownloadActive gets false at once.
     */
    private val active = BehaviorProcessor.createDefault<Set<String>>(emptySet())

    init {
        // Makes the Dagger-built manager reachable through get(); get() throws until this
        // constructor has run.
        instance = this
    }

    /**
     * Waits for a free download slot; lower priority numbers go first, equal ones in call order.
     */
    fun <T : SaveFileParams<*>> addToQueue(request: T): Flowable<Data2<T>> = download(request) { task ->
        queue.execute(QueuedTask(request.priority, order.incrementAndGet(), task))
    }

    /**
     * Bypasses the pool and its priorities: the task runs on the io scheduler as soon as the
     * Flowable is subscribed, outside the three-thread limit.
     */
    fun <T : SaveFileParams<*>> downloadNow(request: T): Flowable<Data2<T>> = download(request) { task ->
        Schedulers.io().scheduleDirect(task)
    }

    /**
     * The queued download as the saved file; a failed download is an error.
     */
    fun addToDownloadQueue(request: SaveFileParams<*>): Flowable<File> = addToQueue(request)
        .filter { !it.isLoading }
        .map { result ->
            if (!result.isSuccessful) throw IOException(result.error?.errorMessage ?: "Download failed: ${request.url}")
            // Loading items are filtered out, so this emits one File or an error and then ends.
            File(request.filePath, request.filename)
        }

    /**
     * Percentages of the download with this uuid; completes when it ends, at once when none runs.
     */
    fun getDownloadProgress(key: String): Flowable<Float> = progress[key] ?: Flowable.empty()

    /**
     * Emits a Boolean for every change of the active set, repeating the same value when another
     * uuid changes.
     */
    fun getIsDownloadActive(key: String): Flowable<Boolean> = active.map { key in it }

    /**
     * Nothing starts until the Flowable is subscribed, and each subscription starts its own
     * download. BUFFER keeps the items for a subscriber that requests slowly.
     */
    private fun <T : SaveFileParams<*>> download(request: T, start: (Runnable) -> Unit): Flowable<Data2<T>> =
        Flowable.create({ emitter ->
            val uuid = request.uuid
            val percent = progress.getOrPut(uuid) { BehaviorProcessor.createDefault(0f) }
            setActive(uuid, true)
            emitter.onNext(Data2.loading())
            start(Runnable {
                try {
                    // blockingGet runs the api call on this worker thread. A null url throws an
                    // IOException here, so it ends as a NO_NETWORK error.
                    save(request, api.getFile(request.url ?: throw IOException("No url: ${request.uuid}")).blockingGet(), percent)
                    emitter.onNext(Data2.success(request))
                } catch (e: Exception) {
                    Timber.e(e, "Download failed: %s", request.url)
                    // Failures are emitted as a Data2 item instead of onError, so the stream still
                    // completes normally.
                    emitter.onNext(Data2.error(toDataError(e)))
                } finally {
                    // This cleanup runs after success and after failure, so a uuid never stays
                    // active and progress subscribers always complete.
                    progress.remove(uuid, percent)
                    percent.onComplete()
                    setActive(uuid, false)
                    emitter.onComplete()
                }
            })
        }, BackpressureStrategy.BUFFER)

    private fun save(request: SaveFileParams<*>, response: Response<ResponseBody>, percent: BehaviorProcessor<Float>) {
        // A non-2xx response becomes an HttpException, which toDataError maps to GENERIC_ERROR
        // carrying the HTTP code.
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body() ?: throw IOException("Empty body: ${request.url}")
        val folder = File(request.filePath)
        folder.mkdirs()
        val target = File(folder, request.filename)
        // Bytes go to the ".part" file first; the target file is written only after the whole body
        // has been read.
        val partial = File(folder, request.filename + ".part")
        // The length is -1 when the server sends none. In that case no intermediate percentages
        // are sent, only the final 100.
        val length = body.contentLength()
        body.byteStream().use { input ->
            partial.outputStream().use { output ->
                val buffer = ByteArray(16 * 1024)
                var done = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // For example, 8192 of 32768 bytes read gives 25.0.
                    if (length > 0) percent.onNext(done * 100f / length)
                }
            }
        }
        // If the rename fails, the part file is copied over the target, replacing any earlier
        // file, and then deleted.
        if (!partial.renameTo(target)) {
            partial.copyTo(target, overwrite = true)
            partial.delete()
        }
        percent.onNext(100f)
    }

    /**
     * Every IOException counts as NO_NETWORK, including a local write failure or a missing url.
     */
    private fun toDataError(e: Throwable): DataError = when (e) {
        is HttpException -> DataError(DataErrorCodes.GENERIC_ERROR, e.message(), e.code())
        is IOException -> DataError(DataErrorCodes.NO_NETWORK, e.message)
        else -> DataError(DataErrorCodes.GENERIC_ERROR, e.message)
    }

    @Synchronized
    private fun setActive(uuid: String, isActive: Boolean) {
        // @Synchronized makes this read, change and publish of the set atomic, so two workers
        // finishing together cannot overwrite each other's update.
        val keys = active.value.orEmpty()
        active.onNext(if (isActive) keys + uuid else keys - uuid)
    }

    private class QueuedTask(val priority: Int, val order: Long, val task: Runnable) : Runnable,
        Comparable<QueuedTask> {
        override fun run() = task.run()

        /**
         * Priority decides first and order breaks ties. Priority 0 runs before 3, and of two
         * priority-1 tasks the one with order 5 runs before the one with order 7.
         */
        override fun compareTo(other: QueuedTask): Int =
            compareValuesBy(this, other, QueuedTask::priority, QueuedTask::order)
    }

    companion object {
        private const val QUEUE_THREADS = 3

        /**
         * Set by the constructor; null until Dagger has created the manager.
         */
        private var instance: DownloadManager? = null

        /**
         * The app's one download manager, made by the singleton graph.
         */
        @JvmStatic
        fun get(): DownloadManager = instance ?: throw IllegalStateException("DownloadManager is not created yet")
    }
}

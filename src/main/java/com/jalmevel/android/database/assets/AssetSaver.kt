/*
 * Queues jobs that unpack zip archives from the app's assets into folders on disk, then runs them
 * together. Each AssetSaverParams passed to addAssetCompletable becomes a deferred Completable in
 * a shared list. Nothing is read or written until commit subscribes to the merged list, so every
 * add must come before commit.
 */
package com.jalmevel.android.database.assets

import android.annotation.SuppressLint
import android.content.Context
import com.jalmevel.android.utils.ZipUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Completable
import io.reactivex.observers.DisposableCompletableObserver
import java.io.File
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("BinaryOperationInTimber")
class AssetSaver @Inject constructor(private val context: Context) {
    /**
     * Holds the deferred unzip jobs in the order they were added; only commit reads it.
     */
    private val completablesList: ArrayList<Completable> = arrayListOf()

    fun addAssetCompletable(params: AssetSaverParams) {
        // fromAction defers this body, so the folder creation and the unzip run on the IO
        // scheduler when subscribed, not when added.
        val completable = Completable.fromAction {
            val folderToWriteTo = File(params.savePath)
            if (!folderToWriteTo.exists()) {
                folderToWriteTo.mkdirs()
            }
            // An exception thrown here fails only this completable, and the merge still runs the
            // others.
            ZipUtils.unzipFromAssets(
                    context,
                    params.sourceZip,
                    folderToWriteTo
            )
        }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .doOnComplete {
                // Logs once per archive, while the log in commit fires once for the whole batch.
                Timber.d("Debug asset saver - Completed successfully " + params.sourceZip)
            }

        completablesList.add(completable)
    }

    @SuppressLint("CheckResult")
    fun commit() {
        // Each queued completable subscribes on the IO scheduler, so the archives unzip
        // concurrently. Errors are delayed until every archive has been attempted.
        val completable = Completable.mergeDelayError(completablesList)
        // With an empty list, the merge completes at once and onComplete still logs success.
        completable
                .doOnError{it.printStackTrace()}
                .subscribeWith(object: DisposableCompletableObserver(){
                    override fun onComplete() {
                        Timber.d("Debug asset saver - Completed successfully")
                        // Disposing releases the observer once a terminal event has arrived.
                        dispose()
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Debug asset saver - Error happened " + e.stackTrace)
                        dispose()
                    }
                })
    }
}

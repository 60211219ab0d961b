package com.jalmevel.android.core.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shared accessors for RxJava schedulers; getMain targets the Android UI thread.
 */
object BaseRxSchedulers {
    fun getComputation(): Scheduler = Schedulers.computation()
    fun getIo(): Scheduler = Schedulers.io()
    fun getMain(): Scheduler = AndroidSchedulers.mainThread()
}

package com.jalmevel.android.core.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shared accessors for RxJava schedulers; main targets the Android UI thread.
 */
object BaseRxSchedulers {
    val computation: Scheduler get() = Schedulers.computation()
    val io: Scheduler get() = Schedulers.io()
    val main: Scheduler get() = AndroidSchedulers.mainThread()
}

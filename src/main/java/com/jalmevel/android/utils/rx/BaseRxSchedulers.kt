/*
 * Keeps older callers compiling by forwarding each deprecated scheduler property to the core
 * module's BaseRxSchedulers, which is read again on every access through a getter.
 */
package com.jalmevel.android.utils.rx

import io.reactivex.Scheduler
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers as CoreBaseRxSchedulers

@Deprecated(message = "Use BaseRxSchedulers from core module")
object BaseRxSchedulers {

    @Deprecated(message = "Use :core module version")
    val mainThreadSchedulerv2: Scheduler
        get() = CoreBaseRxSchedulers.main

    @Deprecated(message = "Use :core module version")
    val schedulerIoV2: Scheduler
        get() = CoreBaseRxSchedulers.io

    @Deprecated(message = "Use :core module version")
    val schedulerComputationV2: Scheduler
        get() = CoreBaseRxSchedulers.computation

    // The function forms some Kotlin callers use; the JVM names differ from the property getters.
    @JvmName("mainThreadSchedulerv2Fun")
    fun getMainThreadSchedulerv2(): Scheduler = mainThreadSchedulerv2

    /**
     * The JvmName keeps this function from clashing with the getSchedulerIoV2 getter that the
     * property above generates on the JVM.
     */
    @JvmName("schedulerIoV2Fun")
    fun getSchedulerIoV2(): Scheduler = schedulerIoV2

    @JvmName("schedulerComputationV2Fun")
    fun getSchedulerComputationV2(): Scheduler = schedulerComputationV2
}

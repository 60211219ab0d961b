package com.jalmevel.android.ui.base

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.ReplaySubject
import rx.subjects.Subject

/**
 * RxJava 1 event bus, the counterpart of RxV2Bus for the screens that still use RxJava 1.
 */
open class RxBus<T> {
    /**
     * Plain events reach only current subscribers; the serialized subject lets post be called from
     * several threads.
     */
    private val rxBus: Subject<T, T> = PublishSubject.create<T>().toSerialized()
    /**
     * Every sticky event is kept and replayed to each new subscriber.
     */
    private val rxBusSticky: Subject<T, T> = ReplaySubject.create<T>().toSerialized()

    fun getEvents(): Observable<T> = rxBus.share()

    val stickyEvents: Observable<T>
        get() = rxBusSticky.share()

    fun post(event: T) {
        rxBus.onNext(event)
    }

    fun postSticky(event: T) {
        rxBusSticky.onNext(event)
    }
}

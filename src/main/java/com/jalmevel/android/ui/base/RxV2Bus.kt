/*
 * Provides an event bus over two serialized relays: post reaches only subscribers of events
 * present at that moment, while postSticky keeps every event so each later subscriber of
 * stickyEvents receives all past ones.
 */
package com.jalmevel.android.ui.base

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class RxV2Bus<T : Any> {
    /**
     * Serialization lets post be called from several threads without breaking the stream.
     */
    private val rxBus: Relay<T> = PublishRelay.create<T>().toSerialized()
    private val rxBusSticky: Relay<T> = ReplayRelay.create<T>().toSerialized()
    private val publishSubjectV2: Subject<T> = PublishSubject.create<T>().toSerialized()
    private val eventsV2 = arrayListOf<T>()

    val events: Observable<T>
        get() = rxBus.share()

    /**
     * The same stream as events, for the Kotlin callers that ask for it as a function.
     */
    @JvmName("eventsStream")
    fun getEvents(): Observable<T> = rxBus.share()

    val stickyEvents: Observable<T>
        get() = rxBusSticky.share()

    /**
     * With no current subscriber the event is dropped, not stored.
     */
    fun post(event: T) {
        rxBus.accept(event)
    }

    fun postSticky(event: T) {
        rxBusSticky.accept(event)
    }
}

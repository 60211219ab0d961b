package com.jalmevel.android.core.viewstate

/**
 * User interaction in the form of an object. More structured than a low level event, which could belong to multiple [ViewEvent] e.g. touch down, touch up etc
 * are sub [ViewEvent] belonging to the single high level "ButtonPress" [ViewEvent]
 */
interface ViewEvent

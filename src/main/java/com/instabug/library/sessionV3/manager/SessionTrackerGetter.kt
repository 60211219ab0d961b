package com.instabug.library.sessionV3.manager

import com.instabug.library.sessionV3.di.SessionServiceLocator

/**
 * Supplies SessionServiceLocator.sessionTracker, typed as Any, through a zero-argument function
 * object.
 */
internal object SessionTrackerGetter : Function0<Any> {
    override fun invoke(): Any {
        return SessionServiceLocator.sessionTracker
    }
}

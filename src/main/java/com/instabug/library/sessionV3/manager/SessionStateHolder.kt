/*
 * Keeps the current session state and posts a core event when it becomes Active or Finished; any
 * other state is stored without an event. Reads of session and calls to setState lock on this
 * object, and state is volatile for direct unlocked reads.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.model.common.Session
import com.instabug.library.model.v3Session.SessionState

internal object SessionStateHolder : SessionStateProvider {
    @Volatile
    @JvmField
    var state: SessionState? = null

    /**
     * Null unless the current state is Active.
     */
    override val session: Session?
        get() = synchronized(this) { (state as? SessionState.Active)?.session }


    override fun setState(state: SessionState) {
        synchronized(this) {

            this.state = state
            if (state is SessionState.Active)
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted)
            else if (state == SessionState.Finished)
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished)
        }
    }
}

/*
 * A single shared event bus whose events are SessionIdsFilter values.
 */
package com.instabug.library.core.eventbus

import com.instabug.library.sessionV3.model.SessionIdsFilter

internal object V3SessionSyncResultEventBus : EventBus<SessionIdsFilter>()

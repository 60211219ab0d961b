// Stands in for the Instabug SDK internal com.instabug.library.core.eventbus.AppStateEventBus
// (com.instabug.library:instabug, not served): the in-process bus that carries the app's
// foreground/background events to its subscribers.
package com.instabug.library.core.eventbus

import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus

object AppStateEventBus : InstabugEventBus<AppStateEvent>()

/*
 * Routes each over-air version update to the handler that the factory creates for its type.
 */
package com.instabug.library.util.overairversion

internal class OverAirVersionDispatcher(
    private val onAirVersionHandlerFactory: OverAirVersionFactory
) {

    fun dispatch(version: String?, type: Int, logIfEmpty: Boolean?) {
        onAirVersionHandlerFactory.create(type).onOverAirVersionUpdated(version, type, logIfEmpty)
    }
}

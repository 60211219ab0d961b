/*
 * Consumer that ignores each item it receives, null included.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Consumer

internal object ThumbIgnoreResult : Consumer<Any> {
    override fun accept(o: Any?) {}
}

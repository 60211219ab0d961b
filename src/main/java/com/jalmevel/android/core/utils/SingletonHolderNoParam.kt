/*
 * Lazily builds a single instance on first request, with a second volatile read inside the lock so
 * concurrent callers share it.
 */
package com.jalmevel.android.core.utils

open class SingletonHolderNoParam<out T>(creator: () -> T) {

	private var creator: (() -> T)? = creator
	@Volatile private var instance: T? = null

	@Suppress("UNCHECKED_CAST")
	fun getInstance(): T =
			this.instance
					?: synchronized(this) {
						val i: T? = this.instance
						return@synchronized i
								?: creator!!().apply {
									instance = this
									creator = null
								}

					}
}

/*
 * Lazily builds a single instance from the first argument passed, using double-checked locking on
 * the volatile field.
 */
package com.jalmevel.android.core.utils

open class SingletonHolder<out T, in A>(creator: (A) -> T) {

	private var creator: ((A) -> T)? = creator
	@Volatile private var instance: T? = null

	@Suppress("UNCHECKED_CAST")
	fun getInstance(arg: A): T =
			this.instance
					?: synchronized(this) {
						val i: T? = this.instance
						return@synchronized i
								?: creator!!(arg).apply {
									instance = this
									// Arguments on later calls are ignored, and clearing creator
									// releases the lambda.
									creator = null
								}

					}
}

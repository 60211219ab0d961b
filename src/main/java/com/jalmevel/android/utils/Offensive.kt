package com.jalmevel.android.utils

/**
 * Common checks to be performed against objects where we would be quite offended if things go wrong.
 */
object Offensive {
	/**
	 * Throws a NullPointerException with a custom message if the given string is null, or an
	 * IllegalStateException with the same message if it is empty.
	 *
	 * @param value The string to be checked.
	 * @param message The message of the exception if the string is null or empty.
	 */
	@JvmStatic
	fun checkNotEmpty(value: String?, message: String) {
		// Null and empty use the same message but different exception types, so callers can tell
		// them apart by class.
		if (value == null) {
			throw NullPointerException(message)
		}
		// Only zero length fails; a string of spaces passes.
		if (value.isEmpty()) {
			throw IllegalStateException(message)
		}
	}

	/**
	 * Throws a null pointer exception with a custom message if the given object to check is null.
	 *
	 * @param objectToCheck The object to be checked.
	 * @param message The message of the exception if the object is null.
	 */
	@JvmStatic
	fun checkNotNull(objectToCheck: Any?, message: String) {
		if (objectToCheck == null) {
			throw NullPointerException(message)
		}
	}
}

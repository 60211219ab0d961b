/*
 * Reads an optional lookup result as a string, using an empty string when no value is present.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.utils.OptionalResult

@JvmSuppressWildcards
internal object GetUuidByServerUuidMapper : (OptionalResult<String>) -> String {
    override fun invoke(result: OptionalResult<String>): String = result.orNull().orEmpty()
}

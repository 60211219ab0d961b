/*
 * Unwraps an optional UUID result into a plain string and puts an empty string in place of a
 * missing value, so callers never receive null.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.utils.OptionalResult

object OptionalUuidOrEmpty : (OptionalResult<String>) -> String {

    override fun invoke(operationRightResult: OptionalResult<String>): String {
        val orNull = operationRightResult.orNull()
        return if (orNull == null) {
            ""
        } else {
            orNull
        }
    }
}

/*
 * Declares the Date custom scalar, whose Kotlin type is kotlin.Any.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
    companion object {
        val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
    }
}

/*
 * Declares the IntType custom scalar, mapped to kotlin.Any, not kotlin.Int.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

class IntType {
    companion object {
        val type: CustomScalarType = CustomScalarType("IntType", "kotlin.Any")
    }
}

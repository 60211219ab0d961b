package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Mapped to kotlin.String, so ID values are handled as text, not numbers.
 */
class GraphQLID {
    companion object {
        /**
         * The `ID` scalar type represents a unique identifier, mapped to a String.
         */
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}

package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The name "String" is the built-in scalar name and must not change.
 */
class GraphQLString {
    companion object {
        /**
         * The `String` scalar type represents textual data.
         */
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}

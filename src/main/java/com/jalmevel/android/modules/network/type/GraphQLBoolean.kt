package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The name "Boolean" is the built-in scalar name and must not change.
 */
class GraphQLBoolean {
    companion object {
        /**
         * The `Boolean` scalar type represents `true` or `false`.
         */
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}

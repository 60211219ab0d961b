package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * kotlin.Double is also double precision, so no values are lost in mapping.
 */
class GraphQLFloat {
    companion object {
        /**
         * The `Float` scalar type represents signed double-precision fractional
         * values.
         */
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}

package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * kotlin.Int spans exactly -2147483648 to 2147483647, the same range as this scalar.
 */
class GraphQLInt {
    companion object {
        /**
         * The `Int` scalar type represents non-fractional signed whole numeric
         * values. Int can represent values between -(2^31) and 2^31 - 1.
         */
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}

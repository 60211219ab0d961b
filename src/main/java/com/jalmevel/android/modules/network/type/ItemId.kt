/*
 * Declares the ItemId custom scalar, whose Kotlin type is kotlin.Any.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.CustomScalarType

class ItemId {
    companion object {
        val type: CustomScalarType = CustomScalarType("ItemId", "kotlin.Any")
    }
}

/*
 * Declares the Apollo object type ShippingRecord, which lists RecordInterface as its interface.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class ShippingRecord {
    companion object {
        val type: ObjectType = ObjectType.Builder("ShippingRecord").interfaces(listOf(RecordInterface.Companion.type)).build()
    }
}

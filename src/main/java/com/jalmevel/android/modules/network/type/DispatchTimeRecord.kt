/*
 * Declares the Apollo object type DispatchTimeRecord, which lists RecordInterface as its
 * interface.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class DispatchTimeRecord {
    companion object {
        val type: ObjectType = ObjectType.Builder("DispatchTimeRecord").interfaces(listOf(RecordInterface.Companion.type)).build()
    }
}

/*
 * Declares the Apollo object type CallToActionRecord, which lists RecordInterface as its
 * interface.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class CallToActionRecord {
    companion object {
        val type: ObjectType = ObjectType.Builder("CallToActionRecord").interfaces(listOf(RecordInterface.Companion.type)).build()
    }
}

/*
 * Declares the Apollo object type CountryRecord, which lists RecordInterface as its interface.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class CountryRecord {
    companion object {
        val type: ObjectType = ObjectType.Builder("CountryRecord").interfaces(listOf(RecordInterface.Companion.type)).build()
    }
}

/*
 * Declares the Apollo object type CountryHolidayRecord, which lists RecordInterface as its
 * interface.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class CountryHolidayRecord {
    companion object {
        val type: ObjectType = ObjectType.Builder("CountryHolidayRecord").interfaces(listOf(RecordInterface.Companion.type)).build()
    }
}

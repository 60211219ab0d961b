/*
 * Declares the Apollo interface type that the record object types above reference.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.InterfaceType

class RecordInterface {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("RecordInterface").build()
    }
}

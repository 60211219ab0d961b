/*
 * Declares the Apollo object type FileField, which implements FileFieldInterface, not
 * RecordInterface.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class FileField {
    companion object {
        val type: ObjectType = ObjectType.Builder("FileField").interfaces(listOf(FileFieldInterface.Companion.type)).build()
    }
}

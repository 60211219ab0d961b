/*
 * Declares the Apollo interface type FileFieldInterface, which the FileField object implements.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.InterfaceType

class FileFieldInterface {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("FileFieldInterface").build()
    }
}

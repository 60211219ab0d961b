/*
 * Declares the Apollo object type ColorField, built with no interfaces.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class ColorField {
    companion object {
        val type: ObjectType = ObjectType.Builder("ColorField").build()
    }
}

/*
 * Declares the Apollo object type named Query, built without interfaces.
 */
package com.jalmevel.android.modules.network.type

import com.apollographql.apollo3.api.ObjectType

class Query {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}

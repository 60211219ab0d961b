/*
 * Holds one selectable state entry, serializable with standard Java serialization.
 */
package com.jalmevel.android.objecttypes.account

import java.io.Serializable

data class State(
    val index: Int,
    val code: String,
    val name: String,
    val line2: String? = null
) : Serializable

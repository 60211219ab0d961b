/*
 * Serializable value holding one message field's layout and style settings, with landscape and
 * portrait viewport float lists nested in Viewports.
 */
package com.jalmevel.android.objecttypes.message

import java.io.Serializable

data class MessageField(
    val uuid: String,
    val name: String,
    val viewports: Viewports,
    val textSize: String,
    val scaleFactor: Float,
    val gravity: String,
    val placeholder: String,
    val isBold: Boolean,
    val textColor: String?,
    val shouldAskToChangeLayoutIfReachEnd: Boolean,
    val isGreeting: Boolean,
    val index: Int
) : Serializable {

    /**
     * Parses textSize again on every read, so a non-numeric string throws NumberFormatException.
     */
    val textSizeValue: Float
        get() = textSize.toFloat()

    data class Viewports(
        val landscape: List<Float>,
        val portrait: List<Float>
    ) : Serializable
}

/*
 * Integer codes for the over-air version source, passed as type.
 */
package com.instabug.library.util.overairversion

object OverAirVersionType {
    const val CODE_PUSH: Int = 0
    const val EXPO: Int = 1
}

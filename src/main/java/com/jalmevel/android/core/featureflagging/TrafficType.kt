/*
 * Limits identity types to the User and Device objects, whose var identity strings are shared.
 */
package com.jalmevel.android.core.featureflagging

sealed interface TrafficType {

    var identity: String

    object User : TrafficType {
        override var identity = "user"
    }

    object Device : TrafficType {
        override var identity = "device"
    }
}

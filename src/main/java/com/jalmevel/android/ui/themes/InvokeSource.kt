/*
 * Three singleton invocation sources, Serializable so they can be passed as extras.
 */
package com.jalmevel.android.ui.themes

import java.io.Serializable

sealed class InvokeSource : Serializable {
    object Profile : InvokeSource()
    object Search : InvokeSource()
    object ReminderBanner : InvokeSource()
}

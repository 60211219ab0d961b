/*
 * Identifies where the help centre was opened from. helpPageViewed sends the value's name string
 * to analytics.
 */
package com.jalmevel.android.ui.help_centre

import java.io.Serializable

open class HelpCentreInvokeSource(val name: String) : Serializable {
    object HomeScreenIcon : HelpCentreInvokeSource("homeScreenIcon")
    object AccountSection : HelpCentreInvokeSource("accountSection")
}

/*
 * Tags where the themes screen was opened from, each source carrying a string name.
 */
package com.jalmevel.android.ui.themes

import java.io.Serializable

open class ThemesScreenInvokeSource(val name: String) : Serializable {
    object GiftFirstFlowOccasionPicker : ThemesScreenInvokeSource(name = "giftFlowOccasionScreen")
}

/*
 * Base type for one-off events of the theme picker screen.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ThemePickerViewEvent : ViewEvent

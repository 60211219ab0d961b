/*
 * Sealed ViewEvent base for the picker's events; no subtypes are declared here.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewEvent

@StabilityInferred(parameters = 1)
sealed class CardTypePickerViewEventV2 : ViewEvent

/*
 * Models the picker's screen state as a sealed ViewState whose only shown case, SetContent,
 * carries everything the screen draws.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

@StabilityInferred(parameters = 1)
sealed class CardTypePickerViewStateV2 : ViewState {

  /**
   * products defaults to empty and isLandscape to false, but images and bgColour must be passed;
   * bgColour may be null.
   */
  @StabilityInferred(parameters = 0)
  data class SetContent(
    val products: List<ThemeProductUi> = emptyList(),
    val images: List<ThemeProductUi.GalleryImage>,
    val bgColour: Int?,
    val isLandscape: Boolean = false
  ) : CardTypePickerViewStateV2()
}

/*
 * Defines the fixed set of user actions that the card type picker screen can send. Each is a
 * subtype of ViewAction.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

@StabilityInferred(parameters = 1)
sealed class CardTypePickerViewActionV2 : ViewAction {

  @StabilityInferred(parameters = 1)
  object OnContinueTap : CardTypePickerViewActionV2()

  @StabilityInferred(parameters = 1)
  object OnBackPressed : CardTypePickerViewActionV2()

  @StabilityInferred(parameters = 1)
  object OnSwipedGallery : CardTypePickerViewActionV2()

  /**
   * This is the only action that carries data, the tapped ThemeProductUi. Because it is a data
   * class, taps on equal products compare equal.
   */
  @StabilityInferred(parameters = 0)
  data class OnCardTypeTap(val cardType: ThemeProductUi) : CardTypePickerViewActionV2()
}

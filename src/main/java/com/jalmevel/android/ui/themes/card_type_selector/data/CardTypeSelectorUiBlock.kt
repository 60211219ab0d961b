/*
 * Pairs each card type selector block, a singleton object, with a mutable data slot that starts
 * from an empty default.
 */
package com.jalmevel.android.ui.themes.card_type_selector.data

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.base.view.BlockUi

@StabilityInferred(parameters = 1)
sealed class CardTypeSelectorUiBlock : BlockUi {

  @StabilityInferred(parameters = 0)
  object TagPanelsUiBlock : CardTypeSelectorUiBlock() {
    /**
     * Because the blocks are objects, this data is shared across the process: assigning it
     * replaces the value for every reader of TagPanelsUiBlock.
     */
    override var data: CardTypeSelectorUiBlockData = CardTypeSelectorUiBlockData.TagPanelsUiBlockData()
  }

  @StabilityInferred(parameters = 0)
  object ThemesListsUiBlock : CardTypeSelectorUiBlock() {
    override var data: CardTypeSelectorUiBlockData = CardTypeSelectorUiBlockData.ThemesListsUiBlockData()
  }

  abstract var data: CardTypeSelectorUiBlockData
}

/*
 * Holds the payloads for the selector's blocks: content tags for the tag panels and theme items
 * for the themes lists.
 */
package com.jalmevel.android.ui.themes.card_type_selector.data

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.base.view.BlockUiData
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

@StabilityInferred(parameters = 1)
sealed class CardTypeSelectorUiBlockData : BlockUiData {
  /**
   * Both payloads default to empty lists, which is the data the block objects start with before
   * anything is assigned.
   */
  @StabilityInferred(parameters = 0)
  data class TagPanelsUiBlockData(val tags: List<ContentTagUi> = emptyList()) :
    CardTypeSelectorUiBlockData()

  @StabilityInferred(parameters = 0)
  data class ThemesListsUiBlockData(val themes: List<ThemeItemUi> = emptyList()) :
    CardTypeSelectorUiBlockData()
}

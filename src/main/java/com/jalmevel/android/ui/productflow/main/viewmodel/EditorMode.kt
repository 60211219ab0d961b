package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab

/**
 * Describes the mode the editor is in, which should result in specific UI state and behaviour
 * when plugged into a view.
 */
sealed class EditorMode {
    /**
     * Stateless modes are singletons, so they can be matched with `is` or compared by identity.
     */
    object DefaultMode : EditorMode()
    object EditGcMessageMode : EditorMode()
    object EditMessageMode : EditorMode()
    object EditTextStickerMode : EditorMode()
    object EditCaptionMode : EditorMode()
    object EditFontMode : EditorMode()
    object EditInsideColourMode : EditorMode()
    object EditCutoutBackgroundMode : EditorMode()
    /**
     * position is nullable and defaults to -1, so consumers can receive either null or -1.
     */
    data class EditImageMode(val position: Int? = -1) : EditorMode()
    object EditMessageLayoutMode : EditorMode()
    data class ShowPickerWithTab(val position: Int, val tab: PickerTab, val showIntroDialog: Boolean = false) : EditorMode()
}

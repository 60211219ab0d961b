package com.jalmevel.android.ui.base

/**
 * How the postcard message screen behaves: the normal creation flow, or editing the message of a
 * card already ordered, where only the text can change.
 */
enum class PCFlowViewMode(
    val screenClickable: Boolean,
    val spellCheckingEnabled: Boolean,
    val tooltipsVisible: Boolean,
    val addressSliderVisible: Boolean,
    val locksVisible: Boolean,
    val mapEditingVisible: Boolean,
    val stampClickable: Boolean,
    val resetSelectedCardOnInit: Boolean,
    /**
     * false leaves saving the message to the screen that opened the editor.
     */
    val saveChangesOnDone: Boolean
) {
    Postcard(
        screenClickable = true,
        spellCheckingEnabled = true,
        tooltipsVisible = true,
        addressSliderVisible = true,
        locksVisible = true,
        mapEditingVisible = true,
        stampClickable = true,
        resetSelectedCardOnInit = true,
        saveChangesOnDone = true
    ),
    LimitedEditabilityPostcard(
        screenClickable = true,
        spellCheckingEnabled = true,
        tooltipsVisible = false,
        addressSliderVisible = false,
        locksVisible = false,
        mapEditingVisible = false,
        stampClickable = false,
        resetSelectedCardOnInit = false,
        saveChangesOnDone = false
    )
}

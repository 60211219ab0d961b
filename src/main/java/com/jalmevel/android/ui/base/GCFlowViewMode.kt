package com.jalmevel.android.ui.base

/**
 * How the greeting card screens behave: the normal creation flow, a read-only view of a sent
 * card, or editing the message of a card already ordered.
 */
enum class GCFlowViewMode(
    val showMoreFlap: Boolean,
    val startOnInsideScreen: Boolean,
    val screenClickable: Boolean,
    val spellCheckingEnabled: Boolean,
    val tooltipsVisible: Boolean,
    val showDialogs: Boolean,
    /**
     * false hands edited texts back through the order-editing bus instead of saving them.
     */
    val saveChanges: Boolean,
    val editSingleCard: Boolean
) {
    GreetingCard(
        showMoreFlap = false,
        startOnInsideScreen = false,
        screenClickable = true,
        spellCheckingEnabled = true,
        tooltipsVisible = true,
        showDialogs = true,
        saveChanges = true,
        editSingleCard = false
    ),
    ViewOnlyGreetingCard(
        showMoreFlap = true,
        startOnInsideScreen = true,
        screenClickable = false,
        spellCheckingEnabled = false,
        tooltipsVisible = false,
        showDialogs = false,
        saveChanges = false,
        editSingleCard = false
    ),
    OnlyMessageEditableGreetingCard(
        showMoreFlap = false,
        startOnInsideScreen = true,
        screenClickable = true,
        spellCheckingEnabled = true,
        tooltipsVisible = false,
        showDialogs = true,
        saveChanges = false,
        editSingleCard = true
    )
}

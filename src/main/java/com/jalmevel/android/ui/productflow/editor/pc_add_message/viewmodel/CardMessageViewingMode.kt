package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel

/**
 * State of screen message editing:
 * [ReviewMode] - viewing postcard message in review mode,
 * [TextEditMode] - main mode with text edit/handwriting selection,
 * [HandwritingEditMode] - viewing postcard message in handwriting edit mode.
 */
enum class CardMessageViewingMode {
    ReviewMode,
    TextEditMode,
    HandwritingEditMode,
    MessageImageReviewMode;

    val isHandwritingEditMode: Boolean
        get() = this == HandwritingEditMode

    /**
     * MessageImageReviewMode also counts as review mode.
     */
    val isReviewMode: Boolean
        get() = this == ReviewMode || this == MessageImageReviewMode

    val isTextEditMode: Boolean
        get() = this == TextEditMode

    companion object {

        /**
         * Null, unknown or differently cased names fall back to TextEditMode.
         */
        fun enumOf(name: String?) = values().find { it.name == name } ?: TextEditMode
    }
}

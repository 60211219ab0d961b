/*
 * The two message choices: write a message or keep it blank.
 */
package com.jalmevel.android.ui.themes

enum class GCPacksMessageOptionsViewState {
    WriteMessage, KeepItBlank
}

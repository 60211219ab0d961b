/*
 * Represents the themes screen as one state at a time: loading, success with optional title and
 * themes, or failure with an optional throwable.
 */
package com.jalmevel.android.ui.themes

import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

sealed class ThemesViewState {
    object Loading : ThemesViewState()

    data class Success(
        val title: String? = null,
        val themes: List<ThemeItemUi> = emptyList(),
    ) : ThemesViewState()

    data class Failure(
        val exception: Throwable? = null
    ) : ThemesViewState()
}

package com.jalmevel.android.ui.greetingcard.themes

import com.jalmevel.android.objecttypes.themes.Theme

/**
 * View contract the themes presenter calls to show titles and themes, open dialogs, reset loading
 * and navigate.
 */
interface ThemesScreen {
    fun moveToGreetingCardActivity(orderUuid: String)
    fun cancelActivity(closeParent: Boolean)
    fun resetLoading()
    fun setThemeGroupTitle(title: String)
    fun setThemes(themes: List<Theme>)
    fun showPremiumDialog(theme: Theme)
}

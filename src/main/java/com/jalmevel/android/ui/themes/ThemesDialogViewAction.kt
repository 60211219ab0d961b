/*
 * Actions for the themes dialog: toggle progress, which is shown by default, or show one theme
 * product's info.
 */
package com.jalmevel.android.ui.themes

import com.jalmevel.android.ui.themes.entities.ThemeProductUi

sealed class ThemesDialogViewAction{
    data class ShowProgress(val show: Boolean = true) : ThemesDialogViewAction()

    data class ShowThemeProductInfo(val themeProduct: ThemeProductUi) : ThemesDialogViewAction()
}

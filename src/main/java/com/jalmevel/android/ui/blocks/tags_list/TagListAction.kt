/*
 * Commands for the tags screen; its one case opens themes with params.
 */
package com.jalmevel.android.ui.blocks.tags_list

import com.jalmevel.android.ui.themes.ThemesScreenParams

sealed class TagListAction {
    class StartThemesForTag(val params: ThemesScreenParams) : TagListAction()
}

/*
 * Help-centre screen states: loading, no results, or article folders with a search-mode flag.
 */
package com.jalmevel.android.ui.help_centre.contact

import com.jalmevel.android.ui.help_centre.home.ArticlesFolderUi

sealed class HelpCentreUiState {
    object Loading : HelpCentreUiState()
    object NoResults : HelpCentreUiState()
    class Content(val folders: List<ArticlesFolderUi>, val searchMode: Boolean) : HelpCentreUiState()
}

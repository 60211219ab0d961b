/*
 * One-off help-centre navigation events: close, open the contact form, follow a deep link, view an
 * article, or go back.
 */
package com.jalmevel.android.ui.help_centre.contact

import com.jalmevel.android.ui.help_centre.home.ArticleUi

sealed class HelpCentreUiAction {
    object Close : HelpCentreUiAction()
    object ShowContactUsForm : HelpCentreUiAction()
    class LaunchDeepLink(val deeplink: String) : HelpCentreUiAction()
    class ViewArticle(val article: ArticleUi) : HelpCentreUiAction()
    object NavigateBack : HelpCentreUiAction()
}

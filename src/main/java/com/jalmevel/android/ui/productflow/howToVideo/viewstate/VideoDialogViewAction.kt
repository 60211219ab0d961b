/*
 * Actions the video dialog sends its view model: request dismissal, report closure, or set button
 * visibility.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class VideoDialogViewAction : ViewAction {
	object DismissDialog : VideoDialogViewAction()
	object DialogDismissed : VideoDialogViewAction()
	data class UpdateButtonVisibility(val visible: Boolean) : VideoDialogViewAction()
}

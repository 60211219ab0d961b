/*
 * One-shot event telling the video dialog view to close.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class VideoDialogViewEvent : ViewEvent {
	object Dismiss : VideoDialogViewEvent()
}

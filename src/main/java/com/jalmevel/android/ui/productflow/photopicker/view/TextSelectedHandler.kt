package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.view.data.PreWrittenMessage
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.utils.kotlin.postDelayed

/**
 * Handles selection of a pre-written message in the given PhotoPickerFragment.
 *
 * @param fragment the [PhotoPickerFragment] that the handler is associated with
 */
internal class TextSelectedHandler(
    private val fragment: PhotoPickerFragment
) : (PreWrittenMessage) -> Unit {

    override fun invoke(text: PreWrittenMessage) {
        // The selection action is posted first. The listener notification is then scheduled
        // separately with a 200 ms delay through PickerRunnable's code 0.
        fragment.postAction(PhotoPickerViewAction.OnTextSelected(text))
        postDelayed(200L, PickerRunnable(fragment, 0))
    }
}

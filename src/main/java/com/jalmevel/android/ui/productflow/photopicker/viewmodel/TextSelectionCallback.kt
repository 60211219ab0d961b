/*
 * Serves as a callback taking two Boolean choices. It stores the apply-to-all flag and the
 * hide-dialog flag in the product repository, in that order. It then updates the card message
 * using the captured message fields and the captured message's id.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import com.jalmevel.android.ui.productflow.photopicker.view.data.PreWrittenMessage
import com.jalmevel.android.views.message.MessageLayoutViewParams

private class TextSelectionCallback(
    private val model: PhotoPickerViewModel,
    private val newMessageFields: List<MessageLayoutViewParams.MessageFieldTextUiData>,
    private val message: PreWrittenMessage
) : (Boolean, Boolean) -> Unit {
    override fun invoke(applyToAll: Boolean, hideDialog: Boolean) {
        model.productRepositoryRefactored.setApplyMessageToAll(applyToAll)
        model.productRepositoryRefactored.setHideApplyTextDialog(hideDialog)
        model.updateCardMessage(newMessageFields, message.id)
    }
}

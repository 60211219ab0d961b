/*
 * Lists every user action the photo picker screen can send. Because the class is sealed, a when
 * over it can cover all cases without an else branch. Actions with no payload are singleton
 * objects. Actions carrying a tab, tag, position, image, picker type or message are data classes,
 * so two with equal fields compare equal.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.photopicker.view.PickerType
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.PreWrittenMessage

sealed class PhotoPickerViewAction : ViewAction {
    object OnCancelClicked : PhotoPickerViewAction()
    /**
     * Names the tab directly, unlike OnTabSelected below, which carries only an index.
     */
    data class SetPickerTab(val tab: PickerTab) : PhotoPickerViewAction()
    object OnDevicePhotoClicked : PhotoPickerViewAction()
    object OnUndoClicked : PhotoPickerViewAction()
    object OnDoneClicked : PhotoPickerViewAction()
    /**
     * Nothing here bounds the index, so whoever handles it must check the range.
     */
    data class OnTabSelected(val position: Int) : PhotoPickerViewAction()
    data class OnTagSelected(val tag: DesignTagUi) : PhotoPickerViewAction()
    data class OnHorizontalItemSelected(val position: Int, val data: DesignImageUi) : PhotoPickerViewAction()
    data class OnLayoutSelected(val position: Int, val image: DesignImageUi) : PhotoPickerViewAction()
    data class OnImageSelected(val position: Int, val image: DesignImageUi) : PhotoPickerViewAction()
    data class SetPickerType(val pickerType: PickerType) : PhotoPickerViewAction()
    data class OnTextSelected(val text: PreWrittenMessage) : PhotoPickerViewAction()
    data class OnSelectedViewPortPosition(val position: Int) : PhotoPickerViewAction()
}

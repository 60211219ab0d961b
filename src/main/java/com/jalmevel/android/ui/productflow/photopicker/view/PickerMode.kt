/*
 * Fixed set of singleton picker modes; a `when` over all six needs no else branch.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

sealed class PickerMode {
    object Default : PickerMode()
    object Photos : PickerMode()
    object GooglePhotos : PickerMode()
    object Designs : PickerMode()
    object Stickers : PickerMode()
    object Stamps : PickerMode()
}

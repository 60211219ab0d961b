/*
 * Three singleton picker kinds, a closed set for exhaustive when checks.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

sealed class PickerType {
    object Layout : PickerType()
    object Stamps : PickerType()
    object Texts : PickerType()
}

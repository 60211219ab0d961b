/*
 * Names the three picker modes as singletons, so a when can cover every case.
 */
package com.jalmevel.android.ui.productflow.picker.view

sealed class ProductFlowPickerMode {
    object IllustrationsMode : ProductFlowPickerMode()
    object StickersMode : ProductFlowPickerMode()
    object StampsMode : ProductFlowPickerMode()
}

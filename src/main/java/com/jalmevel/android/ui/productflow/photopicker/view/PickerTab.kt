/*
 * Eight singleton tab objects; the closed set lets a when over PickerTab be exhaustive without
 * else.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

/** Tabs of the picker view. */
sealed class PickerTab {
    object Photos : PickerTab()
    object Layout : PickerTab()
    object Filters : PickerTab()
    object Borders : PickerTab()
    object Stamps : PickerTab()
    object Designs : PickerTab()
    object Stickers : PickerTab()
    object Text : PickerTab()
}

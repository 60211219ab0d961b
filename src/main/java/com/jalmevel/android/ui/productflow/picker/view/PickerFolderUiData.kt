/*
 * Groups picker grid items under a folder name. The grid list is mutable and starts empty.
 */
package com.jalmevel.android.ui.productflow.picker.view

data class PickerFolderUiData(
    val name: String? = "",
    val gridData: MutableList<PickerGridUiData> = arrayListOf())

/*
 * Holds one pre-written message choice, identified by id, with a mutable selection flag.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.data

data class PreWrittenMessage(
    val id: String,
    val text: String = "",
    var isSelected: Boolean = false
)

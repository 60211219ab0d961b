package com.jalmevel.android.core.views

import java.io.Serializable

/**
 * callback receives the item the user picked from items, or null when the sheet is dismissed.
 */
data class ModalDialogData(
    val items: List<ModalDialogItem>,
    val callback: ((ModalDialogItem?) -> Unit)? = null
) : Serializable

package com.jalmevel.android.core.views

import java.io.Serializable

/**
 * callback receives the item the user picked from items.
 */
data class ModalDialogData(
    val items: List<ModalDialogItem>,
    val callback: ((ModalDialogItem) -> Unit)? = null
) : Serializable

/*
 * A serializable pair of a numeric id and a title, so it can be stored in a Bundle.
 */
package com.jalmevel.android.core.views

import java.io.Serializable

data class ModalDialogItem(val id: Int, val title: String) : Serializable

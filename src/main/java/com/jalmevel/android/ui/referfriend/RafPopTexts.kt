/*
 * Holds the dialog's title and message, both empty by default.
 */
package com.jalmevel.android.ui.referfriend

data class RafPopTexts(val title: String = "", val text: String = "")

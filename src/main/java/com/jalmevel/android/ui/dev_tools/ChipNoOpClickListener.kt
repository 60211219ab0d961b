/*
 * Chip click callback that takes a category string and ignores it.
 */
package com.jalmevel.android.ui.dev_tools

internal data object ChipNoOpClickListener : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

/*
 * Settings and rows for SingleLineAdapter, with a tick drawable as the default icon.
 */
package com.jalmevel.android.ui.common.adapters

import com.jalmevel.android.R

data class SingleLineAdapterParams(
    val showIcon: Boolean = true,
    val defaultIcon: Int = R.drawable.icon_tick,
    val textSize: Float = 12f,
    val adapterData: MutableList<SingleLineAdapterData> = mutableListOf()
) {
    /**
     * A row icon set to View.NO_ID makes the adapter use defaultIcon instead.
     */
    data class SingleLineAdapterData(
        val icon: Int = R.drawable.icon_tick,
        val text: String = ""
    )
}

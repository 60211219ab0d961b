/*
 * Holds a place's display fields; hasImageData is true when either path or url is non-empty, and a
 * null path counts as empty.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.view

data class MapUiData(
    val name: String = "",
    val path: String? = "",
    val url: String = "",
    val latitude: Float = 0f,
    val longitude: Float = 0f,
    val datetime: Long = 0,
    val description: String = "",
    val isSpecialPlace: Boolean = false
) {
    fun hasImageData(): Boolean = path?.isNotEmpty() == true || url.isNotEmpty()
}

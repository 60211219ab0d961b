/*
 * Carries the display data for one added address entry.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.view.adapters

data class AddedAddressUiData(
      val index: Int,
      val icon: String,
      val iconId: Int,
      val title: String,
      val titleColour: String,
      val backgroundColour: String,
      val addressUuid: String,
      val isHomeAddress: Boolean,
      val profilePictureUrl: String? = null,
) {
    /**
     * Appends icon unchanged, without encoding, to a fixed base path to form the icon's full URL.
     */
    fun getFormattedIconUrl(): String {
        return "https://cdn.example/shared/relationships/icons/$icon"
    }
}

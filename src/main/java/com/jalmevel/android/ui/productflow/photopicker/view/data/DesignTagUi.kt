/*
 * Carries one design tag's display data: identity, name, image URL and any attached pre-written
 * messages.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.data

/**
 * isSelected and type are mutable, yet data class equality and hashing include them, so changing
 * either alters comparisons.
 */
data class DesignTagUi(
    val uuid: String,
    val name: String,
    val imageUrl: String,
    @Deprecated(message = "Legacy, will be pulled from Api on display/scroll")
    val designUuids: List<String> = emptyList(),
    val preWrittenMessages: List<PreWrittenMessage> = emptyList(),
    var isSelected: Boolean = false,
    var type: DesignImageUi.ImageType? = null
)

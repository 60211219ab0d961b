/*
 * Mutable record pairing a sticker and group with linkId and an integer sortOrder.
 */
package com.jalmevel.android.objecttypes.stickers

data class StickerOrder(
    var linkId: String,
    var groupId: String,
    var stickerId: String,
    var sortOrder: Int,
)

/*
 * Lists the block kinds, each paired with the handle string that identifies it.
 */
package com.jalmevel.android.ui.blocks.entities

enum class BlockType(val handle: String) {
    Search("SEARCH"),
    Tags("TAG"),
    Themes("THEME"),
    Banner("BANNER"),
    Panels("PANEL"),
    Drafts("DRAFT"),
    GiftCategories("GIFT"),
    Unknown("")
}

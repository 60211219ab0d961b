/*
 * Lists two display styles, each paired with a lowercase string handle.
 */
package com.jalmevel.android.ui.blocks.entities

enum class DisplayStyle(val handle: String) {
    Default(handle = "default"),
    Panel(handle = "panel")
}

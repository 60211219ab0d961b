package com.jalmevel.android.views.stickersView.viewModel

/**
 * Font of a text sticker; size is a fraction of the canvas width.
 */
class Font {
    var size: Float = 0f
    var typeface: String? = null
    var color: Int = 0
}

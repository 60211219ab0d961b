package com.jalmevel.android.views.stickersView.viewModel

import com.jalmevel.android.views.image_editor.stickers.Layer

/**
 * Layer of a text sticker: the position of the layer plus its text and font.
 */
class TextLayer : Layer() {
    var text: String? = null
    var font: Font? = null
}

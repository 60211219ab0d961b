/*
 * Groups a text sticker and the order it is added to as one input.
 */
package com.jalmevel.android.use_cases.postcard

import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.views.stickersView.enities.TextEntity

data class PostcardCreateTextStickerParams(val textEntity: TextEntity, val order: Order2)

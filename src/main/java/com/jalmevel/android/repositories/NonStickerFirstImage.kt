/*
 * Returns the first image. An empty list throws IndexOutOfBoundsException, so emptiness must be
 * checked first.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ImageEntity

internal object NonStickerFirstImage : (List<ImageEntity>) -> ImageEntity {
    override fun invoke(images: List<ImageEntity>): ImageEntity = images[0]
}

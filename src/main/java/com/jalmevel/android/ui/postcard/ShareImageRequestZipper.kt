/*
 * BiFunction for Rx zip or combine steps that pairs a postcard order with an image picker item
 * into one Tuple, order first.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.Tuple

import io.reactivex.functions.BiFunction

internal object ShareImageRequestZipper : BiFunction<PostcardOrder, ImagePickerItem, Tuple<PostcardOrder, ImagePickerItem>> {
    override fun apply(order: PostcardOrder, item: ImagePickerItem): Tuple<PostcardOrder, ImagePickerItem> {
        return Tuple(order, item)
    }
}

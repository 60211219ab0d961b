/*
 * Base for converters that build a new order of one type from an existing order and a target
 * product, emitting it as a Flowable; subclasses share the upsell image helper, which delegates to
 * ImageUtils.
 */
package com.jalmevel.android.objecttypes.products

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.utils.ImageUtils

import io.reactivex.Flowable

abstract class OrderConverter<I : Order2, P : Product, O : Order2>  {
    abstract fun convert(inputProduct: I, outputProduct: P): Flowable<O>

    fun getImageForUpsell(inputImages: List<TNImage>?) : TNImage {
        return ImageUtils.getImageForUpsell(inputImages)
    }
}

/*
 * RxJava filter that passes only postcards whose front image path is non-empty, as judged by
 * StringUtils.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.utils.StringUtils

import io.reactivex.functions.Predicate

object HasFrontImagePredicate : Predicate<Postcard> {
    override fun test(postcard: Postcard) = !StringUtils.isEmpty(postcard.frontImageFullPath)
}

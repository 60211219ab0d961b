/*
 * Rx function that ignores the incoming path string and always returns the TNImage given at
 * construction.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.TNImage

import io.reactivex.functions.Function

internal class NewStampImageFunction(private val newImage: TNImage) : Function<String, TNImage> {

    override fun apply(path: String): TNImage {
        return newImage
    }

}

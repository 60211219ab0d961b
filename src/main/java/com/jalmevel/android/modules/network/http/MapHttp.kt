/*
 * Fetches a file through CMSApi and decodes it to a Bitmap, completing empty when the response is
 * unsuccessful.
 */
package com.jalmevel.android.modules.network.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalmevel.android.modules.network.api.CMSApi
import io.reactivex.Maybe

class MapHttp(
        val cmsApi: CMSApi) {

    fun downloadMapImage(url: String): Maybe<Bitmap> {
        return cmsApi.getFile(url)
                .filter { it.isSuccessful }
                .map { it.body()!!.byteStream() }
                .map { BitmapFactory.decodeStream(it) }
    }
}

/*
 * Turns an image upload result into a Single: success emits the result string, and any failure
 * becomes an ImageUploadException with no details from the DataError carried over.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.exceptions.ImageUploadException
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.Single
import io.reactivex.SingleSource

private object ImageUploadToSingle : Function1<Data<String,DataError>, SingleSource<out String>> {
    override fun invoke(it: Data<String, DataError>): SingleSource<out String> {
        return if (it.isSuccessful) Single.just(it.result) else Single.error(ImageUploadException())
    }
}
